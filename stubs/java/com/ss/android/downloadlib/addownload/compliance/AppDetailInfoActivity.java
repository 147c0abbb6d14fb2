// Stand-in for the ByteDance ad SDK's download library: an empty activity, named so it can be excluded from AutoSize.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppDetailInfoActivity extends Activity {
}
