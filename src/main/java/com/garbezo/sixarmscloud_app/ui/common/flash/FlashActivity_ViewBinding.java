/*
 * Binds FlashActivity's skip button: the constructor looks up btn_skip_splash in the source view,
 * keeps it, and attaches a debouncing listener that forwards clicks to target.onClick; unbind
 * removes the listener and clears both references.
 */
package com.garbezo.sixarmscloud_app.ui.common.flash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class FlashActivity_ViewBinding implements Unbinder {

    private FlashActivity target;

    private View btnSkipSplash;

    public FlashActivity_ViewBinding(final FlashActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description names the bound method
        // for that message.
        view = Utils.findRequiredView(source, R.id.btn_skip_splash, "method 'onClick'");
        btnSkipSplash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FlashActivity target = this.target;
        // Unbinding can happen only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnSkipSplash.setOnClickListener(null);
        btnSkipSplash = null;
    }
}
