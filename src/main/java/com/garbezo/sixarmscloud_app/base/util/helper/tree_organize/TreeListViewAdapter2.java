package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.widget.ListView;

import java.util.List;

/**
 * Tree adapter over a Node2 tree built by TreeHelper2; nodes down to defaultExpandLevel
 * (1 = roots) start expanded.
 */
public abstract class TreeListViewAdapter2<T> extends TreeNodeListAdapter<Node2> {

    public TreeListViewAdapter2(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // Exceptions from reading the annotated fields propagate out of the constructor.
        super(tree, context, TreeHelper2.getSortedNodes(datas, defaultExpandLevel));
    }

    @Override
    protected List<Node2> filterVisibleNodes(List<Node2> allNodes) {
        // Runs from the base constructor and after each expand or collapse, and refreshes the
        // icons of the visible rows.
        return TreeHelper2.filterVisibleNode(allNodes);
    }
}
