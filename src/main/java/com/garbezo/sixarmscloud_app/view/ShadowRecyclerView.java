/*
 * A RecyclerView that can cap its height and can switch off its top or bottom fading edge. The
 * height cap comes from a layout attribute and is applied in onMeasure. The edge choice is set
 * through setShadowPosition and read by the two fading-edge strength overrides.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.sixarmscloud_app.R;

/**
 * 去除recyclerview滑动阴影,最大高度的实现
 */
public class ShadowRecyclerView extends RecyclerView {
    /**
     * A value of 0 or less means no cap. getLayoutDimension also returns negative values for
     * match_parent and wrap_content, and those disable the cap as well.
     */
    private int maxHeight;
    private int shadowPosition = 0;


    public ShadowRecyclerView(Context context) {
        this(context, null);
    }

    public ShadowRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowRecyclerView);
        maxHeight = a.getLayoutDimension(R.styleable.ShadowRecyclerView_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = heightMeasureSpec;
        // With a cap, the parent's height spec is replaced entirely by AT_MOST maxHeight. For
        // example, with 300px the list grows with its content up to 300px and then scrolls.
        if (maxHeight > 0) {
            expandSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 设置阴影的显示位置
     *
     * @param shadowPosition
     */
    public void setShadowPosition(int shadowPosition) {
        // 1 removes the bottom edge and 2 removes the top edge; any other value keeps both.
        // invalidate() redraws so the change shows at once.
        this.shadowPosition = shadowPosition;
        invalidate();
    }

    @Override
    public float getTopFadingEdgeStrength() {
        if (shadowPosition == 2) {
            return 0.0f;
        }
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (shadowPosition == 1) {
            return 0.0f;
        }
        return super.getBottomFadingEdgeStrength();
    }

}
