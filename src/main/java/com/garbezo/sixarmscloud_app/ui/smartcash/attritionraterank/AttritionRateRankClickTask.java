package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import android.view.View;

/**
 * Around-advice closure that runs the advised click body of the activity.
 */
public final class AttritionRateRankClickTask extends org.aspectj.runtime.internal.AroundClosure {
    public AttritionRateRankClickTask(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // Expects the activity in slot 0 and the clicked view in slot 1.
        AttritionRateRankActivity.handleClick((AttritionRateRankActivity) state[0], (View) state[1]);
        return null;
    }
}
