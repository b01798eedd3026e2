/*
 * Binds PlayBackActivity's view fields to the views with matching ids under a source view, and
 * clears them again. The constructor fills all eight fields, and unbind nulls the same eight
 * fields. Each binding can be unbound once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.CustomViewPager;

public class PlayBackActivity_ViewBinding implements Unbinder {
    private PlayBackActivity target;

    public PlayBackActivity_ViewBinding(PlayBackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the quoted field if the id is absent
        // or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.vPager, "field 'viewPager'",
                CustomViewPager.class);
        target.ivSelected = Utils.findRequiredViewAsType(source,
                R.id.ivSelected, "field 'ivSelected'",
                ImageView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.llTab1, "field 'tab1'",
                LinearLayout.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.llTab2, "field 'tab2'",
                LinearLayout.class);
        target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.ivScreenshot,
                "field 'ivScreenshot'",
                ImageView.class);
        target.tvScreenshot = Utils.findRequiredViewAsType(source, R.id.tvScreenshot,
                "field 'tvScreenshot'",
                TextView.class);
        target.ivVideotape = Utils.findRequiredViewAsType(source, R.id.ivVideotape,
                "field 'ivVideotape'",
                ImageView.class);
        target.tvVideotape = Utils.findRequiredViewAsType(source, R.id.tvVideotape,
                "field 'tvVideotape'",
                TextView.class);
    }

    @Override
    public void unbind() {
        PlayBackActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.viewPager = null;
        target.ivSelected = null;
        target.tab1 = null;
        target.tab2 = null;
        target.ivScreenshot = null;
        target.tvScreenshot = null;
        target.ivVideotape = null;
        target.tvVideotape = null;
    }
}
