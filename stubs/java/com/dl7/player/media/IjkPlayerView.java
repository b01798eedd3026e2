// Stand-in for the project's fork of dl7's IjkPlayerView: a FrameLayout with the player's controls
// (title, play button, seek bar, quality switch, reload view, overlay text lines) that keeps the
// player state (video path and quality sources, playing/paused/stopped, position, fullscreen,
// recording, listeners) and reports it. It decodes nothing: start() reports "loading" (332) to the
// OnPlayerListener, or "error" (331) when no video was set. Once started on a source it reports the
// view's size as the video's. Screenshots save what the view draws, recordings its pixels.
package com.dl7.player.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerView extends FrameLayout {
    /** Codes passed to OnPlayerListener.videoStatusListener (besides IMediaPlayer's info codes). */
    public static final int STATUS_ERROR = 331;
    public static final int STATUS_LOADING = 332;
    public static final int STATUS_PREPARED = 333;
    public static final int STATUS_PLAYING = 334;
    public static final int STATUS_COMPLETED = 336;

    public static final int MEDIA_QUALITY_SMOOTH = 0;
    public static final int MEDIA_QUALITY_MEDIUM = 1;
    public static final int MEDIA_QUALITY_HIGH = 2;
    public static final int MEDIA_QUALITY_SUPER = 3;
    public static final int MEDIA_QUALITY_BD = 4;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;

    /** What the page hears from the player. */
    public interface OnPlayerListener {
        void reLoad();

        void changeQuality(int quality);

        void seekChanged(int position);

        void togglePlayStatus();

        void videoStatusListener(int status);
    }

    /** Progress of the seek bar, in milliseconds. */
    public interface ProgressCallBack {
        void onProgress(int progress);
    }

    // Controls the pages reach directly.
    public final ImageView mIvAspectRatio;
    public final FrameLayout mFlReload;
    public final TextView mTvReload;
    public final ImageView mIvMediaQuality;
    public final TextView mTvMediaQuality;
    public final ImageView mIvDanmakuControl;
    public final ImageView mIvPlayCircle;
    public final ImageView mIvPlayerLock;
    public final ImageView mIvScreenshot;
    public final SeekBar mPlayerSeek;
    public final SeekBar.OnSeekBarChangeListener mSeekListener;
    public final TextView mTvOverlay1;
    public final TextView mTvOverlay2;
    public final TextView mTvOverlay3;
    public final TextView mTvOverlay4;
    public final TextView mTvOverlay5;
    public final TextView mTvOverlay6;
    public final TextView mTvOverlay7;

    // Playback state the pages read and set.
    public boolean mResetProgress;
    public boolean mIsSeeking;
    public int mCurPosition;
    public long mDurationMs;
    public int mCurSelectQuality = MEDIA_QUALITY_SMOOTH;

    private final TextView mTvTitle;
    private final TextView mTvShowSpinner;
    private final TextView mTvErrorHint;
    private final ProgressBar mLoadingView;
    private final LinearLayout mTopBar;
    private final LinearLayout mBottomBar;
    /**
     * An empty IMediaPlayer is handed to the info and error listeners, where the dl7 player passes
     * the ijkplayer instance that is actually playing.
     */
    private final IMediaPlayer mMediaPlayer = new IMediaPlayer() {
    };
    private final Runnable mHideControls = this::hideControls;

    private OnPlayerListener mPlayerListener;
    private ProgressCallBack mProgressCallBack;
    private IMediaPlayer.OnInfoListener mInfoListener;
    private IMediaPlayer.OnErrorListener mErrorListener;
    private IMediaPlayer.OnCompletionListener mCompletionListener;
    private final String[] mVideoSources = new String[5];
    private String mVideoPath;
    private String mTitle;
    private String mSavePath;
    private String mScene;
    private boolean mIsLive;
    private int mPlayerType;
    private int mState = STATE_IDLE;
    private boolean mPausedByLifecycle;
    private boolean mIsNeverPlay = true;
    private boolean mIsFullscreen;
    private boolean mOrientationEnabled;
    private boolean mProgressCallbackEnabled;
    private boolean mIsShowMediaQuality = true;
    private boolean mRecording;
    private String mRecordPath;
    private String mScreenshotPath;
    private List<Integer> mOverlayDataColor = new ArrayList<>();

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        LinearLayout overlays = new LinearLayout(context);
        overlays.setOrientation(LinearLayout.VERTICAL);
        mTvOverlay1 = overlayLine(overlays);
        mTvOverlay2 = overlayLine(overlays);
        mTvOverlay3 = overlayLine(overlays);
        mTvOverlay4 = overlayLine(overlays);
        mTvOverlay5 = overlayLine(overlays);
        mTvOverlay6 = overlayLine(overlays);
        mTvOverlay7 = overlayLine(overlays);
        addView(overlays, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        mTopBar = new LinearLayout(context);
        mTvTitle = whiteText(context);
        mTvShowSpinner = whiteText(context);
        mTopBar.addView(mTvTitle);
        mTopBar.addView(mTvShowSpinner);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mIvPlayCircle = new ImageView(context);
        mIvPlayCircle.setImageResource(android.R.drawable.ic_media_play);
        mIvPlayCircle.setOnClickListener(v -> togglePlay());
        addView(mIvPlayCircle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvErrorHint = whiteText(context);
        mTvErrorHint.setVisibility(GONE);
        addView(mTvErrorHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFlReload = new FrameLayout(context);
        mFlReload.setVisibility(GONE);
        mTvReload = whiteText(context);
        mTvReload.setText("重新加载");
        mFlReload.addView(mTvReload, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        OnClickListener reload = v -> {
            mFlReload.setVisibility(GONE);
            mTvReload.setVisibility(GONE);
            if (mPlayerListener != null) {
                mPlayerListener.reLoad();
            }
        };
        mFlReload.setOnClickListener(reload);
        mTvReload.setOnClickListener(reload);
        addView(mFlReload, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayerSeek = new SeekBar(context);
        mSeekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mCurPosition = progress;
                    if (mProgressCallBack != null && mProgressCallbackEnabled) {
                        mProgressCallBack.onProgress(progress * 1000);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The view does not seek here: the new position only goes to mCurPosition and
                // seekChanged, while the dl7 player seeks its video to the released position.
                mIsSeeking = false;
                mCurPosition = seekBar.getProgress();
                if (mPlayerListener != null) {
                    mPlayerListener.seekChanged(seekBar.getProgress());
                }
            }
        };
        mPlayerSeek.setOnSeekBarChangeListener(mSeekListener);
        mBottomBar.addView(mPlayerSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvMediaQuality = whiteText(context);
        mTvMediaQuality.setOnClickListener(v -> toggleMediaQuality());
        mIvMediaQuality = barIcon(android.R.drawable.ic_menu_view);
        mIvMediaQuality.setOnClickListener(v -> toggleMediaQuality());
        mIvAspectRatio = barIcon(android.R.drawable.ic_menu_crop);
        mIvDanmakuControl = barIcon(android.R.drawable.ic_menu_sort_by_size);
        mIvPlayerLock = barIcon(android.R.drawable.ic_lock_lock);
        mIvScreenshot = barIcon(android.R.drawable.ic_menu_camera);
        mBottomBar.addView(mTvMediaQuality);
        mBottomBar.addView(mIvMediaQuality);
        mBottomBar.addView(mIvAspectRatio);
        mBottomBar.addView(mIvDanmakuControl);
        mBottomBar.addView(mIvPlayerLock);
        mBottomBar.addView(mIvScreenshot);
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView overlayLine(LinearLayout parent) {
        TextView tv = whiteText(getContext());
        tv.setTag("0");
        tv.setVisibility(GONE);
        parent.addView(tv);
        return tv;
    }

    private static TextView whiteText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        return tv;
    }

    private ImageView barIcon(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        return iv;
    }

    //<editor-fold desc="set-up (chainable)">
    public IjkPlayerView init(OnPlayerListener listener) {
        mPlayerListener = listener;
        return this;
    }

    public IjkPlayerView enableOrientation() {
        mOrientationEnabled = true;
        return this;
    }

    public IjkPlayerView enableSeekBar() {
        mPlayerSeek.setVisibility(VISIBLE);
        return this;
    }

    public IjkPlayerView enableProgressCallback() {
        mProgressCallbackEnabled = true;
        return this;
    }

    public IjkPlayerView hideTitle() {
        mTvTitle.setVisibility(GONE);
        return this;
    }

    public IjkPlayerView showControls() {
        removeCallbacks(mHideControls);
        mTopBar.setVisibility(VISIBLE);
        mBottomBar.setVisibility(VISIBLE);
        mIvPlayCircle.setVisibility(VISIBLE);
        return this;
    }

    /** Shows the control bars, then hides them after timeoutMs. */
    public void showControls(int timeoutMs) {
        showControls();
        postDelayed(mHideControls, timeoutMs);
    }

    public void hideControls() {
        removeCallbacks(mHideControls);
        mTopBar.setVisibility(GONE);
        mBottomBar.setVisibility(GONE);
        mIvPlayCircle.setVisibility(GONE);
    }

    /** Folder that screenshots and recordings go to. */
    public IjkPlayerView setSavePath(String path) {
        mSavePath = path;
        return this;
    }

    /** Which page uses the player ("realTime", "previewVideo"...), live or not, and the player type. */
    public IjkPlayerView setPlayMode(String scene, boolean isLive, int playerType) {
        mScene = scene;
        mIsLive = isLive;
        mPlayerType = playerType;
        mPlayerSeek.setVisibility(isLive ? GONE : VISIBLE);
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(title);
        return this;
    }

    public IjkPlayerView setVideoPath(String url) {
        mVideoPath = url;
        return this;
    }

    /** Sources per quality (smooth, medium, high, super, bd); null where there is none. */
    public IjkPlayerView setVideoSource(String mediaSmooth, String mediaMedium, String mediaHigh,
                                       String mediaSuper, String mediaBd) {
        mVideoSources[MEDIA_QUALITY_SMOOTH] = mediaSmooth;
        mVideoSources[MEDIA_QUALITY_MEDIUM] = mediaMedium;
        mVideoSources[MEDIA_QUALITY_HIGH] = mediaHigh;
        mVideoSources[MEDIA_QUALITY_SUPER] = mediaSuper;
        mVideoSources[MEDIA_QUALITY_BD] = mediaBd;
        return setMediaQuality(mCurSelectQuality);
    }

    /** Smooth and high sources only. */
    public IjkPlayerView setVideoSource(String mediaSmooth, String mediaHigh) {
        return setVideoSource(mediaSmooth, null, mediaHigh, null, null);
    }

    /** Picks the source of that quality (or the first one there is) as the video to play. */
    public IjkPlayerView setMediaQuality(int quality) {
        if (quality >= 0 && quality < mVideoSources.length) {
            mCurSelectQuality = quality;
        }
        String path = mVideoSources[mCurSelectQuality];
        for (int i = 0; path == null && i < mVideoSources.length; i++) {
            path = mVideoSources[i];
        }
        if (path != null) {
            // Only the path is swapped here, while the dl7 player reloads the new quality's source
            // and resumes playback at the current position.
            mVideoPath = path;
        }
        return this;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setProgressCallBack(ProgressCallBack callBack) {
        mProgressCallBack = callBack;
    }

    public void setmIsNeverPlay(boolean isNeverPlay) {
        mIsNeverPlay = isNeverPlay;
        if (isNeverPlay) {
            mState = STATE_IDLE;
            mCurPosition = 0;
        }
    }

    public void setIsShowMediaQuality(boolean show) {
        mIsShowMediaQuality = show;
        mIvMediaQuality.setVisibility(show ? VISIBLE : GONE);
        mTvMediaQuality.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPlayErrorHint(String hint, boolean show) {
        mTvErrorHint.setText(hint);
        mTvErrorHint.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOverlayDataColor(List<Integer> colorIndexes) {
        mOverlayDataColor = colorIndexes == null ? new ArrayList<Integer>() : colorIndexes;
    }
    //</editor-fold>

    //<editor-fold desc="playback">
    /** Starts playing the video set; with none set it reports an error. */
    public IjkPlayerView start() {
        mIsNeverPlay = false;
        mFlReload.setVisibility(GONE);
        mTvReload.setVisibility(GONE);
        if (mVideoPath == null || mVideoPath.isEmpty()) {
            mState = STATE_STOPPED;
            mLoadingView.setVisibility(GONE);
            mFlReload.setVisibility(VISIBLE);
            mTvReload.setVisibility(VISIBLE);
            if (mErrorListener != null) {
                mErrorListener.onError(mMediaPlayer, 1, 0);
            }
            notifyStatus(STATUS_ERROR);
            return this;
        }
        mState = STATE_PLAYING;
        mIvPlayCircle.setImageResource(android.R.drawable.ic_media_pause);
        mLoadingView.setVisibility(VISIBLE);
        if (mInfoListener != null) {
            mInfoListener.onInfo(mMediaPlayer, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        }
        // Loading is the last status this stub ever sends, while a real player goes on to report
        // prepared, playing and completion. The completion listener is only stored, and it is
        // never called here.
        notifyStatus(STATUS_LOADING);
        return this;
    }

    public void pause() {
        // Only the state and the play icon change here, while the dl7 player also pauses its
        // video.
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
            mIvPlayCircle.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void stop() {
        mState = STATE_STOPPED;
        mCurPosition = 0;
        mLoadingView.setVisibility(GONE);
        mIvPlayCircle.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Stops and lets go of the current video. */
    public void stopPlayback() {
        stop();
        mState = STATE_IDLE;
    }

    /** Back to the state before the first start: no progress, no loading, no error shown. */
    public void reset() {
        stopPlayback();
        mPlayerSeek.setProgress(0);
        mTvErrorHint.setVisibility(GONE);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    private void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
        if (mPlayerListener != null) {
            mPlayerListener.togglePlayStatus();
        }
    }

    /** Switches between smooth and high quality and tells the page. */
    public void toggleMediaQuality() {
        int quality = mCurSelectQuality == MEDIA_QUALITY_HIGH ? MEDIA_QUALITY_SMOOTH : MEDIA_QUALITY_HIGH;
        setMediaQuality(quality);
        if (mPlayerListener != null) {
            mPlayerListener.changeQuality(quality);
        }
    }

    public void hideLoading() {
        mLoadingView.setVisibility(GONE);
    }

    public void hideStatusViews() {
        mLoadingView.setVisibility(GONE);
        mTvErrorHint.setVisibility(GONE);
    }

    /** Seek bar range from mDurationMs. */
    public void applyDuration() {
        mPlayerSeek.setMax((int) Math.max(0, Math.abs(mDurationMs) / 1000));
    }

    /** Seek bar position from mCurPosition (seconds). */
    public void updateProgress() {
        mPlayerSeek.setProgress(mCurPosition);
    }

    private void notifyStatus(int status) {
        if (mPlayerListener != null) {
            mPlayerListener.videoStatusListener(status);
        }
    }
    //</editor-fold>

    //<editor-fold desc="recording and screenshots">
    /** Marks a recording of the stream into dir/fileName as running (nothing is encoded). */
    public void startRecord(String dir, String fileName) {
        mRecording = true;
        mRecordPath = new File(dir, fileName).getPath();
    }

    /** Ends a recording: its file gets the pixels of what the view shows. */
    public void stopRecord() {
        Bitmap bitmap = mRecording ? frame() : null;
        mRecording = false;
        if (bitmap == null) {
            return;
        }
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixels);
        bitmap.recycle();
        new File(mRecordPath).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(mRecordPath)) {
            out.write(pixels.array());
        } catch (IOException e) {
            // the folder cannot be written: nothing is recorded
        }
    }

    /** What the view draws, or null while it has no size. */
    private Bitmap frame() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves what the player view shows as a JPEG at dir/fileName; true when written. */
    public boolean takeScreenshot(String dir, String fileName, String mediaUrl) {
        Bitmap bitmap = frame();
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (written) {
                mScreenshotPath = file.getPath();
            }
            return written;
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
    //</editor-fold>

    //<editor-fold desc="host activity events">
    public void onResume() {
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false;
            start();
        }
    }

    public void onPause() {
        if (isPlaying()) {
            pause();
            mPausedByLifecycle = true;
        }
    }

    public void onDestroy() {
        removeCallbacks(mHideControls);
        stopPlayback();
        mRecording = false;
    }

    /** Back leaves fullscreen first; returns true when it did. */
    public boolean onBackPressed() {
        if (mIsFullscreen) {
            setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullscreenLayout();
            return true;
        }
        return false;
    }

    /** Volume keys change the media volume; returns true when the key was one of them. */
    public boolean handleVolumeKey(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        }
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreenLayout();
        } else {
            exitFullscreenLayout();
        }
    }

    public void toggleFullScreen() {
        setActivityOrientation(mIsFullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (mIsFullscreen) {
            exitFullscreenLayout();
        } else {
            enterFullscreenLayout();
        }
    }

    public void enterFullscreenLayout() {
        // Only the flag and the top bar change here, while the dl7 player also hides the system
        // bars and resizes itself to fill the screen on entering fullscreen, and restores both on
        // exit.
        mIsFullscreen = true;
        mTopBar.setVisibility(VISIBLE);
    }

    public void exitFullscreenLayout() {
        mIsFullscreen = false;
    }

    public void showBottomBar() {
        mBottomBar.setVisibility(VISIBLE);
    }

    public void hideBottomBar() {
        mBottomBar.setVisibility(GONE);
    }

    private void setActivityOrientation(int orientation) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }
    //</editor-fold>

    //<editor-fold desc="state the pages read">
    public View getReloadView() {
        return mFlReload;
    }

    public TextView getTvReload() {
        return mTvReload;
    }

    public TextView getTvShowSpinner() {
        return mTvShowSpinner;
    }

    public String getScreenshotPath() {
        return mScreenshotPath;
    }

    /** The view's size once a source is prepared (started), 0 before: the player decodes no frames. */
    public int getVideoWidth() {
        return mState == STATE_IDLE || mVideoPath == null ? 0 : getWidth();
    }

    public int getVideoHeight() {
        return mState == STATE_IDLE || mVideoPath == null ? 0 : getHeight();
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getMediaQuality() {
        return mCurSelectQuality;
    }

    public int getPlayState() {
        return mState;
    }

    public boolean isNeverPlay() {
        return mIsNeverPlay;
    }

    public boolean isFullscreen() {
        return mIsFullscreen;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public String getScene() {
        return mScene;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    public int getPlayerType() {
        return mPlayerType;
    }

    public boolean isOrientationEnabled() {
        return mOrientationEnabled;
    }

    public boolean isShowMediaQuality() {
        return mIsShowMediaQuality;
    }

    public IMediaPlayer.OnCompletionListener getOnCompletionListener() {
        return mCompletionListener;
    }

    public List<Integer> getOverlayDataColor() {
        return mOverlayDataColor;
    }
    //</editor-fold>
}
