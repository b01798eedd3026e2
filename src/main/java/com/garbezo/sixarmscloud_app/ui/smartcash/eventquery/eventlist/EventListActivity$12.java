package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;

class EventListActivity$12 implements View.OnClickListener {
    final EventListActivity activity;

    EventListActivity$12(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	// Recounts first so the toggle starts from what is actually chosen; a partial selection
    	// turns into all chosen.
    	activity.updateAllSelectedFlag();
        activity.allSelected = (!activity.allSelected);
        activity.updateAllButton();
        for (int i = 0; i < activity.filterItems.size(); i++) {
            activity.filterItems.get(i).setIsSelect(activity.allSelected);
        }
        activity.contentAdapter.notifyDataSetChanged();
        activity.updateTitleSelected();
    }
}
