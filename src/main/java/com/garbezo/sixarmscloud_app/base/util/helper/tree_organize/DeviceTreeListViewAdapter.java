package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

/**
 * Tree adapter over the device-status tree built by DeviceTreeHelper.
 */
public abstract class DeviceTreeListViewAdapter<T> extends TreeNodeListAdapter<DeviceNode> {

    public DeviceTreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // The tree is sorted before the base class filters it, and reflection errors from reading
        // the annotated fields propagate out of the constructor.
        super(tree, context, DeviceTreeHelper.getSortedNodes(datas, defaultExpandLevel));
    }

    @Override
    protected List<DeviceNode> filterVisibleNodes(List<DeviceNode> allNodes) {
        // Called from the base constructor, before this class's own construction finishes.
        return DeviceTreeHelper.filterVisibleNode(allNodes);
    }
}
