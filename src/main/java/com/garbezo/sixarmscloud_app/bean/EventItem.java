package com.garbezo.sixarmscloud_app.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of the event filter (POS events, scale events, devices or staff) with its choices. The
 * event query list shows it as a header that expands into its sub-items, and the screen hands the
 * picked groups back in its result intent, so both are serializable.
 */
public class EventItem implements IExpandable<EventItem.EventSubItem>, MultiItemEntity, Serializable {

    /**
     * Headers and sub-items must keep distinct item types so the list can tell them apart.
     */
    public static final int ITEM_TYPE = 0;

    public String id;
    public String name;
    /**
     * The index's group type; "1" marks the event groups, of which one pick is kept.
     */
    public String type;
    /**
     * getSubItems returns this list live. The four-argument constructor keeps the caller's list,
     * which must then allow adding and be serializable.
     */
    public List<EventSubItem> subItems = new ArrayList<>();
    /**
     * Not transient, so the expanded state travels with the serialized group.
     */
    private boolean expanded;

    public EventItem(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public EventItem(String id, String name, String type, List<EventSubItem> subItems) {
        this(id, name, type);
        this.subItems = subItems;
    }

    public void addSubItem(EventSubItem subItem) {
        subItems.add(subItem);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<EventSubItem> getSubItems() {
        return subItems;
    }

    @Override
    public int getLevel() {
        // Groups are always top level.
        return 0;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    /**
     * One choice of a group: an event, a device or a person, checked when it is picked.
     */
    public static class EventSubItem implements MultiItemEntity, Serializable {

        public static final int ITEM_TYPE = 1;

        public String id;
        public String name;
        public boolean checked;

        public EventSubItem(String id, String name, boolean checked) {
            this.id = id;
            this.name = name;
            this.checked = checked;
        }

        @Override
        public int getItemType() {
            return ITEM_TYPE;
        }
    }
}
