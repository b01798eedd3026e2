package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the status-change dialog, routed through the click aspect.
 */
class CommentFragment$9$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment$9$2.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment$7$2",
                                "android.view.View", "view", "", "void"), 488);
    }

    final CommentFragment$9 outer;

    CommentFragment$9$2(CommentFragment$9 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] objArr = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragment92Invoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Closes the dialog and leaves the status unchanged.
     */
    static final void onCancelStatusChange(final CommentFragment$9$2 $this) {
        $this.outer.dialog.dismissDialog();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
