/*
 * Plays recorded videos from a list of FileBean records passed in the launching intent, and lets
 * the user step between them, delete the current one, take a screenshot and toggle fullscreen.
 * initView configures the IjkPlayerView and starts the selected file after a one-second delay.
 * onClick works on the shared position index into videoList. Delete and screenshot both choose one
 * of two stores by whether fromActivity is "SC_INTENT_FROM_VIDEOQUERY", save the updated list
 * there, and post an EventBus message naming what changed. Lifecycle calls are forwarded to the
 * player, and landscape orientation hides the title bar and ll2.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageEvent;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.dl7.player.media.IjkPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class PreviewVideoActivity extends BaseActivity implements IjkPlayerView.OnPlayerListener {
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ijkPlayerView)
    IjkPlayerView ijkPlayerView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    /**
     * initView replaces this list with the intent's "video_file_list" extra, which is null if that
     * extra is missing.
     */
    List<FileBean> videoList = new ArrayList<>();
    /**
     * Index of the video being played; it must lie within 0..size-1 whenever a source is set.
     */
    int position = 0;
    /**
     * Must be non-null before a delete or a screenshot, since both call equals on it.
     */
    String fromActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.scVideoPreview), -1, 0, 0, 0);
        Intent intent = getIntent();
        videoList = (List<FileBean>) intent.getSerializableExtra("video_file_list");
        position = intent.getIntExtra("position", 0);
        fromActivity = intent.getStringExtra("from_activity");
        // The player must be initialised here before its mFlReload and mTvReload members are
        // touched on the next lines.
        ijkPlayerView.init(this).enableOrientation().setPlayMode("previewVideo", false, 2);
        ijkPlayerView.mFlReload.setVisibility(View.GONE);
        ijkPlayerView.mTvReload.setVisibility(View.GONE);
        ijkPlayerView.enableSeekBar();
        // The source is set one second later, through a Handler bound to the calling thread. The
        // list and position must still be valid when that runs; an empty list throws at that
        // point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ijkPlayerView.setVideoSource(videoList.get(position).getFilePath(), null).setMediaQuality(0).start();
            }
        }, 1000);
    }

    @OnClick({R.id.ivDelete, R.id.ivLeft, R.id.ivPhoto, R.id.ivRight, R.id.ivFullScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDelete://删除
                DialogUtils.showSimpleDialog(PreviewVideoActivity.this, getString(R.string.tiShi),
                        getString(R.string.scConfirmDelete), getString(R.string.cancel),
                        getString(R.string.commit), new DialogUtils.OnDialogButtonListener() {
                            @Override
                            public void onNegative() {
                                // When this is not the first video, it is removed, the shorter
                                // list is saved and the file is deleted, then the previous video
                                // plays. With three videos at position 2, the new position is 1.
                                if (position > 0) {
                                    FileBean fileBean = videoList.remove(position);
                                    // Any fromActivity other than "SC_INTENT_FROM_VIDEOQUERY"
                                    // saves to the event store.
                                    if (fromActivity.equals("SC_INTENT_FROM_VIDEOQUERY")) {
                                        AppPreferences.setSpScVideotapeFiles(videoList);
                                    } else {
                                        AppPreferences.setSpEventVideotapeFiles(videoList);
                                    }
                                    com.blankj.utilcode.util.FileUtils.delete(fileBean.filePath);
                                    position--;
                                    ijkPlayerView.setVideoSource(videoList.get(position).getFilePath(), null).setMediaQuality(0).start();
                                    EventBus.getDefault().post(new MessageEvent("eventbus_preview_video_str"));
                                } else if (position == 0) {
                                    if (videoList.size() > 0) {
                                        FileBean fileBean = videoList.remove(position);
                                        if (fromActivity.equals("SC_INTENT_FROM_VIDEOQUERY")) {
                                            AppPreferences.setSpScVideotapeFiles(videoList);
                                        } else {
                                            AppPreferences.setSpEventVideotapeFiles(videoList);
                                        }
                                        com.blankj.utilcode.util.FileUtils.delete(fileBean.getFilePath());
                                        if (videoList.size() > 0) {
                                            ijkPlayerView.setVideoSource(videoList.get(position).getFilePath(), null).setMediaQuality(0).start();
                                        }
                                        EventBus.getDefault().post(new MessageEvent("eventbus_preview_video_str"));
                                        if (videoList == null || videoList.size() <= 0) {
                                            finish();
                                        }
                                        return;
                                    }
                                }
                                // Reached when position is 0 and the list is already empty, or
                                // when position is negative.
                                finish();
                            }

                            @Override
                            public void onPositive() {

                            }
                        });
                break;
            case R.id.ivLeft://向前一段
                // Moving left stops at the first video and shows a toast.
                if (position > 0) {
                    position--;
                    ijkPlayerView.setVideoSource(videoList.get(position).getFilePath(), null).setMediaQuality(0).start();
                } else {
                    showToast(getString(R.string.scFrontNoVideo));
                }
                break;
            case R.id.ivPhoto://截图
                // The button is disabled while the screenshot is taken and recorded, and
                // re-enabled once the record is saved.
                ivPhoto.setClickable(false);
                Date mDate = new Date();
                // The file name is the current time to the second, in the form yyyyMMddHHmmss,
                // followed by ".jpg".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                String pictureDate = formatter.format(mDate);
                String commentFileName = pictureDate + ".jpg";
                // The image is written to DeviceUtil.getCommentDir() under that name. The record
                // below joins the same directory and name, so its path points at this image.
                ijkPlayerView.takeScreenshot(DeviceUtil.getCommentDir(), commentFileName, "");
                // The existing record list is read from and written back to the store that matches
                // fromActivity.
                List<FileBean> fileBeanList = fromActivity.equals("SC_INTENT_FROM_VIDEOQUERY")
                        ? AppPreferences.getSpScScreenshotFiles() : FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_EVENTQUERY");
                // When no stored list exists, a new one is started, so the first screenshot
                // creates it.
                if (fileBeanList == null) {
                    fileBeanList = new ArrayList<>();
                }
                // The record holds the device number as a string, the device name, the file name,
                // the full path and the capture time. The time is formatted from the same Date as
                // the file name, so both show the same second.
                fileBeanList.add(new FileBean("" + videoList.get(position).getDeviceNo(),
                        videoList.get(position).getDeviceName(), commentFileName, DeviceUtil.getCommentDir() + commentFileName, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mDate)));
                if (fromActivity.equals("SC_INTENT_FROM_VIDEOQUERY")) {
                    AppPreferences.setSpScScreenshotFiles(fileBeanList);
                } else {
                    AppPreferences.setSpEventScreenshotFiles(fileBeanList);
                }
                ivPhoto.setClickable(true);
                // This is the same message string that PreviewScreenshotActivity posts after a
                // delete.
                EventBus.getDefault().post(new MessageEvent("eventbus_preview_screenshot_str"));
                showToast(getString(R.string.scScreenShotSuccess));
                break;
            case R.id.ivRight://向后一段
                // Moving right stops at the last video. An empty list makes size-1 equal -1, so
                // only the toast shows.
                if (position < (videoList.size() - 1)) {
                    position++;
                    ijkPlayerView.setVideoSource(videoList.get(position).getFilePath(), null).setMediaQuality(0).start();
                } else {
                    showToast(getString(R.string.scLastVideo));
                }
                break;
            case R.id.ivFullScreen://全屏
                ijkPlayerView.toggleFullScreen();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ijkPlayerView.configurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setShowTitleBar(false, false);
            ll2.setVisibility(View.GONE);
        } else {
            setShowTitleBar(true, true);
            ll2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // If the player handles back itself, the activity stays open; otherwise control falls
        // through to the default back handling.
        if (ijkPlayerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Player resume and pause follow the activity lifecycle.
        super.onResume();
        ijkPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijkPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field can be null once the view binding's unbind has cleared it.
        if (ijkPlayerView != null) {
            ijkPlayerView.onDestroy();
        }
    }

    /**
     * All five OnPlayerListener callbacks here are empty, so the activity does not react to these
     * player events.
     */
    @Override
    public void reLoad() {

    }

    @Override
    public void changeQuality(int Rateno) {

    }

    @Override
    public void seekChanged(int seekParam) {

    }

    @Override
    public void togglePlayStatus() {

    }

    @Override
    public void videoStatusListener(int timerParam) {

    }
}
