/*
 * Shows the activity_pick_store layout and does no view setup of its own; onResume only defers to
 * the base class.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.store;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.ui.R;

public class StoreListActivity extends BaseActivity {


    @Override
    public int getLayoutId() {

        return R.layout.activity_pick_store;
    }

    @Override
    public void initView() {


    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
