package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

/**
 * Around-advice closure that runs the advised body of the first anonymous class of the activity.
 */
public final class AttritionRateRankTask1 extends org.aspectj.runtime.internal.AroundClosure {
    public AttritionRateRankTask1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // The state slot 0 must hold the activity's anonymous instance, or the cast fails.
        AttritionRateRankActivity$1.dismissPopup((AttritionRateRankActivity$1) state[0]);
        return null;
    }
}
