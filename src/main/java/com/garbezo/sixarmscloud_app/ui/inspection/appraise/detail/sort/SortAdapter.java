/*
 * Turns each comma-joined category string into one row of the left-hand list and keeps a single
 * selected position, which setSelectedIndex changes and getSelectedIndex reports. Rows are parsed
 * again on every bind; nothing parsed is cached.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * 评价详情 -> 左侧分类列表
 * Each row is "typeName,noPassCount,flag" as built by AppraiseDetailActivity: the name is shown,
 * the deducted count is shown as a badge when the flag is "true" and the count is above 0, and the
 * selected row is highlighted.
 */
public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedIndex = 0;

    public SortAdapter(List<String> data) {
        super(R.layout.item_appraise, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A missing or non-numeric count becomes 0 and a missing flag becomes false, so "Food,x"
        // gives name "Food" with no badge, while "Food,3,true" shows a badge of 3.
        String[] parts = item.split(",");
        String name = parts.length > 0 ? parts[0] : "";
        int noPassCount = 0;
        if (parts.length > 1) {
            try {
                noPassCount = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                noPassCount = 0;
            }
        }
        boolean showCount = parts.length > 2 && Boolean.parseBoolean(parts[2].trim());

        helper.setText(R.id.tv_subject_appraise, name);
        helper.setText(R.id.tvRedDot, String.valueOf(noPassCount));
        helper.setGone(R.id.tvRedDot, showCount && noPassCount > 0);

        // Each branch sets background, indicator and text colour, so a recycled row never keeps
        // the highlight of the row it showed before.
        if (helper.getLayoutPosition() == selectedIndex) {
            helper.itemView.setBackgroundResource(R.color.color_fef9f3);
            helper.setVisible(R.id.view_select, true);
            helper.setTextColor(R.id.tv_subject_appraise, mContext.getResources().getColor(R.color.color_ff9e03));
        } else {
            helper.itemView.setBackgroundResource(R.color.colorWhite);
            helper.setVisible(R.id.view_select, false);
            helper.setTextColor(R.id.tv_subject_appraise, mContext.getResources().getColor(R.color.color_61));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Redrawing every row clears the old highlight too; an index outside the list highlights no
     * row.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
