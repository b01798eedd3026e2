package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * ListView adapter over a sorted tree of nodes. A row click expands or collapses the node, then
 * reaches the OnTreeNodeClickListener. Subclasses say which nodes are visible and build the rows
 * in getConvertView; rows are indented by depth.
 */
public abstract class TreeNodeListAdapter<N extends BaseTreeNode<N>> extends BaseAdapter {
    /**
     * Raw pixels, not density scaled: a node at depth 2 gets 80 px of left padding.
     */
    private static final int INDENT_PX = 40;

    protected Context mContext;
    protected List<N> mAllNodes;
    protected List<N> mNodes;
    protected LayoutInflater mInflater;
    private OnTreeNodeClickListener<N> onTreeNodeClickListener;

    public interface OnTreeNodeClickListener<N> {
        void onClick(N node, int position);
    }

    protected TreeNodeListAdapter(ListView tree, Context context, List<N> sortedNodes) {
        mContext = context;
        mAllNodes = sortedNodes;
        // Calls the subclass before the subclass constructor body runs, so implementations must
        // not use subclass instance fields.
        mNodes = filterVisibleNodes(mAllNodes);
        mInflater = LayoutInflater.from(context);
        tree.setOnItemClickListener((parent, view, position, id) -> {
            // The node is read before the toggle because the toggle replaces mNodes. The listener
            // gets that node with its old position.
            N node = mNodes.get(position);
            expandOrCollapse(position);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    /** The nodes whose ancestors are all expanded, in order. */
    protected abstract List<N> filterVisibleNodes(List<N> allNodes);

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener<N> onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void expandOrCollapse(int position) {
        N n = mNodes.get(position);
        // Leaves are never toggled, and the list stays unchanged for them.
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = filterVisibleNodes(mAllNodes);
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
        // Ids are row positions, so they shift when rows open or close.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        N node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Overwrites any padding the row layout set; top, right and bottom become 0.
        convertView.setPadding(node.getLevel() * INDENT_PX, 0, 0, 0);
        return convertView;
    }

    public abstract View getConvertView(N node, int position, View convertView, ViewGroup parent);
}
