package com.common.core.basic.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 基础Fragment：子类在onCreateView中加载getMLayoutRes()并绑定控件，
 * 视图创建后先observeViewModels，再onContentReady
 */
public abstract class BasicFragment extends Fragment {

    protected abstract int getMLayoutRes();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        onContentReady(savedInstanceState);
    }

    public void onContentReady(Bundle savedInstanceState) {
    }

    protected void observeViewModels() {
    }
}
