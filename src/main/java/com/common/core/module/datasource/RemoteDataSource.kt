package com.common.core.module.datasource

import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * 外层数据：{"c":200,"m":"...","d":...}，d转为JSON文本
 */
data class BasicResponse(val c: Int, val m: String, val d: String)

/**
 * 远程数据源
 */
class RemoteDataSource {
    val successCode = 200

    suspend fun <T> withContextInIO(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.IO, block)

    fun getErrorMessage(e: Exception): String =
        if (e is IOException) "网络连接失败，请检查网络" else e.message ?: "请求失败"

    fun getBasicResponse(data: String): BasicResponse = try {
        val json = JsonParser.parseString(data).asJsonObject
        val m = json.get("m")
        val d = json.get("d")
        BasicResponse(
            json.get("c")?.asInt ?: -1,
            if (m == null || m.isJsonNull) "" else m.asString,
            if (d == null || d.isJsonNull) "" else if (d.isJsonPrimitive) d.asString else d.toString()
        )
    } catch (e: Exception) {
        BasicResponse(-1, "数据解析失败", "")
    }
}
