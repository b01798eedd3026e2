/*
 * Binds the videotape fragment's list, select-all checkbox and delete icon into its fields. Both
 * clickable views are sent to the fragment's single onClick, which tells them apart by view id.
 * The list is looked up under the rvScreenshot id, because the fragment reuses the screenshot
 * page's layout. Each clickable view is kept in a field so unbind can remove its listener. unbind
 * clears the fragment's fields and throws if it is called twice.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;

public class VideotapeFragment_ViewBinding implements Unbinder {
    private VideotapeFragment target;
    private View allSelectedView;
    private View deleteView;

    public VideotapeFragment_ViewBinding(final VideotapeFragment target, View source) {
        this.target = target;

        target.rvVideotape = Utils.findRequiredViewAsType(source, R.id.rvScreenshot, "field 'rvVideotape'", SlideRecyclerView.class);
        // findRequiredView fails with the description string if the id is not in the inflated
        // layout.
        View view = Utils.findRequiredView(source, R.id.cbAllSelected, "field 'cbAllSelected' and method 'onClick'");
        target.cbAllSelected = Utils.castView(view, R.id.cbAllSelected, "field 'cbAllSelected'", CheckBox.class);
        allSelectedView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideotapeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;

        target.rvVideotape = null;
        target.cbAllSelected = null;
        target.ivDelete = null;

        // Removing the listeners drops their references to the fragment.
        allSelectedView.setOnClickListener(null);
        allSelectedView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
