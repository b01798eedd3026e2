package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection is ignored, since there is only one tab.
 */
final class EventVideoActivity$4 implements TabLayout.c_2
{
    final EventVideoActivity activity;
    
    EventVideoActivity$4(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(final TabLayout.f tab) {
    }
}
