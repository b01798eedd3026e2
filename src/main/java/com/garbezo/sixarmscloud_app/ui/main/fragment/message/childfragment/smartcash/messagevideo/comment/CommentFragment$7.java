package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.logger.Logger;

import java.io.File;

/**
 * Uploads a finished recording on a worker thread, then sends it as voice type "3" on the UI
 * thread.
 */
final class CommentFragment$7 implements Runnable {
    final CommentFragment fragment;
    final String filePath;

    CommentFragment$7(CommentFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        /*
         * 上传到华为云
         * */
        HuaweiObsUploader.uploadCompanyFileAsync(
                fragment.activity, AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_SUB_PATH, new File(filePath), new Logger() {
                    @Override
                    public void logInfo(String msg) {
                        // The logInfo message is taken as the uploaded file reference. An empty
                        // one means the upload failed.
                        if (TextUtils.isEmpty(msg)) {
                            CommentFragment.showToast("录音文件无效");
                        } else {
                            // sendComment touches views and the presenter, so it is moved back to
                            // the UI thread.
                            fragment.activity.runOnUiThread(() -> sendVoiceComment(msg));
                        }
                    }

                    private void sendVoiceComment(String msg) {
                        fragment.sendComment(msg, "3");
                    }

                    @Override
                    public void logError(String error) {
                        CommentFragment.showToast(error);
                    }
                });
    }
}
