/*
 * Makes a GridView grow tall enough to show all of its rows, for use inside a scrolling parent.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * des:在scrollview显示中嵌套Gridview从而显示所有的数据，因此禁止Gridview滚动，以便显示所有数据。
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits. With
        // AT_MOST, the grid measures its full content height whatever height the parent offers.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
