package com.garbezo.sixarmscloud_app.ui.common.open;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure passed to the click aspect. Proceeding runs the activity's click body (onClickBody), taken
 * from state slot 0.
 */
public final class DragPhotoInvoker extends AroundClosure {
    public DragPhotoInvoker(Object[] target) {
        super(target);
    }

    @Override
    public final Object run(Object[] args) {
        DragPhotoActivity.onClickBody((DragPhotoActivity) this.state[0]);
        return null;
    }
}
