/*
 * Binds a PickStoreActivity to its store list, index bar, letter label and search field by finding
 * each one by id under the given root view, and clears those fields on unbind. No listeners are
 * attached, so unbind only has to null the fields.
 */
package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

public class PickStoreActivity_ViewBinding implements Unbinder {
    private PickStoreActivity target;

    public PickStoreActivity_ViewBinding(PickStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the requested class, so a
        // layout that does not match fails at binding time.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_pick_store, "field 'mListView'", ListView.class);
        target.mIndex_bar_pick_store = Utils.findRequiredViewAsType(source, R.id.index_bar_pick_store, "field 'mIndex_bar_pick_store'", IndexBar.class);
        target.mTvLetterPickStore = Utils.findRequiredViewAsType(source, R.id.tv_letter_pickstore, "field 'mTvLetterPickStore'", TextView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearchEdit'", EditTextWithDel.class);
    }

    @Override
    public void unbind() {
        PickStoreActivity target = this.target;
        // Calling unbind twice fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mIndex_bar_pick_store = null;
        target.mTvLetterPickStore = null;
        target.mSearchEdit = null;
    }
}
