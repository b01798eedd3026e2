package com.garbezo.sixarmscloud_app.ui.main;

import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;

final class MainActivity$7 implements SoftKeyboardUtil.SoftKeyboardListener {
    final MainActivity activity;

    MainActivity$7(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public final void onKeyboardHidden() {
        if (this.activity.workQuanFragment != null) {
            this.activity.workQuanFragment.setActiveState(false);
        }
    }

    @Override
    public final void onKeyboardShown() {
        if (this.activity.workQuanFragment != null) {
          this.activity.workQuanFragment.setActiveState(false);
        }
    }
}
