/*
 * Around-advice closure whose run calls the play/pause click listener held in state slot 0 with
 * the view in slot 1.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class PlayPauseClickClosure extends org.aspectj.runtime.internal.AroundClosure {
  public PlayPauseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity.PlayPauseClickListener) this.state[0]).onClick((android.view.View) this.state[1]);
    return null;
  }
}
