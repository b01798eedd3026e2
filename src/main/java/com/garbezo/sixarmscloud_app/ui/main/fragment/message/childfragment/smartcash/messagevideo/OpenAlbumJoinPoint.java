package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the original openAlbum body so the woven advice can call it through run.
 */
public final class OpenAlbumJoinPoint extends AroundClosure {
  public OpenAlbumJoinPoint(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoActivity$1 _this = (MessageVideoActivity$1) this.state[0];
    MessageVideoActivity$1.openAlbumAroundBody(_this);
    return null;
  }
}
