/*
 * Opens the custom album for the activity's shop when the title-bar album icon is tapped; the
 * click goes through SingleClickAspect instead of being handled directly. onClick builds a
 * JoinPoint from ON_CLICK_STATIC_PART and an OpenAlbumClosure for the aspect, and
 * openAlbumAroundBody clears the "spKeyApplyPhotoData" preference before starting the album with
 * the activity's shopNo and the "视觉防损" label.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 标题栏右侧相册按钮点击
 */
class MessageVideoAlbumClickListener implements View.OnClickListener {
   /**
    * shopNo is read from the activity at click time, not copied at construction.
    */
   final MessageVideoActivity activity;

   MessageVideoAlbumClickListener(MessageVideoActivity activity) {
      this.activity = activity;
   }

   static final void openAlbumAroundBody(MessageVideoAlbumClickListener instance) {
      SpUtils.putSpValue(instance.activity, "spKeyApplyPhotoData", "");
      StartAlbumBean startAlbumBean = new StartAlbumBean(10006, instance.activity.shopNo, "视觉防损", -1, false, -1, false, true);
      AlbumHelper.startCustomAlbum(instance.activity, startAlbumBean);
   }

   @Override
   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
         Object[] args = {this, v, joinPoint};
         SingleClickAspect.aspectOf().aroundClick(new OpenAlbumClosure(args).linkClosureAndJoinPoint(69648));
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
      Factory factory = new Factory("MessageVideoAlbumClickListener.java", MessageVideoAlbumClickListener.class);
      ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoAlbumClickListener", "android.view.View", "v", "", "void"), 212);
   }

}
