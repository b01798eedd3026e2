/*
 * Connects PickStore2Activity's five view fields to views of the inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type,
 * failing with the quoted field name if it is missing or of another type. unbind nulls all five
 * fields so the activity stops referencing its views.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

public class PickStore2Activity_ViewBinding implements Unbinder {
  private PickStore2Activity target;

  public PickStore2Activity_ViewBinding(PickStore2Activity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_pick_store, "field 'mListView'", ListView.class);
    target.mIndex_bar_pick_store = Utils.findRequiredViewAsType(source, R.id.index_bar_pick_store, "field 'mIndex_bar_pick_store'", IndexBar.class);
    target.mTvLetterPickStore = Utils.findRequiredViewAsType(source, R.id.tv_letter_pickstore, "field 'mTvLetterPickStore'", TextView.class);
    target.llLoad = Utils.findRequiredViewAsType(source, R.id.llLoad, "field 'llLoad'", LinearLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearchEdit'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    PickStore2Activity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mIndex_bar_pick_store = null;
    target.mTvLetterPickStore = null;
    target.llLoad = null;
    target.mSearchEdit = null;
  }
}
