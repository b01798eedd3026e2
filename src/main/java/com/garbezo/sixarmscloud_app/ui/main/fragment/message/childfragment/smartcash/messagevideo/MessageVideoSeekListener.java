/*
 * Keeps playback position, overlays and server requests in step with the activity's seek bar.
 * onProgressChanged runs for drags and for the activity's per-second setProgress calls alike, so
 * it updates playedSeconds and overlays on every tick and ends playback when the bar reaches its
 * max. onStopTrackingTouch requests the stream again from the dragged position.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.R;

final class MessageVideoSeekListener implements SeekBar.OnSeekBarChangeListener {
   final MessageVideoActivity activity;

   MessageVideoSeekListener(MessageVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Reaching max stops the player, the timer and historyData's server task, and zeroes
      // playedSeconds while the bar stays at max, so the next play starts from startTime.
      if(progress == seekBar.getMax()) {
         // 已经播放完成
         this.activity.videoLoaded = false;
         this.activity.ivPlayerPause.setVisibility(View.VISIBLE);
         this.activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
         this.activity.cancelProgressTimer();
         this.activity.mPlayerView.stop();
         MessageVideoActivity.stopVideo(this.activity, this.activity.historyData.TaskId);
         this.activity.showToast(this.activity.getString(R.string.scPlayComplete));
         this.activity.playedSeconds = 0;
      } else {
         this.activity.playedSeconds = progress;
         // 实时刷新覆盖
         Log.w("MessageVideoActivity", "onProgressChanged: mMapOverlayData.size()===" + this.activity.overlayDataMap.size());
         // Overlays follow every progress value, whether it came from a drag or a timer tick.
         OverlayHelper.showOverlay(this.activity.mPlayerView, this.activity.startTime, this.activity.playedSeconds, this.activity.overlayDataMap);
      }
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      Log.i("MessageVideoActivity", "拖放前进度" + this.activity.playedSeconds);
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      Log.i("MessageVideoActivity", "拖放后进度" + this.activity.playedSeconds);
      // Example: releasing at 120 pauses the player and requests the stream from two minutes past
      // startTime with the current taskId; a time that fails to parse sends nothing.
      this.activity.mPlayerView.pause();

      try {
         String newPlayTime = MessageVideoActivity.addSecondsToTime(this.activity.startTime, this.activity.playedSeconds);
         if(!newPlayTime.equals("error")) {
            MessageVideoPresenter presenter = this.activity.mPresenter;
            String crmUUId = this.activity.currentVideo.CrmUUId;
            AppPreferences.getLoginResult();
            presenter.requestVideo(crmUUId, newPlayTime, this.activity.endTime, MessageVideoActivity.taskId);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
