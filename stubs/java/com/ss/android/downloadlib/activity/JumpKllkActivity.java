// Stand-in for the ByteDance ad SDK's download library: an empty activity, named so it can be excluded from AutoSize.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class JumpKllkActivity extends Activity {
}
