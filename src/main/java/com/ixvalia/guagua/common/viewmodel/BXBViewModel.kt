package com.ixvalia.guagua.common.viewmodel

import android.widget.Toast
import com.common.core.basic.BasicApp
import com.common.core.basic.viewmodel.BasicViewModel
import com.common.core.module.datasource.RemoteDataSource
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel基类：协程在主线程启动，请求失败时提示信息
 */
open class BXBViewModel : BasicViewModel() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val remoteDataSource = RemoteDataSource()

    fun <T> liveData(): NotifyRequestFinishLiveData<T> = NotifyRequestFinishLiveData()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * 请求失败时提示信息（有Activity跟随请求状态时由它提示，否则直接Toast），并清空data
     */
    fun <T> showMsgWhenRequestFailed(response: RequestResponse<T>): RequestResponse<T> {
        val msg = response.errorMessage
        if (!msg.isNullOrEmpty()) {
            response.data = null
            requestErrorMessage.value = msg
            if (!requestErrorMessage.hasObservers()) {
                Toast.makeText(BasicApp.applicationContext, msg, Toast.LENGTH_SHORT).show()
            }
        }
        return response
    }

    @JvmName("showMsgWhenRequestFailedExt")
    fun <T> RequestResponse<T>.showMsgWhenRequestFailed(): RequestResponse<T> =
        this@BXBViewModel.showMsgWhenRequestFailed(this)

    override fun onCleared() {
        scope.cancel()
    }
}
