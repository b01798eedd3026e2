/*
 * Stand-in for EasyPopup's com.zyyoona7.popup.EasyPopup: a builder around android.widget.PopupWindow.
 * Chain create() → setters → apply(), then showAsDropDown/showAtLocation, isShowing, dismiss.
 * The dim is a translucent overlay on the dim view (or the activity's content) while it shows.
 */
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private static final float DEFAULT_DIM = 0.7f;

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle = -1;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = DEFAULT_DIM;
    private int dimColor = Color.BLACK;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;
    private ViewGroup dimmedView;
    private OnViewListener onViewListener;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup() {
    }

    public EasyPopup(Context context) {
        this.context = context;
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    public EasyPopup setContentView(View view) {
        contentView = view;
        layoutId = 0;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        contentView = null;
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        return setContentView(layoutId);
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /** Focusable, and a touch outside the popup closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        backgroundDimEnable = enable;
        return this;
    }

    /** Dim strength, 0 (none) to 1 (opaque). */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = Math.max(0f, Math.min(1f, dimValue));
        return this;
    }

    public EasyPopup setDimColor(int color) {
        dimColor = color;
        return this;
    }

    /** The view that gets dimmed; by default the activity's content. */
    public EasyPopup setDimView(ViewGroup view) {
        dimView = view;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Builds the PopupWindow (inflating the content and running the OnViewListener). */
    public EasyPopup apply() {
        if (contentView == null) {
            if (layoutId == 0 || context == null) {
                throw new IllegalArgumentException("EasyPopup needs a content view (setContentView)");
            }
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (context == null) {
            context = contentView.getContext();
        }
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            clearDim();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        if (onViewListener != null) {
            onViewListener.initViews(contentView);
        }
        return this;
    }

    private PopupWindow window() {
        if (popupWindow == null) {
            apply();
        }
        return popupWindow;
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        PopupWindow window = window();
        if (window.isShowing()) {
            return;
        }
        showDim();
        window.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        PopupWindow window = window();
        if (window.isShowing()) {
            return;
        }
        showDim();
        window.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    private void showDim() {
        if (!backgroundDimEnable) {
            return;
        }
        ViewGroup target = dimView;
        if (target == null && context instanceof Activity) {
            target = ((Activity) context).findViewById(android.R.id.content);
        }
        if (target == null) {
            return;
        }
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        target.getOverlay().add(dimDrawable);
        dimmedView = target;
    }

    private void clearDim() {
        if (dimmedView != null && dimDrawable != null) {
            dimmedView.getOverlay().remove(dimDrawable);
        }
        dimmedView = null;
        dimDrawable = null;
    }

    /** Called once by apply() with the inflated content view, to set up its children. */
    public interface OnViewListener {
        void initViews(View view);
    }
}
