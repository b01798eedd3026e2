/*
 * Shows the appraisal subject names in a list with one selected row, the first row by default. The
 * selected row gets a tinted background, a visible indicator view and orange text, and each row
 * shows a red dot when its item's isShowDot is set. Every bind also registers a one-shot layout
 * listener that replaces the title with the text TextWrapUtil wraps for the measured view.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.TextWrapUtil;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubjectResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;

/**
 * @Description: 考评item
 */

public final class AppraiseSubjectAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first subject is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public AppraiseSubjectAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AppraiseSubjectResult.DataBean dataBean = (AppraiseSubjectResult.DataBean) item;
        // The layout position is compared with selectedPosition below to decide the highlight.
        int position = helper.getLayoutPosition();
        //获取考评item控件
        titleView = (TextView) helper.getView(R.id.tv_subject_appraise);
        // titleView is a single shared field that is overwritten on every bind, so each listener
        // keeps its own view.
        helper.setText(R.id.tv_subject_appraise,dataBean.mAppraiseName);
        if (dataBean.isShowDot){
            helper.setVisible(R.id.tvRedDot,true);
        }else {
            helper.setVisible(R.id.tvRedDot,false);
        }

        //给控件添加监听
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new TextFitListener(titleView));

        // All three properties are set in both branches, so a recycled row never keeps another
        // row's highlight.
        if (selectedPosition == position) {
            helper.itemView.setBackgroundResource(R.color.color_fef9f3);
            helper.setVisible(R.id.view_select,true);
            helper.setTextColor(R.id.tv_subject_appraise,mContext.getResources().getColor(R.color.color_ff9e03));
        } else {
            helper.setVisible(R.id.view_select,false);
            helper.itemView.setBackgroundResource(R.color.colorWhite);
            helper.setTextColor(R.id.tv_subject_appraise,mContext.getResources().getColor(R.color.color_61));
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinding every row clears the old highlight and draws the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    //标题
    private TextView titleView;

    //监听文本并换行
    private final class TextFitListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final TextView view;

        TextFitListener(TextView view) {
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // The listener is removed before setText, so the layout that the new text triggers
            // does not run it again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String newText = TextWrapUtil.wrapText(view);
            // If wrapping yields an empty string, the plain name stays.
            if (!TextUtils.isEmpty(newText)) {
                view.setText(newText);
            }
        }

    }
}
