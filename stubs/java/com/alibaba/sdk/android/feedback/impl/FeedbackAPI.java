// Stand-in for Alibaba feedback: keeps the permission interrupts and opens a plain feedback screen.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FeedbackAPI {

    private static Context sContext;
    static final Map<String, IPermissionRequestInterrupt> sInterrupts = new HashMap<>();

    /**
     * The key and secret are ignored in this stub, while the real SDK needs them to reach its
     * feedback service.
     */
    public static void init(Application application, String appKey, String appSecret) {
        sContext = application;
    }

    /** authString: "camera"、"album"、"audio_record" */
    public static void setPermissionInterrupt(String authString, IPermissionRequestInterrupt interrupt) {
        sInterrupts.put(authString, interrupt);
    }

    public static void openFeedbackActivity() {
        if (sContext == null) {
            Log.e("FeedbackAPI", "openFeedbackActivity before init");
            return;
        }
        Intent intent = new Intent(sContext, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }
}
