/*
 * Logout confirmation dialog. On creation it clears the window background, removes the title,
 * inflates the two-button layout and centres the window. Cancel only dismisses. Confirm dismisses
 * and then calls the OutOnClick callback registered through setOutOnClick. When no callback is
 * set, a confirm tap does nothing, not even dismiss, so the caller must register one before
 * showing the dialog.
 */
package com.ixvalia.guagua.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.R;

/**
 * 退出登录的对话框
 */

public class LoginOutDialog extends Dialog {
    private Context mContext;
    public OutOnClick onClick;
    private SPUtils spUtils;

    public LoginOutDialog(Context context) {
        super(context);
        mContext =  context;
        spUtils = SPUtils.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 初始化界面控件
        initView();
        //设置整个Dialog的参数
        Window dialogWindow = this.getWindow();
        // Reads the current window attributes, changes only the gravity and writes them back, so
        // the other window settings are kept.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置显示位置－居中
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    //初始化界面控件
    private void initView() {
        // Runs after FEATURE_NO_TITLE is requested, which must happen before setContentView. The
        // layout is inflated with no parent and then becomes the whole dialog content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_out_layout,null);
        //设置内容
        setContentView(view);
        TextView dialog_cancel = view.findViewById(R.id.tv_cancel_login_out_dialog);
        TextView dialog_ok = view.findViewById(R.id.tv_ok_login_out_dialog);
        //设置各种监听事件
        dialog_cancel.setOnClickListener(new OnWidgetClickListener());
        // Both buttons share one listener class that branches on the clicked view's id.
        dialog_ok.setOnClickListener(new OnWidgetClickListener());
    }

    //界面控件的点击事件
    private class OnWidgetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel_login_out_dialog:
                    dismiss();
                    break;
                case R.id.tv_ok_login_out_dialog:
                    // Without a callback, the confirm tap neither dismisses the dialog nor
                    // notifies anyone.
                    if(null != onClick) {
                        dismiss();
                        onClick.onClickFinish();
                    }
                    break;
            }
        }
    }

    /**
     * 设置退出按钮的点击事件
     * @param onClick
     */
    public void setOutOnClick(OutOnClick onClick) {
        // Read on each confirm tap, so it can be set or replaced at any time before the tap.
        this.onClick = onClick;
    }

    /**
     * 退出登录对话框退出按钮的点击监听
     */
    public interface OutOnClick {
        /**
         * Invoked after the confirm button has already dismissed the dialog.
         */
        void onClickFinish();
    }
}
