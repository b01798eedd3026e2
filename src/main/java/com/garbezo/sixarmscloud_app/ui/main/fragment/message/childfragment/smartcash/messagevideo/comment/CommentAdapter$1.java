package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the first picture view. Routes through the click aspect, which decides
 * whether the tap proceeds to notifyPictureClicked.
 */
class CommentAdapter$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT;
    final CommentAdapter adapter;
    final String[] pictures;

    static {
        Factory factory = new Factory("CommentAdapter.java", CommentAdapter$1.class);
        JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$1", "android.view.View", "v", "", "void"), 195);
    }

    CommentAdapter$1(CommentAdapter adapter, String[] pictures) {
        this.adapter = adapter;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        try {
            // The closure state holds this listener, the view and the join point; the invoker
            // reads index 0.
            PictureClickInvoker0 co = new PictureClickInvoker0(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
            SingleClickAspect.aspectOf().aroundClick(co.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows any checked throwable from the aspect chain unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reports index 0 only if a picture listener has been set.
     */
    static final void notifyPictureClicked(CommentAdapter$1 listener) {
        if (listener.adapter.pictureClickListener != null) {
            listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 0);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
