/*
 * Closure for AspectJ around advice that runs LoginActivity.onClick with the stored activity
 * (state[0]) and clicked view (state[1]).
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityViewTask extends AroundClosure {
  public ActivityViewTask(Object[] args) {
    super(args);
  }

  @Override
  public final Object run(Object[] args) {
    Object[] state = this.state;
    ((LoginActivity)state[0]).onClick((View)state[1]);
    return null;
  }
}
