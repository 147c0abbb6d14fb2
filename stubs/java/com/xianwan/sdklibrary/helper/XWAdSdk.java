// Stand-in for the Xianwan trial-ad SDK: showAdList opens a plain trial screen.
package com.xianwan.sdklibrary.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class XWAdSdk {

    public static void init(Application application, String appId, String appSecret) {
    }

    public static void showLOG(boolean show) {
    }

    public static void showAdList(Context context) {
        Intent intent = new Intent(context, XWAdListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
