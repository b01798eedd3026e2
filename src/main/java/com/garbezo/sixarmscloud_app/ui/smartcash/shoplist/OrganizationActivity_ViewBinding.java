/*
 * Binds OrganizationActivity's views by id and routes clicks on both buttons to its onClick
 * through Butter Knife's debouncing listener. The constructor fills the activity's fields, and
 * unbind undoes that. unbind may run only once after construction.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class OrganizationActivity_ViewBinding implements Unbinder {
    private OrganizationActivity target;

    private View sureView;

    private View clearView;

    /**
     * Butter Knife's required-view helpers throw when an id is missing from source or the view has
     * the wrong type, so a layout mismatch fails at bind time.
     */
    public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
        this.target = target;

        View view;
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearch'", EditTextWithDel.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
        target.mLvShopList = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'mLvShopList'", ListView.class);
        // The view is fetched once and used both for the mBtnSure field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
        // Kept so unbind can detach the listener after the activity's field has been cleared.
        sureView = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View doclickView) {
                target.onClick(doclickView);
            }
        });
        // Same steps as the sure button; the clear button shares onClick, which tells them apart
        // by id.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onClick'");
        target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View doclickView) {
                target.onClick(doclickView);
            }
        });
    }

    @Override
    public void unbind() {
        OrganizationActivity target = this.target;
        // A second call fails because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.mRlEmpty = null;
        target.mLvShopList = null;
        target.mBtnSure = null;
        target.mBtnClear = null;

        // Detaching the listeners stops them from holding the activity after unbind.
        sureView.setOnClickListener(null);
        sureView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
