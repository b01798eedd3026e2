/*
 * Shows filter groups in a RecyclerView, one holder per group, and builds each group's option
 * views by hand inside the holder's LinearLayout. Binding a group removes the old options and
 * inflates one TextView per ItemBean, marked selected from the bean. Each option gets a click
 * handler that passes the group's type, the option bean and both positions to the listener set
 * through setItemClickListener.
 */
package com.garbezo.sixarmscloud_app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.sixarmscloud_app.entity.main.SmartCashSearchConditionBean;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

/**
 * The main screen's filter drawer: one row per filter group, its options below the group name;
 * the selected option is highlighted and a tap reports the group type and positions.
 */
public class RightDrawerAdapter extends RecyclerView.Adapter<RightDrawerAdapter.GroupHolder> {
    private final MainActivity activity;
    private final int layoutId;
    private final List<SmartCashSearchConditionBean> groups;
    /**
     * This may stay null, and option taps are then ignored. It is read at tap time, so a listener
     * set after binding still receives taps.
     */
    private ItemClickListener itemClickListener;

    public RightDrawerAdapter(MainActivity activity, int layoutId, List<SmartCashSearchConditionBean> groups) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.groups = groups;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int groupPos) {
        SmartCashSearchConditionBean group = groups.get(groupPos);
        holder.name.setText(group.name);
        // A recycled holder still holds the options of the group it showed before, so they are
        // removed first; without this, options from both groups would pile up in one row.
        holder.items.removeAllViews();
        for (int itemPos = 0; itemPos < group.itemBeans.size(); itemPos++) {
            SmartCashSearchConditionBean.ItemBean item = group.itemBeans.get(itemPos);
            TextView option = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_right_drawer_option, holder.items, false);
            option.setText(item.name);
            // The selected state is only read here and is never changed on tap, so the highlight
            // moves only when the beans change and the group is bound again.
            option.setSelected(item.isSelected);
            // The loop index changes on each pass, so the lambda needs a final copy: for the third
            // option of group 1, the listener receives groupPos 1 and itemPos 2.
            final int position = itemPos;
            option.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(group.type, item, groupPos, position);
                }
            });
            holder.items.addView(option);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout items;

        GroupHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_drawer_group_name);
            items = itemView.findViewById(R.id.ll_drawer_items);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int type, SmartCashSearchConditionBean.ItemBean itemBean, int groupPos, int itemPos);
    }
}
