/*
 * Around-advice closure whose run calls the show-controls click listener held in state slot 0 with
 * the view in slot 1.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class ShowControlsClickClosure extends org.aspectj.runtime.internal.AroundClosure {
  public ShowControlsClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity.ShowControlsClickListener) this.state[0]).onClick((android.view.View) this.state[1]);
    return null;
  }
}
