/*
 * Shows a numbered list of questionnaires, each row giving its name, number and end time, and
 * tracks one selected row. A tap on a row is handed to SingleClickAspect through a closure. When
 * that closure runs, the tapped position becomes selectedPosition, the optional PositionListener
 * is told, and every row is rebound so that only the selected one is highlighted.
 */
package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

public final class QuestionnaireAdapter extends BaseQuickAdapter {
    PositionListener listener;
    /**
     * -1 matches no layout position, so no row is highlighted until the first tap.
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
        // Numbering starts at one, so layout position 0 shows as "1. " followed by the list name.
        helper.setText(R.id.tv_questionnaire_name, (helper.getLayoutPosition() + 1) + ". " + item.mListName);

        helper.setText(R.id.tv_questionnaire_no, App.getContext().getString(R.string.inspectNo) + item.mListNo);

        // One fixed marker value in mEndTime is replaced by the localized strLimitless text, and
        // any other value is shown as it is.
        if (item.mEndTime.equals("永久")) {
            helper.setText(R.id.tv_questionnaire_time, mContext.getString(R.string.strLimitless));
        } else {
            helper.setText(R.id.tv_questionnaire_time, item.mEndTime);
        }

        // Each bind sets a new listener holding this holder, so the position is read when the row
        // is clicked, not when it is bound.
        helper.itemView.setOnClickListener(new RowClickListener(this, helper));
        // Both branches set a colour because rows are recycled, and without the else a reused row
        // would keep the highlight of an earlier position.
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

    static class RowClickListener implements View.OnClickListener {
        private static final org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
        final QuestionnaireAdapter adapter;
        final BaseViewHolder holder;

        static {
            // The static join point for executing onClick(View) is built once for the class and
            // reused on every click.
            org.aspectj.runtime.reflect.Factory factory;
            clickJoinPoint = (factory = new org.aspectj.runtime.reflect.Factory("QuestionnaireAdapter.java", RowClickListener.class))
                    .makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.garbezo.sixarmscloud_app.ui.common.pickstore.QuestionnaireAdapter$RowClickListener",
                                    "android.view.View", "v", "", "void"), 37);
        }

        RowClickListener(QuestionnaireAdapter adapter, BaseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        static final void handleClick(RowClickListener wrapper) {
            wrapper.adapter.selectedPosition = wrapper.holder.getLayoutPosition();
            if (wrapper.adapter.listener != null) {
                wrapper.adapter.listener.onPositionSelected(wrapper.adapter.selectedPosition);
            }
            // Rebinding every row repaints the old selection white and highlights the new one.
            wrapper.adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {
            try {
                org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
                Object[] state = {this, view, joinPoint};
                // The state puts this listener in slot 0, which QuestionnaireClickInvoker passes
                // to handleClick. The aspect decides whether to proceed, and proceeding is what
                // runs handleClick.
                SingleClickAspect.aspectOf().aroundClick(new QuestionnaireClickInvoker(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable failure) {
                // aroundClick may throw any Throwable, and rethrow lets it leave onClick unchanged
                // even though onClick declares none.
                throw rethrow(failure);
            }
        }

        // Rethrows any throwable unchanged without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
