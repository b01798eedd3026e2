/*
 * Connects ImageInspectActivity's view fields to views in an inflated layout and routes clicks to
 * the activity's onClick. The constructor finds each required id and casts it to the field's type.
 * For the five clickable views it also keeps the view so that unbind can later detach its
 * listener. unbind must run once, after the activity is done with its views: it nulls every field
 * and listener, and a second call throws.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

public class ImageInspectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its being null is what marks the binding as cleared.
   */
  private ImageInspectActivity target;

  /**
   * Kept only so unbind can remove this view's listener after target.mTvStartTime has already been
   * nulled. The other four view fields serve the same purpose.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewPicList;

  private View viewDate;

  private View viewSubmit;

  public ImageInspectActivity_ViewBinding(final ImageInspectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mVpImage'", ViewPager.class);
    // findRequiredView and castView are used as two steps here because the raw view is also needed
    // for the click listener and for viewStartTime.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps does not open the time picker path several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same target.onClick, which must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutPicTotal = Utils.findRequiredViewAsType(source, R.id.layout_pic_total, "field 'mLayoutPicTotal'", RelativeLayout.class);
    target.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLayoutDate'", RelativeLayout.class);
    target.mTvPicTotal = Utils.findRequiredViewAsType(source, R.id.tv_pic_total, "field 'mTvPicTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pic_list, "field 'mTvPicList' and method 'onClick'");
    target.mTvPicList = Utils.castView(view, R.id.tv_pic_list, "field 'mTvPicList'", TextView.class);
    viewPicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field mRV_Horizontal is bound to the id rv_images, so searching for one name does not
    // find the other.
    target.mRV_Horizontal = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRV_Horizontal'", EmptyRecyclerView.class);
    target.mFlContainerImage = Utils.findRequiredViewAsType(source, R.id.fl_container_image, "field 'mFlContainerImage'", FrameLayout.class);
    target.mRl_emptyRV = Utils.findRequiredViewAsType(source, R.id.rl_emptyView, "field 'mRl_emptyRV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoImageData = Utils.findRequiredViewAsType(source, R.id.llNoImageData, "field 'llNoImageData'", LinearLayout.class);
    // The submit button is bound last. Like the other clickables, it is cast to its exact widget
    // type, Button.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageInspectActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than with a null
    // view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops later code from touching views of a layout that is no
    // longer in use.
    target.mRoot = null;
    target.mVpImage = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLayoutPicTotal = null;
    target.mLayoutDate = null;
    target.mTvPicTotal = null;
    target.mTvPicList = null;
    target.mRV_Horizontal = null;
    target.mFlContainerImage = null;
    target.mRl_emptyRV = null;
    target.tvDate = null;
    target.llNoImageData = null;
    target.mBtnSubmit = null;

    // Each anonymous listener holds target, so the listeners are detached. Otherwise any view
    // still referenced elsewhere would keep the activity reachable.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewPicList.setOnClickListener(null);
    viewPicList = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
