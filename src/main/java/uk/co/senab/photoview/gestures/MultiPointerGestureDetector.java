/*
 * Keeps track of which finger is the "active" pointer during multi-touch so that coordinates come
 * from one pointer even as others land or lift. onTouchEvent updates the active pointer id from
 * each event, then turns that id into an index for the current event before passing the event to
 * the superclass. The overridden getActiveX and getActiveY read coordinates at that index.
 */
package uk.co.senab.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiPointerGestureDetector extends CupcakeGestureDetector {

    /**
     * Pointer id of the active finger, or -1 when no gesture is in progress; set on ACTION_DOWN
     * and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private int mActiveId = -1;
    private int mActivePointerIndex = 0;

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }

    @Override
    final float getActiveX(MotionEvent ev) {
        // If the stored index is not valid for this event, getX(int) throws and the primary
        // pointer's coordinate is used instead.
        try {
            return ev.getX(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(mActivePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActiveId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActiveId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // For pointer events the index of the lifted pointer is packed into the action
                // bits, so it is masked out and shifted down.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActiveId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Picks the other of the first two pointers: lifting index 0 hands over to
                    // index 1, and any other index hands over to index 0.
                    mActiveId = ev.getPointerId(newPointerIndex);
                    // The inherited last-touch position moves to the new pointer so tracking
                    // continues from where that pointer is.
                    mLastTouchX = ev.getX(newPointerIndex);
                    mLastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // With no active id, pointer id 0 is looked up; findPointerIndex gives -1 if the id is
        // absent, which the getters' fallback handles.
        mActivePointerIndex = ev.findPointerIndex(mActiveId != -1 ? mActiveId : 0);
        return super.onTouchEvent(ev);
    }
}
