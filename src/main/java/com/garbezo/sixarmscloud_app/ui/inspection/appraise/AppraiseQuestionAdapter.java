/*
 * Shows the answer strings of one appraisal question as tappable rows. The row whose position
 * equals the answer stored in the caller's map, under this question's mAppraiseID, is highlighted.
 * A click records the row's position, schedules a rebind of every row and forwards the click to an
 * AdapterView-style listener. Within this adapter the map is only read, so the caller's listener
 * must write the new answer into it for the highlight to move.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseQuestionResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.List;
import java.util.TreeMap;

public final class AppraiseQuestionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;
    private int selectedPosition = -1;
    /**
     * The empty map created here is replaced in the constructor by the map the caller passes in.
     */
    private TreeMap<String,Integer> selectedAnswers = new TreeMap<>();
    private AdapterView.OnItemClickListener itemClickListener;
    private AppraiseQuestionResult.DataBean dataBean;

    public AppraiseQuestionAdapter(Context context, List<String> items,TreeMap<String,Integer> selectedAnswers,AppraiseQuestionResult.DataBean dataBean) {
        this.context = context;
        this.items = items;
        this.selectedAnswers = selectedAnswers;
        this.dataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_appraise_question_item, null, false);
        return new QuestionViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QuestionViewHolder) holder).bindAnswer(items.get(position),position);
    }

    final class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppraiseQuestionAdapter adapter;
        private TextView resultView;

        public QuestionViewHolder(View itemView, AppraiseQuestionAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            resultView = (TextView) itemView.findViewById(R.id.tv_appraise_result);
            resultView.setOnClickListener(this);
        }

        public void bindAnswer(String answer,int position) {
            // The first character of each answer is dropped before display, so "AGood" shows as
            // "Good". An empty answer string would throw here.
            resultView.setText(answer.substring(1));

            //获取map中存放的答案
            if (selectedAnswers.get(dataBean.mAppraiseID)!=null&&selectedAnswers.get(dataBean.mAppraiseID)==position){
                resultView.setTextColor(context.getResources().getColor(R.color.color_2a2c36));
                resultView.setBackgroundResource(R.drawable.bg_fef9f3_k_ffc60a);
            } else {
                resultView.setTextColor(context.getResources().getColor(R.color.color_61));
                resultView.setBackgroundResource(R.drawable.bg_f6f9f8);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed.
            selectedPosition=this.getAdapterPosition();
            // Rebinding happens on the next layout pass, after dispatchItemClick returns. Any map
            // change made by the listener is therefore what the rows show.
            adapter.notifyDataSetChanged();
            adapter.dispatchItemClick(this);
        }
    }

    public void dispatchItemClick(QuestionViewHolder holder) {
        if (itemClickListener != null) {
            // The parent argument is null and the position is the layout position. The id is the
            // holder's item id.
            itemClickListener.onItemClick(null,holder.itemView, holder.getLayoutPosition(),holder.getItemId());
        }
    }
}
