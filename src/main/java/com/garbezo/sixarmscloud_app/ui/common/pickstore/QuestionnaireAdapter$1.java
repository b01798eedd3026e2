package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Row click listener. onClick routes through the click aspect, and the real work is in
 * handleClick.
 */
class QuestionnaireAdapter$1 implements View.OnClickListener {
    private static final org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    final QuestionnaireAdapter adapter;
    final BaseViewHolder holder;

    static {
        org.aspectj.runtime.reflect.Factory factory;
        // This is the static join point describing onClick and is built once per class load. The
        // trailing number is the recorded source line.
        clickJoinPoint = (factory = new org.aspectj.runtime.reflect.Factory("QuestionnaireAdapter.java", QuestionnaireAdapter$1.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.common.pickstore.QuestionnaireAdapter$1",
                                "android.view.View", "v", "", "void"), 37);
    }

    QuestionnaireAdapter$1(QuestionnaireAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The position is read when the click happens, not when the row was bound, so it stays correct
     * after the list shifts.
     */
    static final void handleClick(QuestionnaireAdapter$1 wrapper) {
        wrapper.adapter.selectedPosition = wrapper.holder.getLayoutPosition();
        if (wrapper.adapter.listener != null) {
            // The listener is optional, but the selection is still stored and redrawn even when it
            // is null.
            wrapper.adapter.listener.onPositionSelected(wrapper.adapter.selectedPosition);
        }
        // A full refresh is needed so the row that was highlighted before is repainted white.
        wrapper.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        try {
            // The aspect decides whether to proceed. If it does not proceed, the selection does
            // not change.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
            Object[] os = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new QuestionnaireClickInvoker(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable failure) {
            // Checked throwables from the aspect are passed through without being wrapped.
            throw rethrow(failure);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
