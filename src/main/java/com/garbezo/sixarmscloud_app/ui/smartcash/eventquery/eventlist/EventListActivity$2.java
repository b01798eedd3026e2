package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;

class EventListActivity$2 implements View.OnClickListener {
    final EventListActivity activity;

    EventListActivity$2(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	activity.toggleDrawer();
    }
}
