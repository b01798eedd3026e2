package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.text.TextUtils;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

/**
 * Handles the issue header: it stores the appraise ids used at submit, fills the text, shows the
 * problem images and any voice note.
 */
final class CommitImproveActivity$4 extends RxSubscriber {
  final CommitImproveActivity activity;

  CommitImproveActivity$4(CommitImproveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(BaseResult baseResult) {
    ImproveinfoDetailResult result = (ImproveinfoDetailResult) baseResult;
    // These ids are sent with the submit later, so a submit before this load finishes would lack
    // them.
    activity.appraiseInfoId = result.mData.mAppraiseInfoID;
    activity.appraiseId = result.mData.mAppraiseID;

    activity.mItemName.setText(activity.getString(R.string.missScoreQues) + activity.appraiseId + ". " + result.mData.mAppraiseName);
    // A literal "null" string from the server is shown as empty.
    activity.mTvCommanderComment.setText(TextUtils.isEmpty(result.mData.mProblemDes) || result.mData.mProblemDes.equals("null") ? "" : result.mData.mProblemDes);
    activity.mTvSupervisorCommentTime.setText(result.mData.mLimitTime);
    String problemPic = result.mData.mProblemPic;
    activity.showBannerImages(problemPic);
    // 录音回显
    if (!TextUtils.isEmpty(result.mData.mImproveVoice)) {
      activity.improveVoicePath = result.mData.mImproveVoice;
      activity.llProblemRecordLength.setVisibility(View.VISIBLE);
      // The duration is read from the voice path and sets both the bubble width and the seconds
      // label.
      int duration = MediaPlayerManager.getVoiceDuration(activity.improveVoicePath);
      MediaPlayerManager.setVoiceViewLength(activity, activity.llProblemRecordAnim, duration);
      activity.tvProblemRecordTime.setText(String.valueOf(duration));
    }

    // The detail list is chained here so its loading dialog follows the header's.
    CommitImproveActivity.loadDetailList(activity);
  }

  @Override
  public final void onFailure(String error) {
    activity.dismissPD();
    activity.showToast(error);
  }
}
