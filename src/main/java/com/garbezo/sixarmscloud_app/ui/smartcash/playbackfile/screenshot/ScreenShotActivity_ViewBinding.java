/*
 * Binds ScreenShotActivity's views by id and connects the select-all row and the delete button to
 * target.onClick through Butterknife's DebouncingOnClickListener. The constructor sets the six
 * view fields and the two listeners; unbind clears them again and may run only once per binding.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;

public class ScreenShotActivity_ViewBinding implements Unbinder {
    private ScreenShotActivity target;
    private View layoutAllSelectView;
    private View deleteImageView;

    /**
     * findRequiredView and castView throw if an id is missing from source or the view has the
     * wrong type, so a layout change that drops one of these ids fails here.
     */
    public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'mRecyclerViewImage'", SlideRecyclerView.class);
        target.mLayoutBottomEdit = Utils.findRequiredViewAsType(source, R.id.layout_bottom_edit, "field 'mLayoutBottomEdit'", LinearLayout.class);
        // The raw view is kept in a field so that unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.layout_all_select, "field 'mLayoutAllSelect' and method 'onClick'");
        target.mLayoutAllSelect = Utils.castView(view, R.id.layout_all_select, "field 'mLayoutAllSelect'", LinearLayout.class);
        layoutAllSelectView = view;
        // Each click on these views reaches target.onClick, which still passes through
        // SingleClickAspect before handleClick runs.
        layoutAllSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'mIvAllSelect'", ImageView.class);
        target.mTvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_image, "field 'mTvDeleteImage' and method 'onClick'");
        target.mTvDeleteImage = Utils.castView(view, R.id.tv_delete_image, "field 'mTvDeleteImage'", TextView.class);
        deleteImageView = view;
        deleteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenShotActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewImage = null;
        target.mLayoutBottomEdit = null;
        target.mLayoutAllSelect = null;
        target.mIvAllSelect = null;
        target.mTvAllSelect = null;
        target.mTvDeleteImage = null;

        // Removing the listeners stops later clicks from calling onClick on an activity that has
        // been unbound.
        layoutAllSelectView.setOnClickListener(null);
        layoutAllSelectView = null;
        deleteImageView.setOnClickListener(null);
        deleteImageView = null;
    }
}
