package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the original showControls body so the woven advice can call it through run.
 */
public final class ShowControlsJoinPoint extends AroundClosure {
  public ShowControlsJoinPoint(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoActivity$6 _this = (MessageVideoActivity$6) this.state[0];
    MessageVideoActivity$6.showControlsAroundBody(_this);
    return null;
  }
}
