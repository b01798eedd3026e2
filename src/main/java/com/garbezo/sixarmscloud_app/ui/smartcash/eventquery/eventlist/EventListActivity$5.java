package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;

class EventListActivity$5 implements View.OnClickListener {
    final EventListActivity activity;

    EventListActivity$5(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        // Tells the shop list which flow is asking; the result comes back with request code
        // RESULT_PLAYBACK.
        intent.putExtra("searchType", "SC_EVENT_PLAYBACK");
        activity.startActivityForResult(intent, ShopListActivity.RESULT_PLAYBACK);
    }
}
