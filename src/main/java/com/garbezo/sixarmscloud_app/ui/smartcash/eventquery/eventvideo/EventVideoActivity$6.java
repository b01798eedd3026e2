package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.view.View;

/**
 * Tapping the video shows the controls and restarts the auto-hide countdown.
 */
class EventVideoActivity$6 implements View.OnClickListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$6(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        activity.ivPlayerPause.setVisibility(0);
        activity.llButtonBar.setVisibility(0);
        activity.startHideTimer();
    }
}
