// Stand-in for the ByteDance ad SDK: an empty activity, named so it can be excluded from AutoSize.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity extends Activity {
}
