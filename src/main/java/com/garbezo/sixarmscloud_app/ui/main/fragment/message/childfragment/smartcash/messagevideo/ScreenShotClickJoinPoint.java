package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the original screenshot click body; the state array holds the activity first, then the
 * clicked view.
 */
public final class ScreenShotClickJoinPoint extends AroundClosure {
  public ScreenShotClickJoinPoint(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoActivity _this = (MessageVideoActivity) this.state[0];
    Object view = this.state[1];
    MessageVideoActivity.onScreenShotClickAroundBody(_this, (View) view);
    return null;
  }
}
