/*
 * Fills each questionnaire row with a 1-based index before the title, the questionnaire number
 * behind a label prefix, and a fixed time text.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * 描述: 巡检包列表adapter
 */
public final class QuestionnaireAdapter extends BaseQuickAdapter {
    
    public QuestionnaireAdapter(int layoutResId, List<QuestionNaireResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        // The raw BaseQuickAdapter hands items over as Object, so each one is cast to the list
        // entry type the constructor accepts; any other item type fails here with
        // ClassCastException.
        QuestionNaireResult.DataBean.ListBean listBean = (QuestionNaireResult.DataBean.ListBean) item;
        helper.setText(R.id.tv_questionnaire_name, (helper.getAdapterPosition() + 1) + ". " + listBean.mQuestionnaireTitle);
        helper.setText(R.id.tv_questionnaire_no, "编号：" + listBean.mQuestionnaireNo);
        helper.setText(R.id.tv_questionnaire_time, "2019/12/17");
    }
}
