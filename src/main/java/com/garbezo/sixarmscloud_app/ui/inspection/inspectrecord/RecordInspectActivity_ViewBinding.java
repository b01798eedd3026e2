/*
 * Connects RecordInspectActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor finds each required view in the source view by id and stores it in the activity's
 * field. It also attaches a debounced click listener that sends taps on the date text, submit
 * button, screenshot icon and video-list text to the activity's single onClick method. The four
 * clickable views are held here as well, so unbind can detach their listeners before it clears the
 * activity's fields; unbind may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintButton;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.dl7.player.media.IjkPlayerView;

public class RecordInspectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RecordInspectActivity target;

  /**
   * Held only so unbind can remove the listener, because the screenshot and video-list views have
   * no field on the activity.
   */
  private View viewBtnSubmit;

  private View viewTvDate;

  private View viewIvScreenShot;

  private View viewTvVideoList;

  public RecordInspectActivity_ViewBinding(final RecordInspectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so layout edits must keep these ids and types.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mTvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'mTvVideoTotal'", TextView.class);
    target.mLayoutVideoTotal = Utils.findRequiredViewAsType(source, R.id.layout_video_total, "field 'mLayoutVideoTotal'", RelativeLayout.class);
    target.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLayoutDate'", RelativeLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", EmptyRecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ipv, "field 'mPlayerView'", IjkPlayerView.class);
    target.mRlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_emptyView, "field 'mRlEmptyView'", RelativeLayout.class);
    target.llNoImageData = Utils.findRequiredViewAsType(source, R.id.llNoImageData, "field 'llNoImageData'", LinearLayout.class);
    // The date text is both a field and a click target, so the view is found once, cast into the
    // field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flRealTimeContainer = Utils.findRequiredViewAsType(source, R.id.fl_realTime_container, "field 'flRealTimeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", TintButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_screen_shot, "method 'onClick'");
    viewIvScreenShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_list, "method 'onClick'");
    viewTvVideoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordInspectActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding no longer holds the activity.
    this.target = null;

    target.mRoot = null;
    target.mTvVideoTotal = null;
    target.mLayoutVideoTotal = null;
    target.mLayoutDate = null;
    target.mRvRecord = null;
    target.mPlayerView = null;
    target.mRlEmptyView = null;
    target.llNoImageData = null;
    target.tvDate = null;
    target.flRealTimeContainer = null;
    target.mBtnSubmit = null;

    // Listeners are removed so the views stop calling into the released activity.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvScreenShot.setOnClickListener(null);
    viewIvScreenShot = null;
    viewTvVideoList.setOnClickListener(null);
    viewTvVideoList = null;
  }
}
