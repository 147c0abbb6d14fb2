/*
 * Loads and plays a reward video ad for one activity and reports the outcome through two optional
 * callbacks. loadRewardVideoAd shows a blocking loading dialog and asks the ad SDK for a vertical
 * ad. The load listener closes the dialog and stores the ad, and when the video is cached it plays
 * the ad straight away. The interaction listener sets a flag when a valid reward arrives; on close
 * it reports the shown slot id and eCPM only if that flag is set, then clears the flag. Load
 * errors and playback errors go to the same failure callback.
 */
package com.ixvalia.guagua.common.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.ixvalia.guagua.R;

/**
 * <pre>
 *     desc  : 激励视频广告
 */
public class TTRewardVideoAdManager {

     /**
      * This code id is passed to the ad slot on every load.
      */
     private String mMediaId = "YOUR_AD_CODE_ID";

     private RewardVideoListenerCallback mRewardVideoListenerCallback;

     private RewardVideoAdInteractionListenerCallback mRewardVideoAdInteractionListenerCallback;

     private TTRewardVideoAd mTTRewardVideoAd;

     private TTAdNative.RewardVideoAdListener mRewardVideoListener;

     private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

     private LoadingAdDialog progressDialog;

     /**
      * Set only by a valid onRewardArrived. It gates the close callback and is reset at each load
      * and after a reported close.
      */
     private boolean isVideoComplete = false;

     private Activity activity;

     /**
      * The listeners are built once here and reused for every load.
      */
     public TTRewardVideoAdManager(Activity activity) {
          this.activity = activity;
          initListeners();
     }

     public void showProgressDialog() {
          // A new non-cancelable dialog is made on each call, so the user cannot back out while
          // loading. Showing it is posted to the activity's UI thread.
          progressDialog = new LoadingAdDialog(activity, R.style.LoadingDialog);
          progressDialog.setCancelable(false);
          if (progressDialog != null && !progressDialog.isShowing()) {
               activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         progressDialog.show();
                    }
               });
          }
     }

     /**
      * Dismisses only the most recent dialog, since each showProgressDialog call replaces the
      * field.
      */
     public void dismissProgressDialog() {
          if (progressDialog != null) {
               progressDialog.dismiss();
          }
     }

     public void loadRewardVideoAd() {
          // Cleared before each load so that a reward from an earlier ad cannot trigger this ad's
          // close callback.
          isVideoComplete = false;
          showProgressDialog();
          AdSlot adSlot = new AdSlot.Builder()
                  .setCodeId(mMediaId)
                  .setOrientation(TTAdConstant.VERTICAL)
                  .build();
          TTAdManager ttAdManager = TTAdSdk.getAdManager();
          // A fresh TTAdNative is created from the SDK's ad manager for each load, and its results
          // arrive in mRewardVideoListener.
          TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
          mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
     }

     public void showRewardVideoAd() {
          // Does nothing until a load callback has stored an ad. The interaction listener is
          // attached before playback so that reward and close events are caught.
          if (mTTRewardVideoAd != null) {
               mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
               mTTRewardVideoAd.showRewardVideoAd(activity);
          }
     }

     private void initListeners() {
          mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

               @Override
               public void onError(int errCode, String errMsg) {
                    // The dialog is also closed on failure, so the user is not left blocked.
                    dismissProgressDialog();
                    Log.i(Const.TAG, "reward load fail: " + "errCode: " + errCode + ", errMsg: " + errMsg);
                    if (mRewardVideoListenerCallback != null) {
                         mRewardVideoListenerCallback.onAdLoadFail(errCode, errMsg);
                    }
               }

               @Override
               public void onRewardVideoCached() {
                    Log.i(Const.TAG, "reward cached success");
               }

               // This overload starts playback as soon as the ad is cached; the no-argument
               // overload only logs.
               @Override
               public void onRewardVideoCached(TTRewardVideoAd ad) {
                    Log.i(Const.TAG, "reward cached success 2");
                    dismissProgressDialog();
                    //显示广告
                    mTTRewardVideoAd = ad;
                    showRewardVideoAd();
               }

               @Override
               public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // The ad is stored here but not shown; playback waits for the cache callback.
                    dismissProgressDialog();
                    Log.i(Const.TAG, "reward load success");
                    mTTRewardVideoAd = ad;
               }
          };

          mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

               @Override
               public void onAdShow() {
                    Log.i(Const.TAG, "reward show");
               }

               @Override
               public void onAdVideoBarClick() {
                    Log.i(Const.TAG, "reward click");
               }

               @Override
               public void onAdClose() {
                    Log.i(Const.TAG, "reward close");
                    MediationAdEcpmInfo showEcpm;
                    // Requires the ad, its mediation manager and a valid reward. A close without a
                    // reward is only logged, and nothing is reported.
                    if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null && isVideoComplete) {
                         showEcpm = mTTRewardVideoAd.getMediationManager().getShowEcpm();
                         // The slot id and eCPM are those of the ad that was actually shown,
                         // passed on as strings.
                         String showEcpmSlotId = showEcpm.getSlotId();
                         String showEcpmValue = showEcpm.getEcpm();
                         if (mRewardVideoAdInteractionListenerCallback != null) {
                              mRewardVideoAdInteractionListenerCallback.onAdClose(showEcpmSlotId, showEcpmValue);
                         }
                         // Reset so that a repeated close cannot report twice.
                         isVideoComplete = false;
                    }
               }

               @Override
               public void onVideoComplete() {
                    Log.i(Const.TAG, "reward onVideoComplete");
               }

               @Override
               public void onVideoError() {
                    Log.i(Const.TAG, "reward onVideoError");
                    if (mRewardVideoListenerCallback != null) {
                         // Playback errors reuse the load-failure callback with error code 0, so
                         // the receiver sees them the same way as load failures.
                         mRewardVideoListenerCallback.onAdLoadFail(0, "reward onVideoError");
                    }
               }

               @Override
               public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    // Only logged; the reward flag is driven by onRewardArrived instead.
                    Log.i(Const.TAG, "reward onRewardVerify");
               }

               @Override
               public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // An invalid reward leaves the flag as it was rather than clearing it.
                    if (isRewardValid) {
                         isVideoComplete = true;
                    }
                    Log.i(Const.TAG, "reward onRewardArrived：" + isRewardValid);
               }

               @Override
               public void onSkippedVideo() {
                    Log.i(Const.TAG, "reward onSkippedVideo");
               }

          };
     }

     /**
      * Called both on load errors and on playback errors.
      */
     public interface RewardVideoListenerCallback {
          void onAdLoadFail(int errCode, String errMsg);
     }

     public void setRewardVideoListenerCallback(RewardVideoListenerCallback callback) {
          this.mRewardVideoListenerCallback = callback;
     }

     /**
      * Called only when a rewarded ad closes, with the shown slot id and eCPM.
      */
     public interface RewardVideoAdInteractionListenerCallback {
          void onAdClose(String slotId, String ecpm);
     }

     public void setRewardVideoAdInteractionListenerCallback(RewardVideoAdInteractionListenerCallback callback) {
          this.mRewardVideoAdInteractionListenerCallback = callback;
     }
}
