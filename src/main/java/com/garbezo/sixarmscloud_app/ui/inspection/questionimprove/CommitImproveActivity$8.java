package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.io.File;

/**
 * Runs on a worker thread; it uploads each image and the voice file one after another, then
 * submits on the UI thread.
 */
final class CommitImproveActivity$8 implements Runnable {
  final CommitImproveActivity activity;
  final boolean hasVoice;

  CommitImproveActivity$8(CommitImproveActivity activity, boolean hasVoice) {
    this.activity = activity;
    this.hasVoice = hasVoice;
  }

  @Override
  public final void run() {
    // Each URL is followed by a comma, e.g. "a,b,", and the last comma is trimmed below.
    StringBuffer imageUrls = new StringBuffer();
    activity.runOnUiThread(() -> {
      showSubmittingDialog();
    });
    // 上传图片
    for (int i = 0; i < activity.imagePaths.size(); i++) {
      File file = new File(activity.imagePaths.get(i));
      // The returned URL is added as is, even if the upload failed.
      String imageUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.IMAGE_FOLDER, file);
      imageUrls.append(imageUrl + ",");
    }
    // 上传音频
    if (hasVoice) {
      activity.uploadedVoiceUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.UPLOAD_BASE_PATH + AppConstants.VOICE_FOLDER, new File(activity.recordList.get(0).getFilePath()));

    }
    // With no images uploadedImageUrls keeps its earlier value, starting as an empty string.
    if (!TextUtils.isEmpty(imageUrls.toString())) {
      activity.uploadedImageUrls = imageUrls.toString().substring(0, imageUrls.toString().length() - 1);
    }
    activity.runOnUiThread(() -> {
      submitComment();
    });
  }

  private void showSubmittingDialog() {
    activity.showPD(activity.getString(R.string.submitting));
  }

  private void submitComment() {
    CommitImproveActivity.commitImprove(activity, activity.uploadedImageUrls, activity.uploadedVoiceUrl);
  }
}
