/*
 * AspectJ around closure: run casts state slot 0 to MessageVideoControlsClickListener and hands it
 * to the static showControlsAroundBody; args are ignored and null is returned.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

public final class ShowControlsClosure extends AroundClosure {
  public ShowControlsClosure(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoControlsClickListener listener = (MessageVideoControlsClickListener) this.state[0];
    MessageVideoControlsClickListener.showControlsAroundBody(listener);
    return null;
  }
}
