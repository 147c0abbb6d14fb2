// Stand-in for the ByteDance ad SDK's download library: an empty activity, named so it can be excluded from AutoSize.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
