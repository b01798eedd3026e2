package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the second picture view, handled through the click aspect.
 */
class CommentAdapter$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT;
    final CommentAdapter adapter;
    final String[] pictures;

    static {
        Factory factory = new Factory("CommentAdapter.java", CommentAdapter$2.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$2", "android.view.View", "v", "", "void"), 204);
    }

    CommentAdapter$2(CommentAdapter adapter, String[] pictures) {
        this.adapter = adapter;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure state holds this listener, the view and the join point; the invoker
            // reads index 0.
            PictureClickInvoker1 co = new PictureClickInvoker1(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
            SingleClickAspect.aspectOf().aroundClick(co.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows any checked throwable from the aspect chain unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports index 1 only if a picture listener has been set.
     */
    static final void notifyPictureClicked(CommentAdapter$2 listener) {
        if (listener.adapter.pictureClickListener != null) {
            listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 1);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
