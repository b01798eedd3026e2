package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;

/**
 * 标题栏右侧相册按钮点击
 */
class MessageVideoActivity$1 implements View.OnClickListener {
   final MessageVideoActivity activity;

   MessageVideoActivity$1(MessageVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Clears the saved apply-photo data before opening the album so that old selections are not
      // carried over.
      SpUtils.putSpValue(activity, "spKeyApplyPhotoData", "");
      StartAlbumBean startAlbumBean = new StartAlbumBean(10006, activity.shopNo, "视觉防损", -1, false, -1, false, true);
      AlbumHelper.startCustomAlbum(activity, startAlbumBean);
   }
}
