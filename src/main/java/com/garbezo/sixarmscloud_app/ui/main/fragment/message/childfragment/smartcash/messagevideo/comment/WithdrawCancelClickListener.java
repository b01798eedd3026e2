/*
 * Handles the cancel button of the withdraw dialog. The click goes through SingleClickAspect, and
 * onCancelWithdraw only dismisses the dialog, so no withdraw request is sent.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WithdrawCancelClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("WithdrawCancelClickListener.java", WithdrawCancelClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.WithdrawCancelClickListener",
                                "android.view.View", "view", "", "void"), 275);
    }

    /**
     * Gives access to the withdraw dialog that this button closes.
     */
    final CommentFragment.WithdrawDialogConvertListener dialogListener;

    WithdrawCancelClickListener(CommentFragment.WithdrawDialogConvertListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new WithdrawCancelInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached through the aspect's closure, not directly from onClick.
     */
    static final void onCancelWithdraw(final WithdrawCancelClickListener listener) {
        listener.dialogListener.dialog.dismissDialog();
    }

    /**
     * Throws any Throwable unchanged through an erased cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
