package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter;

import android.content.Context;

import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class StoreTableAdapter extends com.zhy.a.b.a_2 {

    public StoreTableAdapter(Context context, int layoutId, List<TableData> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Header rows get the head colour and fixed column titles; data rows fill the four columns
     * from the item.
     */
    @Override
    protected final void a(com.zhy.a.b.a.c_2 viewHolder, Object o, int position) {
        TableData item = (TableData) o;
        if (item.isHead) {
            viewHolder.b(R.id.llRoot, R.color.sc_statistics_head);
            viewHolder.a(R.id.tv1, c.getString(R.string.scFrequency));
            viewHolder.a(R.id.tv2, c.getString(R.string.scProportion));
            viewHolder.a(R.id.tv3, c.getString(R.string.scStoreT));
            viewHolder.a(R.id.tv4, c.getString(R.string.scPosOrScales));
        } else {
            // Data rows alternate colours by adapter position: odd rows white, even rows dark.
            // With the header at 0, the first data row at 1 is white.
            if (position % 2 == 1) {
                viewHolder.b(R.id.llRoot, R.color.white);
            } else {
                viewHolder.b(R.id.llRoot, R.color.sc_statistics_dark);
            }
            // Columns run frequency, proportion, store name, then event, matching the header
            // titles.
            viewHolder.a(R.id.tv1, item.times);
            viewHolder.a(R.id.tv2, item.rate);
            viewHolder.a(R.id.tv3, item.name);
            viewHolder.a(R.id.tv4, item.event);
        }
    }
}
