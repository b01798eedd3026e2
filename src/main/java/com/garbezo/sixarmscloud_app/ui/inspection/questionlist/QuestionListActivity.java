/*
 * Shows the appraisal subjects passed in the launching Intent, each as a row with its question
 * count and a grid of numbered question buttons, under a header with the answered and unanswered
 * counts. initView builds an outer RecyclerView adapter over the subjects, and binding each row
 * builds an inner grid adapter over that subject's questions. Tapping a number returns that
 * question's mAppraiseID to the caller and closes the screen. The continue and back buttons close
 * it without returning anything.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.almighty.AlmightyInspectActivity;
import com.garbezo.sixarmscloud_app.view.MyGridView;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tvContent)
    TextView tvContent;

    /**
     * Replaced in initView by the Intent's list; both the outer adapter and the last-row check in
     * convert read this same field.
     */
    List<AppraiseSubjectResult.DataBean> subjects = new ArrayList<>();
    private List<AppraiseQuestionResult.DataBean> questions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public void initView() {
        setShowTitleBar(false,false);
        Intent intent = getIntent();
        String alreadyAnsweredNum =  intent.getStringExtra("alreadyAnsweredNum");
        String unansweredNum =  intent.getStringExtra("unansweredNum");
        // Takes the serialized subject list from the "appraiseSubject" extra; the two count extras
        // are read as Strings and only formatted into the header text.
        subjects = (List<AppraiseSubjectResult.DataBean>) intent.getSerializableExtra("appraiseSubject");
        tvContent.setText(String.format(getString(R.string.question_done_undone), alreadyAnsweredNum, unansweredNum));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<AppraiseSubjectResult.DataBean> subjectAdapter = new CommonAdapter<AppraiseSubjectResult.DataBean>(this,R.layout.item_question_list,subjects) {

            @SuppressLint("StringFormatMatches")
            @Override
            protected void convert(ViewHolder holder, AppraiseSubjectResult.DataBean dataBean, int pos) {
                holder.setText(R.id.tvSubjectName,dataBean.mAppraiseName);
                ImageView ivDashed = holder.getView(R.id.ivDashed);
                // pos is zero-based, so pos + 1 == size marks the last row; with 3 subjects, pos 2
                // hides the dashed separator.
                if(pos+1 == subjects.size()){
                    Logger.i("日志测试");
                    ivDashed.setVisibility(View.GONE);
                }
                MyGridView gvItem = holder.getView(R.id.gvQuestionNum);
                TextView tvTotalNum = holder.getView(R.id.tvTotalNum);
                // A null or empty question list shows a total of 0 and hides the grid, so no inner
                // adapter is built for that row.
                if (dataBean.mAppraiseQuestionList != null && dataBean.mAppraiseQuestionList.size() > 0) {
                    tvTotalNum.setText(String.format(getString(R.string.question_total), dataBean.mAppraiseQuestionList.size()));
                    gvItem.setVisibility(View.VISIBLE);
                    // A fresh grid adapter is created on every bind of a row, over that subject's
                    // own question list.
                    com.zhy.adapter.abslistview.CommonAdapter<AppraiseQuestionResult.DataBean> adapter1 = new com.zhy.adapter.abslistview.CommonAdapter<AppraiseQuestionResult.DataBean>(QuestionListActivity.this,
                            R.layout.item_question_grid_list, dataBean.mAppraiseQuestionList) {

                        @Override
                        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, AppraiseQuestionResult.DataBean dataBean1, int pos) {
                            TextView tvQuestionNum = holder.getView(R.id.tvQuestionNum);
                            // isEdited picks between the two backgrounds, marking which questions
                            // already have an answer.
                            if (dataBean1.isEdited) {
                                tvQuestionNum.setBackgroundResource(R.drawable.shape_question_text_bg1);
                            } else {
                                tvQuestionNum.setBackgroundResource(R.drawable.shape_question_text_bg2);
                            }
                            // The label is the question's 1-based position within its own subject,
                            // not a global number; the third question in any subject shows "3".
                            tvQuestionNum.setText(pos + 1 + "");
                            tvQuestionNum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(QuestionListActivity.this, AlmightyInspectActivity.class);
                                    intent.putExtra("appraiseId",dataBean1.mAppraiseID);
                                    // Result code 1000 with the "appraiseId" extra reaches the
                                    // starting activity's onActivityResult. Only the extras matter
                                    // there, not the explicit target class.
                                    setResult(1000,intent);
                                    finish();
                                }
                            });
                        }
                    };
                    gvItem.setAdapter(adapter1);
                } else {
                    tvTotalNum.setText(String.format(getString(R.string.question_total), 0));
                    gvItem.setVisibility(View.GONE);
                }
            }
        };
        mRecyclerView.setAdapter(subjectAdapter);
    }

    /**
     * Both buttons finish without calling setResult, so the caller gets RESULT_CANCELED and no
     * appraiseId.
     */
    @OnClick({R2.id.tvContinue, R2.id.ivBack})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvContinue) {
            finish();
        } else if (viewId == R.id.ivBack) {
            finish();
        }
    }
}
