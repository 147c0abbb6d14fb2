/*
 * Fragment base that inflates a subclass-supplied layout, binds its views with ButterKnife, and
 * owns a non-cancelable loading dialog. The dialog is created in onContentReady, shown on the UI
 * thread by showProgressDialog, and dismissed on destroy.
 */
package com.ixvalia.guagua.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.common.core.basic.view.fragment.BasicFragment;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.utils.LoadingDialog;

public class BaseFragment extends BasicFragment {

    private LoadingDialog progressDialog;

    /**
     * Subclasses override this to name the layout that onCreateView inflates.
     */
    @Override
    protected int getMLayoutRes() {
        return 0;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        // Until this runs, progressDialog is null, so the show and dismiss helpers do nothing.
        progressDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getMLayoutRes(), container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    public void showProgressDialog() {

        if (progressDialog != null && !progressDialog.isShowing()) {

            // Posting to the UI thread lets callers on background threads request the dialog.
            getActivity().runOnUiThread(new Runnable() {

                @Override

                public void run() {

                    progressDialog.show();

                }

            });

        }

    }
    public void dismissProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();

        }

    }
}
