package com.common.core.module.model;

import androidx.lifecycle.MutableLiveData;

/**
 * 请求结束后通知观察者的LiveData
 */
public class NotifyRequestFinishLiveData<T> extends MutableLiveData<T> {
}
