/*
 * Keeps one lazily created MediaPlayer in static state. Both methods synchronize on the class.
 * release frees the player and clears the field, so the next getInstance call builds a new one.
 */
package com.ixvalia.guagua.main.utils;

import android.media.MediaPlayer;

/**
 * 登录页和新用户页共用的一个MediaPlayer
 */
public final class MediaPlayerManager {

    private static MediaPlayer mediaPlayer;

    private MediaPlayerManager() {
    }

    public static synchronized MediaPlayer getInstance() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    public static synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
