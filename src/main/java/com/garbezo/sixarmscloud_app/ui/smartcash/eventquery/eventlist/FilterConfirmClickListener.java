/*
 * Commits the drawer into the activity's query fields when the confirm button is pressed. Category
 * 0 becomes eventId, categories 1 and 2 become the selected item lists, and later categories read
 * the two price inputs. If the price range is invalid, every query field is restored from
 * snapshots and the drawer stays open. Otherwise the live tree is copied into the backup, paging
 * restarts and the drawer closes.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.text.TextUtils;
import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

class FilterConfirmClickListener implements View.OnClickListener {
    final EventListActivity activity;

    FilterConfirmClickListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Collects selected ids of category 0 in list order, comma-joined; e.g. ids 3 and 7 chosen
        // out of 5 give "3,7", while all 5 chosen gives an empty eventId.
        StringBuffer sb = new StringBuffer();
        String prevEventId = activity.eventId;
        String prevKeyword = activity.keyword;
        String prevMinPrice = activity.minPrice;
        String prevMaxPrice = activity.maxPrice;
        // Copies are needed because the loop clears these lists in place, or replaces them, before
        // validation can reject the change.
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> prevFirstItems = new ArrayList<>(activity.selectedFirstItems);
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> prevSecondItems = new ArrayList<>(activity.selectedSecondItems);
        activity.keyword = activity.etSearchEvent.getText().toString().trim();

        // Categories are matched by position, not by id: 0, 1 and 2 are the server's first three,
        // and every later index reads the price inputs.
        for (int i = 0; i < activity.filterTitles.size(); i++) {
        	List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> subItems = activity.filterTitles.get(i).getData().getList();
            int numberOfItems;
            if (i == 0) {
                numberOfItems = 0;
                for (int j = 0; j < subItems.size(); j++) {
                    if (subItems.get(j).getIsSelect()) {
                        numberOfItems++;
                        if (TextUtils.isEmpty(sb)) {
                            sb.append(subItems.get(j).getId());
                        } else {
                            sb.append("," + subItems.get(j).getId());
                        }
                    }
                }
                // 全选时id传空字符串
                if (numberOfItems == subItems.size()) {
                    activity.eventId = "";
                } else {
                    activity.eventId = sb.toString();
                }
            } else if (i == 1) {
                // Refilled in place with the selected item objects themselves; when all are
                // selected it is swapped for a new empty list, which means no restriction.
                activity.selectedFirstItems.clear();
                numberOfItems = 0;
                for (int j = 0; j < subItems.size(); j++) {
                    if (subItems.get(j).getIsSelect()) {
                        numberOfItems++;
                        activity.selectedFirstItems.add(subItems.get(j));
                    }
                }
                if (numberOfItems == subItems.size()) {
                    activity.selectedFirstItems = new ArrayList<>();
                }
            } else if (i == 2) {
                activity.selectedSecondItems.clear();
                numberOfItems = 0;
                for (int j = 0; j < subItems.size(); j++) {
                    if (subItems.get(j).getIsSelect()) {
                        numberOfItems++;
                        activity.selectedSecondItems.add(subItems.get(j));
                    }
                }
                if (numberOfItems == subItems.size()) {
                    activity.selectedSecondItems = new ArrayList<>();
                }
            } else {
                // A missing bound is filled in: floor "" with ceiling "200" becomes 0–200, and
                // floor "50" with ceiling "" becomes 50–100000; both empty means no price filter.
                String floorPrice = activity.etFloorPrice.getText().toString().trim();
                String ceilingPrice = activity.etCeilingPrice.getText().toString().trim();
                if ((TextUtils.isEmpty(floorPrice)) && (TextUtils.isEmpty(ceilingPrice))) {
                    activity.minPrice = "";
                    activity.maxPrice = "";
                } else if ((TextUtils.isEmpty(floorPrice)) && (!TextUtils.isEmpty(ceilingPrice))) {
                    activity.minPrice = "0";
                    activity.maxPrice = ceilingPrice;
                } else if ((!TextUtils.isEmpty(floorPrice)) && (TextUtils.isEmpty(ceilingPrice))) {
                    activity.minPrice = floorPrice;
                    activity.maxPrice = "100000";
                } else {
                    activity.minPrice = floorPrice;
                    activity.maxPrice = ceilingPrice;
                }
            }
        }

        // Rejects min >= max before the backup is touched, so the drawer stays open with its
        // edits and the previously committed filter is kept. Text that is not a number is
        // rejected the same way.
        boolean invalidPrice;
        try {
            invalidPrice = (!TextUtils.isEmpty(activity.minPrice)) && (!TextUtils.isEmpty(activity.maxPrice)) && (Double.valueOf(activity.minPrice) >= Double.valueOf(activity.maxPrice));
        } catch (NumberFormatException e) {
            invalidPrice = true;
        }
        if (invalidPrice) {
            activity.eventId = prevEventId;
            activity.keyword = prevKeyword;
            activity.minPrice = prevMinPrice;
            activity.maxPrice = prevMaxPrice;
            // Restored in place with clear and addAll, since the fields may now point at lists the
            // loop created.
            activity.selectedFirstItems.clear();
            activity.selectedFirstItems.addAll(prevFirstItems);
            activity.selectedSecondItems.clear();
            activity.selectedSecondItems.addAll(prevSecondItems);
            activity.showToast(activity.getString(R.string.price_error_tips));
            return;
        }
        // From here the edit is committed: the drawer reopens at this category, and each live flag
        // is copied into the backup by position.
        activity.confirmedTitleIndex = activity.selectedTitleIndex;
        for (int i = 0; i < activity.filterTitles.size(); i++) {
            EventIndexResult.DataBean.ListBean newBeans = activity.filterTitles.get(i);
            EventIndexResult.DataBean.ListBean oldBeans = activity.filterTitlesBackup.get(i);
            oldBeans.setIsSelectTitle(newBeans.getIsSelectTitle());
            oldBeans.setIsSelectContent(newBeans.getIsSelectContent());

            List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> tempNews = newBeans.getData().getList();
            List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> tempOlds = oldBeans.getData().getList();
            for (int j = 0; j < tempNews.size(); j++) {
                tempOlds.get(j).setIsSelect(tempNews.get(j).getIsSelect());
            }
        }
        Log.w("EventListActivity", "mOrderFilterTitleList = " + App.getGson().toJson(activity.filterTitlesBackup));

        // A new query starts from page 1 and replaces the list rather than appending.
        activity.pageNum = 1;
        activity.loadMoreFlag = 0;
        activity.requestEvents();
        activity.toggleDrawer();
    }
}
