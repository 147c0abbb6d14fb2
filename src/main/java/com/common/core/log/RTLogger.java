package com.common.core.log;

import android.util.Log;

/**
 * 日志工具
 */
public final class RTLogger {

    private RTLogger() {
    }

    public static void e(String tag, String method, String msg) {
        Log.e(tag, method + ": " + msg);
    }
}
