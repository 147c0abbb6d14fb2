package com.ixvalia.guagua.main.model

import com.ixvalia.guagua.common.config.AppConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 远程请求接口
 */
interface MainRemoteApi {
    /**
     * 检查更新
     */
    @GET
    suspend fun requestUpdate(@Url url: String = AppConfig.normalDomain + "index/version"): String

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Field("type") type: String,
        @Field("openid") openid: String,
        @Field("avatar") avatar: String,
        @Field("nickname") nickname: String,
        @Url url: String = AppConfig.normalDomain + "login/login"
    ): String
}
