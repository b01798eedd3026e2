/*
 * AspectJ around closure: run casts state slot 0 to MessageVideoPlayPauseClickListener and passes
 * it to the static togglePlayPauseAroundBody, ignoring args and always returning null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

public final class TogglePlayPauseClosure extends AroundClosure {
  public TogglePlayPauseClosure(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoPlayPauseClickListener listener = (MessageVideoPlayPauseClickListener) this.state[0];
    MessageVideoPlayPauseClickListener.togglePlayPauseAroundBody(listener);
    return null;
  }
}
