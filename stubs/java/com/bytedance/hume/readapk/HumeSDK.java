// Stand-in for the Hume channel SDK: no channel is written into the APK, so the channel is "".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
