/*
 * Assigns MessageDetailReportActivity's five view fields from the inflated layout and sets them
 * back to null in unbind.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class MessageDetailReportActivity_ViewBinding implements Unbinder {
  private MessageDetailReportActivity target;

  /**
   * Each findRequiredViewAsType throws an exception naming the field when the id is missing or the
   * view has another type, so a mismatched layout fails here at binding time rather than at first
   * use.
   */
  public MessageDetailReportActivity_ViewBinding(MessageDetailReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailReportActivity target = this.target;
    // Unbinding twice throws IllegalStateException; afterwards all five bound view fields of the
    // activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlEmpty = null;
    target.rlTop = null;
    target.tvTotalNum = null;
    target.tvDate = null;
  }
}
