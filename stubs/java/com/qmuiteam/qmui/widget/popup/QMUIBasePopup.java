// Stand-in for QMUI's QMUIBasePopup: a PopupWindow around a content view, shown next to an anchor.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class QMUIBasePopup {
    protected final Context mContext;
    protected final PopupWindow mWindow;
    protected final FrameLayout mRootView;
    protected View mContentView;
    private PopupWindow.OnDismissListener mDismissListener;

    public QMUIBasePopup(Context context) {
        mContext = context;
        mRootView = new FrameLayout(context);
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setContentView(mRootView);
        mWindow.setOnDismissListener(() -> {
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        });
    }

    public void setContentView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mRootView.removeAllViews();
        mRootView.addView(view);
        mContentView = view;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /** Measures the content and shows it at the position onShow computes for the anchor. */
    public void show(View anchor) {
        if (mContentView == null) {
            throw new IllegalStateException("setContentView before show");
        }
        mRootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int[] position = onShow(anchor, location, mRootView.getMeasuredWidth(), mRootView.getMeasuredHeight());
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, position[0], position[1]);
    }

    /** Screen position {x, y} of the popup for this anchor (anchorLocation is its screen position). */
    protected abstract int[] onShow(View anchor, int[] anchorLocation, int popupWidth, int popupHeight);
}
