/*
 * Shows a progress dialog sized to its content, with a hint line and an optional second content
 * line. Text set before the dialog is created is kept in fields and applied in init once
 * ButterKnife binds the views. Text set afterwards is written straight to the views.
 */
package com.ixvalia.guagua.common.ad;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalia.guagua.R;

/**
 * <pre>
 *     desc  : 初始化加载动画
 */
public class LoadingAdDialog extends ProgressDialog {

    @BindView(R.id.tv_load_dialog)
    AppCompatTextView hintText;
    @BindView(R.id.content_tv_load_dialog)
    AppCompatTextView contentText;

    /**
     * An empty default leaves the layout's own hint text in place.
     */
    private String text = "";
    /**
     * While this stays empty, init hides the second line.
     */
    private String content = "";

    public LoadingAdDialog(Context context) {
        super(context);
    }

    public LoadingAdDialog(Context context, int theme) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {
        setContentView(R.layout.loading_ad_dialog);
        // Set after setContentView, the wrap-content width and height make the window just fit the
        // inflated layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Binding must come before the text handling below, because hintText and contentText are
        // null until this call.
        ButterKnife.bind(this, this);
        if (!TextUtils.isEmpty(text)) {
            hintText.setText(text);
        }
        if (!TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        } else {
            contentText.setVisibility(View.GONE);
        }
    }

    public void setHintText(String text) {
        this.text = text;
        // The null check covers calls made before onCreate, in which case init applies the stored
        // field later. An empty string is stored but leaves the shown text unchanged.
        if (hintText != null && !TextUtils.isEmpty(text)) {
            hintText.setText(text);
        }
    }

    public void setContentText(String content) {
        this.content = content;
        // An empty string passed after creation leaves visibility as it was; hiding happens only
        // in init.
        if (contentText != null && !TextUtils.isEmpty(content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
