/*
 * Binds a checkbox tree of organization groups and shops to a ListView, and at construction marks
 * the node whose id equals the given selected id. Each row gets a selection image from the node's
 * state, an optional icon and a label. Tapping the selection image goes through
 * OrganizationAdapterClickListener, which sets the clicked flag and updates the selection.
 * getSelectedShops collects the selected nodes and fills in each one's shop number and UUID from
 * the same data list the tree was built from.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.CheckBoxNode;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.CheckBoxTreeListAdapter;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.SelectShopBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class OrganizationAdapter extends CheckBoxTreeListAdapter<ScShopListResult.DeviceGroupData> {

    List<ScShopListResult.DeviceGroupData> shops;
    private String selectedId;

    public OrganizationAdapter(ListView mTree, Context context, List<ScShopListResult.DeviceGroupData> datas, String selectedId) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, 1);
        this.selectedId = selectedId;
        shops = datas;
        // Marks the initially selected node by id within the superclass's mAllNodes.
        setSelectNode(mAllNodes, this.selectedId);
    }

    @Override
    public final View getConvertView(CheckBoxNode node, final int position, View convertView, ViewGroup parent) {

        CheckBoxViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.check_box_list_item, null);
            viewHolder = new CheckBoxViewHolder();
            viewHolder.selectView = (ImageView) convertView.findViewById(R.id.iv_node_select);
            viewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.iv_node_icon);
            viewHolder.labelView = (TextView) convertView
                    .findViewById(R.id.tv_node_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckBoxViewHolder) convertView.getTag();
        }

        // Leaves use only the selected flag. Parent nodes use the select state: 0 shows
        // ic_node_def, 1 ic_node_select and 2 ic_node_select_all; any other value leaves whatever
        // image the recycled row already had.
        if (node.isLeaf()) {
            if (!node.getIsSelect()) {
                viewHolder.selectView.setImageResource(R.mipmap.ic_node_def);
            } else {
                viewHolder.selectView.setImageResource(R.mipmap.ic_node_select_all);
            }
        } else {
            switch (node.getSelectState()) {
                case 0:
                    viewHolder.selectView.setImageResource(R.mipmap.ic_node_def);
                    break;
                case 1:
                    viewHolder.selectView.setImageResource(R.mipmap.ic_node_select);
                    break;
                case 2:
                    viewHolder.selectView.setImageResource(R.mipmap.ic_node_select_all);
                    break;
            }
        }

        // An icon of -1 hides the icon view. Otherwise the view is made visible again, because a
        // recycled row may have hidden it.
        if (node.getIcon() == -1) {
            viewHolder.iconView.setVisibility(View.GONE);
        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageResource(node.getIcon());
        }

        // For childless nodes the number comes from the data entry with the same group id, and if
        // several match, the last one wins. A null or empty number adds nothing; name Store A with
        // number 0012 shows Store A(0012).
        if (node.getChildren().size() == 0) {
            String no = "";
            for (int i = 0; i < shops.size(); i++) {
                if (shops.get(i).mGrpID.equals(node.getId())) {
                    //判断是否为店铺
                    String noTmp = shops.get(i).mShopNo;
                    if (TextUtils.isEmpty(noTmp)) {
                        no = "";
                    } else {
                        no = "(" + noTmp + ")";
                    }
                }
            }
            viewHolder.labelView.setText(node.getName() + no);//最后一层显示店铺改编码
        } else {
            viewHolder.labelView.setText(node.getName());
        }
        // A new listener is made on each bind so a click acts on the node the row shows now, not
        // one it showed before recycling.
        viewHolder.selectView.setOnClickListener(new OrganizationAdapterClickListener(this, node));

        return convertView;
    }

    final class CheckBoxViewHolder {
        ImageView selectView;
        ImageView iconView;
        TextView labelView;
    }

    /**
     * Set to true by the row click handler; no shown code sets it back to false.
     */
    boolean clicked = false;

    public final List<SelectShopBean> getSelectedShops() {
        // Selected entries with no matching group id keep their shop number and UUID unchanged. If
        // several entries match, the last one's values remain.
        List<SelectShopBean> selectNodeList = getSelectNodeList(mAllNodes);
        for (int i = 0; i < selectNodeList.size(); i++) {
            SelectShopBean selectShopBean = selectNodeList.get(i);
            for (int j = 0; j < shops.size(); j++) {
                ScShopListResult.DeviceGroupData shopData = shops.get(j);
                if (shopData.mGrpID.equals(selectShopBean.getShopId())) {
                    selectShopBean.setShopNo(shopData.mShopNo);
                    selectShopBean.setShopUUID(shopData.shopUUid);
                }
            }
        }
        return selectNodeList;
    }

    public final void clearSelection() {
        setClearSelectNode(mAllNodes);
    }

    public final boolean isClicked() {
        return clicked;
    }
}
