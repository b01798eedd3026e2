/*
 * Draws a thin colored bar above each RecyclerView row except the first. getItemOffsets reserves
 * the gap and records the bar height in dividerOffset, and onDraw reads that field to size each
 * bar. Nothing draws until the layout pass has run getItemOffsets for a later row.
 */
package com.garbezo.sixarmscloud_app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的分割线
 */
public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rows at adapter position 0 get no inset and no bar. Every other row gets a 1px
     * top inset with the bar drawn in it.
     */
    private Paint paint;
    private int dividerHeight;
    private float dividerOffset;

    /**
     * The color is a packed ARGB int. Anti-aliasing is turned on so that bar edges blend when they
     * fall between pixels.
     */
    public ColorDividerDecoration(int color) {
        this.dividerHeight = 1;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.dividerHeight = 1;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1;
            // onDraw sizes its bars from this field. The field stays 0 until a row past position 0
            // has been offset, so bars drawn before that have no height.
            this.dividerOffset = this.dividerHeight;
        }

    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int i = 0;

        for (int childCount = parent.getChildCount(); i < childCount; ++i) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) != 0) {
                // The bar fills the gap just above the row and spans the parent's width less its
                // left and right padding. For example, a row whose top is 101 with an offset of 1
                // gets a rect from y=100 to y=101.
                float top = view.getTop() - this.dividerOffset;
                float left = parent.getPaddingLeft();
                float bottom = view.getTop();
                float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, top, right, bottom, this.paint);
            }
        }

    }
}
