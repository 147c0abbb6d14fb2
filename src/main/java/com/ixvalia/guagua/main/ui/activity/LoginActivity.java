/*
 * Runs the login screen. It shows an auto-scrolling image strip, prepares a sound clip, and signs
 * the user in through WeChat once the terms checkbox is ticked. A login tap sends a WeChat auth
 * request, and the flow continues when a WxBean is posted to the event bus, which calls
 * MainViewModel.login. The reply reaches the observer set up in observeViewModels, which saves a
 * successful result to SPUtils and opens MainActivity. The activity registers on the bus in
 * onContentReady and unregisters in onDestroy.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.main.adapter.LoginBannerAdapter;
import com.ixvalia.guagua.main.bean.LoginBean;
import com.ixvalia.guagua.main.bean.WxBean;
import com.ixvalia.guagua.main.model.MainViewModel;
import com.ixvalia.guagua.main.ui.view.LoadingMarqueeRecyclerView;
import com.ixvalia.guagua.main.utils.EventBusUtils;
import com.ixvalia.guagua.main.utils.MediaPlayerManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends Hilt_LoginActivity {
    private MainViewModel mainViewModel;

    @BindView(R.id.recyclerView)
    LoadingMarqueeRecyclerView recyclerView;
    @BindView(R.id.loginBtn)
    AppCompatImageView loginBtn;
    @BindView(R.id.checkIv)
    AppCompatImageView checkIv;
    @BindView(R.id.xieyiIv)
    AppCompatTextView xieyiIv;
    @BindView(R.id.privacyIv)
    AppCompatTextView privacyIv;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Terms-agreement state, toggled by the linear row; login is refused while it is false.
     */
    private boolean isCheck = false;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        EventBusUtils.register(this);

        // 1000 rows over 5 images repeats each image 200 times through the adapter's modulo
        // lookup.
        LoginBannerAdapter loginBannerAdapter = new LoginBannerAdapter(this, 1000);
        final List<Integer> mList = new ArrayList<>();
        mList.add(R.mipmap.login_rv_img_1);
        mList.add(R.mipmap.login_rv_img_2);
        mList.add(R.mipmap.login_rv_img_3);
        mList.add(R.mipmap.login_rv_img_4);
        mList.add(R.mipmap.login_rv_img_5);
        loginBannerAdapter.setData(mList);

        recyclerView.setAutoRun(true);
        recyclerView.setAdapter(loginBannerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        recyclerView.start();

        // Any failure while opening the raw resource or preparing is caught and only printed,
        // which leaves the player unprepared.
        MediaPlayer mediaPlayer = MediaPlayerManager.getInstance();
        try {
            AssetFileDescriptor fd = getResources().openRawResourceFd(R.raw.musis_gongxi);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd
                    .getLength());
            // The descriptor is closed right after setDataSource, before the asynchronous
            // preparation starts.
            fd.close();
            // Preparation runs asynchronously, and this method never starts playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.loginBtn, R.id.xieyiIv, R.id.privacyIv, R.id.linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                // If the box is not ticked, a toast asks the user to accept the terms and no
                // request is sent.
                if (!isCheck) {
                    Toast.makeText(this, "请同意服务条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                // If the WeChat client is not installed, a toast says so and the auth request is
                // skipped.
                if (!wxapi.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Auth request for the user-info scope; the state string is sent as is and nothing
                // in this class checks it.
                final SendAuth.Req request = new SendAuth.Req();
                request.scope = "snsapi_userinfo";
                request.state = "wechat_sdk_demo_test";
                wxapi.sendReq(request);

                break;
            case R.id.xieyiIv:
                WebActivity.Companion.openUserProtocol(this);
                break;
            case R.id.privacyIv:
                WebActivity.Companion.openPrivacyPolicy(this);
                break;
            case R.id.linear:
                // Flips the agreement flag and switches the check icon to match.
                if (!isCheck) {
                    checkIv.setImageResource(R.mipmap.login_icon_right01);
                    isCheck = true;
                } else {
                    checkIv.setImageResource(R.mipmap.login_icon_right00);
                    isCheck = false;
                }
                break;
        }
    }

    /**
     * Runs on the main thread so it can show the progress dialog; mainViewModel must already have
     * been assigned by observeViewModels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetWxMessage(WxBean wxBean) {
        if (wxBean != null) {
            showProgressDialog();
            // String concatenation turns null fields into the text "null", e.g. a missing nickname
            // is sent as "null".
            mainViewModel.login("" + wxBean.getOpenId(), "" + wxBean.getHeadimgurl(), "" + wxBean.getNickname());
        }
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The view model is only fetched if not set yet; ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        mainViewModel.getLoginDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog is closed on every reply, including failures and replies with no
                // data.
                dismissProgressDialog();
                LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                if (loginBean != null) {
                    // Any code other than 200 shows the server's message and keeps the user on
                    // this screen.
                    if (loginBean.getCode() != 200) {
                        Toast.makeText(LoginActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If the code is 200 but there is no data, nothing further happens.
                    if (loginBean.getData() != null) {
                        LoginBean.DataBean data = loginBean.getData();
                        // Each field is stored as text through string concatenation, so null
                        // values are saved as "null"; only isLoign is stored as a boolean.
                        SPUtils.getInstance().put("uid", "" + data.getUid());
                        SPUtils.getInstance().put("show_id", "" + data.getShow_id());
                        SPUtils.getInstance().put("phone", "" + data.getPhone());
                        SPUtils.getInstance().put("nickname", "" + data.getNickname());
                        SPUtils.getInstance().put("avatar", "" + data.getAvatar());
                        SPUtils.getInstance().put("access_token", "" + data.getAccess_token());
                        SPUtils.getInstance().put("isLoign", true);
                        // Passes login_type on to MainActivity, and finish() takes the login
                        // screen off the back stack.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("login_type", data.getLogin_type()));
                        finish();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onContentReady, so the bus no longer holds a reference
        // to this activity.
        EventBusUtils.unregister(this);
    }
}
