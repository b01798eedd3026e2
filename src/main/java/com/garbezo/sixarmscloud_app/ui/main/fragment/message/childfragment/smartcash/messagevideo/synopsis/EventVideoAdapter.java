/*
 * Shows each event entry as a row with its name and event time, and highlights exactly one row as
 * the selected one. The first row starts highlighted. Callers change the highlight through
 * setSelectedPosition, which stores the index and redraws the list so the old and new rows both
 * update.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

/**
 * EventVideoAdapter
 * <p>
 * 事件视频列表
 */
public final class EventVideoAdapter extends BaseQuickAdapter<EventInfoResult.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used only to look up colour resources while rows are bound.
     */
    private AppCompatActivity activity;
    /**
     * 默认选中第一项
     */
    private int selectedPosition = 0;

    /**
     * The layout given by layoutId must contain views with the ids rlRoot, tvName and tvTime,
     * because convert looks each of them up by that id.
     */
    public EventVideoAdapter(AppCompatActivity activity, int layoutId, List<EventInfoResult.DataBean.ListBean> data) {
        super(layoutId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, EventInfoResult.DataBean.ListBean item) {
        RelativeLayout rlRoot = helper.getView(R.id.rlRoot);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        tvName.setText(item.Name);
        // item.Video must be non-null here, or reading EventTime throws a NullPointerException.
        tvTime.setText(item.Video.EventTime);
        // Only the row whose helper.getAdapterPosition() equals selectedPosition gets the selected background and
        // colour; every other row is reset explicitly, so a recycled row never keeps a stale
        // highlight.
        if (helper.getAdapterPosition() == selectedPosition) {
            rlRoot.setBackgroundResource(R.drawable.smartcash_video_bg);
            tvName.setTextColor(activity.getResources().getColor(R.color.smartcash_video_text_color));
            tvTime.setTextColor(activity.getResources().getColor(R.color.smartcash_video_text_color));
        } else {
            rlRoot.setBackgroundResource(R.drawable.smartcash_video_bg_un);
            tvName.setTextColor(activity.getResources().getColor(R.color.color_434649));
            tvTime.setTextColor(activity.getResources().getColor(R.color.color_434649));
        }
    }


    /**
     * The index is not bounds-checked, so a value that matches no row's adapter position leaves
     * every row unhighlighted. notifyDataSetChanged rebinds every row, not just the two whose
     * state changed.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
