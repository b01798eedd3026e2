package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo.EventVideoActivity;

import java.io.Serializable;

/**
 * Opens playback for the tapped event and passes along the committed event-id filter.
 */
final class EventListActivity$7 implements BaseQuickAdapter.OnItemClickListener {
    final EventListActivity activity;

    EventListActivity$7(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, EventVideoActivity.class);
        intent.putExtra("eventBean", (Serializable) activity.eventList.get(position));
        intent.putExtra("eventId", activity.eventId);
        intent.putExtra("isRelated", activity.eventList.get(position).IsRelated);
        activity.startActivity(intent);
    }
}
