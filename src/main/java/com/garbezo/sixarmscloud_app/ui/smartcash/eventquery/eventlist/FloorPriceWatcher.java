/*
 * Keeps the activity's floorPriceText in step with the minimum-price input. While the soft
 * keyboard is up, it also moves the price-range selection to match the typed pair. Only
 * onTextChanged changes state; the other callbacks log. It mirrors CeilingPriceWatcher, so typing
 * in either box runs the same comparison.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.mars.xlog.Log;

final class FloorPriceWatcher
        implements TextWatcher {
    final EventListActivity activity;

    FloorPriceWatcher(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.w("EventListActivity", "mEtFloorPrice--beforeTextChanged--text = " + s + ",start = " + start + ",count = " + count + ",after = " + after);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.w("EventListActivity", "mEtFloorPrice--onTextChanged--text = " + s + ",start = " + start + ",before = " + before + ",count = " + count);
        // Stored on every change, including text set by setPriceInputs, so the pair below is
        // always the current one.
        activity.floorPriceText = s.toString().trim();
        // 仅在用户通过键盘输入时联动选中价格区间
        if (!activity.keyboardShown) {
            return;
        }
        // Example: typing 300 here while the ceiling reads 800 selects item 2. Any pair except
        // 50–300 and 300–800, even 0–50, clears the price items.
        if ((activity.floorPriceText.equals("50")) && (activity.ceilingPriceText.equals("300"))) {
            activity.selectFilterItem(1);
        } else if ((activity.floorPriceText.equals("300")) && (activity.ceilingPriceText.equals("800"))) {
            activity.selectFilterItem(2);
        } else {
            activity.selectFilterItem(-1);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Log.w("EventListActivity", "mEtFloorPrice--afterTextChanged--text = " + s);
    }
}
