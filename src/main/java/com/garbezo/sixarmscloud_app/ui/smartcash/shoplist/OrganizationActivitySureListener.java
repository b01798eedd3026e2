/*
 * Handles the sure button of the back-press dialog. onClick builds a join point and routes the
 * click through SingleClickAspect's around advice as a closure. handleSureClick dismisses the
 * dialog and then finishes the activity. No setResult call happens on this path, so the caller
 * gets no selection back.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * 自定义dialog点击监听
 */
class OrganizationActivitySureListener implements View.OnClickListener {

    // static join point of onClick for the click aspect
    private static final org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Registers the activity's file name, the same one the cancel listener uses.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrganizationActivity.java", OrganizationActivitySureListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivitySureListener", "android.view.View", "view", "", "void"), 181);
    }

    /**
     * Provides both the dialog to dismiss and the activity to finish.
     */
    final OrganizationActivityDialogCallback callback;

    OrganizationActivitySureListener(OrganizationActivityDialogCallback organizationActivityDialogCallback) {
        callback = organizationActivityDialogCallback;
    }

    /**
     * Dismisses the dialog first, so the dialog is closed before the activity that shows it
     * finishes.
     */
    static final void handleSureClick(OrganizationActivitySureListener organizationActivitySureListener) {
        organizationActivitySureListener.callback.dialog.dismissDialog();
        organizationActivitySureListener.callback.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
            // Wraps this listener, the view and the join point in order for the aspect's around
            // advice.
            SingleClickAspect.aspectOf().aroundClick(new SureClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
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
