/*
 * Shows a short celebration screen. A sound plays once, the tvRelate panel slides in from the
 * left, and when that slide ends the tvText label is shown and slides in after it. A handler
 * closes the screen 3000 ms after content is ready. Back presses are ignored, so the timed close
 * is what ends the screen.
 */
package com.ixvalia.guagua.task.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;

public class Day1TaskActivity extends BaseAcitivity {
    @BindView(R.id.tvText)
    androidx.appcompat.widget.AppCompatTextView tvText;
    @BindView(R.id.tvRelate)
    RelativeLayout tvRelate;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_day1_task_dialog;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.musis_gongxi);
        // Releasing in the completion listener frees the player once the clip ends, because only
        // this local variable refers to it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        tvRelate.setVisibility(View.VISIBLE);
        // Both slides start 1000 px left of the laid-out position and end on it. Chaining them
        // makes the text start at about 1 s and settle at about 2 s, which leaves about 1 s on
        // screen before the 3000 ms close.
        ObjectAnimator animation = ObjectAnimator.ofFloat(tvRelate, "translationX", -1000f, 0f);
        animation.setDuration(1000);
        ObjectAnimator animationTvText = ObjectAnimator.ofFloat(tvText, "translationX", -1000f, 0f);
        animationTvText.setDuration(1000);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label is made visible only here, so it is shown no earlier than the end of
                // the panel's slide.
                tvText.setVisibility(View.VISIBLE);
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
     * Left empty so the back key cannot close the screen before the timed finish.
     */
    @Override
    public void onBackPressed() {
    }
}
