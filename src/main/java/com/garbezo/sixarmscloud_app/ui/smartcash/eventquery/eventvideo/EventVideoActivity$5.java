package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity;

/**
 * Opens the screenshot gallery, tagged with the same origin string that showScreenshotDialog uses. That
 * tag lets it show only this module's captures.
 */
class EventVideoActivity$5 implements View.OnClickListener
{
    final EventVideoActivity activity;
    
    EventVideoActivity$5(EventVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, ScreenShotActivity.class);
        intent.putExtra("from_activity", "SC_INTENT_FROM_EVENTQUERY");
        activity.startActivity(intent);
    }
}
