/*
 * Renders each event filter option as one text cell. The item's isSelect flag picks the background
 * and the text color of that cell.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class EventFilterContentAdapter extends BaseQuickAdapter<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item) {
        helper.setText(R.id.tv_filter_content,item.getName());
        // Both branches set both the background and the color, so a recycled holder never keeps
        // the look of the row it showed before.
        if (item.getIsSelect()){
            helper.itemView.setBackgroundResource(R.drawable.bg_fdf8e3);
            // mContext.getColor(int) is the Context method added in Android API 23, so this
            // adapter needs that level or higher.
            helper.setTextColor(R.id.tv_filter_content,mContext.getColor(R.color.color_ffaf2e));
        }else {
            helper.itemView.setBackgroundResource(R.drawable.bg_f8);
            helper.setTextColor(R.id.tv_filter_content,mContext.getColor(R.color.color_61666a));
        }
    }

    public EventFilterContentAdapter(int layoutResId, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> data) {
        super(layoutResId, data);
    }
}
