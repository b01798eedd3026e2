package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the third picture view, handled through the click aspect.
 */
class CommentAdapter$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT;
    final CommentAdapter adapter;
    final String[] pictures;

    static {
        Factory factory = new Factory("CommentAdapter.java", CommentAdapter$3.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$3", "android.view.View", "v", "", "void"), 213);
    }

    CommentAdapter$3(CommentAdapter adapter, String[] pictures) {
        this.adapter = adapter;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure state holds this listener, the view and the join point; the invoker
            // reads index 0.
            PictureClickInvoker2 co = new PictureClickInvoker2(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
            SingleClickAspect.aspectOf().aroundClick(co.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows any checked throwable from the aspect chain unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports index 2 only if a picture listener has been set.
     */
    static final void notifyPictureClicked(CommentAdapter$3 listener) {
        if (listener.adapter.pictureClickListener != null) {
            listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 2);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
