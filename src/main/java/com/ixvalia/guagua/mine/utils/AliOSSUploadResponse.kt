package com.ixvalia.guagua.mine.utils

import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * 上传阿里云时返回的结果信息
 */
data class AliOSSUploadResponse(
    var errorMessage: String,//错误信息
    var aliOssPath: String = "",//上传到阿里云文件的路径
    var result: PutObjectResult? = null//结果信息
)
