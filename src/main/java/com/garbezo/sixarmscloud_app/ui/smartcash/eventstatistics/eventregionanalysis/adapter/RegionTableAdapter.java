package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter;

import android.content.Context;

import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

/**
 * 区域分析
 */

public final class RegionTableAdapter extends com.zhy.a.b.a_2 {

    public RegionTableAdapter(Context context, int layoutId, List<TableData> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The header row is marked by isHead, not by position, so it may appear anywhere in the list.
     */
    @Override
    protected final void a(com.zhy.a.b.a.c_2 viewHolder, Object o, int position) {
        TableData item = (TableData) o;
        if (item.isHead) {
            viewHolder.b(R.id.llRoot, R.color.sc_statistics_head);
            viewHolder.a(R.id.tv1, c.getString(R.string.scFrequency));
            viewHolder.a(R.id.tv2, c.getString(R.string.scProportion));
            viewHolder.a(R.id.tv3, c.getString(R.string.scRegion));
            viewHolder.a(R.id.tv4, c.getString(R.string.scPosOrScales));
        } else {
            // Alternating shading follows absolute position: position 1 is white and position 2 is
            // dark, whether or not a header sits before them.
            if (position % 2 == 1) {
                viewHolder.b(R.id.llRoot, R.color.white);
            } else {
                viewHolder.b(R.id.llRoot, R.color.sc_statistics_dark);
            }
            // The third column shows the region name under the region header; the other columns
            // match the store table.
            viewHolder.a(R.id.tv1, item.times);
            viewHolder.a(R.id.tv2, item.rate);
            viewHolder.a(R.id.tv3, item.name);
            viewHolder.a(R.id.tv4, item.event);
        }
    }
}
