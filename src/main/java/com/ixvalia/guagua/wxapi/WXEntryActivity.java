/*
 * Receives the WeChat SDK's callback after a login request and turns a successful authorization
 * into a WxBean. onCreate and onNewIntent pass the intent to the SDK, which then calls onReq or
 * onResp. Every path that is not a successful SendAuth reply closes the activity at once. On
 * success, a worker thread exchanges the code for a token, fetches the user profile with it, posts
 * the result through EventBusUtils and then closes the activity on the UI thread.
 */
package com.ixvalia.guagua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvalia.guagua.common.config.AppConfig;
import com.ixvalia.guagua.main.bean.WxBean;
import com.ixvalia.guagua.main.utils.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权回调：用code换access_token，再取用户信息，发WxBean给登录页后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false for an intent the SDK cannot read, and in that case nothing
        // else would close the activity.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it instead of the one from
        // onCreate.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只处理授权成功，取消或拒绝直接关闭
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // The token reply's access_token and openid feed the second request; optString
                    // gives an empty string for a missing key instead of throwing.
                    JSONObject token = new JSONObject(get(client, AppConfig.getWxDomain()
                            + "sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                            + "&code=" + code + "&grant_type=authorization_code"));
                    JSONObject user = new JSONObject(get(client, AppConfig.getWxDomain()
                            + "sns/userinfo?access_token=" + token.optString("access_token")
                            + "&openid=" + token.optString("openid")));
                    WxBean wxBean = new WxBean();
                    wxBean.setOpenId(user.optString("openid"));
                    wxBean.setNickname(user.optString("nickname"));
                    wxBean.setHeadimgurl(user.optString("headimgurl"));
                    EventBusUtils.postEvent(wxBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Toasts must be shown from the UI thread, not from this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Runs after both the success path and the catch, so the activity closes either
                // way.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String get(OkHttpClient client, String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // A blocking call, so use it only off the UI thread; try-with-resources closes the
        // response and its connection once the body has been read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
