package com.ixvalia.guagua.common.config;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 获取OAID：调用移动安全联盟（MSA）设备标识SDK，拿到后通过 AppIdsUpdater 回调。
 */
public class DemoHelper implements IIdentifierListener {

    private static final String TAG = "DemoHelper";

    private final AppIdsUpdater mAppIdsUpdater;
    /** 安全库名，如 "msaoaidsec" */
    private final String mLibName;

    public DemoHelper(AppIdsUpdater appIdsUpdater, String libName) {
        this.mAppIdsUpdater = appIdsUpdater;
        this.mLibName = libName;
    }

    public void getDeviceIds(Context cxt) {
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        Log.d(TAG, "InitSdk(" + mLibName + ") code: " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        // 回调OAID
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.onIdsValid(supplier.getOAID());
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
