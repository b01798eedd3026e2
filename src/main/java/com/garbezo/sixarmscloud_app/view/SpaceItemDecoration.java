/*
 * Spaces the items of a grid or staggered-grid RecyclerView and paints the gaps in one colour.
 * getItemOffsets derives each item's offsets from its position, the span count and its column, and
 * onDraw fills bands of the spacing width below and right of every visible child.
 */
package com.garbezo.sixarmscloud_app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * GridLayout+SpaceItemDecoration 实现分割线
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private Paint paint;

    public SpaceItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 主要实现分割线的间距
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //条目的位置
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //总Item数
        int allItemCount = parent.getAdapter().getItemCount();
        int spanCount;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = -1;
        }

        //目前RecyclerView的LayoutManager
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
        boolean isLastRaw = false;
        // For a plain grid the flag is true only for the first row: with 3 spans, positions 0 to 2
        // give 0 / 3 + 1 == 1.
        if (layoutManager2 instanceof GridLayoutManager) {
            //网格布局时判断是否为第一行
            isLastRaw = position / spanCount + 1 == 1;
        } else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
            //这儿是 瀑布流的情况
            int orientation = ((StaggeredGridLayoutManager)layoutManager2).getOrientation();
            // For vertical staggered grids the flag marks the trailing partial row: with 10 items
            // and 3 spans, 10 - 10 % 3 is 9, so only position 9 qualifies; with 9 items no
            // position does.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //剩下几个最后一行。  allItemCount 自身大小减去能整除的
                isLastRaw = position >= allItemCount - allItemCount % spanCount;
            } else {
                //is last column
                isLastRaw = (position + 1) % spanCount == 0;
            }
        }

        //列数 减一
        int spanCountPre = spanCount - 1;
        //右边的间距
        int right = spanCountPre * spacing / spanCount;
        //间距减去右边
        int itemWidthWitoutLR = spacing - right;
        //左边的间距
        int column = position % spanCount;
        // Staggered items take their column from the span index the layout assigned, since
        // position modulo span count need not match it.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With spacing 30 and 3 spans, right is 2 * 30 / 3 = 20 and itemWidthWitoutLR is 10, so
        // columns 0, 1 and 2 get left offsets of 0, 10 and 20.
        int left = column * itemWidthWitoutLR;
        //下边的间距
        int top = spacing;
        //上边的间距，只有满足条件的条目才设置
        int bottom = 0;
        // Flagged items pass right (20 in the example) as the rect's top, others pass 0;
        // outRect.set takes left, top, right, bottom, so column 2 ends with 20 left, 0 right and
        // 30 below.
        if (isLastRaw) {
            int spacingPre = spanCountPre * spacing / spanCount;
            bottom = spacingPre;
        }
        //设置偏移量
        outRect.set(left, bottom, right - left, top);
    }

    /**
     * 绘制分割线的主要方法
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft();
            int right = child.getRight();
            // Two bands are painted per child: one spacing tall under its bottom margin across its
            // width, and one spacing wide right of its right margin that reaches spacing below the
            // child, so they meet at the corner.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
            top = child.getTop();
            bottom = child.getBottom() + spacing;
            left = child.getRight() + params.rightMargin;
            right = left + spacing;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
