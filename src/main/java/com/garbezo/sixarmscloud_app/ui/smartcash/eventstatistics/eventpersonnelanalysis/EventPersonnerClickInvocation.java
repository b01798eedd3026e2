/*
 * Closure for the analysis screen's click: run ignores its arguments, takes the activity from
 * state slot 0 and the clicked View from slot 1, passes them to
 * EventPersonnerAnalysisActivity.handleClick and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import android.view.View;

// 切面闭包：执行点击方法的原始逻辑
public final class EventPersonnerClickInvocation extends org.aspectj.runtime.internal.AroundClosure {

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        EventPersonnerAnalysisActivity.handleClick((EventPersonnerAnalysisActivity) state[0], (View) state[1]);
        return null;
    }

    public EventPersonnerClickInvocation(Object[] args) {
        super(args);
    }
}
