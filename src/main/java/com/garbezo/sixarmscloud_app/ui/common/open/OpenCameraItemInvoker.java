package com.garbezo.sixarmscloud_app.ui.common.open;

import org.aspectj.runtime.internal.AroundClosure;

public final class OpenCameraItemInvoker extends AroundClosure {
    public OpenCameraItemInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        // State layout: slot 0 is the listener and slot 2 is the boxed position. Slot 1 is not
        // read here.
        Object[] state = this.state;
        OpenCameraActivity$3 listener = (OpenCameraActivity$3) state[0];
        Object position = state[2];
        // The woven int argument must be numeric; its value is not used here.
        if (position != null) {
            // A non-number fails with ClassCastException, in the same way an int unboxing would.
            // Null skips the check.
            if (!(position instanceof Number)) {
                throw new ClassCastException(new StringBuffer().append(position.getClass().getName())
                        .append(" can not be converted to int").toString());
            }
            ((Number) position).intValue();
        }
        OpenCameraActivity$3.saveComment(listener);
        return null;
    }
}
