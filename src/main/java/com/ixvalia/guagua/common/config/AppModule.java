package com.ixvalia.guagua.common.config;

import com.ixvalia.guagua.main.model.MainRemoteApi;
import com.ixvalia.guagua.mine.model.MineRemoteApi;
import com.ixvalia.guagua.task.model.TaskRemoteApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * 提供各模块的远程请求接口
 */
@Module
public final class AppModule {

    @Provides
    @Singleton
    public static MainRemoteApi provideMainRemoteApi(Retrofit retrofit) {
        return retrofit.create(MainRemoteApi.class);
    }

    @Provides
    @Singleton
    public static TaskRemoteApi provideTaskRemoteApi(Retrofit retrofit) {
        return retrofit.create(TaskRemoteApi.class);
    }

    @Provides
    @Singleton
    public static MineRemoteApi provideMineRemoteApi(Retrofit retrofit) {
        return retrofit.create(MineRemoteApi.class);
    }
}
