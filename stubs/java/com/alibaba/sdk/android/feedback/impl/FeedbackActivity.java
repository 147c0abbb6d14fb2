// Stand-in for Alibaba feedback's screen: a text field, picture/voice buttons that ask through the
// registered permission interrupts before requesting the permission, and a submit button.
package com.alibaba.sdk.android.feedback.impl;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(20);
        root.addView(title);

        EditText contentEt = new EditText(this);
        contentEt.setHint("请输入您的问题或建议");
        contentEt.setMinLines(4);
        root.addView(contentEt);

        LinearLayout row = new LinearLayout(this);
        row.addView(permissionButton("拍照", "camera", Manifest.permission.CAMERA));
        row.addView(permissionButton("相册", "album", Manifest.permission.READ_EXTERNAL_STORAGE));
        row.addView(permissionButton("录音", "audio_record", Manifest.permission.RECORD_AUDIO));
        root.addView(row);

        Button submit = new Button(this);
        submit.setText("提交");
        // Submitting only shows a toast and closes, and the typed text is never sent, unlike the
        // real feedback screen, which uploads it.
        submit.setOnClickListener(v -> {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        });
        root.addView(submit);
        setContentView(root);
    }

    private Button permissionButton(String text, String authString, String permission) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> requestAuth(authString, new String[]{permission}));
        return button;
    }

    /** 申请敏感权限前，先通过注册的拦截器询问 */
    private void requestAuth(String authString, String[] authValue) {
        IPermissionRequestInterrupt interrupt = FeedbackAPI.sInterrupts.get(authString);
        if (interrupt == null) {
            ActivityCompat.requestPermissions(this, authValue, 1);
            return;
        }
        interrupt.interrupt(this, authString, authValue, new InterruptCallback() {
            @Override
            public void goOnRequest() {
                ActivityCompat.requestPermissions(FeedbackActivity.this, authValue, 1);
            }

            @Override
            public void stopRequest() {
            }
        });
    }
}
