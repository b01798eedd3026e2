package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * Same as RecordVideoAdapter but only the text colour and icon change with selection.
 */
public final class RecordVideoTimeAdapter
    extends b_2 {

  private int selectedPosition = 0;

  public RecordVideoTimeAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected final void convert(d_2 holder, Object item) {
    RecordVideoFileListResult.DataBean.ListBean listBean = (RecordVideoFileListResult.DataBean.ListBean) item;
    int position = holder.f();
    holder.a(
        R.id.tv_time,
        listBean.STime.substring(listBean.STime.indexOf(" "))
            + "-"
            + listBean.ETime.substring(listBean.ETime.indexOf(" ")));
    holder.d(
        R.id.tv_time,
        selectedPosition == position
            ? mContext.getResources().getColor(R.color.color_ffaf2e)
            : mContext.getResources().getColor(R.color.color_61));

    holder.c(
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
    // A full refresh clears the old highlight as well as drawing the new one.
    notifyDataSetChanged();
  }
}
