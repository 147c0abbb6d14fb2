/*
 * Shows a short intro screen that leads into NewUserTwoActivity. The saved avatar loads into the
 * round image while a rotating animation plays on the second image. Four seconds later this screen
 * opens NewUserTwoActivity and finishes itself. The shared player from MediaPlayerManager is
 * started on creation if it is idle and is released when this screen is destroyed.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;
import com.ixvalia.guagua.main.utils.MediaPlayerManager;

public class NewUserActivity extends BaseAcitivity {
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.guangIv)
    AppCompatImageView guangIv;

    /**
     * Overridden without calling super, so the back key does nothing and the screen leaves only
     * through the timed hand-off below.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPlayer mp = MediaPlayerManager.getInstance();
        // Starts playback only when the shared player is idle, so a player that is already running
        // is left as it is.
        if (!mp.isPlaying()) {
            mp.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once the delayed finish() below has ended this screen.
        MediaPlayerManager.release();
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_new_user;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        Glide.with(this).load("" + SPUtils.getInstance().getString("avatar")).into(headIv);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        guangIv.startAnimation(anim);

        // After 4000 ms this opens the second intro screen and calls finish(), so this screen is
        // not left under it.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                NewUserActivity.this.startActivity(new Intent(NewUserActivity.this,NewUserTwoActivity.class));
                finish();
            }
        }, 4000);


    }
}
