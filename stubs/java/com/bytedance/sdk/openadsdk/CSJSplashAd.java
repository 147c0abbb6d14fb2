// Stand-in for the ByteDance ad SDK: a splash ad whose view is a plain coloured "广告" view; once attached it is shown,
// and 1000 ms later it closes as when the countdown ends (closeType 2).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {

    private final Context mContext;
    private final String mCodeId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCloseTask = this::close;
    private SplashAdListener mListener;
    private View mSplashView;
    private boolean mShown;

    CSJSplashAd(Context context, String codeId) {
        mContext = context;
        mCodeId = codeId;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        if (mSplashView == null) {
            TextView view = new TextView(mContext);
            view.setText("广告");
            view.setTextSize(32);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFFFF7A45);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mShown) {
                        return;
                    }
                    mShown = true;
                    if (mListener != null) {
                        mListener.onSplashAdShow(CSJSplashAd.this);
                    }
                    // The close comes after a fixed 1000 ms and onSplashAdClick is never called
                    // here, unlike the SDK's ad, which counts down on screen and reports taps.
                    mHandler.postDelayed(mCloseTask, 1000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            mSplashView = view;
        }
        return mSplashView;
    }

    public MediationBaseManager getMediationManager() {
        // The eCPM is a fixed "0" here, where the SDK reports the shown ad's price.
        return new MediationBaseManager(new MediationAdEcpmInfo(mCodeId, "0")) {
            @Override
            public void destroy() {
                mHandler.removeCallbacks(mCloseTask);
            }
        };
    }

    private void close() {
        if (mListener != null) {
            mListener.onSplashAdClose(this, 2);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
