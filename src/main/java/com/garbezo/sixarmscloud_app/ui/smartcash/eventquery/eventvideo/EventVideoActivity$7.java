package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

/**
 * Pause keeps playProgress. Resume is not a local unpause: it requests the stream again starting
 * at startTime plus playProgress.
 */
class EventVideoActivity$7 implements View.OnClickListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$7(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (activity.playing) {
            activity.playing = false;
            activity.cancelBufferTimer();
            activity.mPlayerView.stop();
            activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
        }
        else {
            try {
                // Despite the name, this is a formatted date-time, not epoch seconds.
                final String secondsSince1970 = EventVideoActivity.addSeconds(activity.startTime, activity.playProgress);
                final StringBuilder sb = new StringBuilder("\u6682\u505c\u5f00\u59cb\u8bf7\u6c42\u65f6\u95f4:");
                sb.append(secondsSince1970);
                Log.i(EventVideoActivity.TAG, sb.toString());
                final StringBuilder sb2 = new StringBuilder("\u6682\u505c\u5f00\u59cbprogress");
                sb2.append(activity.playProgress);
                Log.i(EventVideoActivity.TAG, sb2.toString());
                // The request is skipped when startTime can't be parsed.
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
}
