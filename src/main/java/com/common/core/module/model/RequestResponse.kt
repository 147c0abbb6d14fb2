package com.common.core.module.model

/**
 * 一次请求的结果：成功时data有值，失败时errorCode/errorMessage有值
 */
class RequestResponse<T>(var data: T? = null) {
    var errorCode: Int = 0
    var errorMessage: String? = null
    var message: String? = null
}
