/*
 * Turns the builder's settings into an overlay view placed above the activity's content. prepare
 * creates the MaskView once, with its tip views and an optional skip button. show attaches it,
 * consults shared preferences for showOnce guides, and starts following the target's layout;
 * dismiss detaches it and stops following. MaskView recomputes the hole from the target's window
 * position on each layout and draw, paints the dim layer around it, places each tip relative to
 * it, and decides which touches reach the target or close the guide.
 */
package com.garbezo.sixarmscloud_app.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A new-user guide built by {@link GuideBuilder}: a dim overlay over the activity content with a
 * clear (optionally rounded) hole over the target view and the components laid out around it.
 * Call {@link #prepare()}, then {@link #show(Activity)}; {@link #dismiss()} removes it.
 */
public class GuideHelper {

    /**
     * This shared-preferences file holds one boolean per showOnce key.
     */
    private static final String PREFS_NAME = "guide_view";

    private final GuideBuilder builder;
    private MaskView maskView;
    private ViewGroup parent;
    private String showOnceKey;
    private boolean shown;
    /**
     * Registered on the target only while the guide is shown, so a move or resize of the target
     * re-places the tips and repaints the hole.
     */
    private final View.OnLayoutChangeListener targetLayoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (maskView != null) {
                    maskView.requestLayout();
                    maskView.invalidate();
                }
            };

    GuideHelper(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * Builds the overlay. Does nothing when there is no target view.
     */
    public void prepare() {
        // Repeated calls keep the first overlay, and after a dismiss, show reuses that overlay
        // instead of building a new one.
        if (maskView != null || builder.targetView == null) {
            return;
        }
        Context context = builder.targetView.getContext();
        maskView = new MaskView(context);
        // Tip views are added in builder order, and MaskView keeps the same order so it can pair
        // each view with its component during layout.
        for (GuideComponent component : builder.components) {
            View view = component.createView(context);
            maskView.addComponent(view, component);
        }
        if (builder.showSkip) {
            TextView skip = new TextView(context);
            int pad = dp(context, 10);
            skip.setPadding(pad, pad, pad, pad);
            skip.setTextColor(Color.WHITE);
            skip.setText(R.string.guide_skip);
            skip.setOnClickListener(v -> dismiss());
            maskView.setSkipView(skip);
        }
    }

    /**
     * Puts the overlay over the activity's content. A guide built with
     * {@link GuideBuilder#setShowOnce()} is skipped if it was already shown for this activity and
     * target.
     */
    public void show(Activity activity) {
        if (activity == null || shown) {
            return;
        }
        prepare();
        if (maskView == null) {
            return;
        }
        // The key is the activity class name, an underscore and the target id; for example, id 42
        // in MainActivity gives "MainActivity_42" after the package part. The flag is saved before
        // the overlay is added, so the guide counts as seen once it reaches this point.
        if (builder.showOnce) {
            showOnceKey = activity.getClass().getName() + "_" + builder.targetView.getId();
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean(showOnceKey, false)) {
                return;
            }
            prefs.edit().putBoolean(showOnceKey, true).apply();
        }
        // The overlay goes into the content frame when there is one, otherwise into the window's
        // decor view, and the same parent is kept for removal in dismiss.
        parent = activity.findViewById(android.R.id.content);
        if (parent == null) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        }
        parent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        // The target may not be laid out yet; follow its bounds until the guide is dismissed.
        builder.targetView.addOnLayoutChangeListener(targetLayoutListener);
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Removes the overlay and reports the target view to the listener; does nothing when the guide
     * is not showing.
     */
    public void dismiss() {
        if (!shown) {
            return;
        }
        // shown is cleared first, so any repeated call, including the one posted from
        // onTouchEvent, returns at once.
        shown = false;
        builder.targetView.removeOnLayoutChangeListener(targetLayoutListener);
        if (parent != null) {
            parent.removeView(maskView);
        }
        if (builder.listener != null) {
            builder.listener.onDismiss(builder.targetView);
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 3 dp at density 1.5 gives (int) (4.5 + 0.5) = 5.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The overlay: paints the dim layer with the hole and places the components around it.
     */
    private class MaskView extends ViewGroup {
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF highlight = new RectF();
        private final List<View> componentViews = new ArrayList<>();
        private final List<GuideComponent> components = new ArrayList<>();
        private final int[] location = new int[2];
        private View skipView;

        MaskView(Context context) {
            super(context);
            // A ViewGroup skips onDraw by default, and this call lets the overlay paint its dim
            // layer.
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            // CLEAR erases the pixels under the shape, which cuts the hole out of the dim layer in
            // onDraw.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void addComponent(View view, GuideComponent component) {
            componentViews.add(view);
            components.add(component);
            addView(view);
        }

        void setSkipView(View view) {
            skipView = view;
            addView(view);
        }

        /**
         * Where the target (plus padding) sits in this view's coordinates.
         */
        private void updateHighlight() {
            // Both positions are read in window coordinates and subtracted, so the result holds
            // even when the overlay does not start at the window origin. Example: a 100 x 40
            // target at (120, 300), an overlay at (0, 80) and 4 dp padding at density 2 (8 px)
            // give (112, 212, 228, 268).
            View target = builder.targetView;
            target.getLocationInWindow(location);
            int targetX = location[0];
            int targetY = location[1];
            getLocationInWindow(location);
            float left = targetX - location[0];
            float top = targetY - location[1];
            float padding = dp(getContext(), builder.paddingDp);
            highlight.set(left - padding, top - padding, left + target.getWidth() + padding,
                    top + target.getHeight() + padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int childSpecW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childSpecH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childSpecW, childSpecH);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The hole must be current before the tips are placed relative to it.
            updateHighlight();
            Rect rect = new Rect();
            for (int i = 0; i < componentViews.size(); i++) {
                View child = componentViews.get(i);
                GuideComponent component = components.get(i);
                place(child, component.getAnchor(), component.getFitPosition(), rect);
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
            if (skipView != null) {
                // The skip button goes in the top-right corner at its measured size, inset 16 dp
                // from the top and right edges.
                int margin = dp(getContext(), 16);
                int right = getWidth() - margin;
                skipView.layout(right - skipView.getMeasuredWidth(), margin, right,
                        margin + skipView.getMeasuredHeight());
            }
        }

        private void place(View child, int anchor, int fit, Rect out) {
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left;
            int top;
            // Side anchors fix left, then align top along the hole's height; top and bottom
            // anchors fix top, then align left along its width. ANCHOR_OVER centres the tip on the
            // hole and ignores fit.
            boolean horizontal = anchor == GuideComponent.ANCHOR_LEFT || anchor == GuideComponent.ANCHOR_RIGHT;
            switch (anchor) {
                case GuideComponent.ANCHOR_LEFT:
                    left = (int) highlight.left - w;
                    top = 0;
                    break;
                case GuideComponent.ANCHOR_RIGHT:
                    left = (int) highlight.right;
                    top = 0;
                    break;
                case GuideComponent.ANCHOR_TOP:
                    left = 0;
                    top = (int) highlight.top - h;
                    break;
                case GuideComponent.ANCHOR_OVER:
                    left = (int) (highlight.centerX() - w / 2f);
                    top = (int) (highlight.centerY() - h / 2f);
                    out.set(left, top, left + w, top + h);
                    clamp(out);
                    return;
                // Any unknown anchor is placed below the hole. Example: for a hole (100, 200, 300,
                // 260) and an 80 x 40 tip with FIT_CENTER, left is 200 - 40 = 160 and top is 260,
                // giving (160, 260, 240, 300) before clamping.
                default:
                    left = 0;
                    top = (int) highlight.bottom;
                    break;
            }
            if (horizontal) {
                if (fit == GuideComponent.FIT_START) {
                    top = (int) highlight.top;
                } else if (fit == GuideComponent.FIT_END) {
                    top = (int) highlight.bottom - h;
                } else {
                    top = (int) (highlight.centerY() - h / 2f);
                }
            } else {
                if (fit == GuideComponent.FIT_START) {
                    left = (int) highlight.left;
                } else if (fit == GuideComponent.FIT_END) {
                    left = (int) highlight.right - w;
                } else {
                    left = (int) (highlight.centerX() - w / 2f);
                }
            }
            out.set(left, top, left + w, top + h);
            clamp(out);
        }

        /**
         * Keeps a component inside the overlay.
         */
        private void clamp(Rect rect) {
            int dx = 0;
            int dy = 0;
            // Right and bottom overflow shift the rect back first, then the left and top checks
            // override that shift, so a tip larger than the overlay ends flush with the left or
            // top edge. Example: width 100 with left -10 and right 150 first gives dx -50, then
            // left -60 < 0 resets dx to 10.
            if (rect.right > getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.left + dx < 0) {
                dx = -rect.left;
            }
            if (rect.bottom > getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            if (rect.top + dy < 0) {
                dy = -rect.top;
            }
            rect.offset(dx, dy);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateHighlight();
            // The dim rectangle and the CLEAR shape are drawn into an offscreen layer, so the
            // clear removes only dim pixels; the layer is then composited over the content with a
            // transparent hole.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            float corner = dp(getContext(), builder.cornerDp);
            canvas.drawRoundRect(highlight, corner, corner, clearPaint);
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean inHighlight = highlight.contains(event.getX(), event.getY());
            if (inHighlight && !builder.overlayTarget) {
                // Let the target below receive the touch; the guide has done its job.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The dismiss is posted rather than called, so the overlay is not removed from
                    // its parent while this touch is still being dispatched.
                    post(GuideHelper.this::dismiss);
                }
                return false;
            }
            // Only the lift of a touch outside the hole closes the guide, and only when
            // outsideTouchable is set.
            if (event.getAction() == MotionEvent.ACTION_UP && builder.outsideTouchable && !inHighlight) {
                dismiss();
            }
            // Every other touch is consumed, so nothing under the overlay reacts outside the hole,
            // nor inside it while overlayTarget is on.
            return true;
        }
    }
}
