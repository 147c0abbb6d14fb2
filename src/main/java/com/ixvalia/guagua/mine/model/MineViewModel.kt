/*
 * Backs the user's "mine" screens by calling MineRemoteApi for profile data, a list, delivery
 * addresses, notices, profile edits and logout. Every public method follows one pattern: it
 * launches work through the base class, makes a single remoteApi call, and turns any thrown
 * exception into an error message on a RequestResponse via remoteDataSource. The response then
 * goes through showMsgWhenRequestFailed, and the returned object's data is posted to that method's
 * own LiveData field only when it is non-null. Because each method has a separate field, results
 * from different calls never overwrite one another.
 */
package com.ixvalia.guagua.mine.model

import com.common.core.module.datasource.RemoteDataSource
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import com.ixvalia.guagua.common.viewmodel.BXBViewModel

class MineViewModel(private val remoteApi: MineRemoteApi) : BXBViewModel() {
    /**
     * Each field below is written only by the method of matching name, with the raw String the API
     * returned; observers must parse it themselves.
     */
    val userInfoDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val listDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val addressListDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val addressAddDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val setNormalDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val changeAddressDataSource: NotifyRequestFinishLiveData<String> = liveData()

    val userModifyDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val noticeListDataSource: NotifyRequestFinishLiveData<String> = liveData()
    val logoutDataSource: NotifyRequestFinishLiveData<String> = liveData()

    fun userInfo() {
        launch {
            // The data source is read before the try so the catch block can turn the exception
            // into a message with it.
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                // Any Exception from the call is caught, so a failed request never escapes the
                // launched block; only errorMessage is set in that case.
                response.data = remoteApi.requestUserinfo()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            // The value is taken from what showMsgWhenRequestFailed returns, and the LiveData is
            // left untouched when that data is null.
            showMsgWhenRequestFailed(response).data?.let { userInfoDataSource.value = it }
        }
    }

    fun list(type: String, page: String) {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                // The third argument is always the string "30"; callers pass only type and page.
                response.data = remoteApi.list(type, page, "30")
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { listDataSource.value = it }
        }
    }

    fun addressList() {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.addressList()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { addressListDataSource.value = it }
        }
    }

    /**
     * All five values go to remoteApi.addressAdd unchecked and in this order, so callers must
     * supply them in that order.
     */
    fun addressAdd(name: String, phone: String, address: String, house: String, id: String) {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.addressAdd(name, phone, address, house, id)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { addressAddDataSource.value = it }
        }
    }

    /**
     * Result lands in setNormalDataSource; this method only forwards id to the API.
     */
    fun setNormal(id: String) {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.setNormal(id)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { setNormalDataSource.value = it }
        }
    }

    /**
     * Forwards both ids unchanged; the result is posted to changeAddressDataSource.
     */
    fun changeAddress(user_task_id: String, addr_id:String) {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.changeAddress(user_task_id,addr_id)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { changeAddressDataSource.value = it }
        }
    }

    /**
     * All three profile values are sent together, so a caller changing one must still pass the
     * current values of the others.
     */
    fun userModify(avatar: String, nickname: String, alipay_user_id: String) {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.userModify(avatar, nickname, alipay_user_id)
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { userModifyDataSource.value = it }
        }
    }

    /**
     * Takes no arguments; the notice list is fetched as a single request.
     */
    fun noticeList() {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.noticeList()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { noticeListDataSource.value = it }
        }
    }

    /**
     * Only calls the API and posts its reply; no local state in this class is cleared here.
     */
    fun logout() {
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.logout()
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            showMsgWhenRequestFailed(response).data?.let { logoutDataSource.value = it }
        }
    }
}
