/*
 * Binds the views of an EventQueryActivity from a source view hierarchy into the activity's fields
 * and sends clicks from seven views to the activity's one onClick(View) method. The constructor
 * looks up each view by resource id through ButterKnife's Utils, which fails when a required id is
 * missing or has the wrong type. It keeps its own reference to every clickable view so that
 * unbind() can later detach the listeners. unbind() clears the activity's fields and these
 * references, and it may run only once per binding.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintToolbar;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class EventQueryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value marks the binding as already cleared.
     */
    private EventQueryActivity target;
    /**
     * One field per view that gets a click listener, including rlPriceRange, which has no field on
     * the activity; unbind() needs these to remove the listeners.
     */
    private View viewTvEventSearch;
    private View viewTvChooseAll;
    private View viewTv50;
    private View viewTv50To300;
    private View viewTv300To800;
    private View viewTv800;
    private View viewRlPriceRange;

    @UiThread
    public EventQueryActivity_ViewBinding(final EventQueryActivity target, View source) {
        this.target = target;

        // Reused for each lookup whose view is both stored on the activity and given a listener,
        // so the lookup and the cast happen as separate steps.
        View view;
        target.mTb = Utils.findRequiredViewAsType(source, R.id.tb_eventQuery, "field 'mTb'", TintToolbar.class);
        // The description string only shows up in the error raised when the id is not found in
        // source.
        view = Utils.findRequiredView(source, R.id.tv_event_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_event_search, "field 'mTvSearch'", Button.class);
        viewTvEventSearch = view;
        // DebouncingOnClickListener drops a click that arrives too soon after an earlier debounced
        // click, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, so that method has to tell the
                // views apart by v's id.
                target.onClick(v);
            }
        });
        target.mEtEventSearch = Utils.findRequiredViewAsType(source, R.id.et_search_event, "field 'mEtEventSearch'", EditTextWithDel.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        // Kept as a plain View with no cast, so it may be any widget type in the layout.
        target.mViewPrice = Utils.findRequiredView(source, R.id.viewPrice, "field 'mViewPrice'");
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        target.ivPriceArrows = Utils.findRequiredViewAsType(source, R.id.ivPriceArrows, "field 'ivPriceArrows'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvChooseAll, "field 'tvChooseAll' and method 'onClick'");
        target.tvChooseAll = Utils.castView(view, R.id.tvChooseAll, "field 'tvChooseAll'", TextView.class);
        viewTvChooseAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The min and max inputs are only stored; nothing here listens to their text.
        target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
        target.etMax = Utils.findRequiredViewAsType(source, R.id.etMax, "field 'etMax'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv50, "field 'tv50' and method 'onClick'");
        target.tv50 = Utils.castView(view, R.id.tv50, "field 'tv50'", TextView.class);
        viewTv50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv50To300, "field 'tv50To300' and method 'onClick'");
        target.tv50To300 = Utils.castView(view, R.id.tv50To300, "field 'tv50To300'", TextView.class);
        viewTv50To300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv300To800, "field 'tv300To800' and method 'onClick'");
        target.tv300To800 = Utils.castView(view, R.id.tv300To800, "field 'tv300To800'", TextView.class);
        viewTv300To800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv800, "field 'tv800' and method 'onClick'");
        target.tv800 = Utils.castView(view, R.id.tv800, "field 'tv800'", TextView.class);
        viewTv800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view gets a click handler but no activity field, so viewRlPriceRange is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.rlPriceRange, "method 'onClick'");
        viewRlPriceRange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's fields are reset.
        EventQueryActivity target = this.target;
        // A second unbind() call ends here with an exception instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read null, so code that runs after unbind()
        // must not use them.
        target.mTb = null;
        target.mTvSearch = null;
        target.mEtEventSearch = null;
        target.recyclerView = null;
        target.mViewPrice = null;
        target.llPrice = null;
        target.ivPriceArrows = null;
        target.tvChooseAll = null;
        target.etMin = null;
        target.etMax = null;
        target.tv50 = null;
        target.tv50To300 = null;
        target.tv300To800 = null;
        target.tv800 = null;

        // Removing each listener drops the anonymous instance that captures target, so the views
        // no longer reach the activity through it.
        viewTvEventSearch.setOnClickListener(null);
        viewTvEventSearch = null;
        viewTvChooseAll.setOnClickListener(null);
        viewTvChooseAll = null;
        viewTv50.setOnClickListener(null);
        viewTv50 = null;
        viewTv50To300.setOnClickListener(null);
        viewTv50To300 = null;
        viewTv300To800.setOnClickListener(null);
        viewTv300To800 = null;
        viewTv800.setOnClickListener(null);
        viewTv800 = null;
        viewRlPriceRange.setOnClickListener(null);
        viewRlPriceRange = null;
    }
}
