/*
 * Binds the shop activity's list, index bar, letter hint and search box to views found in a source
 * view by resource id, failing if any required view is missing or of the wrong type. unbind clears
 * those fields and drops the held activity, and it can succeed only once.
 */
package com.garbezo.sixarmscloud_app.ui.wr.shop;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

public class WrShopActivity_ViewBinding implements Unbinder {
  private WrShopActivity target;

  public WrShopActivity_ViewBinding(WrShopActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_pick_store, "field 'mListView'", ListView.class);
    target.mIndex_bar_pick_store = Utils.findRequiredViewAsType(source, R.id.index_bar_pick_store, "field 'mIndex_bar_pick_store'", IndexBar.class);
    target.mTvLetterPickStore = Utils.findRequiredViewAsType(source, R.id.tv_letter_pickstore, "field 'mTvLetterPickStore'", TextView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearchEdit'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    WrShopActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mIndex_bar_pick_store = null;
    target.mTvLetterPickStore = null;
    target.mSearchEdit = null;
  }
}
