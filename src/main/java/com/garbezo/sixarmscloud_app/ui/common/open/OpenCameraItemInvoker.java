package com.garbezo.sixarmscloud_app.ui.common.open;

import android.content.DialogInterface;

import org.aspectj.runtime.internal.AroundClosure;

public final class OpenCameraItemInvoker extends AroundClosure {
    public OpenCameraItemInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        // State layout: slot 0 is the listener, slot 1 the dialog and slot 2 the boxed position.
        Object[] state = this.state;
        OpenCameraActivity.SaveConfirmListener listener = (OpenCameraActivity.SaveConfirmListener) state[0];
        Object position = state[2];
        // The woven int argument must be numeric.
        if (position != null) {
            // A non-number fails with ClassCastException, in the same way an int unboxing would.
            // Null skips the check.
            if (!(position instanceof Number)) {
                throw new ClassCastException(new StringBuffer().append(position.getClass().getName())
                        .append(" can not be converted to int").toString());
            }
        }
        listener.onClick((DialogInterface) state[1], position == null ? 0 : ((Number) position).intValue());
        return null;
    }
}
