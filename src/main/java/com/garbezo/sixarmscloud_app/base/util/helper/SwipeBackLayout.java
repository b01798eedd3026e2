/*
 * Touches go to a ViewDragHelper, both when intercepted and when they reach this layout directly.
 * The callback keeps the first child on one axis and only moves it away from the chosen edge, for
 * at most one layout size. Each move is saved in offsetX and offsetY, which onLayout reuses, so a
 * relayout mid-drag leaves the content where it was dragged. On release the helper settles the
 * content out or back, with computeScroll driving the frames, and once it is fully out the
 * activity is finished with no exit animation.
 */
package com.garbezo.sixarmscloud_app.base.util.helper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one content view that can be dragged away from a chosen edge. A drag released past
 * {@link #FINISH_FRACTION} of the layout size (or flung fast enough) slides the content out and
 * finishes the hosting activity; otherwise the content slides back.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public interface OnSwipeBackListener {
        /**
         * @param view              the dragged content view
         * @param swipeBackFraction how far the content has moved, 0 (in place) to 1 (fully out)
         */
        void onViewPositionChanged(View view, float swipeBackFraction);
    }

    /**
     * With a width of 1080 px, a release past 324 px slides the content out.
     */
    private static final float FINISH_FRACTION = 0.3f;
    /**
     * Fling speed in pixels per second, counted only in the direction away from the edge.
     */
    private static final float FLING_VELOCITY = 2000f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.LEFT;
    private View target;
    private OnSwipeBackListener onSwipeBackListener;
    private boolean enablePullToBack = true;
    /**
     * Offsets are measured from the padding, not from the layout's origin.
     */
    private int offsetX;
    private int offsetY;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.onSwipeBackListener = listener;
    }

    /**
     * Only the first child is used; any others are never measured or laid out.
     */
    private View getTarget() {
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }

    private boolean isHorizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    private int getDragRange() {
        return isHorizontal() ? getWidth() : getHeight();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clearing the cache makes the next getTarget pick the new first child.
        if (child == target) {
            target = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View child = getTarget();
        if (child != null) {
            // The child always fills the padded area exactly, whatever its own layout params ask
            // for.
            child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getTarget();
        if (child == null) {
            return;
        }
        int left = getPaddingLeft() + offsetX;
        int top = getPaddingTop() + offsetY;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePullToBack || getTarget() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            // An IllegalArgumentException from the helper is swallowed, and the touch is left to
            // the children.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enablePullToBack || getTarget() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events of the drag coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settle animation one step and posts another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void finish() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            // The content has already slid out, so no window transition is played on top of it.
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // The target field is filled by getTarget during measure and layout, so no capture
            // happens before the first layout.
            return child == target && enablePullToBack;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range of 0 tells the helper that this axis can't be dragged, which it uses when
            // checking touch slop.
            return isHorizontal() ? getDragRange() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isHorizontal() ? 0 : getDragRange();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int start = getPaddingLeft();
            if (dragEdge == DragEdge.LEFT) {
                // With LEFT, padding 0 and width 1080, left is held between 0 and 1080, so the
                // content only moves right.
                return Math.min(Math.max(left, start), start + getDragRange());
            }
            if (dragEdge == DragEdge.RIGHT) {
                // With RIGHT, left is held between -1080 and 0, so the content only moves left.
                return Math.max(Math.min(left, start), start - getDragRange());
            }
            // Vertical edges pin the horizontal position to the padding.
            return start;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int start = getPaddingTop();
            if (dragEdge == DragEdge.TOP) {
                return Math.min(Math.max(top, start), start + getDragRange());
            }
            if (dragEdge == DragEdge.BOTTOM) {
                return Math.max(Math.min(top, start), start - getDragRange());
            }
            return start;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offsetX = left - getPaddingLeft();
            offsetY = top - getPaddingTop();
            int range = getDragRange();
            // With offsetX 540 in a 1080 px range the listener gets 0.5.
            float fraction = range == 0 ? 0 : Math.abs(isHorizontal() ? offsetX : offsetY) / (float) range;
            if (onSwipeBackListener != null) {
                onSwipeBackListener.onViewPositionChanged(changedView, Math.min(1f, fraction));
            }
            // The fraction reaches 1 when the content is dragged or settled to its full range, and
            // that finishes the activity.
            if (fraction >= 1f) {
                finish();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = getDragRange();
            int offset = isHorizontal() ? offsetX : offsetY;
            float velocity = isHorizontal() ? xvel : yvel;
            // Positive for LEFT/TOP drags, negative for RIGHT/BOTTOM drags.
            int sign = (dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP) ? 1 : -1;
            // With a range of 1080, a release at 300 px is out only if the fling exceeds 2000 px/s
            // toward the outside; a fling back toward the edge has the wrong sign and never
            // counts.
            boolean out = Math.abs(offset) > range * FINISH_FRACTION || velocity * sign > FLING_VELOCITY;
            // Going out settles to the full range, which drives the fraction to 1 and finishes
            // through onViewPositionChanged.
            int finalOffset = out ? sign * range : 0;
            int finalLeft = getPaddingLeft() + (isHorizontal() ? finalOffset : 0);
            int finalTop = getPaddingTop() + (isHorizontal() ? 0 : finalOffset);
            // True means the view still has to move; the invalidate starts the computeScroll loop
            // that carries the animation.
            if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }
    }
}
