/*
 * Runs the app's splash screen: it shows the user protocol dialog and does nothing else until the
 * user agrees. On agreement it sets up the status bar and analytics, resolves the channel,
 * requests the OAID asynchronously, and excludes ad and download SDK activities from AutoSize. It
 * then initializes the ad, web-kernel and feedback SDKs and finally asks the view model to check
 * for an app update. The update result arrives in observeViewModels, which either shows an update
 * dialog or schedules the splash ad. Every ad outcome except a successful render (load failure,
 * render failure or close) calls startToNext, which picks LoginActivity or MainActivity from a
 * stored flag and finishes this screen.
 */
package com.ixvalia.guagua.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.blankj.utilcode.util.SPUtils
import com.bytedance.hume.readapk.HumeSDK
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.common.core.basic.BasicApp
import com.common.core.basic.view.activity.BasicActivity
import com.common.core.utils.channel.ChanelUtil
import com.common.updateapp.AppUpdater
import com.gyf.immersionbar.ImmersionBar
import com.ixvalia.guagua.App
import com.ixvalia.guagua.R
import com.ixvalia.guagua.common.ad.Const
import com.ixvalia.guagua.common.ad.TTAdManagerHolder
import com.ixvalia.guagua.common.config.DemoHelper
import com.ixvalia.guagua.common.utils.ChannelUtil
import com.ixvalia.guagua.common.utils.UIUtils
import com.ixvalia.guagua.common.utils.UserProtocolDialog
import com.ixvalia.guagua.main.model.MainViewModel
import com.ixvalia.guagua.main.ui.activity.LoginActivity
import com.ixvalia.guagua.main.ui.activity.MainActivity
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.xianwan.sdklibrary.helper.XWAdSdk
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeConfig

/**
 * 描述:闪屏页
 * 备注: 首先展示隐私政策的弹窗，同意后再初始化SDK
 *
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Supplies the layout containing the mSplashContainer frame that the rendered ad view is
     * placed into.
     */
    override fun getMLayoutRes(): Int {
        return R.layout.activity_splash
    }

    /**
     * Filled only after agreement: the HumeSDK channel is used unless it is empty or the literal
     * text "null", otherwise ChannelUtil's value with ChanelUtil.DEFAULT_CHANNEL as fallback; the
     * result is also copied to App.channelid.
     */
    var channel: String = ""
    /**
     * Both listeners stay null until initListeners runs, which happens right before each ad load.
     */
    private var mCSJSplashAdListener: TTAdNative.CSJSplashAdListener? = null
    private var mCSJSplashInteractionListener: CSJSplashAd.SplashAdListener? = null
    /**
     * Built on first access, and observeRequestState is registered at that moment.
     */
    private val mViewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java].apply { observeRequestState(this) }
    }
    /**
     * Empty until the DemoHelper callback fires; a null or empty id from the callback is stored as
     * "".
     */
    var oaid: String = ""

    /**
     * If the dialog is never agreed to, no SDK is initialized, no version check runs and the
     * screen never navigates onward.
     */
    override fun onContentReady(savedInstanceState: Bundle?) {
        // 首先展示隐私协议
        UserProtocolDialog.show(supportFragmentManager)
            .onAgreeProtocol {
                // 用户点击了同意按钮
                // 设置状态栏字体
                ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()

                setupUmeng()

                // Example: an empty result or the text "null" falls through to the ChannelUtil
                // lookup.
                val humeChannel = HumeSDK.getChannel(this)
                if (!TextUtils.isEmpty(humeChannel) && "null" != humeChannel) {
                    channel = humeChannel
                } else {
                    channel = ChannelUtil.getChannel(this, ChanelUtil.DEFAULT_CHANNEL)
                }
                App.channelid = channel
                // Both printed values are the same, since App.channelid was assigned from channel
                // on the previous line.
                Log.d("渠道号", "最终渠道：" + channel + "   请求渠道号：" + App.channelid)

                // 在主线程中调用oaid获取方法
                DemoHelper(object : DemoHelper.AppIdsUpdater {
                    // Delivered through the AppIdsUpdater callback, so oaid and App.oaid stay ""
                    // until this runs.
                    override fun onIdsValid(newOaid: String?) {
                        // 在这里处理获取oaid的结果
                        if (!TextUtils.isEmpty(newOaid)) {
                            // isEmpty returned false, so newOaid is non-null and the !! cannot
                            // throw.
                            oaid = newOaid!!
                        } else {
                            oaid = ""
                        }
                        // Written every time the callback runs, so the "OAID" key is overwritten
                        // even with "" when no id was obtained.
                        SPUtils.getInstance().put("OAID", oaid)
                        App.oaid = oaid
                        Log.e("OAID打印", "OAID：" + oaid)
                    }
                }, "msaoaidsec").getDeviceIds(BasicApp.applicationContext)

                // The listed ad-stub and download activities are registered with
                // addCancelAdaptOfActivity, so AutoSize does not adapt them.
                val autoSizeConfig = AutoSizeConfig.getInstance()
                autoSizeConfig.getExternalAdaptManager()
                    .addCancelAdaptOfActivity(Stub_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
                    .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
                    .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
                    .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
                    .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
                    .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
                    .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)

                // This must precede loadAndShowSplashAd, which calls TTAdSdk.getAdManager(); that
                // call happens only after the version check returns and the 3000 ms delay passes.
                TTAdManagerHolder.init(this@SplashActivity) // 头条广告
                initXWAd();
                installX5Chrome(this)
                // The base application context is cast to Application? because FeedbackAPI.init
                // takes an Application.
                FeedbackAPI.init(BasicApp.applicationContext as Application?, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")

                // Must stay last: its result reaches updateAppDataSource, whose observer is the
                // only route from here to the ad and then to navigation.
                mViewModel.doCheckVersion()
            }
    }


    /**
     * Uses the app-wide Application rather than this activity, and turns SDK logging off.
     */
    fun initXWAd() {
        XWAdSdk.init(
            App.application,
            "YOUR_XW_APP_ID",
            "YOUR_XW_APP_SECRET"
        )
        XWAdSdk.showLOG(false)
    }

    /**
     * The settings map has to be passed to initTbsSettings before initX5Environment; the null
     * callback means no result is reported back.
     */
    fun installX5Chrome(context: Context?) {
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(context, null)
    }


    /**
     * Runs before the channel field is resolved and takes its channel from ChanelUtil.getChanel,
     * not from channel; page collection is automatic, and WeChat sharing uses the app's file
     * provider authority.
     */
    private fun setupUmeng() {
        UMConfigure.setLogEnabled(false);//首次测试请接入logcat查找Umeng组件日志
        val channelName = ChanelUtil.getChanel();
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            channelName,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.ixvalia.guagua.fileprovider")
    }

    /**
     * A null data field, an update value other than "2", or a cancelled update dialog all lead to
     * startTimeoutMonitor; when the update dialog is accepted, nothing here navigates onward.
     */
    override fun observeViewModels() {
        mViewModel.updateAppDataSource.observe(this) { updateData ->
            val result = updateData.data
            if (result == null) {
                //执行原来的跳转
                startTimeoutMonitor()
            } else {
                // Only update "2" shows the dialog, and force "2" opens it as a forced update.
                // Content containing "<br>" is parsed as HTML, so "a<br>b" shows as two lines;
                // other content is shown as plain text.
                if (result.update == "2") {
                    AppUpdater.show(
                        supportFragmentManager,
                        result.url,
                        (result.version + "版本更新"),
                        (if (result.content.contains("<br>")) HtmlCompat.fromHtml(
                            result.content,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ) else result.content),
                        null,
                        result.force == "2",
                        false
                    ).onCancelUpdate {
                        //没更新，执行原来的跳转
                        startTimeoutMonitor()
                    }
                } else {
                    //无需更新，执行原来的跳转
                    startTimeoutMonitor()
                }
            }
        }
    }


    /**
     * Reads the "isLoign" key with default false, so a fresh install goes to LoginActivity; both
     * branches call finish so Back does not return to the splash.
     */
    fun startToNext() {
        //判断登录状态，跳到Login或者Main
        val isLogin = SPUtils.getInstance().getBoolean("isLoign", false)

        if (!isLogin) {
            // 跳转登录界面
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // 跳转到首页界面
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

    }


    /**
     * Starts the ad request 3000 ms later on the main thread, which stays free meanwhile.
     */
    fun startTimeoutMonitor() {
        Handler(Looper.getMainLooper()).postDelayed({ loadAndShowSplashAd() }, 3000L)
    }


    //加载并展示开屏广告，加载失败或广告关闭后进入应用
    private fun loadAndShowSplashAd() {
        // The accepted image size equals the screen size in pixels, for example 1080 by 2400 on
        // such a device.
        val adSlotSplashed = AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
            .build()
        //step2:创建TTAdNative对象
        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        //step3:实现广告回调，并展现开屏广告
        initListeners()
        // mCSJSplashAdListener is passed by value here, which is why initListeners has to run just
        // before; 6000 is the load timeout in milliseconds handed to the SDK.
        adNative.loadSplashAd(adSlotSplashed, mCSJSplashAdListener, 6000)
    }

    private var mCsjSplashAd: CSJSplashAd? = null
    /**
     * Creates both listeners, so the interaction listener already exists when a render-success
     * callback attaches it to the ad.
     */
    private fun initListeners() {
        mCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            // Keeps the ad for onDestroy and attaches the interaction listener so that closing the
            // ad calls startToNext.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                Log.d(Const.TAG, "splash render success")

                //获取SplashView
                mCsjSplashAd = csjSplashAd
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener)
                val splashView = csjSplashAd.splashView
                // The ad view is detached from any earlier parent first, because Android's addView
                // throws if a view already has a parent; the container is emptied so only this ad
                // view remains.
                UIUtils.removeFromParent(splashView)
                //清空容器
                findViewById<FrameLayout>(R.id.mSplashContainer).removeAllViews()
                //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                findViewById<FrameLayout>(R.id.mSplashContainer).addView(splashView)
            }

            fun onSplashLoadSuccess() {
                Log.d(Const.TAG, "splash load success")
            }

            // Left empty; the view is added only once rendering succeeds.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {

            }

            // A load failure, including the timeout set at loadSplashAd, skips the ad and moves
            // straight to the next screen.
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.d(
                    Const.TAG,
                    "splash load fail, errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                );
                //进入主页
                startToNext()
            }

            // A render failure likewise skips the ad and navigates onward.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                Log.d(
                    Const.TAG,
                    "splash render fail, errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                );
                //进入主页
                startToNext()
            }
        }
        mCSJSplashInteractionListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                Log.d(Const.TAG, "splash show")
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                Log.d(Const.TAG, "splash click")
            }

            // Close types 1, 2 and 3 only change the log text; every close, whatever its type,
            // ends in startToNext.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                if (closeType == 1) {
                    Log.d(Const.TAG, "开屏广告点击跳过")
                } else if (closeType == 2) {
                    Log.d(Const.TAG, "开屏广告点击倒计时结束")
                } else if (closeType == 3) {
                    Log.d(Const.TAG, "点击跳转")
                }
                //进入主页
                startToNext()
            }
        }
    }

    /**
     * mCsjSplashAd is set only after a successful render, so when loading or rendering failed it
     * stays null and nothing is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //在广告播放完成后，注意销毁广告view
        if (mCsjSplashAd != null) {
            if (mCsjSplashAd!!.getMediationManager() != null) {
                mCsjSplashAd!!.getMediationManager().destroy()
            }
        }
    }


}
