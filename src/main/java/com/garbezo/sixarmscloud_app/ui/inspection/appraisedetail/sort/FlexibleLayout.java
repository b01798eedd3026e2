/*
 * Abstract vertical LinearLayout that inflates R.layout.layout_all into itself, asks the subclass
 * for a content ViewGroup and looks up that content's child tagged "title". It then appends the
 * content below the inflated views at full width and height.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public abstract class FlexibleLayout extends LinearLayout {

    private ViewGroup contentView;
    private View titleView;


    public FlexibleLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setClipToPadding(true);
        setFitsSystemWindows(true);
        inflate(context, R.layout.layout_all, this);
        // createContentView runs inside this constructor, before the subclass's field
        // initializers, so an implementation cannot rely on its own fields. It must also return
        // non-null, because findViewWithTag is called on the result straight away.
        contentView = createContentView();
        titleView = contentView.findViewWithTag("title");
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Log.d("count---", String.valueOf(contentView.getChildCount()));
    }

    public abstract ViewGroup createContentView();

}
