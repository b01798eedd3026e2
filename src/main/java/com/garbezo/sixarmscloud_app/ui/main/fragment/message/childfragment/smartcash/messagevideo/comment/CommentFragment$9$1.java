package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the status-change dialog, routed through the click aspect.
 */
class CommentFragment$9$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment$9$1.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment$7$1",
                                "android.view.View", "view", "", "void"), 481);
    }

    final CommentFragment$9 outer;

    CommentFragment$9$1(CommentFragment$9 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] objArr = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragment91Invoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The dialog is closed before the status request is sent.
     */
    static final void onConfirmStatusChange(final CommentFragment$9$1 $this) {
        $this.outer.dialog.dismissDialog();
        $this.outer.fragment.changeMessageStatus();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
