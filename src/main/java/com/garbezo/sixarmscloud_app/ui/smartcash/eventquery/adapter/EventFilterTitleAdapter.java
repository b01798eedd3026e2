package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class EventFilterTitleAdapter extends b_2<EventIndexResult.DataBean.ListBean, d_2> {

    @Override
    protected void convert(d_2 helper, EventIndexResult.DataBean.ListBean item) {
        // The first three rows take fixed string titles by position; rows from index 3 onward use
        // the item's own name.
        int position = helper.e();
        if (position == 0) {
            helper.a(R.id.tv_filter_title,mContext.getResources().getString(R.string.scEventNameTitle));
        } else if (position == 1) {
            helper.a(R.id.tv_filter_title,mContext.getResources().getString(R.string.p3));
        } else if (position == 2) {
            helper.a(R.id.tv_filter_title,mContext.getResources().getString(R.string.p4));
        } else {
            helper.a(R.id.tv_filter_title,item.getName());
        }

        // Title selection and content selection are separate flags; the first sets the background,
        // the second sets the indicator view.
        if (item.getIsSelectTitle()) {
            helper.a.setBackgroundResource(R.color.colorWhite);
        } else {
            helper.a.setBackgroundResource(R.color.color_bg_window);
        }
        helper.c(R.id.view_select,item.getIsSelectContent());
    }

    public EventFilterTitleAdapter(int layoutResId, List<EventIndexResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
}
