/*
 * Connects FragmentStore's annotated fields to the views in an inflated layout and routes both
 * click targets to the fragment's onClick. The constructor finds each view by ID, casts it and
 * assigns it to the fragment field. unbind nulls those fields and removes the click listeners. A
 * second unbind throws IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.IndexBar;

public class FragmentStore_ViewBinding implements Unbinder {
  private FragmentStore target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  private View viewIbOrganize;

  private View viewCollect;

  public FragmentStore_ViewBinding(final FragmentStore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.ib_organize, "field 'mIbOrganize' and method 'onClick'");
    target.mIbOrganize = Utils.castView(view, R.id.ib_organize, "field 'mIbOrganize'", ImageButton.class);
    viewIbOrganize = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives too soon after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.iv_collect, "field 'collect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearch'", EditText.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'mLv'", ListView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mTvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvLetter'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mRl'", RelativeLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes a second unbind throw.
    this.target = null;

    target.mIbOrganize = null;
    target.collect = null;
    target.mSearch = null;
    target.mLv = null;
    target.mIndexBar = null;
    target.mTvLetter = null;
    target.mRefresh = null;
    target.mRl = null;
    target.mEmpty = null;

    viewIbOrganize.setOnClickListener(null);
    viewIbOrganize = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
