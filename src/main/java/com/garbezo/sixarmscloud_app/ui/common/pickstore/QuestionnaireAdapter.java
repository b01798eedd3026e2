package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

/**
 * Shows checklists as a numbered list and highlights the one the user last tapped.
 */
public final class QuestionnaireAdapter extends BaseQuickAdapter {
    PositionListener listener;
    /**
     * A value of -1 means nothing is selected, and because it never matches a row position, no row
     * is highlighted.
     */
    int selectedPosition = -1;

    /**
     * 构造方法
     *
     * @param layoutResId      子项布局填充的id
     * @param questionnaireList 容器
     */
    public QuestionnaireAdapter(int layoutResId, List<CheckListResult.DataBean> questionnaireList) {
        super(layoutResId, questionnaireList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        CheckListResult.DataBean item = (CheckListResult.DataBean) o;
        // Numbering is 1-based, so the row at position 0 shows as "1. name".
        helper.setText(R.id.tv_questionnaire_name, (helper.getLayoutPosition() + 1) + ". " + item.mListName);

        helper.setText(R.id.tv_questionnaire_no, App.getContext().getString(R.string.inspectNo) + item.mListNo);

        // The equals call is made on mEndTime, so a null end time throws. The literal value maps
        // to the localized "limitless" text.
        if (item.mEndTime.equals("永久")) {
            helper.setText(R.id.tv_questionnaire_time, mContext.getString(R.string.strLimitless));
        } else {
            helper.setText(R.id.tv_questionnaire_time, item.mEndTime);
        }

        // A new listener is created on every bind, so it captures the current holder.
        helper.itemView.setOnClickListener(new QuestionnaireAdapter$1(this, helper));
        // Both branches set a color, which matters because recycled rows would otherwise keep a
        // stale highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6f9f8));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public void setListener(PositionListener l) {
        this.listener = l;
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }
}
