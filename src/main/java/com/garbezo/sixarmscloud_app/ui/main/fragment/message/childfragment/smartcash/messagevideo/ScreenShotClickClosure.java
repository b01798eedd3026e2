/*
 * AspectJ around closure whose run reads the activity from state slot 0 and the clicked View from
 * slot 1, then passes both to the static onScreenShotClickAroundBody and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ScreenShotClickClosure extends AroundClosure {
  public ScreenShotClickClosure(Object[] slots) {
    super(slots);
  }

  @Override
  public final Object run(Object[] args) {
    MessageVideoActivity activity = (MessageVideoActivity) this.state[0];
    Object view = this.state[1];
    MessageVideoActivity.onScreenShotClickAroundBody(activity, (View) view);
    return null;
  }
}
