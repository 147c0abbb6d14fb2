package com.ixvalia.guagua.common.ad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条广告SDK初始化（同时启动短剧SDK）
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(Const.TAG, "TTAdSdk start success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(Const.TAG, "TTAdSdk start fail, code: " + code + ", msg: " + msg);
            }
        });
        // 短剧SDK
        DPSdk.start((isSuccess, message) -> Log.i(Const.TAG, "DPSdk start: " + isSuccess + ", " + message));
        sInit = true;
    }
}
