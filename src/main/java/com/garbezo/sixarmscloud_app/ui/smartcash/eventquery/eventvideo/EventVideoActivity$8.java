package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.util.Log;
import android.widget.SeekBar;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.overlay.OverlayRenderer;

/**
 * Fires for both user drags and the timer's setProgress calls. Reaching max is treated as the end
 * of playback.
 */
final class EventVideoActivity$8 implements SeekBar.OnSeekBarChangeListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$8(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int playProgress, final boolean b) {
        // At the end, the task is stopped and progress goes back to 0. setProgress(0) re-enters
        // this listener and takes the else branch.
        if (playProgress == seekBar.getMax()) {
            activity.playing = false;
            activity.ivPlayerPause.setVisibility(0);
            activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
            activity.cancelBufferTimer();
            activity.mPlayerView.stop();
            if (activity.historyData != null) {
                activity.stopRealTimeVideo(activity.historyData.TaskId);
            }
            activity.showToast(activity.getString(R.string.scPlayComplete));
            activity.playProgress = 0;
            activity.sbPlayerSeek.setProgress(activity.playProgress);
        }
        else {
            activity.playProgress = playProgress;
            String s;
            if (activity.eventItem == null) {
                s = "0";
            }
            else {
                s = activity.startTime;
            }
            // Draws the overlays stored for this second of the segment.
            OverlayRenderer.showOverlays(activity.mPlayerView, s, activity.playProgress, activity.overlayMap);
        }
    }
    
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        final StringBuilder sb = new StringBuilder("\u62d6\u653e\u524d\u8fdb\u5ea6");
        sb.append(activity.playProgress);
        Log.i(EventVideoActivity.TAG, sb.toString());
    }
    
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        final StringBuilder sb = new StringBuilder("\u62d6\u653e\u540e\u8fdb\u5ea6");
        sb.append(activity.playProgress);
        Log.i(EventVideoActivity.TAG, sb.toString());
        // A drag does not seek the current stream. A new stream is requested from the dropped
        // position, and currentVideo must already be set or the catch swallows the failure.
        activity.mPlayerView.pause();
        try {
            final String secondsSince1970 = EventVideoActivity.addSeconds(activity.startTime, activity.playProgress);
            if (!secondsSince1970.equals("error")) {
                AppPreferences.getLoginResult();
                activity.mPresenter.requestHistoryVideo(activity.currentVideo.CrmUUId, secondsSince1970, activity.endTime, activity.taskId);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
