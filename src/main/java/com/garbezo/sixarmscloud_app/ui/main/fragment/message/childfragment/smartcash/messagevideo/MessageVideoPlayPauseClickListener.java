/*
 * Toggles playback from the pause icon, using the activity's videoLoaded flag as the state. When
 * loaded, it pauses by stopping the player and the progress timer; otherwise it requests the
 * stream again from the current offset through the activity's presenter. The click reaches
 * togglePlayPauseAroundBody through SingleClickAspect, like the other listeners here.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 播放/暂停，点击事件
 */
class MessageVideoPlayPauseClickListener implements View.OnClickListener {
   final MessageVideoActivity activity;

   MessageVideoPlayPauseClickListener(MessageVideoActivity activity) {
      this.activity = activity;
   }

   static final void togglePlayPauseAroundBody(MessageVideoPlayPauseClickListener instance) {
      // Only the player's load-finished status sets videoLoaded; this branch, the end of the seek
      // bar and resetPlayerState clear it.
      if(instance.activity.videoLoaded) {
         instance.activity.videoLoaded = false;
         instance.activity.cancelProgressTimer();
         instance.activity.mPlayerView.stop();
         instance.activity.ivPlayerPause.setImageResource(R.drawable.player_pause);
      } else {
         instance.activity.mPlayerView.hideLoading();

         try {
            // Example: playedSeconds 90 asks for the stream from 1 minute 30 seconds after
            // startTime up to endTime, reusing the static taskId.
            String newPlayTime = MessageVideoActivity.addSecondsToTime(instance.activity.startTime, instance.activity.playedSeconds);
            if(newPlayTime.equals("error")) {
               return;
            }

            // currentVideo stays null until a video is chosen or a push arrives; the exception
            // that would follow is caught below and nothing is requested.
            Log.i("MessageVideoActivity", "心跳id = " + MessageVideoActivity.taskId + "相机id = " + instance.activity.currentVideo.CrmUUId);
            MessageVideoPresenter presenter = instance.activity.mPresenter;
            String crmUUId = instance.activity.currentVideo.CrmUUId;
            AppPreferences.getLoginResult();
            presenter.requestVideo(crmUUId, newPlayTime, instance.activity.endTime, MessageVideoActivity.taskId);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
         Object[] args = {this, view, joinPoint};
         // Any Throwable from the aspect is rethrown unchanged by rethrow.
         SingleClickAspect.aspectOf().aroundClick(new TogglePlayPauseClosure(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

   static {
      Factory factory = new Factory("MessageVideoPlayPauseClickListener.java", MessageVideoPlayPauseClickListener.class);
      ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoPlayPauseClickListener", "android.view.View", "view", "", "void"), 222);
   }

}
