/*
 * Binds FragmentMessage's thirteen view fields, looking each one up by id in the source view. Each
 * lookup is a required lookup, so a missing id, or a view of the wrong type, fails at construction
 * rather than later in initView. unbind nulls the same thirteen fields and drops the target, so
 * the fragment stops holding views after it is torn down; a second unbind throws
 * IllegalStateException.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CustomViewPager;

public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  /**
   * Must run before FragmentMessage.initView, which reads tvLine, tab1, tab2, mViewPager and the
   * other fields filled here.
   */
  public FragmentMessage_ViewBinding(FragmentMessage target, View source) {
    this.target = target;

    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    target.tv_inspection_num = Utils.findRequiredViewAsType(source, R.id.tv_inspection_num, "field 'tv_inspection_num'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    target.tv_smartcash_num = Utils.findRequiredViewAsType(source, R.id.tv_smartcash_num, "field 'tv_smartcash_num'", TextView.class);
    target.tv_smartcash = Utils.findRequiredViewAsType(source, R.id.tv_smartcash, "field 'tv_smartcash'", TextView.class);
    target.tv_inspection = Utils.findRequiredViewAsType(source, R.id.tv_inspection, "field 'tv_inspection'", TextView.class);
    target.rlTabLayout = Utils.findRequiredViewAsType(source, R.id.rlTabLayout, "field 'rlTabLayout'", LinearLayout.class);
    // The layout id is viewpager while the field is mViewPager, and the view must be a
    // CustomViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    // Uses the untyped lookup because viewDivider is declared as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.ivStartAlbum = Utils.findRequiredViewAsType(source, R.id.iv_start_album, "field 'ivStartAlbum'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentMessage target = this.target;
    // Clearing target before nulling the fields is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tv_inspection_num = null;
    target.tab2 = null;
    target.tv_smartcash_num = null;
    target.tv_smartcash = null;
    target.tv_inspection = null;
    target.rlTabLayout = null;
    target.mViewPager = null;
    target.tvLine = null;
    target.llLine = null;
    target.viewDivider = null;
    target.emptyView = null;
    target.ivStartAlbum = null;
  }
}
