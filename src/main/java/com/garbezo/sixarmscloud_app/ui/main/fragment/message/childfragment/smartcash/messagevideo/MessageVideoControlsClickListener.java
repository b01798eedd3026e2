/*
 * Shows the activity's pause icon and button bar when the player's mIvPlayCircle is tapped, then
 * restarts the hide timer so both disappear again after hideDelaySeconds. The click reaches
 * showControlsAroundBody only through SingleClickAspect.aroundClick, with a ShowControlsClosure
 * and a JoinPoint built from ON_CLICK_STATIC_PART, and any Throwable is rethrown unchanged.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击播放器区域，显示控制条并重新计时隐藏
 */
class MessageVideoControlsClickListener implements View.OnClickListener {
   final MessageVideoActivity activity;

   MessageVideoControlsClickListener(MessageVideoActivity activity) {
      this.activity = activity;
   }

   static final void showControlsAroundBody(MessageVideoControlsClickListener instance) {
      instance.activity.ivPlayerPause.setVisibility(View.VISIBLE);
      instance.activity.llButtonBar.setVisibility(View.VISIBLE);
      // Each tap starts a new timer in the activity, and its completion hides both views.
      instance.activity.startHideControlsTimer();
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
         Object[] args = {this, view, joinPoint};
         SingleClickAspect.aspectOf().aroundClick(new ShowControlsClosure(args).linkClosureAndJoinPoint(69648));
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
      Factory factory = new Factory("MessageVideoControlsClickListener.java", MessageVideoControlsClickListener.class);
      ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoControlsClickListener", "android.view.View", "view", "", "void"), 219);
   }

}
