package com.garbezo.sixarmscloud_app.ui.main;

import com.garbezo.sixarmscloud_app.entity.main.SmartCashSearchConditionBean;

final class MainActivity$1$1 implements RightDrawerAdapter.ItemClickListener {
    final MainActivity$1 listener;

    MainActivity$1$1(MainActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(int type, SmartCashSearchConditionBean.ItemBean itemBean, int groupPos, int itemPos) {
        // Type 1 is the first filter group. Choosing id 0 or 2 clears the second and third filters
        // and searches at once, so no stale narrower filter survives.
        if (type == 1) {
            if (itemBean.id == 0) {
                this.listener.activity.searchCondition.storeId = "";
                this.listener.activity.searchCondition.pageIndex = 0;
                this.listener.activity.searchCondition.deviceId = "";
                this.listener.activity.searchCondition.typeFilter = "-1";

                this.listener.activity.refreshSearch();
            } else if (itemBean.id == 2) {
                this.listener.activity.searchCondition.deviceId = String.valueOf(itemBean.id);
                this.listener.activity.searchCondition.pageIndex = 0;
                this.listener.activity.searchCondition.storeId = "";
                this.listener.activity.searchCondition.typeFilter = "-1";
                this.listener.activity.refreshSearch();
            } else {
                this.listener.activity.searchCondition.deviceId = String.valueOf(itemBean.id);

                if (!itemBean.isSelected) {
                    this.listener.activity.onFirstFilterChanged();
                }
            }
        } else if (type == 2) {
            if (itemBean.id == 0) {
                this.listener.activity.searchCondition.storeId = "";
            } else {
                this.listener.activity.searchCondition.storeId = String.valueOf(itemBean.id);
            }
        } else if (type == 3) {
            // Third-filter id 1 sets flag "0" with id 0. Any other id sets flag "-1" and stores
            // that id.
            if (itemBean.id == 1) {
                this.listener.activity.searchCondition.typeFilter = "0";
                this.listener.activity.searchCondition.pageIndex = 0;
            } else {
                this.listener.activity.searchCondition.typeFilter = "-1";
                this.listener.activity.searchCondition.pageIndex = itemBean.id;
            }
        }
        // This makes selection single-choice within the tapped group; other groups keep their
        // state. An itemPos outside the group's range leaves the whole group unselected.
        int i = 0;
        while (i < this.listener.activity.conditionList.size()) {
            if (i == groupPos) {
                for (int j = 0; j < ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.size(); j++) {
                    if (j == itemPos) {
                        ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.get(j).isSelected = true;
                    } else {
                        ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.get(j).isSelected = false;
                    }
                }
            }
            i++;
        }
        this.listener.activity.drawerAdapter.notifyDataSetChanged();
    }
}
