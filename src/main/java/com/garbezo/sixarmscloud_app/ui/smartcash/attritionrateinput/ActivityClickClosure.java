/*
 * Around-closure whose run casts state[0] to AttritionRateInputActivity and state[1] to View, then
 * calls that activity's onClick with the view and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityClickClosure extends AroundClosure {
    public ActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        AttritionRateInputActivity activity = (AttritionRateInputActivity)this.state[0];
        View view = (View)this.state[1];
        activity.onClick(view);
        return null;
    }
}
