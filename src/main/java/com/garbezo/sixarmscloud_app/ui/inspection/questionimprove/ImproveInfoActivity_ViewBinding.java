/*
 * Connects ImproveInfoActivity's annotated fields to views found by id in a source view, and
 * routes clicks on the start-date label, the end-date label and the state button to the activity's
 * onClick. The constructor does all the binding at once. unbind reverses it by nulling every bound
 * field and detaching the three click listeners, and it may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ImproveInfoActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach these views and clear
   * their listeners after those fields are nulled.
   */
  private View startTimeView;
  private View endTimeView;
  private View stateButtonView;

  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target, View source) {
    this.target = target;

    // Required lookups fail with the quoted description if the id is missing from the layout or
    // the view has a different type.
    target.mTbImproveInfo = Utils.findRequiredViewAsType(source, R.id.tb_improveInfo, "field 'mTbImproveInfo'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores a click that arrives before its reset runs, so a fast double
    // tap opens a single picker or popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_improveInfo_list, "field 'mListView'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRL_improveInfo, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_quesState, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_quesState, "field 'mButton'", Button.class);
    stateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRbSortLimitTime = Utils.findRequiredViewAsType(source, R.id.rb_sort_limitTime, "field 'mRbSortLimitTime'", RadioButton.class);
    target.mRbSortAppraiseTime = Utils.findRequiredViewAsType(source, R.id.rb_sort_appraiseTime, "field 'mRbSortAppraiseTime'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyView'", RelativeLayout.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'mShopName'", TextView.class);
  }

  @Override
  public void unbind() {
    ImproveInfoActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbImproveInfo = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mListView = null;
    target.mRefresh = null;
    target.mButton = null;
    target.mRbSortLimitTime = null;
    target.mRbSortAppraiseTime = null;
    target.mRg = null;
    target.mEmptyView = null;
    target.mShopName = null;

    // Listeners are cleared through the saved views, since the activity's matching fields were
    // nulled just above.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    stateButtonView.setOnClickListener(null);
    stateButtonView = null;
  }
}
