/*
 * Binds ShopListActivity's list, search box and empty view by id. Butter Knife's required-view
 * helper throws when an id is missing or a view has the wrong type. unbind nulls the fields again
 * and may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class ShopListActivity_ViewBinding implements Unbinder {
    private ShopListActivity target;

    public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearch'", EditTextWithDel.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopListActivity target = this.target;
        // A second call fails because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSearch = null;
        target.mRlEmpty = null;

    }
}
