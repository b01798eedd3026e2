/*
 * Lets an unzoomed photo be dragged downward to dismiss it. dispatchTouchEvent tracks each gesture
 * from down to up. A downward move past a small slop turns it into a drag that moves and shrinks
 * the view, and other moves fall through to PhotoView. On release, a drag longer than
 * EXIT_DISTANCE calls the exit listener; a shorter one resets through finishDrag. A release with
 * no drag that stayed within the slop calls the tap listener. A zoomed photo skips all of this, so
 * PhotoView's own pan and zoom keep working.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;

/**
 * A photo that can be dragged down to close: a tap reports onTap; dragging the unzoomed photo
 * moves and shrinks it, and releasing it far enough reports onExit with the offset and the
 * photo's size (otherwise it springs back).
 */
public class DragPhotoView extends PhotoView {
    /**
     * Both distances are in raw screen pixels.
     */
    private static final float EXIT_DISTANCE = 500f;
    private static final int TAP_SLOP = 10;

    private OnTapListener onTapListener;
    private OnExitListener onExitListener;
    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private float minScale = 0.5f;
    private boolean dragging;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // At any scale other than 1, touches go straight to PhotoView for panning and pinching.
        if (getScale() != 1f) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view translates itself during a drag, which
                // would shift its local coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                translateX = event.getRawX() - downX;
                translateY = event.getRawY() - downY;
                // Only downward motion past the slop starts a drag. Once started, it stays on
                // until up or cancel, even if the finger moves back up.
                if (translateY > TAP_SLOP) {
                    dragging = true;
                }
                if (dragging) {
                    // For example, translateY 250 gives 1 − 250/500/2 = 0.75. translateY 1000
                    // gives 0, which is clamped to minScale (0.5 by default).
                    float scale = Math.max(minScale, 1f - translateY / EXIT_DISTANCE / 2f);
                    setScaleX(scale);
                    setScaleY(scale);
                    setTranslationX(translateX);
                    setTranslationY(translateY);
                    // Consuming the move keeps PhotoView from handling the same drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The view keeps its offset and scale when onExit fires, so the listener
                    // receives the photo as it is displayed. Without a listener, even a long drag
                    // springs back.
                    if (translateY > EXIT_DISTANCE && onExitListener != null) {
                        onExitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                    } else {
                        finishDrag();
                    }
                    return true;
                }
                // A tap is a release within 10px of the down point on both axes, with no drag.
                if (Math.abs(event.getRawX() - downX) < TAP_SLOP && Math.abs(event.getRawY() - downY) < TAP_SLOP && onTapListener != null) {
                    onTapListener.onTap(this);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag is reset, so the photo is not left moved.
                if (dragging) {
                    finishDrag();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Puts the photo back where it was before the drag. */
    public void finishDrag() {
        dragging = false;
        translateX = 0;
        translateY = 0;
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1f);
        setScaleY(1f);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }
}
