/*
 * TaskViewModel runs each TaskRemoteApi request in a coroutine started by launch and publishes the
 * server's raw string reply through one NotifyRequestFinishLiveData per endpoint. All five methods
 * follow the same steps: make the call, turn any thrown Exception into an errorMessage through
 * remoteDataSource, pass the response through showMsgWhenRequestFailed, and set the matching
 * LiveData only when that yields non-null data. Views observe the field that matches the method
 * they called, and each call runs independently, so calls can be made in any order.
 */
package com.ixvalia.guagua.task.model

import com.common.core.module.datasource.RemoteDataSource
import com.common.core.module.model.NotifyRequestFinishLiveData
import com.common.core.module.model.RequestResponse
import com.ixvalia.guagua.common.viewmodel.BXBViewModel

/**
 * 任务相关
 */
class TaskViewModel(private val remoteApi: TaskRemoteApi) : BXBViewModel() {
    /**
     * 任务列表数据
     */
    val homeDataSource: NotifyRequestFinishLiveData<String> = liveData()
    /**
     * 领取任务
     */
    val getTaskDataSource: NotifyRequestFinishLiveData<String> = liveData()
    /**
     * 任务详情
     */
    val taskInfoDataSource: NotifyRequestFinishLiveData<String> = liveData()
    /**
     * 任务举报数据
     */
    val taskreportDataSource: NotifyRequestFinishLiveData<String> = liveData()
    /**
     * 确认任务数据
     */
    val confirmTaskDataSource: NotifyRequestFinishLiveData<String> = liveData()



    /**
     * Page size is fixed here rather than taken from the caller, so page "2" sends page=2 and
     * page_size=30.
     */
    fun home(
        //页码
        page: String,
    ){
        launch {
            val source: RemoteDataSource = remoteDataSource
            // data is replaced only when the call returns; on failure it keeps this initial value
            // and errorMessage is filled instead.
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.home(
                            page = "" + page,
                            page_size = "" + 30,
                )
            } catch (e: Exception) {
                // The exception is not rethrown, so execution always reaches the result check
                // below.
                response.errorMessage = source.getErrorMessage(e)
            }
            val result = response.showMsgWhenRequestFailed()

            // If result or its data is null, the LiveData is left unchanged and observers receive
            // nothing for this request.
            result?.data?.let {
                homeDataSource.value = it
            }
        }
    }


    /**
     * Uses the task id, while taskInfo and confirmTask take a user task id.
     */
    fun getTask(
        //任务id
        task_id: String,
    ){
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.getTask(
                            task_id = "" + task_id,
                )
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            val result = response.showMsgWhenRequestFailed()

            result?.data?.let {
                // A successful claim reply goes only to getTaskDataSource.
                getTaskDataSource.value = it
            }
        }
    }


    /**
     * 任务详情
     */
    fun taskInfo(
        //用户任务id
        user_task_id: String,
    ){
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.taskInfo(
                    user_task_id = "" + user_task_id,
                )
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            val result = response.showMsgWhenRequestFailed()

            result?.data?.let {
                // The details reply goes to taskInfoDataSource.
                taskInfoDataSource.value = it
            }
        }
    }



    /**
     * Both the task id and the report type are sent unchanged as form fields.
     */
    fun taskreport(
        //任务id
        task_id: String,
        //类型
        type: String,
    ){
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                response.data = remoteApi.taskreport(
                    task_id = "" + task_id,
                    type = "" + type,
                )
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            val result = response.showMsgWhenRequestFailed()

            result?.data?.let {
                taskreportDataSource.value = it
            }
        }
    }

    fun confirmTask(
        //用户任务id
        user_task_id: String,
        //地址id
        addr_id: String,
        goods_type: String,
        //类型
        type: String,
    ){
        launch {
            val source: RemoteDataSource = remoteDataSource
            val response = RequestResponse<String>("")
            try {
                // goods_type is passed without the "" + prefix; for a non-null String both forms
                // send the same text.
                response.data = remoteApi.confirmTask(
                    user_task_id = "" + user_task_id,
                    addr_id = "" + addr_id,
                    goods_type = goods_type,
                    type = "" + type,
                )
            } catch (e: Exception) {
                response.errorMessage = source.getErrorMessage(e)
            }
            val result = response.showMsgWhenRequestFailed()

            result?.data?.let {
                // The confirmation reply is published only on success, like the other four
                // methods.
                confirmTaskDataSource.value = it
            }
        }
    }


}
