/*
 * Handles the cancel button of the back-press dialog. onClick builds a join point and routes the
 * click through SingleClickAspect's around advice as a closure. handleCancelClick only dismisses
 * the dialog held by the shared callback, so the activity and its selection stay as they were.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * 自定义dialog点击监听
 */
class OrganizationActivityCancelListener implements View.OnClickListener {

    // static join point of onClick for the click aspect
    private static final org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Like the sure listener, this listener registers the activity's own file name as its
        // source.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrganizationActivity.java", OrganizationActivityCancelListener.class);
        // Same join point scheme as the confirm listener, under its own class name.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivityCancelListener", "android.view.View", "view", "", "void"), 188);
    }

    /**
     * Shared with the sure listener; it provides the dialog to dismiss.
     */
    final OrganizationActivityDialogCallback callback;

    OrganizationActivityCancelListener(OrganizationActivityDialogCallback organizationActivityDialogCallback) {
        callback = organizationActivityDialogCallback;
    }

    /**
     * Static and given the listener explicitly; it leaves the activity open.
     */
    static final void handleCancelClick(OrganizationActivityCancelListener organizationActivityCancelListener) {
        organizationActivityCancelListener.callback.dialog.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
            // Wraps this listener, the view and the join point in order for the aspect's around
            // advice.
            SingleClickAspect.aspectOf().aroundClick(new CancelClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast means no runtime check happens and the original throwable is thrown as
        // is.
        throw (T) thrown;
    }
}
