/*
 * Plays a chained intro and then closes. First the tvRelate layout slides in from the left, then
 * tvText slides in, then the stamp image appears with its view animation and a stamp sound. Two
 * seconds after the stamp animation ends, the activity finishes. Each step is started from the end
 * listener of the step before it, so the order comes from those listeners and not from timed
 * delays.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;

public class NewUserTwoActivity extends BaseAcitivity {

    @BindView(R.id.tvRelate)
    RelativeLayout tvRelate;
    @BindView(R.id.tvText)
    AppCompatImageView tvText;
    @BindView(R.id.imageViewStamp)
    AppCompatImageView imageViewStamp;


    /**
     * Overridden without calling super, so the back key is ignored while the sequence runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_new_user_two;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        tvRelate.setVisibility(View.VISIBLE);
        Animation stampAnimation = AnimationUtils.loadAnimation(this, R.anim.stamp_animation);
        // Both slides move from -1000 px to the laid-out position in 500 ms. The offset is in
        // pixels, so a view wider than 1000 px starts partly on screen.
        ObjectAnimator animationTvRelate = ObjectAnimator.ofFloat(tvRelate, "translationX", -1000, 0);
        animationTvRelate.setDuration(500);
        ObjectAnimator animationTvText = ObjectAnimator.ofFloat(tvText, "translationX", -1000, 0);
        animationTvText.setDuration(500);

        animationTvRelate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // tvText becomes visible only here, so it shows up just as its own slide begins.
                tvText.setVisibility(View.VISIBLE);
                animationTvText.start();
            }
        });

        animationTvText.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageViewStamp.setVisibility(View.VISIBLE);
                imageViewStamp.startAnimation(stampAnimation);
                stampAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Creates a separate player for each stamp, apart from the shared one, and
                        // frees it when the sound completes.
                        MediaPlayer mediaPlayer = MediaPlayer.create(NewUserTwoActivity.this, R.raw.musis_gaizhang);
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Waits 2000 ms after the stamp settles, then closes. NewUserActivity has
                        // already finished itself, so the user does not return to it.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Only the first slide starts here, and the later steps run from the listeners above.
        animationTvRelate.start();
    }
}
