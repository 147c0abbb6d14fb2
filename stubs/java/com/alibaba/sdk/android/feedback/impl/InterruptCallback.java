// Stand-in for Alibaba feedback: the answer to a permission interrupt.
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {
    /** 继续申请权限 */
    void goOnRequest();

    /** 不申请权限 */
    void stopRequest();
}
