package com.ixvalia.guagua.common.utils;

import android.content.Context;

import com.common.core.utils.channel.ChanelUtil;

/**
 * 渠道号工具：读取应用 meta-data 中的渠道号（key "CHANNEL"），没有则返回默认渠道号。
 */
public class ChannelUtil {

    public static String getChannel(Context context, String defaultChannel) {
        return ChanelUtil.getChanel(context, defaultChannel);
    }
}
