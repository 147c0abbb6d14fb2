package com.common.core.basic;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 基础Application，保存全局的applicationContext
 */
public class BasicApp extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        // SPUtils等工具类需要
        Utils.init(this);
    }
}
