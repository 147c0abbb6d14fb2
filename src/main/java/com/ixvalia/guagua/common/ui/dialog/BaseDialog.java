/*
 * Base class for app dialogs: each constructor runs init(), which inflates the subclass layout,
 * sizes and positions the window from overridable getters, sets the cancel rules, then calls
 * initView, initData and initEvent in that order. Subclasses supply the layout and those three
 * hooks, and may override width, height, gravity and outside-touch behaviour. show() and dismiss()
 * guard against showing twice or dismissing when hidden, and report page start and end to the
 * analytics agent under the runtime class name.
 */
package com.ixvalia.guagua.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.main.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseDialog extends Dialog {

    protected View view;

    /**
     * Width is 80% of the screen width, truncated by the int cast; a 1080 px wide screen gives
     * 864.
     */
    protected int getDialogWidth() {
        return (int) (Utils.getScreenWidth(getContext()) * 0.8);
    }

    /**
     * Lets callers change the height after construction, overriding the value init() took from
     * getDialogHeight().
     */
    public void setDialogHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = height;
        window.setAttributes(attributes);
    }

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        init();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs from the superclass-constructor chain, so subclass fields assigned in a subclass
     * constructor are not yet set when the overridable getters and the three init hooks run.
     */
    private void init() {
        view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = getDialogGravity();
        attributes.width = getDialogWidth();
        attributes.height = getDialogHeight();
        window.setAttributes(attributes);
        // One flag drives both outside-touch cancelling and general cancelability, so a false
        // value also stops the back key from cancelling.
        boolean canClose = getCanceledOnTouchOutside();
        setCanceledOnTouchOutside(canClose);
        setCancelable(canClose);
        initView();
        initData();
        initEvent();
    }

    /**
     * 是否拦截返回键
     */
    protected void setInterceptBack(boolean intercept) {
        // Each call replaces any earlier key listener; returning true consumes both the down and
        // up back events, while all other keys fall through.
        setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK && intercept;
        });
    }

    protected float getDimension(int resId) {
        // -1 and -2 pass through unchanged, matching the MATCH_PARENT and WRAP_CONTENT layout
        // constants; any other id is read as a pixel dimension.
        if (resId == -1) {
            return -1;
        } else if (resId == -2) {
            return -2;
        }
        return getContext().getResources().getDimension(resId);
    }

    /**
     * 获取到dialog的gravity
     *
     * @return gravity
     */
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * 获取到dialog的高度，默认wrap_content
     */
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Dialog的点击时候是否隐藏
     */
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing activity is skipped entirely.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        //防止显示爆炸了
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                Toast.makeText(getContext(), "dialog error", Toast.LENGTH_SHORT).show();
            }
            //view dialog 显示到了页面上
            MobclickAgent.onPageStart(getClass().getName());//统计页面显示
        }

    }

    @Override
    public void dismiss() {
        // Only a visible dialog is dismissed, so each page end pairs with a page start under the
        // same class name.
        if (isShowing()) {
            super.dismiss();
            MobclickAgent.onPageEnd(getClass().getName());//统计页面结束
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * 获取到dialog的layoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

}
