package com.ixvalia.guagua.task.model

import com.ixvalia.guagua.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 任务相关网络请求
 */
interface TaskRemoteApi{
    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST
    suspend fun home(
        //page	页码
        @Field("page") page: String,
        //page_size	每页条数
        @Field("page_size") page_size: String,
        @Url url: String = AppConfig.normalDomain + "index/home"

    ) : String

    /**
     * 领取任务
     */
    @FormUrlEncoded
    @POST
    suspend fun getTask(
        //任务id
        @Field("task_id") task_id: String,
        @Url url: String = AppConfig.normalDomain + "index/getTask"

    ) : String

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST
    suspend fun taskInfo(
        //用户任务id
        @Field("user_task_id") user_task_id: String,
        @Url url: String = AppConfig.normalDomain + "index/taskInfo"
    ) : String

    /**
     * 任务举报
     */
    @FormUrlEncoded
    @POST
    suspend fun taskreport(
        //任务id
        @Field("task_id") task_id: String,
        //类型
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "task/taskreport"
    ) : String

    /**
     * 确认任务
     */
    @FormUrlEncoded
    @POST
    suspend fun confirmTask(
        //用户任务id
        @Field("user_task_id") user_task_id: String,
        //地址id
        @Field("addr_id") addr_id: String,
        @Field("goods_type") goods_type: String,
        //类型
        @Field("type") type: String,
        @Url url: String = AppConfig.normalDomain + "task/confirmTask"
    ) : String

}
