/*
 * Adapts a flat list of organization entries into checkbox tree rows for the score overview's
 * organization filter, on top of a base tree adapter that builds the nodes and holds them in
 * mAllNodes. getConvertView styles each row by whether its node is a root, leaf or branch,
 * expanded or selected, and wires the select icon to the base class's setNodeSelect. The raw entry
 * list is kept beside the nodes, both to append shop numbers to leaf labels and as the count
 * isAllSelected compares against. Select-one, select-all, clear and read-back all pass mAllNodes
 * to base-class helpers.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize.CheckBoxOrganizeAdapter;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize.CheckBoxOrganizeNode;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize.SelectOrgBean;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * 评分总览 -> 筛选机构的ListView的自定义适配器
 */

public final class AppraiseOrganizeAdapter extends CheckBoxOrganizeAdapter<UserGroupListResult.DataEntity> {

    /**
     * Same list as passed to the constructor; it is read on every leaf bind and by isAllSelected,
     * so it has to match the entries the tree was built from.
     */
    List<UserGroupListResult.DataEntity> dataList;

    public AppraiseOrganizeAdapter(ListView tree, Context context, List<UserGroupListResult.DataEntity> datas) throws IllegalArgumentException, IllegalAccessException {
        super(tree, context, datas, -1);
        // Logs each entry's IsShop flag; nothing in this class acts on it.
        for (int i = 0; i < datas.size(); i++) {
            Log.w("OrganizationAdapter", "isShop" + datas.get(i).IsShop);
        }
        dataList = datas;
    }

    @Override
    public View getConvertView(final CheckBoxOrganizeNode node, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled, with the ViewHolder cached in the tag, so each attribute below has to
        // be set in every branch or a reused row keeps the previous node's look.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_score_organization, null);
            viewHolder = new ViewHolder();
            viewHolder.arrowView = convertView.findViewById(R.id.iv_node_arrow);
            viewHolder.selectView = convertView.findViewById(R.id.iv_node_select);
            viewHolder.iconView = convertView.findViewById(R.id.iv_node_icon);
            viewHolder.labelView = convertView.findViewById(R.id.tv_node_label);
            viewHolder.bgLayout = convertView.findViewById(R.id.rlBg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置箭头图标
        if (node.isRoot()) {
            // A root shows the expand arrow only when it has children; INVISIBLE rather than GONE
            // keeps the arrow's space in the row.
            viewHolder.arrowView.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.labelView.setTextSize(11);
            // 设置展开与关闭的箭头
            if (node.isExpand()){
                viewHolder.arrowView.setImageResource(R.mipmap.ic_arrow_open);
            } else {
                viewHolder.arrowView.setImageResource(R.mipmap.ic_arrow_close);
            }
            viewHolder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Leaf rows hide the icon and use text size 10; branch rows show it at 11, the same
            // size as roots.
            if (node.isLeaf()) {
                viewHolder.iconView.setVisibility(View.INVISIBLE);
                viewHolder.labelView.setTextSize(10);
            } else {
                // 设置图标
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setTextSize(11);
            }
            // 设置字体样式
            viewHolder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // 非根节点不显示箭头
            viewHolder.arrowView.setVisibility(View.INVISIBLE);
            viewHolder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f9fc));

        }

        // 设置字体颜色
        if (node.isExpand()){
            viewHolder.labelView.setTextColor(mContext.getResources().getColor(R.color.color_20));
        } else {
            viewHolder.labelView.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
        // 设置选中图标
        if (node.getIsSelect()) {
            viewHolder.selectView.setImageResource(R.mipmap.ic_organization_select);
        } else {
            viewHolder.selectView.setImageResource(R.mipmap.ic_organization_def);
        }
        // 设置图标
        if (node.getIcon() != -1) {
            viewHolder.iconView.setImageResource(node.getIcon());
        }

        //设置文字
        if (node.getChildren().size() == 0) {
            String shopCode = "";
            for (int i = 0; i < dataList.size(); i++){
                if (dataList.get(i).GrpID.equals(node.getId())){
                    String couldBeNullShopCode = dataList.get(i).ShopNo;
                    shopCode = TextUtils.isEmpty(couldBeNullShopCode) ? "" : "(" + couldBeNullShopCode + ")";
                }
            }
            viewHolder.labelView.setText(node.getName() + shopCode);
        } else {
            viewHolder.labelView.setText(node.getName());
        }

        // A new listener is set on every bind, so a recycled row always toggles the node it
        // currently shows.
        viewHolder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNodeSelect(node);
                android.util.Log.w("Organization", "onClick: "+node.getIsSelect());
            }
        });

        return convertView;
    }

    /**
     * 获取选中的机构
     *
     * @return List<SelectOrgBean>
     */
    public List<SelectOrgBean> getSelectedOrgList() {
        List<SelectOrgBean> selectOrgBeans = getSelectOrgList(mAllNodes);
        return selectOrgBeans;
    }

    /**
     * 选中对应的机构
     *
     * @param orgId 机构ID
     */
    public void setSelectedOrgNode(String orgId) {
        setSelectOrgNode(mAllNodes, orgId);
    }

    /**
     * 选中所有的机构
     */
    public void selectAllOrgNodes() {
        setAllSelectOrgNode(mAllNodes);
    }

    /**
     * 清除选中的机构
     */
    public void clearSelectedNodes() {
        setClearSelectNode(mAllNodes);
    }

    /**
     * True only when the number of selected entries found in mAllNodes equals the raw list size,
     * for example 12 selected out of 12 entries.
     */
    public boolean isAllSelected() {
        List<SelectOrgBean> selectOrgBeans = getSelectOrgList(mAllNodes);
        return selectOrgBeans.size() == dataList.size();
    }

    /**
     * Holds the row's child views and is stored as the convertView tag.
     */
    final class ViewHolder {
        ImageView selectView;
        ImageView iconView;
        ImageView arrowView;
        TextView labelView;
        RelativeLayout bgLayout;
    }
}
