/*
 * Butter Knife binding for CollectActivity. The constructor resolves four required views by id
 * from the source view and assigns them to the activity's list, empty-text, empty-layout and
 * swipe-refresh fields. findRequiredViewAsType fails with the quoted field name when an id is
 * missing or has the wrong type. unbind first detaches the target and then nulls the same four
 * fields.
 */
package com.garbezo.sixarmscloud_app.ui.common.collect;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'mListView'", ListView.class);
    target.mNoCollectShop = Utils.findRequiredViewAsType(source, R.id.no_collect_shop, "field 'mNoCollectShop'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_emptyView_CollectActivity, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_collect, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mNoCollectShop = null;
    target.mEmptyView = null;
    target.mRefresh = null;
  }
}
