/*
 * A vertical LinearLayout base that inflates a fixed layout into itself and then appends a
 * subclass-supplied content view below it, sized to fill the parent.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

/**
 * 可以弯曲的Layout
 */
public abstract class FlexibleLayout extends LinearLayout {

    private ViewGroup contentView;

    private View titleView;

    public FlexibleLayout(Context context) {

        super(context);

        setOrientation(VERTICAL);

        setClipToPadding(true);

        setFitsSystemWindows(true);

        inflate(context, R.layout.layout_all, this);

        // createContentView runs from this constructor, before any subclass constructor body, so
        // subclass fields are not yet assigned when it is called.
        contentView = createContentView();

        // 获取标题View
        titleView = contentView.findViewWithTag("title");

        addView(
                contentView,
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                )
        );
        Log.d("count---", String.valueOf(contentView.getChildCount()));

    }

    public abstract ViewGroup createContentView();
}
