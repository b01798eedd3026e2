package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * ListView adapter over the device-status tree built by DeviceTreeHelper. A row click expands or
 * collapses the node, then reaches the OnTreeNodeClickListener. Subclasses build the rows in
 * getConvertView; rows are indented by depth.
 */
public abstract class DeviceTreeListViewAdapter<T> extends BaseAdapter {
    private static final int INDENT_PX = 40;

    protected Context mContext;
    protected List<DeviceNode> mAllNodes;
    protected List<DeviceNode> mNodes;
    protected LayoutInflater mInflater;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(DeviceNode node, int position);
    }

    /**
     * @param defaultExpandLevel handed to DeviceTreeHelper.getSortedNodes
     */
    public DeviceTreeListViewAdapter(ListView tree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mAllNodes = DeviceTreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mNodes = DeviceTreeHelper.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);
        tree.setOnItemClickListener((parent, view, position, id) -> {
            DeviceNode node = mNodes.get(position);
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
        DeviceNode n = mNodes.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = DeviceTreeHelper.filterVisibleNode(mAllNodes);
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
        DeviceNode node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        convertView.setPadding(node.getLevel() * INDENT_PX, 0, 0, 0);
        return convertView;
    }

    public abstract View getConvertView(DeviceNode node, int position, View convertView, ViewGroup parent);
}
