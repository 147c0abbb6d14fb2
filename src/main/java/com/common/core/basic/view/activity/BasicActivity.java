package com.common.core.basic.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.common.core.basic.viewmodel.BasicViewModel;

/**
 * 基础Activity：设置布局并绑定控件，然后observeViewModels，最后onContentReady
 */
public abstract class BasicActivity extends AppCompatActivity {

    protected abstract int getMLayoutRes();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMLayoutRes());
        ButterKnife.bind(this);
        observeViewModels();
        onContentReady(savedInstanceState);
    }

    public void onContentReady(@Nullable Bundle savedInstanceState) {
    }

    protected void observeViewModels() {
    }

    /**
     * 跟随ViewModel的请求状态：请求失败时提示信息
     */
    public void observeRequestState(BasicViewModel viewModel) {
        viewModel.requestErrorMessage.observe(this, msg -> {
            if (msg != null && !msg.isEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
