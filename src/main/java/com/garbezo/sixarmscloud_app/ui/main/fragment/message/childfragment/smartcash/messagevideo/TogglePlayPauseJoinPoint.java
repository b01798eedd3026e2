package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

/**
 * Wraps the original togglePlayPause body so the woven advice can call it through run.
 */
public final class TogglePlayPauseJoinPoint extends org.b.b.a.a_2 {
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
