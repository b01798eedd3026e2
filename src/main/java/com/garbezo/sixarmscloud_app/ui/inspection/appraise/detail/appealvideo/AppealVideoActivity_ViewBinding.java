/*
 * Binds the activity's eight view fields from the layout by id. It also attaches a debounced click
 * listener to the pause button that forwards to the activity's onClick. unbind clears the target
 * first, so a second call throws, then nulls every bound field and detaches the click listener.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appealvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;

public class AppealVideoActivity_ViewBinding implements Unbinder {
  private AppealVideoActivity target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View pauseButtonView;

  public AppealVideoActivity_ViewBinding(final AppealVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
    target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.llButtonBar, "field 'llButtonBar'", LinearLayout.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'tvSTime'", TextView.class);
    target.tvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'tvETime'", TextView.class);
    target.sbPlayerSeek = Utils.findRequiredViewAsType(source, R.id.sbPlayerSeek, "field 'sbPlayerSeek'", SeekBar.class);
    // The pause button is looked up once and serves as both a field and a click source, so a
    // missing view is reported under both uses.
    view = Utils.findRequiredView(source, R.id.ivPlayerPause, "field 'ivPlayerPause' and method 'onClick'");
    target.ivPlayerPause = Utils.castView(view, R.id.ivPlayerPause, "field 'ivPlayerPause'", ImageView.class);
    pauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppealVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.llButtonBar = null;
    target.tvSTime = null;
    target.tvETime = null;
    target.sbPlayerSeek = null;
    target.ivPlayerPause = null;
    target.iv_no_video = null;
    target.rl1 = null;

    pauseButtonView.setOnClickListener(null);
    pauseButtonView = null;
  }
}
