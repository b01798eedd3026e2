package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.view.View;

import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Delete button handler; the click passes through the click aspect before notifyDelete runs.
 */
class VideotapeAdapter$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;


    final VideotapeAdapter adapter;
    final FileBean bean;

    static {
        Factory factory = new Factory("VideotapeAdapter.java", VideotapeAdapter$3.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.VideotapeAdapter$3", "android.view.View", "v", "", "void"), 70);
    }

    VideotapeAdapter$3(VideotapeAdapter paramVideotapeAdapter, FileBean paramEntity) {
        this.adapter = paramVideotapeAdapter;
        this.bean = paramEntity;
    }

    /**
     * Takes the position from the view's tag, which the adapter sets on each bind, while the bean
     * is the one captured when the listener was made.
     */
    static final void notifyDelete(VideotapeAdapter$3 deleteClick, View deleteView) {
        if (deleteClick.adapter.deleteListener != null) {
            VideotapeAdapter localAdapter = deleteClick.adapter;
            // Throws if the tag is missing or not an Integer; the adapter always sets an Integer
            // tag before binding.
            localAdapter.deleteListener.onDelete(deleteClick.bean, ((Integer) deleteView.getTag()).intValue());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click runs through the click aspect, which invokes the closure.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect.aspectOf().aroundClick(new VideotapeDeleteClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
