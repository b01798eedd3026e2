/*
 * Wires RealTimeInspectActivity's fields to views in a layout and routes their events back to the
 * activity. The constructor looks up each required view by id and assigns it to the matching
 * activity field. The player, cloud-controller and take-picture rows get click and touch listeners
 * that forward to target.onClick and target.onTouch, while the submit button gets only a click
 * forwarder. unbind may be called once; afterwards the activity's view fields are null and the
 * listeners are removed.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;

public class RealTimeInspectActivity_ViewBinding implements Unbinder {
  private RealTimeInspectActivity target;

  /**
   * Views that carry listeners are kept here, apart from the activity's fields, so that unbind can
   * still detach their listeners after it has nulled those fields.
   */
  private View viewPlayerVideo;

  private View viewCloudController;

  private View viewTakePicture;

  private View viewSubmit;

  /**
   * findRequired* throws when an id is missing or the view has the wrong type, and names the field
   * in its message, so a layout change that drops or retypes one of these views fails here instead
   * of later.
   */
  @SuppressLint("ClickableViewAccessibility")
  public RealTimeInspectActivity_ViewBinding(final RealTimeInspectActivity target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ipv, "field 'mPlayerView'", IjkPlayerView.class);
    target.tvVideoTake = Utils.findRequiredViewAsType(source, R.id.tv_videotape, "field 'tvVideoTake'", TextView.class);
    target.imgVideoTape = Utils.findRequiredViewAsType(source, R.id.img_videotape, "field 'imgVideoTape'", ImageView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'imgCloud'", ImageView.class);
    target.tvPhotoGraph = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'tvPhotoGraph'", TextView.class);
    target.imgPhotoGraph = Utils.findRequiredViewAsType(source, R.id.img_photograph, "field 'imgPhotoGraph'", ImageView.class);
    // The view is looked up once, cast for the field, and reused for both listeners; the
    // description string names every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_player_video, "field 'playerVideo', method 'onClick', and method 'onTouch'");
    target.playerVideo = Utils.castView(view, R.id.ll_player_video, "field 'playerVideo'", LinearLayout.class);
    viewPlayerVideo = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The boolean from target.onTouch decides whether the touch is consumed; returning true keeps
    // the view's own touch handling from running, which can stop the click listener from firing.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cloud_controller, "field 'cloudController', method 'onClick', and method 'onTouch'");
    target.cloudController = Utils.castView(view, R.id.ll_cloud_controller, "field 'cloudController'", LinearLayout.class);
    viewCloudController = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_picture, "field 'takePicture', method 'onClick', and method 'onTouch'");
    target.takePicture = Utils.castView(view, R.id.ll_take_picture, "field 'takePicture'", LinearLayout.class);
    viewTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    target.flRealTimeContainer = Utils.findRequiredViewAsType(source, R.id.fl_realTime_container, "field 'flRealTimeContainer'", FrameLayout.class);
    target.flCloudController = Utils.findRequiredViewAsType(source, R.id.fl_cloud_controller, "field 'flCloudController'", FrameLayout.class);
    target.llNoCameraData = Utils.findRequiredViewAsType(source, R.id.llNoCameraData, "field 'llNoCameraData'", LinearLayout.class);
    // Submit has no touch handler, so unbind clears only its click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLoadFailHint = Utils.findRequiredViewAsType(source, R.id.tvLoadFailHint, "field 'tvLoadFailHint'", TextView.class);
  }

  /**
   * Not repeatable: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RealTimeInspectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a repeated call is caught even if a later
    // step throws.
    this.target = null;

    target.mRoot = null;
    target.mPlayerView = null;
    target.tvVideoTake = null;
    target.imgVideoTape = null;
    target.tvCloud = null;
    target.imgCloud = null;
    target.tvPhotoGraph = null;
    target.imgPhotoGraph = null;
    target.playerVideo = null;
    target.cloudController = null;
    target.takePicture = null;
    target.flRealTimeContainer = null;
    target.flCloudController = null;
    target.llNoCameraData = null;
    target.btnSubmit = null;
    target.tvLoadFailHint = null;

    // Removing the listeners drops the anonymous classes, which capture the activity through
    // target, from these views.
    viewPlayerVideo.setOnClickListener(null);
    viewPlayerVideo.setOnTouchListener(null);
    viewPlayerVideo = null;
    viewCloudController.setOnClickListener(null);
    viewCloudController.setOnTouchListener(null);
    viewCloudController = null;
    viewTakePicture.setOnClickListener(null);
    viewTakePicture.setOnTouchListener(null);
    viewTakePicture = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
