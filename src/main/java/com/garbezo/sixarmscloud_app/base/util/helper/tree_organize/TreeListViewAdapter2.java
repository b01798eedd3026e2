package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * ListView adapter over a Node2 tree built by TreeHelper2. A row click expands or collapses the
 * node, then reaches the OnTreeNodeClickListener. Subclasses build the rows in getConvertView;
 * rows are indented by depth.
 */
public abstract class TreeListViewAdapter2<T> extends BaseAdapter {
    private static final int INDENT_PX = 40;

    protected Context mContext;
    protected List<Node2> mAllNodes;
    protected List<Node2> mNodes;
    protected LayoutInflater mInflater;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node2 node, int position);
    }

    /**
     * @param defaultExpandLevel nodes down to this level (1 = roots) start expanded
     */
    public TreeListViewAdapter2(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mAllNodes = TreeHelper2.getSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper2.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);
        tree.setOnItemClickListener((parent, view, position, id) -> {
            Node2 node = mNodes.get(position);
            expandOrCollapse(position);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void expandOrCollapse(int position) {
        Node2 n = mNodes.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = TreeHelper2.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node2 node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        convertView.setPadding(node.getLevel() * INDENT_PX, 0, 0, 0);
        return convertView;
    }

    public abstract View getConvertView(Node2 node, int position, View convertView, ViewGroup parent);
}
