package com.ixvalia.guagua.mine.model

import com.ixvalia.guagua.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 远程请求接口
 **/
interface MineRemoteApi {
    /**
     * 登出
     */
    @POST()
    suspend fun logout(@Url url: String = AppConfig.normalDomain + "members/logout"): String

    /**
     * 获取地址列表
     */
    @POST()
    suspend fun addressList(@Url url: String = AppConfig.normalDomain + "address/list"): String

    /**
     * 切换地址
     */
    @FormUrlEncoded
    @POST()
    suspend fun changeAddress(
        @Field("user_task_id") user_task_id: String,
        @Field("addr_id") addr_id: String,
        @Url url: String = AppConfig.normalDomain + "task/changeAddress"
    ): String


    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST()
    suspend fun setNormal(
        @Field("id") id: String,
        @Url url: String = AppConfig.normalDomain + "address/setNormal"
    ): String

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST()
    suspend fun addressAdd(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("address") address: String,
        @Field("house") house: String,
        @Field("id") id: String,
        @Url url: String = AppConfig.normalDomain + "address/add"
    ): String


    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST()
    suspend fun userModify(
        @Field("avatar") avatar: String,
        @Field("nickname") nickname: String,
        @Field("alipay_user_id") alipay_user_id: String,
        @Url url: String = AppConfig.normalDomain + "members/userModify"
    ): String


    /**
     * 获取我的任务列表
     */
    @FormUrlEncoded
    @POST()
    suspend fun list(
        @Field("type") type: String,
        @Field("page") page: String,
        @Field("page_size") page_size: String,
        @Url url: String = AppConfig.normalDomain + "task/list"
    ): String


    /**
     * 公告列表
     */
    @POST()
    suspend fun noticeList(@Url url: String = AppConfig.normalDomain + "notice/list"): String


    /**
     * 用户信息请求
     */
    @POST()
    suspend fun requestUserinfo(@Url url: String = AppConfig.normalDomain + "members/userInfo"): String

}
