package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

/**
 * Around-advice closure that runs the advised body of the activity's month-popup background
 * click listener.
 */
public final class PopupDismissClosure extends org.aspectj.runtime.internal.AroundClosure {
    public PopupDismissClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // The state slot 0 must hold the background click listener, or the cast fails.
        AttritionRateRankActivity.PopupBackgroundClickListener.dismissPopup((AttritionRateRankActivity.PopupBackgroundClickListener) state[0]);
        // args is unused. null is returned because the advised body returns nothing.
        return null;
    }
}
