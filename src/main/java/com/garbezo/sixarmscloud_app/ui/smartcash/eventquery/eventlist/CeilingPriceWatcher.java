/*
 * Keeps the activity's ceilingPriceText in step with the maximum-price input and, while the soft
 * keyboard is up, moves the price-range selection to match the typed pair. Only onTextChanged
 * changes state; the other two callbacks just log. It works as a pair with FloorPriceWatcher,
 * which fills floorPriceText the same way.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.mars.xlog.Log;

final class CeilingPriceWatcher implements TextWatcher {
    final EventListActivity activity;

    CeilingPriceWatcher(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.w("EventListActivity", "mEtCeilingPrice--beforeTextChanged--text = " + s + ",start = " + start + ",count = " + count + ",after = " + after);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.w("EventListActivity", "mEtCeilingPrice--onTextChanged--text = " + s + ",start = " + start + ",before = " + before + ",count = " + count);
        // Stored trimmed on every change, even when the selection sync below is skipped, so the
        // pair compared here and in FloorPriceWatcher stays current.
        activity.ceilingPriceText = s.toString().trim();
        if (!activity.keyboardShown) {
            return;
        }
        // Only 50–300 and 300–800 map back to an item (indices 1 and 2, the ones setPriceInputs
        // fills with these numbers). Any other pair, such as 0–50, clears every price item via -1.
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
        Log.w("EventListActivity", "mEtCeilingPrice--afterTextChanged--text = " + s);
    }
}
