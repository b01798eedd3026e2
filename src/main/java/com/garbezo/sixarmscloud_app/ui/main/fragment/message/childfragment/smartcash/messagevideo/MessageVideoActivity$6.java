package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

/**
 * 点击播放器区域，显示控制条并重新计时隐藏
 */
class MessageVideoActivity$6 implements View.OnClickListener {
   final MessageVideoActivity activity;

   MessageVideoActivity$6(MessageVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // 0 is View.VISIBLE. A tap shows the controls and starts a new 3-second hide countdown.
      activity.ivPlayerPause.setVisibility(0);
      activity.llButtonBar.setVisibility(0);
      activity.startHideControlsTimer();
   }
}
