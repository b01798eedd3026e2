package com.garbezo.sixarmscloud_app.ui.common.open;

import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.ui.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uploads the photos and the audio, then posts the results on the event bus and closes the screen.
 */
final class OpenCameraActivity$6 implements Runnable {
  final OpenCameraActivity activity;
  
  final String comment;
  
  OpenCameraActivity$6(OpenCameraActivity activity, String comment) {
    this.activity = activity;
    this.comment = comment;
  }
  
  private void dismissDialog() {
    this.activity.dismissPD();
  }
  
  private void showSavingDialog() {
    this.activity.showPD(this.activity.getString(R.string.saving));
  }
  
  @Override
  public final void run() {
    StringBuffer urlBuffer = new StringBuffer();
    StringBuffer pathBuffer = new StringBuffer();
    String paths = "";
    String urls = "";
    String audioUrl = "";
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        OpenCameraActivity$6.this.showSavingDialog();
      }
    });
    // 上传存在的图片，分别记录本地路径和上传后的地址
    if (this.activity.photoPaths != null && this.activity.photoPaths.size() > 0) {
      // Files that no longer exist are skipped in both buffers, so paths and urls stay paired one
      // to one.
      for (int i = 0; i < this.activity.photoPaths.size(); i++) {
        File file = new File(this.activity.photoPaths.get(i));
        if (file.exists()) {
          pathBuffer.append(this.activity.photoPaths.get(i) + ",");
          urlBuffer.append(HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_UPLOAD_DIR, file) + ",");
        }
      }
    }
    if (this.activity.recordList != null && this.activity.recordList.size() > 0)
      audioUrl = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_UPLOAD_DIR, new File(((Record)this.activity.recordList.get(0)).getFilePath()));
    // Removes the trailing comma; for example "a,b," becomes "a,b".
    if (!TextUtils.isEmpty(urlBuffer.toString())) {
      paths = pathBuffer.toString().substring(0, pathBuffer.toString().length() - 1);
      urls = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
    }
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        OpenCameraActivity$6.this.dismissDialog();
      }
    });
    SpUtils.putSpValue(this.activity, "spKeyInspectApplyPhotoData", App.getGson().toJson(this.activity.albumList));
    boolean isRealtime = "REALTIME_INSP".equals(this.activity.appraiseType);
    if (isRealtime || "ALL_AROUND_PATROL".equals(this.activity.appraiseType)) {
      // Both posts go to the bus in this order; listeners distinguish them by type, String[]
      // versus CommentBean.
      EventBus.getDefault().post(new String[] { String.valueOf(this.activity.appraiseId), this.activity.crmNo, (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)).format(new Date()) });
      EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl));
    } else if ("RECORD_INSP".equals(this.activity.appraiseType)) {
      // Requires recordBean to be non-null for RECORD_INSP, or a NullPointerException is thrown
      // here.
      EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl, this.activity.recordBean.VFNo, this.activity.recordBean.Url));
      EventBus.getDefault().post(new String[] { String.valueOf(this.activity.appraiseId), this.activity.crmNo, this.activity.recordBean.STime, this.activity.recordBean.ETime, "" });
    } else if ("LOCAL_INSP".equals(this.activity.appraiseType)) {
      // Spot inspection stores the comment under its question id, and "ok" marks that question
      // as not passed.
      EventBus.getDefault().post(new CommentBean(this.comment, urls, this.activity.appraiseId, paths, (this.activity.recordList != null && this.activity.recordList.size() > 0) ? ((Record)this.activity.recordList.get(0)).getFilePath() : "", audioUrl));
      EventBus.getDefault().post("ok");
    } 
    // Called from the worker thread, and it shows success even when uploads returned empty
    // results.
    this.activity.showToast(this.activity.getString(R.string.saveSuccess));
    this.activity.finish();
  }
}
