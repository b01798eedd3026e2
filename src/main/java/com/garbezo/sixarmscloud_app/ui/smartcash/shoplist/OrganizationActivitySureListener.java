package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;

/**
 * 自定义dialog点击监听
 */
class OrganizationActivitySureListener implements View.OnClickListener {

    // static join point of onClick for the click aspect
    private static final org.b.a.a_2.a_3 onClickJoinPoint;

    static {
        org.b.b.b.b_2 factory = new org.b.b.b.b_2("OrganizationActivity.java", OrganizationActivitySureListener.class);
        // The inner-class name in this signature must stay as given for the aspect's pointcut to
        // match.
        onClickJoinPoint = factory.a("method-execution", factory.a("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivity$2$1", "android.view.View", "view", "", "void"), 181);
    }

    final OrganizationActivityDialogCallback callback;

    OrganizationActivitySureListener(OrganizationActivityDialogCallback organizationActivityDialogCallback) {
        callback = organizationActivityDialogCallback;
    }

    /**
     * Dismisses before finishing so the dialog is not left attached to a finishing activity.
     */
    static final void handleSureClick(OrganizationActivitySureListener organizationActivitySureListener) {
        organizationActivitySureListener.callback.dialog.dismissDialog();
        organizationActivitySureListener.callback.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            org.b.a.a_2 makeJP = org.b.b.b.b_2.a(onClickJoinPoint, this, this, view);
            cn.a.a.b_2.a();
            // Routes the click through the aspect, which then calls handleSureClick.
            cn.a.a.b_2.a(new OrganizationActivity21Closure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect are rethrown as they are.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
