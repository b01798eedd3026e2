package com.garbezo.sixarmscloud_app.ui.common.record;

import com.garbezo.sixarmscloud_app.R;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 播放视频
 * <p>
 * Plays one video full screen. The "url" extra is a local file path or a network address; the
 * optional "standardName" extra (sent by AlbumHelper.playVideo) becomes the title. The position is
 * kept across pause/resume and recreation.
 */
@Route(path = "/main/PlayVideoActivity")
public class PlayVideoActivity extends AppCompatActivity {
    /**
     * Bundle key under which the playback position survives recreation.
     */
    private static final String KEY_POSITION = "position";

    VideoView videoView;
    /**
     * Playback position in milliseconds to return to when the screen comes back.
     */
    int resumePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // Nothing to play: the screen closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String title = getIntent().getStringExtra("standardName");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // On recreation, playback resumes from the saved position. A missing key gives 0, which
        // means playback starts from the beginning.
        if (savedInstanceState != null) {
            resumePosition = savedInstanceState.getInt(KEY_POSITION, 0);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);

        // The controller gives play/pause and seeking; it shows when the video is tapped.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Playback starts as soon as the source is prepared, including on the first launch.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // before the screen closes.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(this, R.string.scVideoFail, Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        videoView.setVideoPath(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoView stays null when onCreate finished early without a url.
        if (videoView != null) {
            // A position of 0 is skipped, so a fresh start does not seek.
            if (resumePosition > 0) {
                videoView.seekTo(resumePosition);
            }
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing, so onResume and onSaveInstanceState both see
            // the latest value.
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, resumePosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the player; the null check covers a screen that closed without a
        // url.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
