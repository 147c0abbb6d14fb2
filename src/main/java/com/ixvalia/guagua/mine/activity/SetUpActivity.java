/*
 * Settings screen for the signed-in user. It shows the nickname, WeChat name and avatar from
 * MineViewModel.userInfo, refreshed on each resume. Row taps lead to nickname editing, avatar
 * upload, the agreement and privacy pages, in-app feedback and logout. Avatar changes and logout
 * go through the view model, and three observers set up in observeViewModels handle the JSON
 * replies, each first dismissing the progress dialog. headUrl carries the local image path from
 * the upload callback to the modify observer, which displays it on success.
 */
package com.ixvalia.guagua.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.main.ui.activity.LoginActivity;
import com.ixvalia.guagua.main.ui.dialog.LoginOutDialog;
import com.ixvalia.guagua.mine.bean.UserInfoBean;
import com.ixvalia.guagua.mine.dialog.PictureSelectorDialog;
import com.ixvalia.guagua.mine.model.MineViewModel;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@AndroidEntryPoint
public class SetUpActivity extends Hilt_SetUpActivity  {

    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.wxTv)
    AppCompatTextView wxTv;
    @BindView(R.id.headIv)
    YLCircleImageView headIv;

    /**
     * Assigned in observeViewModels and used by onResume, the avatar upload callback and the
     * logout confirmation.
     */
    private MineViewModel mineViewModel;
    /**
     * Local path of the most recently uploaded avatar; it is set just before the modify request
     * and loaded into headIv when that request reports code 200.
     */
    private String headUrl;


    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume before observeViewModels has assigned the view model skips the fetch instead of
        // failing.
        if (mineViewModel!=null){
            mineViewModel.userInfo();
        }
    }

    /**
     * Each of the seven listed ids has its own case in the switch below.
     */
    @OnClick({R.id.returnRelate, R.id.nametRelate, R.id.headRelate, R.id.userAgreementRelate, R.id.privacyPolicyRelate, R.id.serviceRelate, R.id.loginoutRelate})
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.returnRelate:
                finish();
                break;

            case R.id.nametRelate:
                //昵称
                startActivity(new Intent(this, ModifyNicknameActivity.class));
                break;

            case R.id.headRelate:
                //头像

                //权限检查
                ArrayList<String> permission = new ArrayList<>();
                // Both storage permissions are requested together. allGranted is true only when all
                // of them are granted.
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                // The callback reports the outcome once for the whole list, with granted and
                // denied lists; only allGranted decides what happens next.
                PermissionX.init(SetUpActivity.this).permissions(permission).request(new RequestCallback(){
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                        if (allGranted) {
                            //成功
                            PictureSelectorDialog.Companion.show(getSupportFragmentManager()).doOnUploadSucceed((localPath, url) -> {
                                                        if (!TextUtils.isEmpty(url)) {
                                                            showProgressDialog();
                                                            // The local path rather than the URL is kept, so the
                                                            // success observer can show the image from the
                                                            // device.
                                                            headUrl=localPath;
                                                            showProgressDialog();
                                                            // The URL goes in the first argument, and the
                                                            // nickname and third field stay empty.
                                                            mineViewModel.userModify(""+url,"","");
                                                        }
                                                        // The callback's function type returns a value, so
                                                        // the Java lambda must return something, and null is
                                                        // returned.
                                                        return null;
                                                    });

                        } else {
                            // Denial of even one of the two permissions lands here, with a toast
                            // and no picker.
                            Toast.makeText(SetUpActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;

            case R.id.userAgreementRelate:
                //用户协议
                WebActivity.Companion.openUserProtocol(SetUpActivity.this);
                break;

            case R.id.privacyPolicyRelate:
                //隐私政策
                WebActivity.Companion.openPrivacyPolicy(SetUpActivity.this);
                break;

            case R.id.serviceRelate:
                //客服
                //在线客服(阿里)
                //拍照权限
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String authString, String[] authValue, InterruptCallback callback) {
                        // Logs the authString passed in under the DemoApplication tag before the
                        // explanation appears.
                        Log.d("DemoApplication", "interrupt " + authString + " permission request");
                        showDialog(context, "相机", "拍照问题进行反馈", callback);
                    }
                });

                //相册权限
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String authString, String[] authValue, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + authString + " permission request");
                        showDialog(context, "相册", "选择问题照片进行反馈", callback);
                    }
                });

                //录音权限
                FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String authString, String[] authValue, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + authString + " permission request");
                        showDialog(context, "录音", "录制语音描述进行反馈", callback);
                    }
                });
                // The no-argument Handler uses the current thread's looper, here the main thread,
                // and opens the feedback page 500 ms after the three interrupts are registered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //打开反馈页面
                        FeedbackAPI.openFeedbackActivity();
                    }
                }, 500);

                break;

            case R.id.loginoutRelate:
                //注销
                LoginOutDialog dialog=new LoginOutDialog(SetUpActivity.this);
                // Logout starts only from the dialog's onClickFinish callback, which shows the
                // progress dialog that the logout observer later dismisses.
                dialog.setOutOnClick(new LoginOutDialog.OutOnClick() {
                    @Override
                    public void onClickFinish() {
                        showProgressDialog();
                        mineViewModel.logout();
                    }
                });
                dialog.show();

                break;
        }
    }



    /**
     * Builds the explanation shown before a feedback SDK permission request; for the camera case,
     * option "相机" and usage "拍照问题进行反馈" produce the message 相机权限作用：拍照问题进行反馈.
     */
    private void showDialog(Context context, String option, String usage, InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(option + "权限作用：" + usage);
        // Confirming calls goOnRequest so the SDK carries on with the request.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.goOnRequest();
            }
        });
        // Cancel calls stopRequest so the SDK stops the request.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.stopRequest();
            }
        });
        // Closing the dialog with back or an outside touch calls neither goOnRequest nor
        // stopRequest.
        builder.show();
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        // The null check keeps the instance obtained the first time; the provider scoped to this
        // activity returns the same MineViewModel across configuration changes.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        /** 修改昵称，头像*/
        mineViewModel.getUserModifyDataSource().observe(this, new Observer<String>() {
            // Handles avatar change replies from this screen: code 200 shows headUrl, any other
            // code toasts msg, and a missing code reads as 0.
            @Override
            public void onChanged(String result) {
                //隐藏加载对话框
                dismissProgressDialog();

                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        Toast.makeText(SetUpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // headUrl is the local path saved by the upload callback, so the new
                        // avatar appears without waiting for the next userInfo reply.
                        Glide.with(SetUpActivity.this).load(headUrl).into(headIv);
                    }else{
                        String msg=jsonObject.optString("msg");
                        Toast.makeText(SetUpActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        /** 用户信息*/
        mineViewModel.getUserInfoDataSource().observe(this, new Observer<String>() {
            // Runs after each resume's fetch; a parse failure leaves bean null, and the views keep
            // their previous content.
            @Override
            public void onChanged(String result) {
                //隐藏加载对话框
                dismissProgressDialog();

                UserInfoBean bean= null;
                try {
                    bean= new Gson().fromJson(result, UserInfoBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A null data or user object also leaves the views unchanged.
                if (null!=bean&& null!=bean.getData()){

                    UserInfoBean.DataBean data=bean.getData();
                    if (null!=data.getUser()){
                        UserInfoBean.DataBean.UserBean user=data.getUser();

                        // String concatenation turns a null nickname or WeChat name into the text
                        // "null".
                        nameTv.setText(""+user.getNickname());
                        wxTv.setText(""+user.getWechat_name());

                        // Loads the avatar value returned by the server into the circular image
                        // view, replacing any image set after an upload.
                        Glide.with(SetUpActivity.this).load(user.getAvatar()).into(headIv);
                    }

                }

            }
        });

        /* 注销登录*/
        mineViewModel.getLogoutDataSource().observe(this, new Observer<String>() {
            // Code 200 ends the session; other codes toast msg and leave the user on this screen.
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        Toast.makeText(SetUpActivity.this, "已注销", Toast.LENGTH_SHORT).show();

                        // clear wipes every value in the default SPUtils store, including the
                        // saved nickname, before the login flag is written, so the false flag is
                        // the one that remains.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("isLoign",false);

                        // LoginActivity is started before finishAffinity so a screen remains once
                        // this task's activities close.
                        SetUpActivity.this.startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, which sends the user back to a fresh login.
                        finishAffinity();
                    }else{
                        String msg=jsonObject.optString("msg");
                        Toast.makeText(SetUpActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_set_up;
    }
}
