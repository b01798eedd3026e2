/*
 * Plays short voice clips from URLs through one shared MediaPlayer held in a static field, and
 * offers helpers that size a voice bubble view and read a clip's length in seconds. playAudio
 * hands the URL to playSound and runs a frame animation on the tapped view until the completion
 * listener puts the static icon back. playSound reuses the shared player by resetting it, or
 * creates it after release() has cleared it. The isPause flag links pause(), reset() and
 * pauseAndStopAnimation() to resume(), which restarts playback only after one of them has set the
 * flag.
 */
package com.garbezo.sixarmscloud_app.base.util.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;

import java.io.IOException;

/**
 * desc:媒体播放器
 */
public class MediaPlayerManager {
    /**
     * Shared by every static method here; null until the first playSound call and again after
     * release().
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Set by pause(), reset() and pauseAndStopAnimation(); cleared by resume().
     */
    private static boolean isPause = false;
    /**
     * The view whose animation was last started, kept so the next playAudio call can put its
     * static icon back.
     */
    private static View lastView;

    public static void playAudio(View view, String url) {
        // Puts the previous view's icon back first, so only the newly tapped view animates.
        if (lastView != null) {
            lastView.setBackgroundResource(R.drawable.sound_icon);
        }
        lastView = view;
        if (view != null) {
            view.setBackgroundResource(R.drawable.sound_icon);
        }
        view.setBackgroundResource(R.drawable.play_anim_reverse);
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        animationDrawable.start();
        playSound(url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                view.setBackgroundResource(R.drawable.sound_icon);
            }
        });
    }

    public static void setVoiceViewLength(Context context, View v, float vLength) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Width runs from 15% to 40% of the screen, capped at 120dp. On a 1080px-wide screen, min
        // is 162 and max 432, so vLength 10 gives 162 + 432/60*10 = 234px before the cap.
        int maxWidth = (int) (displayMetrics.widthPixels * 0.4f);
        int minWidth = (int) (displayMetrics.widthPixels * 0.15f);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        int realWidth = (int) (minWidth + (maxWidth / 60f) * vLength);
        layoutParams.width = realWidth > SizeUtils.dp2px(120f) ? SizeUtils.dp2px(120f) : realWidth;
    }

    public static int getVoiceDuration(String url) {
        // Offline returns 3 without touching the network. Online, a prepare failure or a zero
        // duration returns 0.
        if (NetworkUtils.isConnected()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                if (0 != duration) {
                    // Milliseconds are rounded up to whole seconds: 2300 ms gives 2.3, then 3.
                    int second = (int) Math.ceil(Double.parseDouble(String.valueOf(duration / 1000f)));
                    mediaPlayer.release();
                    return second;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 3;
    }

    public static void playSound(String url, final MediaPlayer.OnCompletionListener onCompletionListener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                // reset() puts the reused player back in the idle state, so setDataSource can be
                // called again for a new URL.
                mMediaPlayer.reset();
            }
            if (NetworkUtils.isConnected()) {
                //使用扬声器播放
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(onCompletionListener);
                mMediaPlayer.setDataSource(url);
                // Preparation runs asynchronously, and playback starts only from the prepared
                // listener.
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
            } else {
                // When offline, the completion listener runs at once, so callers such as playAudio
                // restore their icon, and a request-failed toast is shown.
                onCompletionListener.onCompletion(mMediaPlayer);
                ToastUtils.showShort(App.getContext().getString(R.string.requestFail));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("playSound:", e.getMessage());
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * 停止播放
     */
    public static void reset() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
            isPause = true;
        }
    }

    /**
     * 暂停播放并停止动画
     */
    public static void pauseAndStopAnimation(View view) {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
            view.setBackgroundResource(R.drawable.sound_icon);
        }
    }

    /**
     * 恢复播放
     */
    public static void resume() {
        // Does nothing unless a pause-type call set isPause earlier.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Clearing the field makes the next playSound build a fresh player rather than reset a
            // released one.
            mMediaPlayer = null;
        }
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;

    }
}
