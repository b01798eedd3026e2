package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbezo.sixarmscloud_app.bean.EventItem;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.EventQueryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The event query grid: each group of the event filter is a full-width header that expands into
 * its choices. The positions of the open groups are kept in selectIndexes (with the group of each
 * in selectMap), so the screen can open them again after it rebuilds the list and hand them back
 * in its result.
 */
public class EventQueryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final EventQueryActivity activity;
    public ArrayList<String> selectIndexes;
    public Map<String, EventItem> selectMap;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * firstPos is the position of the group the choice belongs to.
         */
        void onItemClick(EventItem.EventSubItem childBean, int firstPos);
    }

    /**
     * The indexes and the map come from the screen's intent and are null on a first start.
     */
    public EventQueryAdapter(List<MultiItemEntity> data, EventQueryActivity activity, ArrayList<String> selectIndexes, Map<String, EventItem> selectMap) {
        super(data);
        this.activity = activity;
        // Null is replaced by empty collections so toggle() can clear and fill them. Collections
        // that are passed in are used directly, so the caller's lists change in place.
        this.selectIndexes = selectIndexes == null ? new ArrayList<>() : selectIndexes;
        this.selectMap = selectMap == null ? new HashMap<>() : selectMap;
        // Every entity's item type must be one of these two, or the row has no layout.
        addItemType(EventItem.ITEM_TYPE, R.layout.item_event_query_group);
        addItemType(EventItem.EventSubItem.ITEM_TYPE, R.layout.item_event_query_sub_item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * While every event is chosen (the screen's check-all tag 1) the event groups stay closed.
     */
    @Override
    public int expand(int position) {
        MultiItemEntity item = getItem(position);
        // Returning 0 adds no rows. Only type "1" groups are held closed; other groups open as
        // usual.
        if (item instanceof EventItem && activity.getCheckAllTag() == 1 && "1".equals(((EventItem) item).type)) {
            return 0;
        }
        return super.expand(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof EventItem) {
            EventItem group = (EventItem) item;
            helper.setText(R.id.tv_event_group_name, group.name);
            helper.setImageResource(R.id.iv_event_group_arrows, group.isExpanded() ? R.drawable.arrows_below_black : R.drawable.arrows_right_black);
            // The position is read at tap time, because the position at bind time goes stale once
            // rows above are opened or closed.
            helper.itemView.setOnClickListener(v -> toggle(helper.getAdapterPosition(), group));
        } else {
            EventItem.EventSubItem subItem = (EventItem.EventSubItem) item;
            helper.setText(R.id.tv_event_sub_item_name, subItem.name);
            // Set in both cases because rows are recycled.
            helper.itemView.setBackgroundResource(subItem.checked ? R.color.colorTheme : R.color.item_event_query_bg_l1);
            helper.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(subItem, groupPosition(helper.getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Walks up to the nearest group header. It returns 0 when no header lies above, even if row 0
     * is not a group.
     */
    private int groupPosition(int position) {
        while (position > 0 && !(getItem(position) instanceof EventItem)) {
            position--;
        }
        return position;
    }

    /**
     * Opens or closes the group, then notes the positions of all open groups from the top.
     */
    private void toggle(int position, EventItem group) {
        if (group.isExpanded()) {
            // Removes exactly the group's sub item count after the header, so those items must sit
            // directly below it.
            int count = group.getSubItems().size();
            group.setExpanded(false);
            getData().subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
            notifyItemChanged(position);
        } else {
            expand(position);
        }
        // Rebuilt from scratch because opening or closing a group shifts every later group.
        // Example: with groups at 0 and 1, opening group 0 with 3 choices moves the second group
        // to 4.
        selectIndexes.clear();
        selectMap.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i) instanceof EventItem && ((EventItem) getItem(i)).isExpanded()) {
                // The positions are stored as strings. The keys of selectMap always equal the
                // entries of selectIndexes.
                selectIndexes.add(String.valueOf(i));
                selectMap.put(String.valueOf(i), (EventItem) getItem(i));
            }
        }
    }
}
