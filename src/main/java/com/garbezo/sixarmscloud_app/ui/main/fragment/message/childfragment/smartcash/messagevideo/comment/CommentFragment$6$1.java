package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.entity.main.CommentWithdrawReply;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the withdraw dialog, routed through the click aspect.
 */
class CommentFragment$6$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment$6$1.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment$4$1",
                                "android.view.View", "view", "", "void"), 265);
    }

    final CommentFragment$6 outer;

    CommentFragment$6$1(CommentFragment$6 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] objArr = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragment61Invoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Playback is stopped first, because the reply being withdrawn may be the audio that is
     * playing. The result comes back through onWithdrawSuccess, which reloads the list.
     */
    static final void onConfirmWithdraw(final CommentFragment$6$1 $this) {
        $this.outer.fragment.stopPlayback();
        $this.outer.dialog.dismissDialog();
        CommentWithdrawReply commentWithdrawReply = new CommentWithdrawReply();
        commentWithdrawReply.setId($this.outer.replyId);

        CommentPresenter commentPresenter = $this.outer.fragment.presenter;
        commentPresenter.rxManager.addSubscription(commentPresenter.model.withdrawReply(commentWithdrawReply).subscribe(new CommentPresenterWithdrawSubscriber(commentPresenter)));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
