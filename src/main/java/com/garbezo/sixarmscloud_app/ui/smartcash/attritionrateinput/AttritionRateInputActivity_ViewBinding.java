/*
 * Connects AttritionRateInputActivity's fields to views found by id in the given source view,
 * using ButterKnife's required lookups, which fail at bind time when an id is missing or has the
 * wrong type. The shop-pick and month-arrow image views both forward clicks to the activity's
 * single onClick, which tells them apart by view id. Their clicks go through
 * DebouncingOnClickListener, so a burst of taps is collapsed into one. The two clickable views are
 * kept in fields so unbind can remove their listeners after the activity's fields have been
 * nulled. unbind may run only once; a second call throws IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class AttritionRateInputActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the bindings as already released.
     */
    private AttritionRateInputActivity target;

    private View shopPickView;
    private View arrowBelowView;

    public AttritionRateInputActivity_ViewBinding(final AttritionRateInputActivity target, View source) {
        this.target = target;

        View view;
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'mRoot'", LinearLayout.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.tv_groupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tv_groupname'", TextView.class);
        // The view is looked up once and reused for both the field cast and the click listener, so
        // both refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.iv_shop_pick, "field 'iv_shop_pick' and method 'onClick'");
        target.iv_shop_pick = Utils.castView(view, R.id.iv_shop_pick, "field 'iv_shop_pick'", ImageView.class);
        shopPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_arrow_below, "field 'iv_arrow_below' and method 'onClick'");
        target.iv_arrow_below = Utils.castView(view, R.id.iv_arrow_below, "field 'iv_arrow_below'", ImageView.class);
        arrowBelowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_saleroom = Utils.findRequiredViewAsType(source, R.id.et_saleroom, "field 'et_saleroom'", EditText.class);
        target.et_attrition_rate = Utils.findRequiredViewAsType(source, R.id.et_attrition_rate, "field 'et_attrition_rate'", EditText.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttritionRateInputActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRoot = null;
        target.tv_shopname = null;
        target.tv_groupname = null;
        target.iv_shop_pick = null;
        target.tv_time = null;
        target.iv_arrow_below = null;
        target.et_money = null;
        target.et_saleroom = null;
        target.et_attrition_rate = null;
        target.ll1 = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        shopPickView.setOnClickListener(null);
        shopPickView = null;
        arrowBelowView.setOnClickListener(null);
        arrowBelowView = null;
    }
}
