package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.text.TextUtils;
import android.util.Log;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;

import java.io.File;
import java.util.List;

/**
 * Uploads the selected images one by one on a worker thread, then sends them as a single type "2"
 * reply.
 */
final class CommentFragment$8 implements Runnable {
    final CommentFragment outer;
    final List imagePaths;

    CommentFragment$8(CommentFragment fragment, List list) {
        outer = fragment;
        imagePaths = list;
    }

    @Override
    public final void run() {
        StringBuilder urls = new StringBuilder();

        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File((String) imagePaths.get(i));
            // Missing files are skipped.
            if (file.exists()) {
                String s = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(),
                        AppConstants.OBS_BASE_PATH + AppConstants.OBS_SUB_PATH,
                        file);

                // Only index 0 skips the comma. If file 0 is missing, the joined string starts
                // with ",".
                if (i == 0) {
                    urls.append(s);
                } else {
                    urls.append("," + s);
                }
            }
        }
        // If nothing uploaded, no reply is sent.
        if (!TextUtils.isEmpty(urls)) {
            outer.activity.runOnUiThread(() -> sendImagesComment(urls));
        } else {
            Log.i("exception", "图片上传华为云失败");
        }
    }

    private void sendImagesComment(StringBuilder urls) {
        outer.sendComment(urls.toString(), "2");
    }
}
