package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * 描述: 巡检包列表adapter
 */
public final class QuestionnaireAdapter extends b_2 {
    
    public QuestionnaireAdapter(int layoutResId, List<QuestionNaireResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected final void convert(d_2 helper, Object item) {
        // The library passes items untyped; the list must hold only questionnaire entries or this
        // cast throws.
        QuestionNaireResult.DataBean.ListBean listBean = (QuestionNaireResult.DataBean.ListBean) item;
        // Numbering is the holder position plus one, so the first row reads "1. title".
        helper.a(R.id.tv_questionnaire_name, (helper.f() + 1) + ". " + listBean.mQuestionnaireTitle);
        helper.a(R.id.tv_questionnaire_no, "编号：" + listBean.mQuestionnaireNo);
        // The date shown is a fixed string, not a field of the entry.
        helper.a(R.id.tv_questionnaire_time, "2019/12/17");
    }
}
