package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.R;

/**
 * 播放/暂停，点击事件
 */
class MessageVideoActivity$7 implements View.OnClickListener {
   final MessageVideoActivity activity;

   MessageVideoActivity$7(MessageVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // videoLoaded doubles as the "playing" flag: true pauses, false restarts the stream.
      if(activity.videoLoaded) {
         activity.videoLoaded = false;
         activity.cancelProgressTimer();
         activity.mPlayerView.k();
         activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
      } else {
         activity.mPlayerView.o();

         try {
            // Restart re-requests the stream at start time plus the seconds played, because the
            // stream cannot resume in place.
            String newPlayTime = MessageVideoActivity.addSecondsToTime(activity.startTime, activity.playedSeconds);
            if(newPlayTime.equals("error")) {
               return;
            }

            // The catch mainly covers a null currentVideo before any video is chosen.
            Log.i("MessageVideoActivity", "心跳id = " + MessageVideoActivity.taskId + "相机id = " + activity.currentVideo.CrmUUId);
            MessageVideoPresenter presenter = activity.mPresenter;
            String crmUUId = activity.currentVideo.CrmUUId;
            AppPreferences.getLoginResult();
            presenter.requestVideo(crmUUId, newPlayTime, activity.endTime, MessageVideoActivity.taskId);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
