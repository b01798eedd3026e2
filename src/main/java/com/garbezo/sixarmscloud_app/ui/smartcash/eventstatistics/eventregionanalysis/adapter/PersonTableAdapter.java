/*
 * Fills one four-column row of the person table from a TableData item. A row marked isHead gets
 * the header colour and fixed column titles, with the person-name title in the third column. Any
 * other row shows times, rate, name and event in columns one to four, on a background that
 * alternates by position.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter;

import android.content.Context;

import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

/**
 * 人员识别
 */

public final class PersonTableAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public PersonTableAdapter(Context context, int layoutId, List<TableData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected final void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, Object o, int position) {
        // The adapter list is raw, so an element that is not a TableData fails here with
        // ClassCastException.
        TableData item = (TableData) o;
        if (item.isHead) {
            viewHolder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_head);
            viewHolder.setText(R.id.tv1, mContext.getString(R.string.scFrequency));
            viewHolder.setText(R.id.tv2, mContext.getString(R.string.scProportion));
            viewHolder.setText(R.id.tv3, mContext.getString(R.string.scPersionName));
            viewHolder.setText(R.id.tv4, mContext.getString(R.string.scPosOrScales));
        } else {
            // Parity is taken from the adapter position, header included. For example, with the
            // header at 0, positions 1, 2 and 3 come out white, dark and white.
            if (position % 2 == 1) {
                viewHolder.setBackgroundRes(R.id.llRoot, R.color.white);
            } else {
                viewHolder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_dark);
            }
            viewHolder.setText(R.id.tv1, item.times);
            viewHolder.setText(R.id.tv2, item.rate);
            viewHolder.setText(R.id.tv3, item.name);
            viewHolder.setText(R.id.tv4, item.event);
        }
    }
}
