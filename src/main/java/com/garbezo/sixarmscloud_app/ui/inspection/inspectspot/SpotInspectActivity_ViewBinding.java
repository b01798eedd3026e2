/*
 * Looks up the activity's container frame and question list by id when constructed, and nulls both
 * fields on unbind so the binding no longer holds the activity's views.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpotInspectActivity_ViewBinding implements Unbinder {
  private SpotInspectActivity target;

  public SpotInspectActivity_ViewBinding(SpotInspectActivity target, View source) {
    this.target = target;

    target.mFlContainerLocalInspect = Utils.findRequiredViewAsType(source, com.garbezo.sixarmscloud_app.ui.inspection.R.id.fl_container_local_inspect, "field 'mFlContainerLocalInspect'", FrameLayout.class);
    target.mLvQuestion = Utils.findRequiredViewAsType(source, com.garbezo.sixarmscloud_app.ui.inspection.R.id.lv_question, "field 'mLvQuestion'", ListView.class);
  }

  @Override
  public void unbind() {
    SpotInspectActivity target = this.target;
    // unbind nulls target the first time it runs, so a second call throws; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainerLocalInspect = null;
    target.mLvQuestion = null;
  }
}
