package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection is ignored, since there is only one tab.
 */
final class EventVideoActivity$4 implements TabLayout.OnTabSelectedListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$4(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }
}
