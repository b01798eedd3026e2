/*
 * Tree list adapter for organisation status rows. The base adapter holds the DeviceNode items and
 * their expand state, and this class only draws the row for each node. A row shows the node name,
 * total device count and abnormal count. Its icons, text size, weight and colours depend on search
 * mode, depth, leaf state, shop flag and expansion. With a search keyword, every row gets the same
 * flat shop style.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.DeviceNode;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.DeviceTreeListViewAdapter;
import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;

import java.util.List;

/**
 * 组织-店铺 设备状态统计
 */
public final class OrgDeviceStatusAdapter extends DeviceTreeListViewAdapter<OrgDeviceStatusResult.ContentBean> {
    private List<OrgDeviceStatusResult.ContentBean> contentList;
    private String searchKeyword;

    /**
     * Both exceptions come from the declared signature of the base constructor, and the 2 is
     * passed to it unchanged.
     */
    public OrgDeviceStatusAdapter(ListView listView, Context context, List<OrgDeviceStatusResult.ContentBean> datas, String keyword) throws IllegalArgumentException, IllegalAccessException {
        super(listView, context, datas, 2);
        contentList = datas;
        searchKeyword = keyword;
    }

    @Override
    public final View getConvertView(DeviceNode node, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new view is inflated and its children looked up once, then the
        // holder is kept in the tag and reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_org_device_status, null);
            holder = new ViewHolder();
            holder.arrowIcon = convertView.findViewById(R.id.iv_shop_arrow);
            holder.triangleIcon = convertView.findViewById(R.id.iv_shop_triangle);
            holder.shopImage = convertView.findViewById(R.id.iv_shop_img);
            holder.shopName = convertView.findViewById(R.id.tv_shop_name);
            holder.deviceTotal = convertView.findViewById(R.id.tv_device_total);
            holder.deviceOffline = convertView.findViewById(R.id.tv_device_offline);
            holder.rlBg = convertView.findViewById(R.id.rlBg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every visibility, size, weight and colour below is set on each branch, because a
        // recycled view keeps whatever the previous row set.
        holder.triangleIcon.setImageResource(node.getIcTriangle());
        holder.arrowIcon.setImageResource(node.getIcArrow());

        // Each label is the localised prefix followed by the count, so a node with 12 devices
        // shows the total prefix then 12.
        holder.deviceTotal.setText(mContext.getString(R.string.device_manage_total) + node.getAllDevice());
        holder.deviceOffline.setText(mContext.getString(R.string.device_manage_abnormal) + node.getOfflineDevice());

        // With a non-empty keyword the rows form a flat search result. Arrows and triangles are
        // hidden, and each row looks like a shop at 13sp in grey on white.
        if (!TextUtils.isEmpty(searchKeyword)) {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.triangleIcon.setVisibility(View.GONE);
            holder.shopImage.setVisibility(View.VISIBLE);
            holder.shopName.setTextSize(13);
            holder.shopName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.shopName.setTextColor(mContext.getResources().getColor(R.color.color_666));
            holder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            // Top level: the arrow is shown only when the node has children, the shop icon only
            // when getIsShop() is 1, and an expanded node's name is bold.
            if (node.isRoot()) {
                holder.arrowIcon.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
                holder.triangleIcon.setVisibility(View.GONE);
                holder.shopImage.setVisibility(node.getIsShop() == 1 ? View.VISIBLE : View.GONE);
                holder.shopName.setTextSize(14);
                if (node.isExpand()) {
                    holder.shopName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.shopName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Below top level, a shop leaf shows the shop icon at 12sp. A non-shop leaf keeps
                // the triangle's space but hides it with INVISIBLE, and an inner node shows the
                // triangle. All of them use normal weight and the light background.
                if (node.isLeaf()) {
                    if (node.getIsShop() == 1) {
                        holder.triangleIcon.setVisibility(View.GONE);
                        holder.shopImage.setVisibility(View.VISIBLE);
                        holder.shopName.setTextSize(12);
                    } else {
                        holder.triangleIcon.setVisibility(View.INVISIBLE);
                        holder.shopImage.setVisibility(View.GONE);
                        holder.shopName.setTextSize(13);
                    }
                } else {
                    holder.triangleIcon.setVisibility(View.VISIBLE);
                    holder.shopImage.setVisibility(View.GONE);
                    holder.shopName.setTextSize(13);
                }

                holder.shopName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.arrowIcon.setVisibility(View.INVISIBLE);
                holder.rlBg.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f9fc));
            }

            // Outside search, an expanded node's name uses a darker colour than a collapsed one.
            if (node.isExpand()) {
                holder.shopName.setTextColor(mContext.getResources().getColor(R.color.color_20));
            } else {
                holder.shopName.setTextColor(mContext.getResources().getColor(R.color.color_666));
            }
        }

        holder.shopName.setText(node.getName());

        return convertView;
    }

    /**
     * 列表item
     */
    final class ViewHolder {
        /**
         * Cached child views of one row, filled once when the row view is inflated.
         */
        ImageView arrowIcon;
        ImageView triangleIcon;
        ImageView shopImage;
        TextView shopName;
        TextView deviceTotal;
        TextView deviceOffline;
        RelativeLayout rlBg;
    }
}
