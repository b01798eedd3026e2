// Stand-in for QMUI's QMUIBottomSheet: a Dialog whose content sits at the bottom of the screen,
// full width; getContentView() gives the view that was set.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class QMUIBottomSheet extends Dialog {
    private View mContentView;

    public QMUIBottomSheet(Context context) {
        this(context, 0);
    }

    public QMUIBottomSheet(Context context, int style) {
        super(context, style);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Shows and hides without the slide-up animation QMUI's sheet plays.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContentView = view;
        super.setContentView(view, view.getLayoutParams());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getContentView() {
        return mContentView;
    }
}
