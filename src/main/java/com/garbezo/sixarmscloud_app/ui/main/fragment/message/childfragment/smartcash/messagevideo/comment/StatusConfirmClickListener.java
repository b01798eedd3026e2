/*
 * Handles the confirm button of the status-change dialog. The click passes through
 * SingleClickAspect. onConfirmStatusChange then closes the dialog and asks the fragment to toggle
 * the message status.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatusConfirmClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("StatusConfirmClickListener.java", StatusConfirmClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.StatusConfirmClickListener",
                                "android.view.View", "view", "", "void"), 481);
    }

    /**
     * Holds the fragment and dialog that the confirm action uses.
     */
    final CommentFragment.StatusDialogConvertListener dialogListener;

    StatusConfirmClickListener(CommentFragment.StatusDialogConvertListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new StatusConfirmInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The dialog closes before the request is made. changeMessageStatus returns without a request
     * when no replies have been loaded.
     */
    static final void onConfirmStatusChange(final StatusConfirmClickListener listener) {
        listener.dialogListener.dialog.dismissDialog();
        listener.dialogListener.fragment.changeMessageStatus();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
