/*
 * ButterKnife binding for WrShopGroupActivity: the constructor looks up the list, the search field
 * and the empty-state layout in the source view and assigns them to the activity's fields. It
 * fails, naming the field, if a view is missing or of the wrong type.
 */
package com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class WrShopGroupActivity_ViewBinding implements Unbinder {
  private WrShopGroupActivity target;

  public WrShopGroupActivity_ViewBinding(WrShopGroupActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearch'", EditTextWithDel.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WrShopGroupActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSearch = null;
    target.mRlEmpty = null;
  }
}
