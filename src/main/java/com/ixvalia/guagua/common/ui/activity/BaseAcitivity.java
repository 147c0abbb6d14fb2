package com.ixvalia.guagua.common.ui.activity;

import android.os.Bundle;

import com.common.core.basic.view.activity.BasicActivity;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.utils.LoadingDialog;

/**
 * Activity基类，持有一个不可取消的加载框
 */
public abstract class BaseAcitivity extends BasicActivity {

    private LoadingDialog progressDialog;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        progressDialog = new LoadingDialog(this, R.style.LoadingDialog);
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
