/*
 * Holds the settings for an OSS upload, including a client configuration with 15-second timeouts,
 * and reports when any required field is empty.
 */
package com.ixvalia.guagua.mine.utils

import com.alibaba.sdk.android.oss.ClientConfiguration

/**
 * 上传阿里云时需要的配置信息
 */
data class AliOSSUploadConfig(
    var accessKey: String = "",
    var accessSecret: String = "",
    var endPoint: String = "",
    var bucketName: String = "",
    var objectKey: String = "",
    var securityToken: String = "",
    var clientConfig: ClientConfiguration = ClientConfiguration().apply {
        /**
         * Values are in milliseconds, so 15 * 1000 gives 15000.
         */
        connectionTimeout = 15 * 1000 //连接超时15秒
        socketTimeout = 15 * 1000 //socket超时15秒
     }
) {
    //是否是配置存在问题
    fun isIllegal(): Boolean {
        // Returns true if any of these five fields is empty; securityToken is not checked, so an
        // empty token alone still passes.
        return accessKey.length == 0 || accessSecret.length == 0 || endPoint.length == 0 || bucketName.length == 0 || objectKey.length == 0
    }
}
