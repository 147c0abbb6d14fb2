// Stand-in for the Xianwan trial list: shows "试玩" and a button that ends the trial.
package com.xianwan.sdklibrary.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XWAdListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        title.setText("试玩");
        title.setTextSize(24);
        root.addView(title);

        Button finishBtn = new Button(this);
        finishBtn.setText("完成试玩");
        finishBtn.setOnClickListener(v -> finish());
        root.addView(finishBtn);
        setContentView(root);
    }
}
