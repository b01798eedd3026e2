package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.tencent.mars.xlog.Log;

final class EventListActivity$11 implements BaseQuickAdapter.OnItemClickListener {
    final EventListActivity activity;

    EventListActivity$11(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    	// Price range is single choice: tapping the chosen item clears it, and any other tap
    	// chooses just that item.
    	if (activity.selectedTitleIndex == activity.filterTitles.size() - 1) {
            // 价格区间只能单选
            Log.w("EventListActivity", App.getGson().toJson(activity.filterItems));
            for (int i = 0; i < activity.filterItems.size(); i++) {
                if (i == position) {
                    activity.filterItems.get(i).setIsSelect(!activity.filterItems.get(i).getIsSelect());
                } else {
                    activity.filterItems.get(i).setIsSelect(false);
                }
            }
            Log.w("EventListActivity", App.getGson().toJson(activity.filterItems));
            // Empty fallbacks so the inputs are cleared when no range item remains.
            activity.setPriceInputs("", "");
        } else {
        	EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item = activity.filterItems.get(position);
            item.setIsSelect(!item.getIsSelect());
            activity.updateAllSelectedFlag();
            activity.updateAllButton();
        }
        activity.updateTitleSelected();
        // Copies the flags back into the category. The objects are usually the same, so this
        // mostly has no effect.
        for (int i = 0; i < activity.filterItems.size(); i++) {
            activity.filterTitles.get(activity.selectedTitleIndex).getData().getList().get(i).setIsSelect(activity.filterItems.get(i).getIsSelect());
        }
        activity.contentAdapter.notifyDataSetChanged();
        Log.w("EventListActivity", "mOrderFilterTitleList = " + App.getGson().toJson(activity.filterTitlesBackup));
    }
}
