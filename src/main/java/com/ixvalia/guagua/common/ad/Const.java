/*
 * Holds the shared log tag that the reward-video ad code uses.
 */
package com.ixvalia.guagua.common.ad;

public class Const {
    /** TAG: 广告日志*/
    public static final String TAG = "广告日志";
}
