package com.common.core.utils.channel

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.common.core.basic.BasicApp

/**
 * 渠道号工具：渠道号写在应用的 meta-data 中（key "CHANNEL"），读不到时用默认渠道号 "HY01"。
 */
object ChanelUtil {

    /** meta-data 中渠道号的 key */
    const val CHANNEL_KEY = "CHANNEL"

    /** 默认渠道号 */
    const val DEFAULT_CHANNEL = "HY01"

    @JvmStatic
    fun getChanel(): String {
        return getChanel(BasicApp.applicationContext, DEFAULT_CHANNEL)
    }

    @JvmStatic
    fun getChanel(context: Context?, defaultChannel: String): String {
        if (context == null) {
            return defaultChannel
        }
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val channel = info.metaData?.getString(CHANNEL_KEY)
            if (!TextUtils.isEmpty(channel)) {
                return channel!!
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return defaultChannel
    }
}
