/*
 * Lists question titles and highlights the row whose position positionMap stores under the current
 * appraisal's mAppraiseID. The map comes from the caller and is read on every bind. setData must
 * run before rows bind, because bind reads appraiseData.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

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

public final class AppraiseQuestionAdapter extends RecyclerView.Adapter{
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private List<String> items;
    private int selectedPosition = -1;// 选中的位置
    /**
     * The constructor replaces this empty map with the caller's, so appraisal id to highlighted
     * position lives outside the adapter.
     */
    private TreeMap<String, Integer> positionMap = new TreeMap<>();
    private AppraiseQuestionResult.DataBean appraiseData;


    public AppraiseQuestionAdapter(Context context, List<String> items, TreeMap<String, Integer> positionMap) {
        this.context = context;
        this.items = items;
        this.positionMap = positionMap;
    }

    /**
     * The RecyclerView is not notified here, so the caller must refresh the list.
     */
    public final void setData(AppraiseQuestionResult.DataBean appraiseData, List<String> items) {
        this.appraiseData =appraiseData;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The AdapterView argument is null, and because getItemId is not overridden the id is
     * RecyclerView.NO_ID, so listeners get only the view and position.
     */
    public final void onViewHolderClick(AppraiseQuestionViewHolder holder) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, holder.itemView, holder.getLayoutPosition(), holder.getItemId());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_appraisequestion_list, null, false);
        return new AppraiseQuestionViewHolder(view, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppraiseQuestionViewHolder) holder).bind(items.get(position),position);
    }

    final class AppraiseQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView;
        private AppraiseQuestionAdapter adapter;

        public AppraiseQuestionViewHolder(View itemView, AppraiseQuestionAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            textView = (TextView) itemView.findViewById(R.id.tvContent);
            textView.setOnClickListener(this);
        }

        public final void bind(String title,int position) {
            // The first character is dropped, so each title needs at least one character, for
            // example "xAbc" shows "Abc".
            textView.setText(title.substring(1, title.length()));
            if (positionMap.get(appraiseData.mAppraiseID) == null) {
                textView.setBackgroundResource(R.drawable.appraise_question_shape_bg_un);
            }else {
                // The stored Integer is unboxed to compare with position, so if 2 is stored only
                // row 2 gets the selected background.
                if(positionMap.get(appraiseData.mAppraiseID)==position){
                    textView.setBackgroundResource(R.drawable.appraise_question_shape_bg);
                }else {
                    textView.setBackgroundResource(R.drawable.appraise_question_shape_bg_un);
                }
            }
        }

        @Override
        public final void onClick(View v) {
            selectedPosition  = getAdapterPosition();
            // Redraws every row so the highlight is recomputed from positionMap, then passes the
            // tap to the listener.
            notifyDataSetChanged();
            adapter.onViewHolderClick(this);
        }
    }

}
