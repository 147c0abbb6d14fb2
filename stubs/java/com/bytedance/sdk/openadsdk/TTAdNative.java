// Stand-in for the ByteDance ad SDK: loads ads that answer on the main thread as a loaded ad would.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private final Context mContext;

    public TTAdNative(Context context) {
        mContext = context;
    }

    /** 开屏广告：加载成功后渲染成功 */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        // The timeout is ignored and no failure callback is ever posted, while the SDK reports
        // load or render failures through this listener.
        CSJSplashAd ad = new CSJSplashAd(mContext, adSlot.getCodeId());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onSplashLoadSuccess(ad));
        handler.post(() -> listener.onSplashRenderSuccess(ad));
    }

    /** 激励视频：加载成功后缓存成功 */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getCodeId());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onRewardVideoAdLoad(ad));
        handler.post(() -> listener.onRewardVideoCached());
        handler.post(() -> listener.onRewardVideoCached(ad));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
