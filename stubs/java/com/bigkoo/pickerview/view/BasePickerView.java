// Stand-in for Android-PickerView's BasePickerView: the frame a picker lives in. It shows the
// picker's content container at the bottom of the activity (over a dimmed background) or, in dialog
// mode, in a Dialog; show()/dismiss() attach and detach it, and a tap outside can dismiss it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePickerView {
    protected final Context context;
    protected ViewGroup contentContainer;
    public ViewGroup decorView;
    private ViewGroup rootView;
    private Dialog mDialog;
    private boolean dialogCancelable = true;

    protected int pickerview_timebtn_nor = 0xFF057dff;
    protected int pickerview_timebtn_pre = 0xFFc2daf5;
    protected int pickerview_bg_topbar = 0xFFf5f5f5;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int bgColor_default = 0xFFFFFFFF;
    /** The view the picker was shown for (show(View)); handed back to the select listener. */
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds the root and content container; a non-zero backgroundColor tints the root. */
    protected void initViews(int backgroundColor) {
        contentContainer = new FrameLayout(context);
        if (isDialog()) {
            rootView = new FrameLayout(context);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog = new Dialog(context);
            mDialog.setCancelable(dialogCancelable);
            mDialog.setContentView(rootView);
            return;
        }
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(backgroundColor != 0 ? backgroundColor : 0x60000000);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentContainer.setClickable(true);
    }

    /** Back key closes the picker. */
    protected void init() {
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        dialogCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    /** Whether a tap on the dimmed area outside the content closes the picker. */
    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        if (rootView != null && !isDialog()) {
            rootView.setOnClickListener(isCancelable ? v -> dismiss() : null);
            rootView.setClickable(isCancelable);
        }
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void show() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.show();
            }
            return;
        }
        if (isShowing() || decorView == null) {
            return;
        }
        // Attached at once, with no slide-in animation as in the library.
        decorView.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            return;
        }
        // Removed at once; the library plays an exit animation first.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
