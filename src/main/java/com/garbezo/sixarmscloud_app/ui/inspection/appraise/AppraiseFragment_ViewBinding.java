/*
 * ButterKnife binding for AppraiseFragment: the constructor finds the subject list, question list
 * and empty view in the inflated layout and assigns them to the fragment's fields, failing if an
 * ID is missing or has the wrong view type; unbind clears those fields and the stored target.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class AppraiseFragment_ViewBinding implements Unbinder {
    private AppraiseFragment target;

    public AppraiseFragment_ViewBinding(AppraiseFragment target, View source) {
        this.target = target;

        target.mRvSubjectAppraise = Utils.findRequiredViewAsType(source, R.id.rv_subject_appraise, "field 'mRvSubjectAppraise'", RecyclerView.class);
        target.mLvQuestionAppraise = Utils.findRequiredViewAsType(source, R.id.lv_question_appraise, "field 'mLvQuestionAppraise'", ListView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppraiseFragment target = this.target;
        // A second unbind throws, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSubjectAppraise = null;
        target.mLvQuestionAppraise = null;
        target.llEmpty = null;
    }
}
