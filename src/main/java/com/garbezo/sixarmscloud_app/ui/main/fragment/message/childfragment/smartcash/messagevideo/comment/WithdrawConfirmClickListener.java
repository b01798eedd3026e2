/*
 * Handles the confirm button of the withdraw dialog. The click passes through SingleClickAspect.
 * onConfirmWithdraw then stops reply audio, closes the dialog and sends a withdraw request for the
 * chosen reply id.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.entity.main.CommentWithdrawReply;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WithdrawConfirmClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("WithdrawConfirmClickListener.java", WithdrawConfirmClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.WithdrawConfirmClickListener",
                                "android.view.View", "view", "", "void"), 265);
    }

    /**
     * Holds the fragment, dialog and reply id for the withdraw.
     */
    final CommentFragment.WithdrawDialogConvertListener dialogListener;

    WithdrawConfirmClickListener(CommentFragment.WithdrawDialogConvertListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new WithdrawConfirmInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onConfirmWithdraw(final WithdrawConfirmClickListener listener) {
        // Audio is stopped before the request, since a successful withdraw reloads and replaces
        // the list.
        listener.dialogListener.fragment.stopPlayback();
        listener.dialogListener.dialog.dismissDialog();
        CommentWithdrawReply commentWithdrawReply = new CommentWithdrawReply();
        commentWithdrawReply.setId(listener.dialogListener.replyId);

        CommentPresenter commentPresenter = listener.dialogListener.fragment.presenter;
        // The request carries only the reply id. Its subscription is held by the presenter's
        // rxManager.
        commentPresenter.rxManager.addSubscription(commentPresenter.model.withdrawReply(commentWithdrawReply).subscribe(new CommentPresenterWithdrawSubscriber(commentPresenter)));
    }

    /**
     * Throws any Throwable unchanged through an erased cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
