/*
 * Handles a tap on a row's pin button. onStickClick asks the owning fragment to toggle the pin for
 * the row's entity and then closes the row's swipe menu. onClick routes the tap through
 * SingleClickAspect.aroundClick, with a closure over this listener, the view and a join point
 * built from the static part set up in the static initializer.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 置顶按钮点击监听
 */
class StickClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    private final SmartCashFragment.MessageAdapter messageAdapter;
    private final ScMessageResult.DataEntity.ListEntity entity;

    StickClickListener(SmartCashFragment.MessageAdapter messageAdapter, ScMessageResult.DataEntity.ListEntity entity) {
        this.messageAdapter = messageAdapter;
        this.entity = entity;
    }

    /**
     * Sends the inverted IsTop, so a pinned message is unpinned and the reverse. The entity is not
     * changed here, and the new state shows only after handleSetTopResult reloads the list.
     */
    static final void onStickClick(StickClickListener stickClickListener) {
        stickClickListener.messageAdapter.fragment.setTop(stickClickListener.entity.Id, !stickClickListener.entity.IsTop
                ,stickClickListener.entity.DataType);
        // Closes the open swipe menu at once, without waiting for the server response.
        stickClickListener.messageAdapter.fragment.mRecyclerView.closeOpenedMenu();

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] objArr = new Object[]{this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new SmartCashRefreshTask(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged.
            throw rethrow(throwable);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("SmartCashFragment.java", StickClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.StickClickListener", "android.view.View", "view", "", "void"), 428);
    }
}
