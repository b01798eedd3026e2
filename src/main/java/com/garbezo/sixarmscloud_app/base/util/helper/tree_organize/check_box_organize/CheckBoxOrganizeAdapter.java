/*
 * Shows a tree of nodes built from caller data as a flat, indented ListView with checkbox
 * selection. The constructor asks CheckBoxOrganizeHelper for every node in depth-first order
 * (mAllNodes) and then for the subset now visible (mNodes), and list positions always index
 * mNodes. A row click toggles expansion, rebuilds mNodes from mAllNodes and then reports the node
 * to the optional listener. Selection methods delegate to the helper and then refresh the list,
 * while subclasses supply row views through getConvertView.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckBoxOrganizeAdapter<T> extends BaseAdapter {

    private static final String TAG = "CheckBoxOrganizeAdapter";
    protected Context mContext;
    /**
     * Full tree in depth-first order, each parent ahead of its subtree; it is kept for the
     * adapter's life and refiltered into mNodes.
     */
    protected List<CheckBoxOrganizeNode> mAllNodes;
    /**
     * Only the rows now shown; rebuilt after every expand or collapse, so a position is valid only
     * against the latest version.
     */
    protected List<CheckBoxOrganizeNode> mNodes;
    protected LayoutInflater mInflater;
    /**
     * Indentation cap used by getView; it stays 0 until setMaxExpandLevel is called.
     */
    private int mMaxExpandLevel;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener{
        void onClick(CheckBoxOrganizeNode node, int position);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener){
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }
    /**
     * @param maxExpanLevel  默认展示几层树结构
     */
    public CheckBoxOrganizeAdapter(ListView treeView, Context context, List<T> datas, int maxExpanLevel) throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mAllNodes = CheckBoxOrganizeHelper.getSortedNodes(datas, maxExpanLevel);
        mNodes = CheckBoxOrganizeHelper.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);

        treeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
                // Toggling comes first, so the listener reads the node at this position from the
                // rebuilt mNodes.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null){
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    /**
     * 相应ListView的点击事件  展开或关闭某节点
     * @param position
     */
    public void expandOrCollapse(int position){
        CheckBoxOrganizeNode n = mNodes.get(position);

        if (n != null){
            // Leaf rows are ignored; for others the expand flag flips and the visible list is
            // recomputed from the full tree rather than patched.
            if (!n.isLeaf()){
                n.setExpand(!n.isExpand());
                mNodes = CheckBoxOrganizeHelper.filterVisibleNode(mAllNodes);
                notifyDataSetChanged();
            }
        }
    }

    public void setNodeSelect(CheckBoxOrganizeNode n){
        // Passing the current state makes the helper invert it and push the new state down to
        // every descendant, so a selected parent becomes unselected together with its whole
        // subtree.
        CheckBoxOrganizeHelper.setNodeSelect(n, n.getIsSelect());
        notifyDataSetChanged();
    }

    /**
     * 获取已经选择的组织列表
     */
    public List<SelectOrgBean> getSelectOrgList(List<CheckBoxOrganizeNode> node) {
        List<SelectOrgBean> selectOrgList = new ArrayList<>();
        // Only the given list is scanned, not children, so nested nodes count only if they are in
        // it. Each selected node yields a bean carrying its id; name, id and parent id are filled
        // only where isHaveShop is true, so other beans hold just selectOrgId.
        for (int i = 0; i < node.size(); i++) {
            CheckBoxOrganizeNode cBean = node.get(i);
            if (cBean != null) {
                SelectOrgBean selectOrgBean = new SelectOrgBean();
                if (cBean.getIsSelect()) { // 如果是选中状态
                    selectOrgBean.setSelectOrgId(cBean.getId()); // 存储所有选中门店的id，用于显示门店选中状态。
                    if (cBean.isHaveShop()) {// 门店
                        selectOrgBean.setOrgName(cBean.getName())
                                .setOrgId(cBean.getId())
                                .setOrgPid(cBean.getpId());
                    }
                    selectOrgList.add(selectOrgBean);
                }
            }
        }
        return selectOrgList;
    }

    public void setSelectOrgNode(List<CheckBoxOrganizeNode> nodes, String id) {
        CheckBoxOrganizeHelper.setSelectOrgNode(nodes, id);
        notifyDataSetChanged();
    }

    /*添加全选方法*/
    public void setAllSelectOrgNode(List<CheckBoxOrganizeNode> nodes) {
        CheckBoxOrganizeHelper.setAllSelectOrgNode(nodes);
        notifyDataSetChanged();
    }

    /*添加清除已选方法*/
    public void setClearSelectNode(List<CheckBoxOrganizeNode> nodes) {
        CheckBoxOrganizeHelper.setClearSelectNode(nodes);
        notifyDataSetChanged();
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
        CheckBoxOrganizeNode node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);

        //根据节点深度设置缩进
        if (node.getLevel() < mMaxExpandLevel) {
            convertView.setPadding(node.getLevel() * 40, 0, 0, 0);
        } else {
            convertView.setPadding((mMaxExpandLevel -1)*40,0,0,0);
        }

        return convertView;
    }


    /**
     * Subclasses build or reuse the row view for the node; getView then sets all four paddings,
     * replacing any padding set here.
     */
    public abstract View getConvertView(CheckBoxOrganizeNode node, int position, View convertView, ViewGroup parent);

    public void setMaxExpandLevel(int maxExpandLevel) {
        mMaxExpandLevel = maxExpandLevel;
        notifyDataSetChanged();
    }
}
