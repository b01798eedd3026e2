/*
 * Closure for the detail screen's time fields: run reads the activity from state slot 0 and the
 * clicked View from slot 1, which onClick places there, passes them to onTimeClick and returns
 * null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis;

import android.view.View;

// 切面闭包：执行onClick的原始逻辑
public final class DetailClickInvocation extends org.aspectj.runtime.internal.AroundClosure {

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        EventPersonDetailAnalysisActivity.onTimeClick((EventPersonDetailAnalysisActivity) state[0], (View) state[1]);
        return null;
    }

    public DetailClickInvocation(Object[] args) {
        super(args);
    }
}
