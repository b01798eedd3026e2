/*
 * Draws gray divider lines between the items of a vertical or horizontal RecyclerView list.
 * getItemOffsets reserves a gap of the divider thickness before every item except the one at
 * adapter position 0, and onDraw paints a rectangle into that same gap, so both must agree on
 * orientation and dividerSize. Thickness, colour and an inset margin are set through chained
 * setters before the decoration is added.
 */
package com.garbezo.sixarmscloud_app.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的ItemDecoration实现分割线
 * 通过重写getItemOffsets()来设置 Item的偏移量，第一个条目前不绘制分割线
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private float dividerSize = 1f;//分割线的尺寸（厚度）
    /**
     * Holds LinearLayout.VERTICAL or LinearLayout.HORIZONTAL; the constructor rejects any other
     * value.
     */
    private int orientation;//方向：1 竖直，0 水平
    private Paint paint;
    /**
     * Inset taken off both ends of each line; 0 gives full-length lines and withMargin sets 30
     * pixels.
     */
    private float dividerMargin = 0f;

    public DividerDecoration(int orientation) {
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
    }

    /**
     * 分割线留白的间距设置
     *
     * @return 返回本类，支持链式调用
     */
    public final DividerDecoration withMargin() {
        this.dividerMargin = 30f;
        return this;
    }

    /**
     * 给分割线设置颜色
     */
    public final DividerDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * 设置分割线的尺寸（厚度）
     *
     * @param dividerSize 传float值
     * @return 返回本类，支持链式调用
     */
    public final DividerDecoration setDividerSize(float dividerSize) {
        this.dividerSize = dividerSize;
        return this;
    }

    /**
     * 设置每个item的偏移量，为分割线留出位置
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A child at adapter position 0 keeps a zero offset. Every other child reserves the
        // divider thickness before itself.
        if (parent.getChildAdapterPosition(view) == 0) {
            //第一个条目不设置分割线
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            // Offsets are ints, so a fractional thickness is truncated: a size of 1.5 reserves 1
            // pixel while onDraw still paints 1.5.
            outRect.top = (int) dividerSize;
        } else {
            outRect.left = (int) dividerSize;
        }
    }

    /**
     * 绘制分割线
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        float left;
        float right;
        float top;
        float bottom;

        if (orientation == LinearLayout.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) == 0) {
                    //第一个条目不设置分割线
                    continue;
                }
                // The line fills the gap above the child, from its top minus the thickness to its
                // top; with a 2-pixel divider and a child top of 100 it spans 98 to 100, shortened
                // by dividerMargin at both horizontal ends.
                top = child.getTop() - dividerSize;
                bottom = child.getTop();
                c.drawRect(left + dividerMargin, top, right - dividerMargin, bottom, paint);
            }
        } else {
            // Horizontal lines run from the top padding plus dividerMargin to the height minus
            // bottom padding and dividerMargin, and fill the gap from the child's left edge minus
            // the thickness up to that edge.
            int top1 = parent.getPaddingTop();
            int bottom1 = parent.getMeasuredHeight();
            int right1;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                final int position1 = parent.getChildAdapterPosition(child);
                if (position1 == 0) {
                    //第一个条目不设置分割线
                    continue;
                }
                //获取分割线的 top
                top = top1 + dividerMargin;
                //获取分割线的左边
                right = child.getLeft() - dividerSize;
                bottom = parent.getHeight() - parent.getPaddingBottom() - dividerMargin;
                right1 = child.getLeft();
                //绘制一个矩形
                c.drawRect(right, top, right1, bottom, paint);
            }

        }
    }
}
