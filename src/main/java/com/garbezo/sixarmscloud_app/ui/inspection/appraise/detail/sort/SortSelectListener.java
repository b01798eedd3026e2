package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

/**
 * Desc: 七维详情 adapter 点击事件监听
 */

public interface SortSelectListener {
     /**
      * position is the tapped row in the adapter list.
      */
     void onSelected(int position);
}
