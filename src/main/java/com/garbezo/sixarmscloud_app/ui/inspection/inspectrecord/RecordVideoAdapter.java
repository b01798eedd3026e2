/*
 * Renders one row per recorded video file, showing its start and end clock times. The single row
 * whose adapter position equals selectedPosition is highlighted by text color, icon and border
 * background. Selection changes through setSelectedPosition, which redraws every row.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;

import java.util.List;

public final class RecordVideoAdapter extends BaseQuickAdapter {

  /**
   * Starts at 0, so the first row is highlighted before any selection is made.
   */
  private int selectedPosition = 0;

  public RecordVideoAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected final void convert(BaseViewHolder holder, Object item) {
    // Items must be ListBean; any other type throws ClassCastException.
    RecordVideoFileListResult.DataBean.ListBean listBean = (RecordVideoFileListResult.DataBean.ListBean) item;
    int position = holder.getAdapterPosition();
    // Each time keeps the text from its first space onward, so "day 09:30" and "day 10:00" give "
    // 09:30- 10:00". A time with no space makes indexOf return -1, and substring then throws.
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
    holder.itemView.setBackground(
        mContext
            .getResources()
            .getDrawable(
                selectedPosition == position
                    ? R.drawable.bg_fff_k_ffb403
                    : R.drawable.bg_fff_k_c0c0c0));
  }


  /**
   * 设置选中的position
   * @param position  选中的位置
   */
  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
    // Redraws all rows so the previously selected row loses its highlight.
    notifyDataSetChanged();
  }
}
