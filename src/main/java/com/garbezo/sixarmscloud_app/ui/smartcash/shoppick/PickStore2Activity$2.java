package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import android.view.KeyEvent;
import android.widget.TextView;

final class PickStore2Activity$2 implements TextView.OnEditorActionListener {
    final PickStore2Activity activity;

    PickStore2Activity$2(PickStore2Activity pickStore2Activity) {
        this.activity = pickStore2Activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 3, the search action, starts a query with the box text; an empty text
        // loads all shops.
        switch (actionId) {
            case 3:
                PickStore2Activity.searchShops(activity, v.getText().toString());
                break;
        }
        // Returns true for every action, so the editor treats all of them as handled.
        return true;
    }
}
