package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the original togglePlayPause body so the woven advice can call it through run.
 */
public final class TogglePlayPauseJoinPoint extends AroundClosure {
  public TogglePlayPauseJoinPoint(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoActivity$7 _this = (MessageVideoActivity$7) this.state[0];
    MessageVideoActivity$7.togglePlayPauseAroundBody(_this);
    return null;
  }
}
