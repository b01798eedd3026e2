/*
 * Wraps the cancel button's click body so SingleClickAspect can decide whether it runs; run
 * unpacks the listener, view and join point from the captured state in that order and calls
 * DeleteCancelClickListener.onClickBody.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteCancelClickClosure extends AroundClosure {
    public DeleteCancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object listener = state[0];
        Object view = state[1];
        Object joinPoint = state[2];
        Object result = null;
        DeleteCancelClickListener.onClickBody((DeleteCancelClickListener) listener, (View) view, (JoinPoint) joinPoint);
        return result;
    }
}
