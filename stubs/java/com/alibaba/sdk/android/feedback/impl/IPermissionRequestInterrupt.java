// Stand-in for Alibaba feedback: asked before the feedback screen requests a permission.
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public interface IPermissionRequestInterrupt {
    void interrupt(Context context, String authString, String[] authValue, InterruptCallback callback);
}
