package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis.SynopsisFragment;

/**
 * Switching to a different camera ends the old server task and clears taskId, so the next request
 * starts a fresh task. Reselecting the same camera keeps the task id.
 */
final class EventVideoActivity$1 implements SynopsisFragment.VideoSelectListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$1(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onVideoSelected(EventInfoResult.DataBean.ListBean.VideoBean currentVideo) {
        // ObjectUtils.isEmpty tests for empty, so the first selection also takes this branch.
        if(ObjectUtils.isEmpty(activity.currentVideo) || (!ObjectUtils.isEmpty(activity.currentVideo) && !currentVideo.CrmUUId.equals(activity.currentVideo.CrmUUId))) {
            activity.stopRealTimeVideo(activity.taskId);
            activity.taskId = 0;
        }
        activity.currentVideo = currentVideo;
        activity.frameDisplayed = false;
        activity.cancelBufferTimer();
        // Progress restarts at the beginning of the newly selected segment.
        activity.playProgress = 0;
        activity.sbPlayerSeek.setProgress(activity.playProgress);
        activity.startTime = currentVideo.StartTime;
        activity.endTime = currentVideo.EndTime;
        activity.mPlayerView.hideLoading();
        Log.i(EventVideoActivity.TAG, "\u5fc3\u8df3id = " + activity.taskId + "\u76f8\u673aid = " + currentVideo.CrmUUId);
        AppPreferences.getLoginResult();
        activity.mPresenter.requestHistoryVideo(currentVideo.CrmUUId, activity.startTime, activity.endTime, activity.taskId);
        activity.mPresenter.requestOverlayList(currentVideo.CrmUUId, activity.startTime, activity.endTime, "CH");
    }
}
