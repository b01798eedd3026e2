/*
 * AspectJ around closure whose run takes the listener from state slot 0 and passes it to the
 * static openAlbumAroundBody, ignoring args and returning null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import org.aspectj.runtime.internal.AroundClosure;

public final class OpenAlbumClosure extends AroundClosure {
  public OpenAlbumClosure(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoAlbumClickListener listener = (MessageVideoAlbumClickListener) this.state[0];
    MessageVideoAlbumClickListener.openAlbumAroundBody(listener);
    return null;
  }
}
