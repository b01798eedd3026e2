package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter;

import android.content.Context;

import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

/**
 * 人员识别
 */

public final class PersonTableAdapter extends com.zhy.a.b.a_2 {

    public PersonTableAdapter(Context context, int layoutId, List<TableData> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Rows share the same layout as the other tables; only the third header title differs.
     */
    @Override
    protected final void a(com.zhy.a.b.a.c_2 viewHolder, Object o, int position) {
        TableData item = (TableData) o;
        if (item.isHead) {
            viewHolder.b(R.id.llRoot, R.color.sc_statistics_head);
            viewHolder.a(R.id.tv1, c.getString(R.string.scFrequency));
            viewHolder.a(R.id.tv2, c.getString(R.string.scProportion));
            viewHolder.a(R.id.tv3, c.getString(R.string.scPersionName));
            viewHolder.a(R.id.tv4, c.getString(R.string.scPosOrScales));
        } else {
            // Odd positions are drawn white and even ones dark, so the shading depends on where
            // the header sits in the list.
            if (position % 2 == 1) {
                viewHolder.b(R.id.llRoot, R.color.white);
            } else {
                viewHolder.b(R.id.llRoot, R.color.sc_statistics_dark);
            }
            // The third column holds the person's name; frequency, proportion and event fill the
            // other columns.
            viewHolder.a(R.id.tv1, item.times);
            viewHolder.a(R.id.tv2, item.rate);
            viewHolder.a(R.id.tv3, item.name);
            viewHolder.a(R.id.tv4, item.event);
        }
    }
}
