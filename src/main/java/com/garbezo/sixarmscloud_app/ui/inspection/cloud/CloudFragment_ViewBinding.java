/*
 * Connects CloudFragment to its inflated layout. The constructor finds the nine control buttons
 * and the seek bar in the source view, assigns them to the fragment's fields, and gives each
 * button a touch listener that forwards to CloudFragment.onTouch. The button views are also kept
 * here so unbind can remove those listeners. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.cloud;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class CloudFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CloudFragment target;

  /**
   * Each of the nine viewX fields keeps a button view so unbind can clear its touch listener after
   * the fragment's fields are nulled.
   */
  private View viewTop;

  private View viewBelow;

  private View viewLeft;

  private View viewRight;

  private View viewAutoControl;

  private View viewEnlarge;

  private View viewNarrow;

  private View viewFocusingPlus;

  private View viewFocusingSubstract;

  /**
   * Touch listeners are set on views without a performClick override, which lint would otherwise
   * flag.
   */
  @SuppressLint("ClickableViewAccessibility")
  public CloudFragment_ViewBinding(final CloudFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, and the description names the field and
    // method in that error; castView likewise fails if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_top, "field 'imgTop' and method 'onTouch'");
    target.imgTop = Utils.castView(view, R.id.ib_top, "field 'imgTop'", ImageButton.class);
    viewTop = view;
    // Returns the fragment's result, which is false, so the button's own touch handling still
    // runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_below, "field 'imgBelow' and method 'onTouch'");
    target.imgBelow = Utils.castView(view, R.id.ib_below, "field 'imgBelow'", ImageButton.class);
    viewBelow = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'imgLeft' and method 'onTouch'");
    target.imgLeft = Utils.castView(view, R.id.ib_left, "field 'imgLeft'", ImageButton.class);
    viewLeft = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'imgRight' and method 'onTouch'");
    target.imgRight = Utils.castView(view, R.id.ib_right, "field 'imgRight'", ImageButton.class);
    viewRight = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_auto_control, "field 'imgAutoControl' and method 'onTouch'");
    target.imgAutoControl = Utils.castView(view, R.id.ib_auto_control, "field 'imgAutoControl'", ImageButton.class);
    viewAutoControl = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The seek bar gets no listener here; CloudFragment.initView adds one.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ib_enlarge, "field 'imgPlus' and method 'onTouch'");
    target.imgPlus = Utils.castView(view, R.id.ib_enlarge, "field 'imgPlus'", ImageButton.class);
    viewEnlarge = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_narrow, "field 'imgSubtract' and method 'onTouch'");
    target.imgSubtract = Utils.castView(view, R.id.ib_narrow, "field 'imgSubtract'", ImageButton.class);
    viewNarrow = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_focusing_plus, "field 'imgFocusingPlus' and method 'onTouch'");
    target.imgFocusingPlus = Utils.castView(view, R.id.ib_focusing_plus, "field 'imgFocusingPlus'", ImageButton.class);
    viewFocusingPlus = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_focusing_substract, "field 'imgFocusingSubstract' and method 'onTouch'");
    target.imgFocusingSubstract = Utils.castView(view, R.id.ib_focusing_substract, "field 'imgFocusingSubstract'", ImageButton.class);
    viewFocusingSubstract = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    CloudFragment target = this.target;
    // Clearing target before the rest makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views; the fragment must not use these fields
    // after unbind.
    target.imgTop = null;
    target.imgBelow = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.imgAutoControl = null;
    target.mSeekBar = null;
    target.imgPlus = null;
    target.imgSubtract = null;
    target.imgFocusingPlus = null;
    target.imgFocusingSubstract = null;

    // Listeners are removed through the kept views, since the fragment's fields are already
    // cleared.
    viewTop.setOnTouchListener(null);
    viewTop = null;
    viewBelow.setOnTouchListener(null);
    viewBelow = null;
    viewLeft.setOnTouchListener(null);
    viewLeft = null;
    viewRight.setOnTouchListener(null);
    viewRight = null;
    viewAutoControl.setOnTouchListener(null);
    viewAutoControl = null;
    viewEnlarge.setOnTouchListener(null);
    viewEnlarge = null;
    viewNarrow.setOnTouchListener(null);
    viewNarrow = null;
    viewFocusingPlus.setOnTouchListener(null);
    viewFocusingPlus = null;
    viewFocusingSubstract.setOnTouchListener(null);
    viewFocusingSubstract = null;
  }
}
