/*
 * Handles a tap on one message list item by opening a detail screen for that item, with the click
 * routed through a single-click aspect. onClick builds a join point and packs this listener, the
 * view and that join point into an ItemClickClosure, then hands it to SingleClickAspect. When the
 * aspect proceeds, the closure calls openDetailActivity with the listener. The fragment and bean
 * are fixed at construction.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListResult;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.ImprovedOrNeedImproveActivity;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    private final InspectFragment fragment;
    private final MessageImprovedListResult.DataBean.ListBean bean;

    ItemClickListener(InspectFragment fragment, MessageImprovedListResult.DataBean.ListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    static final void openDetailActivity(ItemClickListener itemClickListener) {
        Intent intent = new Intent(itemClickListener.fragment.activity, ImprovedOrNeedImproveActivity.class);
        // For user type 1 only showImproved is set; otherwise showNeedImprove is set unless
        // UserTypeUtils.isUserTypeOne() returns true, in which case neither flag is set.
        if (App.getUserType() == 1) {
            intent.putExtra("showImproved", true);
        } else if (!UserTypeUtils.isUserTypeOne()) {
            intent.putExtra("showNeedImprove", true);
        }
        Log.i(InspectFragment.MyQuickAdapter.TAG, "=======");
        intent.putExtra("item", itemClickListener.bean);
        itemClickListener.fragment.activity.startActivity(intent);
    }

    static {
        // Built once per class and shared by every click, this static part describes onClick's
        // signature to the aspect.
        Factory factory = new Factory("InspectFragment.java", ItemClickListener.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect.ItemClickListener", "android.view.View", "view", "", "void"), 334);
    }

    @Override
    @SingleClick(value = 1000)
    public void onClick(View view) {
        try {
            // 点击逻辑经切面执行
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            // Keep this order, because ItemClickClosure.run casts index 0 to the listener.
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow casts through an unchecked type parameter, so any Throwable from the aspect,
            // checked or not, leaves onClick as is and unwrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
