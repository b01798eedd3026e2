/*
 * Supplies one TimeRuleItemView per entry of ruleTexts, and at bind time passes each view the
 * adapter-wide scale mode and item width plus that row's tick labels and segments. Every setter
 * replaces its value and calls notifyDataSetChanged, so all visible rows rebind with the new
 * settings.
 */
package com.vallavel.ruler.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.ruler.bean.TimeSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of RulerView: row i shows ruleTexts[i] as its tick labels and segments[i] as bars. Row 1
 * starts at 00:00, so a row's segments are drawn relative to (i - 1) row spans.
 */
public class RulerAdapter extends RecyclerView.Adapter<RulerAdapter.RuleViewHolder> {

    private final Context context;
    private List<List<String>> ruleTexts = new ArrayList<>();
    private List<List<TimeSegment>> segments = new ArrayList<>();
    private int scaleMode = 0;
    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public RulerAdapter(Context context) {
        this.context = context;
    }

    public void setRuleTexts(List<List<String>> ruleTexts) {
        this.ruleTexts = ruleTexts != null ? ruleTexts : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setSegments(List<List<TimeSegment>> segments) {
        this.segments = segments != null ? segments : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        notifyDataSetChanged();
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TimeRuleItemView itemView = new TimeRuleItemView(context);
        // A new view takes the width current at creation, and onBindViewHolder corrects recycled
        // views after setItemWidth.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RuleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        TimeRuleItemView itemView = (TimeRuleItemView) holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The width is written back only when it changed, because setLayoutParams requests a new
        // layout.
        if (params != null && params.width != itemWidth) {
            params.width = itemWidth;
            itemView.setLayoutParams(params);
        }
        itemView.setMode(scaleMode);
        itemView.setRuleTextArray(ruleTexts.get(position));
        // segments may be shorter than ruleTexts, and rows past its end get an empty list.
        List<TimeSegment> rowSegments = position < segments.size() ? segments.get(position) : new ArrayList<>();
        // The row offset is position - 1, floored at 0, so rows 0 and 1 both use offset 0 and row
        // 3 uses 2.
        itemView.setSegments(rowSegments, Math.max(position - 1, 0));
    }

    @Override
    public int getItemCount() {
        // The row count follows ruleTexts alone, whatever the size of segments.
        return ruleTexts.size();
    }

    static final class RuleViewHolder extends RecyclerView.ViewHolder {
        RuleViewHolder(TimeRuleItemView itemView) {
            super(itemView);
        }
    }
}
