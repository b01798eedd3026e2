/*
 * Connects ScreenshotFragment's three view fields to views in the inflated layout and sends clicks
 * on the select-all checkbox and the delete icon to the fragment's onClick. Each view is looked up
 * as required, so a missing id or a wrong view type fails at once with a message naming the field.
 * The two clickable views are kept so that unbind can detach their listeners. unbind works only
 * once: it nulls the target and the fragment's fields, and a second call throws
 * IllegalStateException.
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

public class ScreenshotFragment_ViewBinding implements Unbinder
{
    private ScreenshotFragment target;
    /**
     * Holds the checkbox view only so unbind can clear its listener.
     */
    private View view2131492995;
    /**
     * Holds the delete icon view for the same reason.
     */
    private View view2131493399;

    public ScreenshotFragment_ViewBinding(final ScreenshotFragment target, View source)
    {
        this.target = target;

        target.rvScreenshot = Utils.findRequiredViewAsType(source, R.id.rvScreenshot, "field 'rvScreenshot'", SlideRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.cbAllSelected, "field 'cbAllSelected' and method 'onClick'");
        target.cbAllSelected = Utils.castView(view, R.id.cbAllSelected, "field 'cbAllSelected'", CheckBox.class);

        this.view2131492995 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);

        this.view2131493399 = view;
        // Same routing as the checkbox: both views share the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        ScreenshotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvScreenshot = null;
        target.cbAllSelected = null;
        target.ivDelete = null;

        // Clears both listeners so the detached views no longer call into the fragment.
        this.view2131492995.setOnClickListener(null);
        this.view2131492995 = null;
        this.view2131493399.setOnClickListener(null);
        this.view2131493399 = null;
    }
}
