/*
 * Shows a sending screen where two wheel images spin continuously. After 2000 ms it opens
 * HaveActivity with page "1" and closes itself. setAnimator starts one endless rotation per wheel
 * and records it in wheelAnimators, and onDestroy cancels every recorded animator. The back key is
 * ignored, so the screen stays up until the timed hand-off.
 */
package com.ixvalia.guagua.task.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;
import com.ixvalia.guagua.mine.activity.HaveActivity;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsActivity extends BaseAcitivity {

    @BindView(R.id.wheeLeftIv)
    AppCompatImageView wheeLeftIv;
    @BindView(R.id.wheelRightIv)
    AppCompatImageView wheelRightIv;
    /** The wheels' endless turns, cancelled when the screen is destroyed. */
    private final List<Animator> wheelAnimators = new ArrayList<>();

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_send_goods;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs right after super.onCreate, so both wheel fields must be non-null by this point.
        setAnimator(wheeLeftIv);
        setAnimator(wheelRightIv);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing right after starting HaveActivity removes this screen from the back
                // stack.
                startActivity(new Intent(SendGoodsActivity.this, HaveActivity.class).putExtra("page", "1"));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rotations repeat without end, so cancelling is what stops them from running after
        // the screen is gone.
        for (Animator animator : wheelAnimators) {
            animator.cancel();
        }
    }

    /**
     * Left empty so back presses cannot leave before the 2000 ms hand-off.
     */
    @Override
    public void onBackPressed() {
    }

    private void setAnimator(View view) {
        // One turn goes from 0 to 360 degrees over 1000 ms and repeats without end. A null
        // interpolator makes the turn linear, so the speed does not dip at each repeat.
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animation.setDuration(1000);
        animation.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animation.setInterpolator(null);

        // 监听动画更新事件，实现无限重复旋转
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from 0 to 360, so the modulo below changes only the end value:
                // 360 % 360 = 0, which is the same angle. ObjectAnimator has already set rotation
                // from this value.
                float rotation = (float) animation.getAnimatedValue();
                // 在这里对视图进行旋转
                view.setRotation(rotation % 360); // 限制角度在0-360之间
            }
        });
        animation.start();
        // Recorded so onDestroy can cancel it.
        wheelAnimators.add(animation);
    }
}
