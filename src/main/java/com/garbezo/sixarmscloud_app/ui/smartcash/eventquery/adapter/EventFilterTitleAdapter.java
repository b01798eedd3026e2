/*
 * Renders the group titles of the event filter. The first three rows show fixed string resources,
 * and later rows show the item's own name. Two item flags control the look separately:
 * isSelectTitle sets the background, and isSelectContent shows or hides the view_select marker.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class EventFilterTitleAdapter extends BaseQuickAdapter<EventIndexResult.DataBean.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, EventIndexResult.DataBean.ListBean item) {
        // The title depends on the row's layout position, not on item data. For example, the item
        // in row 0 always shows scEventNameTitle whatever its name is, while the item in row 3
        // shows getName().
        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.setText(R.id.tv_filter_title,mContext.getResources().getString(R.string.scEventNameTitle));
        } else if (position == 1) {
            helper.setText(R.id.tv_filter_title,mContext.getResources().getString(R.string.p3));
        } else if (position == 2) {
            helper.setText(R.id.tv_filter_title,mContext.getResources().getString(R.string.p4));
        } else {
            helper.setText(R.id.tv_filter_title,item.getName());
        }

        // The title flag controls only the background (white or window color). Whether any content
        // is selected is shown separately by the marker below.
        if (item.getIsSelectTitle()) {
            helper.itemView.setBackgroundResource(R.color.colorWhite);
        } else {
            helper.itemView.setBackgroundResource(R.color.color_bg_window);
        }
        helper.setVisible(R.id.view_select,item.getIsSelectContent());
    }

    public EventFilterTitleAdapter(int layoutResId, List<EventIndexResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
}
