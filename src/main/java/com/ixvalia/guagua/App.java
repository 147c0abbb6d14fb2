package com.ixvalia.guagua;

import android.app.Application;

import com.common.core.basic.BasicApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Application：创建Hilt的应用组件（DaggerApp_HiltComponents_ApplicationC），各组件管理器从这里取得它
 */
public class App extends BasicApp implements GeneratedComponentManager<Object> {

    /** 渠道号 */
    public static String channelid = "";
    public static String oaid = "";
    public static Application application;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerApp_HiltComponents_ApplicationC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public void onCreate() {
        ((App_GeneratedInjector) generatedComponent()).injectApp(this);
        super.onCreate();
        application = this;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
