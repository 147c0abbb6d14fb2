// Stand-in for the ByteDance ad SDK: a reward video that plays through when shown: shown, completed, reward verified
// and arrived (valid), closed, each posted on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {

    private final MediationBaseManager mMediationManager;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(String codeId) {
        mMediationManager = new MediationBaseManager(new MediationAdEcpmInfo(codeId, "0"));
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * In this stub the activity is ignored and no video plays, unlike the real SDK; the five
     * callbacks are just queued at once, and nothing happens without a listener.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener listener = mListener;
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onAdShow);
        handler.post(listener::onVideoComplete);
        handler.post(() -> listener.onRewardVerify(true, 1, "reward", 0, ""));
        handler.post(() -> listener.onRewardArrived(true, 0, new Bundle()));
        handler.post(listener::onAdClose);
    }

    public MediationBaseManager getMediationManager() {
        return mMediationManager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
