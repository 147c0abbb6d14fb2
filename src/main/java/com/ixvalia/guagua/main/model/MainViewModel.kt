/*
 * Runs a version check and a login request inside launch coroutines and hands each outcome to live
 * data for observers. doCheckVersion fetches a raw string, turns any exception into an error
 * message, unwraps the string with getBasicResponse and parses its payload into UpdateAppData with
 * the shared Gson instance. login forwards the user's details and passes the reply through
 * showMsgWhenRequestFailed before publishing it.
 */
package com.ixvalia.guagua.main.model

import com.common.core.log.RTLogger
import com.common.core.module.model.RequestResponse
import com.hjq.gson.factory.GsonFactory
import com.ixvalia.guagua.common.viewmodel.BXBViewModel

class MainViewModel(private val remoteApi: MainRemoteApi):BXBViewModel() {
    /**
     * Receives a result on every check, including failed ones, which then carry only the error
     * fields.
     */
    val updateAppDataSource = liveData<RequestResponse<UpdateAppData>>()
    val loginDataSource = liveData<String>()

    fun doCheckVersion(){
        launch {
            val source = remoteDataSource
            updateAppDataSource.value = source.withContextInIO {
                val result = RequestResponse<UpdateAppData>()
                // Data starts empty, so a thrown request skips the parsing branch below and keeps
                // just the error message.
                val response = RequestResponse<String>("")
                try {
                    response.data = remoteApi.requestUpdate()
                } catch (e: Exception) {
                    response.errorMessage = source.getErrorMessage(e)
                }
                // Copied first so request errors survive; a non-success code below replaces them.
                result.errorCode = response.errorCode
                result.errorMessage = response.errorMessage
                val data = response.data
                if (data != null && data.isNotEmpty()) {
                    // Unwrap the envelope and parse its payload into UpdateAppData
                    val basicResponse = source.getBasicResponse(data)
                    if (basicResponse.c == source.successCode) {
                        var parsed: UpdateAppData? = null
                        val payload = basicResponse.d
                        if (payload.isNotEmpty()) {
                            try {
                                parsed = GsonFactory.getSingletonGson().fromJson(payload, UpdateAppData::class.java)
                            } catch (e: Exception) {
                                RTLogger.e("DataParser", "parse2Object", e.message)
                            }
                        }
                        // A blank payload or a Gson failure leaves data null while message is
                        // still set, so observers must check data even after success.
                        result.data = parsed
                        result.message = basicResponse.m
                    } else {
                        result.errorCode = basicResponse.c
                        result.errorMessage = basicResponse.m
                    }
                }
                result
            }
        }
    }

    fun login(openid:String, avatar:String, nickname:String){
        launch {
            val source = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.login("0",openid, avatar, nickname)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            // A failure posts null, so observers still close their progress.
            loginDataSource.value = showMsgWhenRequestFailed(response).data
        }
    }
}
