// Stand-in for QMUI 1.x's QMUIPopup: a popup placed above or below its anchor (preferred direction,
// falling back to the side with room), centred on it, moved by the set offsets.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;

/**
 * Unlike QMUI's popup, this stub draws no arrow pointing at the anchor, and it keeps the popup on
 * screen only at the left and top edges by clamping the position to zero.
 */
public class QMUIPopup extends QMUIBasePopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_AUTO = 4;

    private int mPreferredDirection;
    private int mDirection;
    private int mAnimStyle = ANIM_AUTO;
    private int mOffsetX;
    private int mOffsetYWhenTop;
    private int mOffsetYWhenBottom;

    public QMUIPopup(Context context) {
        this(context, DIRECTION_NONE);
    }

    public QMUIPopup(Context context, int preferredDirection) {
        super(context);
        mPreferredDirection = preferredDirection;
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    /**
     * The style is only stored and read back here, whereas QMUI's popup turns it into the window's
     * enter and exit animation.
     */
    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public int getAnimStyle() {
        return mAnimStyle;
    }

    public void setPositionOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setPositionOffsetYWhenTop(int offsetYWhenTop) {
        mOffsetYWhenTop = offsetYWhenTop;
    }

    public void setPositionOffsetYWhenBottom(int offsetYWhenBottom) {
        mOffsetYWhenBottom = offsetYWhenBottom;
    }

    /** The side the popup was last shown on (DIRECTION_TOP / DIRECTION_BOTTOM / DIRECTION_NONE). */
    public int getDirection() {
        return mDirection;
    }

    @Override
    protected int[] onShow(View anchor, int[] anchorLocation, int popupWidth, int popupHeight) {
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int above = anchorLocation[1];
        int below = screenHeight - anchorLocation[1] - anchor.getHeight();
        if (mPreferredDirection == DIRECTION_NONE) {
            mDirection = DIRECTION_NONE;
        } else if (mPreferredDirection == DIRECTION_TOP) {
            mDirection = above >= popupHeight || above >= below ? DIRECTION_TOP : DIRECTION_BOTTOM;
        } else {
            mDirection = below >= popupHeight || below >= above ? DIRECTION_BOTTOM : DIRECTION_TOP;
        }
        int x = anchorLocation[0] + (anchor.getWidth() - popupWidth) / 2 + mOffsetX;
        int y;
        if (mDirection == DIRECTION_TOP) {
            y = anchorLocation[1] - popupHeight - mOffsetYWhenTop;
        } else if (mDirection == DIRECTION_BOTTOM) {
            y = anchorLocation[1] + anchor.getHeight() + mOffsetYWhenBottom;
        } else {
            y = anchorLocation[1] + (anchor.getHeight() - popupHeight) / 2;
        }
        return new int[]{Math.max(0, x), Math.max(0, y)};
    }
}
