/*
 * Shows a checkbox tree in a ListView: every node is kept in depth-first order in mAllNodes and
 * the displayed rows in mNodes, which is rebuilt through CheckBoxTreeHelper.filterVisibleNode
 * whenever an expand state changes. An item click first toggles expand or collapse, then calls the
 * optional OnTreeNodeClickListener with the node at that row. Selection changes are delegated to
 * CheckBoxTreeHelper and followed by notifyDataSetChanged. Subclasses supply each row through
 * getConvertView, while getView adds indentation by level.
 */
package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据传入的参数生成当前选中的门店的列表list
 * @param <T>
 */
public abstract class CheckBoxTreeListAdapter<T> extends BaseAdapter {
    private static final String TAG = CheckBoxTreeListAdapter.class.getName();

    /**
     * Indent cap used by getView; it stays 0 until setMaxExpandLevel is called.
     */
    private int mMaxExpandLevel;
    protected Context mContext;
    protected List<CheckBoxNode> mAllNodes;             // 树的所有节点
    protected List<CheckBoxNode> mNodes;                // 树的可见节点（部分展开）
    protected LayoutInflater mInflater;

    private OnTreeNodeClickListener onTreeNodeClickListener;
    //已选商家列表
    private List<SelectShopBean> mSelectShopList = new ArrayList<SelectShopBean>();

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public interface OnTreeNodeClickListener {
        void onClick(CheckBoxNode node, int position);
    }

    /**
     * position indexes the visible rows in mNodes, not mAllNodes. Leaves are not toggled, so
     * clicking one only reaches the click listener.
     */
    public void expandOrCollapse(int position) {
        CheckBoxNode n = mNodes.get(position);
        if (n != null) {//排除传入参数错误异常
            if (!n.isLeaf()) {
                n.setExpand(!n.isExpand());
                //将所有的节点再次过滤并生成可见的节点（只有根节点和父节点展开的节点满足）
                mNodes = CheckBoxTreeHelper.filterVisibleNode(mAllNodes);
                notifyDataSetChanged();//刷新视图
            }
        }
    }

    /**
     * Passes the node's current state so the helper can invert it: a leaf uses its flag, and a
     * branch counts as selected when its selectState is 1 or 2, so clicking a partly selected
     * branch clears all its leaves.
     */
    public void  setNodeSelect(CheckBoxNode checkBoxNode){
        boolean nodeSelect = false;
        //如果是被选中的话，那么现在就应该是要删除了
        if (checkBoxNode.isLeaf()){
            nodeSelect = checkBoxNode.getIsSelect();
        }else {
            //可能是三种状态，只要不是未选中，那么就说明是被选中的，本次调用就是去掉选中
            if (checkBoxNode.getSelectState() == 0){
                nodeSelect = false;
            }else {
                nodeSelect = true;
            }

        }
        CheckBoxTreeHelper.setNodeSelect(checkBoxNode, nodeSelect);
        notifyDataSetChanged();//刷新视图
    }

    /**
     * 返回选中门店的列表
     * @param mAllNodes(树结构的所有节点列表)
     * @return
     */
    public List<SelectShopBean> getSelectNodeList(List<CheckBoxNode> mAllNodes){
        // Only selected leaves flagged as shops are collected, in tree order.
        mSelectShopList = new ArrayList<SelectShopBean>();
        //遍历所有的节点，获取选中节点的名称和ID
        for (int i = 0;i < mAllNodes.size();i++){
            CheckBoxNode checkBoxNode = mAllNodes.get(i);
            //选中状态需要是叶子节点。门店一定是叶子节点，而且是选中状态
            if (checkBoxNode != null && checkBoxNode.isLeaf() && checkBoxNode.isShop() && checkBoxNode.getIsSelect()){
                SelectShopBean selectShopBean = new SelectShopBean();
                selectShopBean.setShopName(checkBoxNode.getName()).setShopId(checkBoxNode.getId()).setShopPid(checkBoxNode.getpId());
                mSelectShopList.add(selectShopBean);
                Log.w(TAG,"shopName=" + selectShopBean.getShopName());
            }
        }
        return mSelectShopList;
    }

    /**
     * Unlike getSelectNodeList, any node with isHaveShop and a set select flag is collected, at
     * any depth.
     */
    public List<SelectShopBean> getSelectOrgList(List<CheckBoxNode> mAllNodes){
        mSelectShopList = new ArrayList<SelectShopBean>();

        //遍历所有的节点，获取选中节点的名称和ID
        for (int i = 0;i < mAllNodes.size();i++){
            CheckBoxNode checkBoxNode = mAllNodes.get(i);
            if (checkBoxNode != null ){
                if ((checkBoxNode.isHaveShop() && checkBoxNode.getIsSelect())){
                    SelectShopBean selectShopBean = new SelectShopBean();
                    selectShopBean.setShopName(checkBoxNode.getName()).setShopId(checkBoxNode.getId()).setShopPid(checkBoxNode.getpId());
                    mSelectShopList.add(selectShopBean);
                    Log.w(TAG,"getSelectOrgList=" + selectShopBean.getShopName());
                }
                Log.w(TAG,"checkBoxNode = " + checkBoxNode.getIsSelect());
                Log.w(TAG,"checkBoxNode = " + checkBoxNode.getIsShop());
                Log.w(TAG,"checkBoxNode = " + checkBoxNode.getSelectState());
            }
        }
        return mSelectShopList;
    }

    /**
     * 树状数据,默认部分展开
     * @param mTree       树的控件
     * @param context
     * @param datas       所有的数据转化为树型节点的数据
     * @param defaultExpandeLevel    默认展开的层级
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public CheckBoxTreeListAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandeLevel)
            throws IllegalArgumentException, IllegalAccessException {
        // Reflection errors from reading the data fields propagate out of the constructor; the
        // tree is built and the first visible rows filtered before the click listener is
        // registered.
        mContext = context;
        //获取所有的树状节点,并将部分的节点展开
        mAllNodes = CheckBoxTreeHelper.getSortedNodes(datas, defaultExpandeLevel);
        //过滤得到界面上的节点（根节点和父节点展开的节点）
        mNodes = CheckBoxTreeHelper.filterVisibleNode(mAllNodes);
        mInflater = LayoutInflater.from(context);

        /**
         * 点击事件参数（AdapterView<?> parent,要点击的条目, int position,第几条目）
         */
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1.对点击事件进行关闭或者展开
                expandOrCollapse(position);
                //2.设置其他必要的操作选中
                if (onTreeNodeClickListener != null) {
                    // After expandOrCollapse the row at position still holds the clicked node,
                    // because toggling only shows or hides its own descendants, which come after
                    // it in the list.
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public void setSelectNode(List<CheckBoxNode> datas,String id){
        CheckBoxTreeHelper.setSelectNode(datas,id);
        notifyDataSetChanged();
    }

    public void setSelectOrgNode(List<CheckBoxNode> datas,String id){
        CheckBoxTreeHelper.setSelectOrgNode(datas,id);
        notifyDataSetChanged();
    }

    public void setClearSelectNode(List<CheckBoxNode> datas){
        CheckBoxTreeHelper.setClearSelectNode(datas);
        notifyDataSetChanged();
    }

    /**
     * 定义导航树缩进的最大等级
     * @param level
     */
    public void setMaxExpandLevel(int level){
        mMaxExpandLevel = level;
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
        CheckBoxNode node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        //设置内边距
        if (mMaxExpandLevel > node.getLevel()){
            convertView.setPadding(node.getLevel() * 40, 0, 0, 0);
        }else {
            convertView.setPadding((mMaxExpandLevel - 1) * 40, 0, 0, 0);
        }

        return convertView;
    }

    /**
     * Subclasses build the row for node, reusing convertView when it is not null; getView then
     * resets all four paddings of the returned view.
     */
    public abstract View getConvertView(CheckBoxNode node, int position, View convertView, ViewGroup parent);
}
