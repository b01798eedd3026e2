/*
 * Binds the preview screen's pager and toolbar fields from a root view and routes debounced clicks
 * on the delete view to the activity's onClick. unbind nulls the fields and detaches that
 * listener, and it throws if called a second time.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class PreviewBuildWorkActivity_ViewBinding implements Unbinder {
    private PreviewBuildWorkActivity target;

    /**
     * Kept only so unbind can detach the listener, since the delete view has no field on the
     * activity.
     */
    private View view;

    public PreviewBuildWorkActivity_ViewBinding(final PreviewBuildWorkActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_preview, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewBuildWorkActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mToolbar = null;

            view.setOnClickListener(null);
            view = null;
        }
    }
}
