package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply.ReplyWorkQuanActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a content row; the click is routed through an AspectJ around-closure before
 * reaching the adapter's listener.
 */
class BaseRecyclerAdapter$1 implements View.OnClickListener {
    /**
     * Static join point describing onClick, built once per class load and reused for every click.
     */
    private static final JoinPoint.StaticPart joinPoint;

    final BaseRecyclerAdapter adapter;
    final Object item;
    final int position;
    View clickedView;

    static {
        Factory builder =
                new Factory("BaseRecyclerAdapter.java", BaseRecyclerAdapter$1.class);
        joinPoint = builder.makeSJP
                ("method-execution", builder.makeMethodSig("1","onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.BaseRecyclerAdapter$1", "android.view.View", "v", "", "void"), 101);
    }

    BaseRecyclerAdapter$1(BaseRecyclerAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }


    /**
     * Body run by the closure. It reads clickListener at click time, so clearing the listener
     * after binding makes this throw NullPointerException.
     */
    static final void dispatchClick(BaseRecyclerAdapter$1 o) {

        ((BaseRecyclerAdapter) o.adapter).clickListener.onItemClick();
        // A work-circle post opens its detail, where it can be answered.
        if (o.item instanceof EventListResultNew.DataBean.ListBean) {
            o.clickedView.getContext().startActivity(new Intent(o.clickedView.getContext(), ReplyWorkQuanActivity.class)
                    .putExtra("keyEventListResult", (EventListResultNew.DataBean.ListBean) o.item));
        }


    }

    @Override
    public void onClick(View v) {
        clickedView = v;
        try {
            JoinPoint linkClosureAndJoinPoint;
            // The join point must be made before the closure, because the closure's state array
            // carries it as its third element.
            linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            Object obj[] = {this, v, linkClosureAndJoinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ClickClosure(obj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the advice unchanged rather than wrapping them.
            throw rethrow(throwable);
        }

    }

    // Rethrows any Throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
