package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class EventListActivity$10
        implements BaseQuickAdapter.OnItemClickListener {
    final EventListActivity activity;

    EventListActivity$10(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.selectedTitleIndex = position;
        for (int i = 0; i < activity.filterTitles.size(); i++) {
            activity.filterTitles.get(i).setIsSelectTitle(false);
            if (i == position) {
                activity.filterTitles.get(i).setIsSelectTitle(true);
            }
        }
        activity.titleAdapter.notifyDataSetChanged();
        activity.updatePriceLayout(activity.selectedTitleIndex);

        // filterItems holds the same objects as the category's list, so item taps change the
        // category directly.
        activity.filterItems.clear();
        activity.filterItems.addAll(activity.filterTitles.get(position).getData().getList());
        activity.contentAdapter.notifyDataSetChanged();

        // Opening the price category shows the committed min and max unless a range item is
        // chosen.
        if (activity.selectedTitleIndex == activity.filterTitles.size() - 1) {
            activity.setPriceInputs(activity.minPrice, activity.maxPrice);
        }
        activity.updateAllSelectedFlag();
        activity.updateAllButton();
    }
}
