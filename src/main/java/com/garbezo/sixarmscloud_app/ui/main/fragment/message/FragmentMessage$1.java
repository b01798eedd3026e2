package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FragmentMessage$1 implements View.OnClickListener {
  final FragmentMessage fragment;

  FragmentMessage$1(FragmentMessage fragment) {
    this.fragment = fragment;
  }

  static final void openAlbum(FragmentMessage$1 instance) {
    // The chosen album mode depends on currentTab: 0 opens "openAlbumVideo", and any other value
    // opens "openAlbumInspect".
    AlbumHelper.startPickStore(instance.fragment.currentTab == 0 ? "openAlbumVideo" : "openAlbumInspect");
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
      Object[] args = {this, view, joinPoint};
      SingleClickAspect.aspectOf().aroundClick(new FragmentMessageLauncher(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw FragmentMessage.rethrow(throwable);
    }
  }

  private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

  static {
    Factory factory = new Factory("FragmentMessage.java", FragmentMessage$1.class);
    ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage$1", "android.view.View", "view", "", "void"), 133);
  }
}
