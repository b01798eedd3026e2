/*
 * The view registers itself as its recorder's state listener, so starting the recorder calls back
 * into wellPrepared or prepareFailed. wellPrepared starts a 100 ms tick on the main looper that
 * counts seconds and ends the take at 60 s. The finger lift then chooses among dropping,
 * cancelling and finishing. reset stops the tick and clears the shared flags, so each long press
 * starts from a clean state.
 */
package com.garbezo.sixarmscloud_app.base.util.audio;

import com.garbezo.sixarmscloud_app.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Press-to-talk image button. The screen starts a recording on long press (sets mReady and calls
 * getAudioManager().prepareAudio()); releasing the finger ends it and reports the length in
 * seconds and the file, sliding the finger up out of the view and releasing cancels it, and a
 * recording shorter than 0.6 s is dropped.
 */
public class AudioRecorderImageView extends AppCompatImageView implements AudioRecordManager.AudioStateListener {

    /**
     * Called when a recording ends normally.
     */
    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * Pixels the finger may stray above or below the view before a lift counts as a cancel;
     * sideways there is no margin.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final float MIN_SECONDS = 0.6f;
    private static final float MAX_SECONDS = 60f;
    /**
     * The recording length is this tick count times 0.1 s, not the recorder's own clock: 60 s is
     * about 600 ticks.
     */
    private static final long TICK_MS = 100;

    /**
     * Set by the screen's long-press handler before it starts the recorder.
     */
    public boolean mReady;
    /**
     * True when the recorder could not start; the finger lift then only resets the view.
     */
    public boolean mIsException;

    private int state = STATE_NORMAL;
    private boolean recording;
    private float seconds;
    private final AudioRecordManager audioManager;
    private AudioFinishRecorderListener finishListener;
    /**
     * The main looper runs the tick on the same thread as the touch events, so recording and
     * seconds are not shared across threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // After six ticks seconds is about 0.6, the shortest take that is kept.
            seconds += TICK_MS / 1000f;
            if (seconds >= MAX_SECONDS) {
                finishRecording();
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public AudioRecorderImageView(Context context) {
        this(context, null);
    }

    public AudioRecorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        audioManager = AudioRecordManager.forContext(context);
        audioManager.setOnAudioStateListener(this);
        setLongClickable(true);
    }

    public AudioRecordManager getAudioManager() {
        return audioManager;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.finishListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    @Override
    public void wellPrepared() {
        mIsException = false;
        recording = true;
        seconds = 0;
        changeState(STATE_RECORDING);
        // Removing any pending tick first keeps a second start from running two counters at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void prepareFailed(Exception e) {
        mIsException = true;
        recording = false;
        // Every start failure is reported as missing record permission.
        Toast.makeText(getContext(), R.string.pleaseOpenRecordPermission, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    changeState(wantToCancel(x, y) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift with no recording started, from a plain tap or a failed start, falls
                // through to super with the real event, so an ordinary click still happens.
                if (!mReady || mIsException) {
                    reset();
                    break;
                }
                // The press was a recording: end it here and hand the view a cancel instead of
                // the lift, so no click follows the recording.
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                // A lift at 0.4 s deletes the file and shows the too-short toast. If the screen
                // set mReady but the recorder never reported a start, the file is deleted with no
                // toast.
                if (!recording || seconds < MIN_SECONDS) {
                    audioManager.cancel();
                    if (recording) {
                        Toast.makeText(getContext(), R.string.recordTooShort, Toast.LENGTH_SHORT).show();
                    }
                    reset();
                } else if (state == STATE_WANT_TO_CANCEL || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    audioManager.cancel();
                    reset();
                } else {
                    finishRecording();
                }
                // Super gets the cancel copy, which clears the pressed and long-press state
                // without firing a click.
                super.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                return true;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    private void finishRecording() {
        // Length and path are read before reset sets seconds to 0; release keeps the file, so the
        // path stays valid.
        float length = seconds;
        String path = audioManager.getCurrentFilePath();
        audioManager.release();
        reset();
        if (finishListener != null) {
            finishListener.onFinish(length, path);
        }
    }

    private boolean wantToCancel(int x, int y) {
        // For a 200 by 100 view, y = -60 is a cancel, y = -40 is not.
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void changeState(int newState) {
        if (state != newState) {
            state = newState;
            // The pressed drawable state shows only while recording.
            setPressed(newState == STATE_RECORDING);
            setAlpha(newState == STATE_WANT_TO_CANCEL ? 0.5f : 1f);
        }
    }

    private void reset() {
        handler.removeCallbacks(tick);
        recording = false;
        // Clearing mReady makes the next lift without a long press behave as a plain tap.
        mReady = false;
        seconds = 0;
        changeState(STATE_NORMAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching mid-recording deletes the partial file, and reset removes the tick so it
        // doesn't run after detach.
        if (recording) {
            audioManager.cancel();
        }
        reset();
    }
}
