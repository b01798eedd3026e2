/*
 * Handles the cancel button of the status-change dialog. Each click is wrapped in a join point and
 * passed to SingleClickAspect. When the aspect proceeds, onCancelStatusChange only dismisses the
 * dialog and leaves the status unchanged.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatusCancelClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("StatusCancelClickListener.java", StatusCancelClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.StatusCancelClickListener",
                                "android.view.View", "view", "", "void"), 488);
    }

    /**
     * Gives access to the dialog that this button closes.
     */
    final CommentFragment.StatusDialogConvertListener dialogListener;

    StatusCancelClickListener(CommentFragment.StatusDialogConvertListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new StatusCancelInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached through the aspect's closure rather than directly from onClick.
     */
    static final void onCancelStatusChange(final StatusCancelClickListener listener) {
        listener.dialogListener.dialog.dismissDialog();
    }

    /**
     * Throws any Throwable unchanged through an erased cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
