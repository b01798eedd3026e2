package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Row click handler; the click is routed through the click aspect, which may hold it back, before
 * notifyItemClick runs.
 */
class VideotapeAdapter$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;


    final VideotapeAdapter adapter;
    final FileBean bean;
    final int position;

    static {
        Factory factory = new Factory("VideotapeAdapter.java", VideotapeAdapter$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.VideotapeAdapter$2", "android.view.View", "view", "", "void"), 61);
    }

    VideotapeAdapter$2(VideotapeAdapter paramVideotapeAdapter, FileBean paramEntity, int paramInt) {
        this.adapter = paramVideotapeAdapter;
        this.bean = paramEntity;
        this.position = paramInt;
    }

    /**
     * Reports the position captured at bind time; nothing is sent when no item listener is set.
     */
    static final void notifyItemClick(VideotapeAdapter$2 itemClick) {
        if (itemClick.adapter.itemClickListener != null) {
            itemClick.adapter.itemClickListener.onItemClick(itemClick.position);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click runs through the click aspect, which invokes the closure.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect.aspectOf().aroundClick(new VideotapeItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the checked Throwable unchanged through the generic trick, so the aspect's
            // exceptions are not wrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
