/*
 * Plays a celebration sound and slides tvRelate, then tvText, in from the left. After 3000 ms it
 * opens AddressActivity and closes itself. The user_task_id extra from the launching intent is
 * forwarded to AddressActivity with a fixed type of "1". The back key is ignored, so it cannot
 * skip this hand-off.
 */
package com.ixvalia.guagua.task.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;
import com.ixvalia.guagua.mine.activity.AddressActivity;

public class Day3TaskActivity extends BaseAcitivity {

    @BindView(R.id.tvText)
    androidx.appcompat.widget.AppCompatTextView tvText;
    @BindView(R.id.tvRelate)
    RelativeLayout tvRelate;
    /**
     * Taken from the launching intent in onContentReady and held until the delayed task forwards
     * it.
     */
    private String user_task_id;
    /**
     * Starts as "0" but is overwritten by the intent's type extra in onContentReady, which is null
     * when that extra is absent.
     */
    private String type = "0";

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_day3_task;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.musis_gongxi);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        user_task_id = getIntent().getStringExtra("user_task_id");
        type = getIntent().getStringExtra("type");

        tvRelate.setVisibility(View.VISIBLE);
        ObjectAnimator animation = ObjectAnimator.ofFloat(tvRelate, "translationX", -1000f, 0f);
        animation.setDuration(1000);
        // tvText starts 1000 px left and slides only after tvRelate's 1 s slide ends, so both
        // settle by about 2 s.
        ObjectAnimator animationTvText = ObjectAnimator.ofFloat(tvText, "translationX", -1000f, 0f);
        animationTvText.setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvText.setVisibility(View.VISIBLE);
                animationTvText.start();
            }
        });
        animation.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Concatenating with "" sends the text "null" when no id was received. The
                // outgoing type is the constant "1", whatever type this screen received.
                startActivity(new Intent(Day3TaskActivity.this, AddressActivity.class).putExtra("type", "1").putExtra("user_task_id", "" + user_task_id));
                // Finishing right after starting AddressActivity removes this screen from the back
                // stack, so going back from there does not return here.
                finish();
            }
        }, 3000);
    }

    /**
     * Left empty so back presses cannot interrupt the delayed hand-off.
     */
    @Override
    public void onBackPressed() {
    }
}
