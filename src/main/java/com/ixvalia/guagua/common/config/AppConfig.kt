package com.ixvalia.guagua.common.config

/**
 * 服务器地址配置
 * The server's base URL is a setting: the system property "guagua.server" (for example
 * "http://127.0.0.1:8321/"), which the start and the tests point at this machine.
 */
object AppConfig {
    @JvmStatic
    val server: String
        get() = System.getProperty("guagua.server", "").let { if (it.endsWith("/")) it else "$it/" }

    /** 接口域名 */
    @JvmStatic
    val normalDomain: String
        get() = server + "api/"

    /** 微信开放平台域名 (OAuth access token and user info) */
    @JvmStatic
    val wxDomain: String
        get() = server

    /** 阿里云OSS endpoint */
    @JvmStatic
    val ossEndpoint: String
        get() = server

    /** 用户协议 */
    @JvmStatic
    val userProtocolUrl: String
        get() = server + "h5/user_protocol.html"

    /** 隐私政策 */
    @JvmStatic
    val privacyPolicyUrl: String
        get() = server + "h5/privacy_policy.html"
}
