/*
 * Closure for the around-advice on a table row click: run ignores its arguments, passes state slot
 * 0 to TableRowClickListener.openDetail and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

// 切面闭包：执行列表项点击的原始逻辑
public final class EventPersonnerAdapterInvocation extends org.aspectj.runtime.internal.AroundClosure {

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        TableRowClickListener.openDetail((TableRowClickListener) state[0]);
        return null;
    }

    public EventPersonnerAdapterInvocation(Object[] args) {
        super(args);
    }
}
