/*
 * Shows a celebration screen that carries a completed-days value. The launching intent's
 * complete_days extra is written into a label, a sound plays, and two views slide in from the left
 * one after the other. The screen closes itself 3000 ms after content is ready and ignores the
 * back key in the meantime.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;

public class Day2TaskActivity extends BaseAcitivity {

    @BindView(R.id.complete_daysTv)
    androidx.appcompat.widget.AppCompatTextView complete_daysTv;
    @BindView(R.id.tvLinear)
    LinearLayout tvLinear;
    @BindView(R.id.tvRelate)
    RelativeLayout tvRelate;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_day2_task_dialog;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        Intent intent = getIntent();
        // Read as a string extra, so it is null when the launcher sent none.
        String complete_days = intent.getStringExtra("complete_days");

        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // passing null to setText.
        complete_daysTv.setText(""+complete_days);

        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.musis_gongxi);
        // The player releases itself when the clip ends, since nothing else holds it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        tvRelate.setVisibility(View.VISIBLE);
        ObjectAnimator animation = ObjectAnimator.ofFloat(tvRelate, "translationX", -1000f, 0f);
        animation.setDuration(1000);
        // tvLinear is the second view to slide. It starts 1000 px to the left and begins only
        // after tvRelate's 1 s slide ends, so both are in place by about 2 s, before the 3000 ms
        // close.
        ObjectAnimator animationTvText = ObjectAnimator.ofFloat(tvLinear, "translationX", -1000f, 0f);
        animationTvText.setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility is switched on at the moment its slide starts, not before.
                tvLinear.setVisibility(View.VISIBLE);
                animationTvText.start();
            }
        });
        animation.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    /**
     * Left empty so the back key cannot leave before the timed finish.
     */
    @Override
    public void onBackPressed() {
    }
}
