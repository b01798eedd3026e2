/*
 * Renders video-file rows like RecordVideoAdapter, showing start and end times and giving the
 * selected row its own color and icon. Unlike that adapter, it leaves each row's background
 * unchanged. The selected row is the one whose adapter position equals selectedPosition, which
 * setSelectedPosition sets.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

public final class RecordVideoTimeAdapter
    extends BaseQuickAdapter {

  /**
   * 0 by default, so the first row is highlighted at first.
   */
  private int selectedPosition = 0;

  public RecordVideoTimeAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected final void convert(BaseViewHolder holder, Object item) {
    // Items must be ListBean; any other type throws ClassCastException.
    RecordVideoFileListResult.DataBean.ListBean listBean = (RecordVideoFileListResult.DataBean.ListBean) item;
    int position = holder.getAdapterPosition();
    // Keeps everything from the first space of STime and ETime. Both must contain a space, or
    // substring receives -1 and throws.
    holder.setText(
        R.id.tv_time,
        listBean.STime.substring(listBean.STime.indexOf(" "))
            + "-"
            + listBean.ETime.substring(listBean.ETime.indexOf(" ")));
    holder.setTextColor(
        R.id.tv_time,
        selectedPosition == position
            ? mContext.getResources().getColor(R.color.color_ffaf2e)
            : mContext.getResources().getColor(R.color.color_61));

    holder.setImageResource(
        R.id.iv_video_icon,
        selectedPosition == position
            ? R.mipmap.record_video_icon_selected
            : R.mipmap.record_video_icon_default);
  }


  /**
   * 设置选中的position
   * @param position  选中的位置
   */
  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    // A full refresh is needed because both the old and the new selected rows change appearance.
    notifyDataSetChanged();
  }
}
