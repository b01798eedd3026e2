package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import android.view.View;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Background click listener for the month popup; it holds the activity so the popup can be
 * dismissed.
 */
class AttritionRateRankActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final AttritionRateRankActivity this$0;

    static {
        Factory factory = new Factory("AttritionRateRankActivity.java", AttritionRateRankActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity$1", "android.view.View", "view", "", "void"), 173);
    }

    AttritionRateRankActivity$1(AttritionRateRankActivity attritionRateRankActivity) {
        this.this$0 = attritionRateRankActivity;
    }

    /**
     * Dismisses only if the popup is showing; timePopup must already exist, as it does once the
     * popup has been built.
     */
    static final void dismissPopup(AttritionRateRankActivity$1 listener) {
        if (listener.this$0.timePopup.isShowing()) {
            listener.this$0.timePopup.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // As in the activity, the click is sent through the around-click aspect, which may or
            // may not run dismissPopup.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, joinPoint};
            AttritionRateRankTask1 task = new AttritionRateRankTask1(state);
            SingleClickAspect.aspectOf().aroundClick(task.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchecked, so the aspect's exceptions are not wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
