package com.common.core.basic.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 基础ViewModel，持有请求状态（请求失败的提示信息），由BasicActivity.observeRequestState跟随
 */
public class BasicViewModel extends ViewModel {

    public final MutableLiveData<String> requestErrorMessage = new MutableLiveData<>();
}
