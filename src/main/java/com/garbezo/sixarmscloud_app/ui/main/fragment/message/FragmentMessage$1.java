package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;

class FragmentMessage$1 implements View.OnClickListener {
  final FragmentMessage fragment;

  FragmentMessage$1(FragmentMessage fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The chosen album mode depends on currentTab: 0 opens "openAlbumVideo", and any other value
    // opens "openAlbumInspect".
    AlbumHelper.startPickStore(fragment.currentTab == 0 ? "openAlbumVideo" : "openAlbumInspect");
  }
}
