/*
 * Binds the activity's three views from the inflated layout by id and clears them again on unbind.
 * Unbinding a second time throws IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class OrgDeviceStatusActivity_ViewBinding implements Unbinder {
  private OrgDeviceStatusActivity activity;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
   */
  public OrgDeviceStatusActivity_ViewBinding(OrgDeviceStatusActivity activity, View view) {
    this.activity = activity;
    activity.mLvOrgDevice = Utils.findRequiredViewAsType(view, R.id.lv_org_device, "field 'mLvOrgDevice'", ListView.class);
    activity.mSearch = Utils.findRequiredViewAsType(view, R.id.et_searchStore, "field 'mSearch'", EditTextWithDel.class);
    activity.mRlEmpty = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrgDeviceStatusActivity target = this.activity;
    // The activity reference is nulled below, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mLvOrgDevice = null;
    target.mSearch = null;
    target.mRlEmpty = null;
  }
}
