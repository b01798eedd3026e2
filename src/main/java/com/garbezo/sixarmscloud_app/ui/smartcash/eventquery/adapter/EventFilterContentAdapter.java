package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class EventFilterContentAdapter extends b_2<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean, d_2> {
    @Override
    protected void convert(d_2 helper, EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item) {
        helper.a(R.id.tv_filter_content,item.getName());
        // Both branches set background and text color, so a recycled row never keeps the previous
        // row's selected look.
        if (item.getIsSelect()){
            helper.a.setBackgroundResource(R.drawable.bg_fdf8e3);
            helper.d(R.id.tv_filter_content,mContext.getColor(R.color.color_ffaf2e));
        }else {
            helper.a.setBackgroundResource(R.drawable.bg_f8);
            helper.d(R.id.tv_filter_content,mContext.getColor(R.color.color_61666a));
        }
    }

    public EventFilterContentAdapter(int layoutResId, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> data) {
        super(layoutResId, data);
    }
}
