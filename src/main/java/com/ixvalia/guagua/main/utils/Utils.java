/*
 * Returns the screen width in pixels, read from the context's display metrics.
 */
package com.ixvalia.guagua.main.utils;

import android.content.Context;

/**
 * 通用工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
