/*
 * Binds the activity's list view, search box and empty-state layout by id when it is constructed.
 * unbind clears those fields and this binding's target reference, so a second unbind fails at
 * once.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class ShopGroupActivity_ViewBinding implements Unbinder {
    private ShopGroupActivity target;

    public ShopGroupActivity_ViewBinding(ShopGroupActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearch'", EditTextWithDel.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopGroupActivity target = this.target;
        // Target is null after the first unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSearch = null;
        target.mRlEmpty = null;
    }
}
