package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the withdraw dialog. It only closes the dialog.
 */
class CommentFragment$6$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment$6$2.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment$4$2",
                                "android.view.View", "view", "", "void"), 275);
    }

    final CommentFragment$6 outer;

    CommentFragment$6$2(CommentFragment$6 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] objArr = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragment62Invoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Closes the dialog without sending any request.
     */
    static final void onCancelWithdraw(final CommentFragment$6$2 $this) {
        $this.outer.dialog.dismissDialog();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
