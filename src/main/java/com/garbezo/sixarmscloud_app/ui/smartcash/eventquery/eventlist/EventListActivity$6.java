package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.tencent.mars.xlog.Log;

/**
 * Records whether the soft keyboard is visible. The price watchers use this to tell typing apart
 * from programmatic text changes.
 */
final class EventListActivity$6
        implements SoftKeyboardUtil.SoftKeyboardListener {
    final EventListActivity activity;

    EventListActivity$6(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardShown() {
        activity.keyboardShown = true;
        Log.w("EventListActivity", "keyBoardShow");
    }

    @Override
    public final void onKeyboardHidden() {
        activity.keyboardShown = false;
        Log.w("EventListActivity", "keyBoardHide");
    }
}
