package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;

class RealQueryActivity$2 implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    //设置视频标题右侧，相册图标点击事件
    SpUtils.putSpValue(activity, "spKeyApplyPhotoData", "");
    // Opens the album for this shop's number under the same "视觉防损" folder name that screenshots
    // use.
    StartAlbumBean albumBean = new StartAlbumBean(10010, activity.shopData.mShopNo, "视觉防损", -1, false, -1, false, true);
    AlbumHelper.startCustomAlbum(activity, albumBean);
  }

  final RealQueryActivity activity;

  RealQueryActivity$2(RealQueryActivity activity) {
    this.activity = activity;
  }
}
