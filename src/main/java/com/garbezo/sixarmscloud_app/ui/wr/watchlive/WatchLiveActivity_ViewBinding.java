/*
 * Binds WatchLiveActivity's seven view fields to the views with matching ids under a given root
 * view, and clears those fields again on unbind.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.dl7.player.media.IjkPlayerView;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  private WatchLiveActivity target;

  public WatchLiveActivity_ViewBinding(WatchLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it to the field's type, using
    // the quoted field name in its error if the view is missing or of another type.
    target.ijkPlayer = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'ijkPlayer'",
        IjkPlayerView.class);
    target.llNoCameraData = Utils.findRequiredViewAsType(source, R.id.llNoCameraData,
        "field 'llNoCameraData'", LinearLayout.class);
    target.tvLoadFailHint = Utils.findRequiredViewAsType(source, R.id.tvLoadFailHint,
        "field 'tvLoadFailHint'", TextView.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.etSearchKeyword,
        "field 'etSearchKeyword'", EditText.class);
    target.deviceGridView = Utils.findRequiredViewAsType(source, R.id.deviceGridView,
        "field 'deviceGridView'", GridView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'",
        RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'",
        RelativeLayout.class);
  }

  @Override public void unbind() {
    WatchLiveActivity target = this.target;
    // unbind works once; a second call throws IllegalStateException because target is already
    // null. Afterwards the activity's view fields are null, which the null checks in
    // showNoCameraHint allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkPlayer = null;
    target.llNoCameraData = null;
    target.tvLoadFailHint = null;
    target.etSearchKeyword = null;
    target.deviceGridView = null;
    target.rlSearch = null;
    target.rlVideo = null;
  }
}
