/*
 * Turns the nodes of a group-and-shop tree into ListView rows by overriding getConvertView of
 * TreeListViewAdapter2, which receives the Node2 for each row. A non-empty search keyword gives
 * every row one flat shop-style look. Otherwise root rows, child branches and child leaves each
 * get their own icons, text size, weight and background, and the text color follows the expanded
 * state. The data list passed to the base class is also kept here, so childless nodes can show a
 * shop number found by matching GrpID to the node id.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.Node2;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeListViewAdapter2;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

public final class ShopGroupAdapter extends TreeListViewAdapter2<UserGroupListResult.DataEntity> {
    /**
     * The list and keyword are stored only after super returns and are read only in
     * getConvertView. Keyword has no setter, so switching between search and browse display needs
     * a new adapter. The fixed 2 is passed to the base class unchanged.
     */
    public ShopGroupAdapter(ListView mTree, Context context, List<UserGroupListResult.DataEntity> datas, String keyword) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, 2);
        this.dataList = datas;
        this.keyword = keyword;
    }

    private List<UserGroupListResult.DataEntity> dataList;
    private String keyword;//搜索时输入的关键字

    @Override
    public View getConvertView(Node2 node, int position, View view, ViewGroup parent) {

        // A new row is inflated from list_item2 and its five child views are cached in a
        // ViewHolder on the tag; a recycled row gets its holder back from the tag. A recycled row
        // still carries the previous row's visibility, size, typeface and colors, so every branch
        // below must set each of them again.
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item2, null);
            holder = new ViewHolder();
            holder.arrowView = (ImageView) view.findViewById(R.id.iv_shop_arrow);
            holder.triangleView = (ImageView) view.findViewById(R.id.iv_shop_triangle);
            holder.shopImageView = (ImageView) view.findViewById(R.id.iv_shop_img);
            holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
            holder.bgLayout = (RelativeLayout) view.findViewById(R.id.rlBg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.triangleView.setImageResource(node.getIcTriangle());
        holder.arrowView.setImageResource(node.getIcArrow());
        //其他图标已经隐藏，如果是搜索状态
        if (!TextUtils.isEmpty(keyword)) {
            holder.arrowView.setVisibility(View.GONE);
            holder.triangleView.setVisibility(View.GONE);
            holder.shopImageView.setVisibility(View.VISIBLE);
            holder.nameView.setTextSize(13);
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.color_666));
            holder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            // A leaf root keeps its arrow INVISIBLE rather than GONE, so the arrow still takes up
            // space. The shop image shows only when getIsShop() returns 1, and the name is bold
            // while the node is expanded.
            if (node.isRoot()) {
                holder.arrowView.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
                holder.triangleView.setVisibility(View.GONE);
                holder.shopImageView.setVisibility(node.getIsShop() == 1 ? View.VISIBLE : View.GONE);
                holder.nameView.setTextSize(14);
                if (node.isExpand()) {
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Child rows have three looks. A leaf with getIsShop() equal to 1 shows the shop
                // image at 12sp with no triangle. Any other leaf keeps the triangle's space but
                // hides it, at 13sp. A non-leaf shows the triangle at 13sp.
                if (node.isLeaf()) {
                    if (node.getIsShop() == 1) {
                        holder.triangleView.setVisibility(View.GONE);
                        holder.shopImageView.setVisibility(View.VISIBLE);
                        holder.nameView.setTextSize(12);
                    } else {
                        holder.triangleView.setVisibility(View.INVISIBLE);
                        holder.shopImageView.setVisibility(View.GONE);
                        holder.nameView.setTextSize(13);
                    }
                } else {
                    holder.triangleView.setVisibility(View.VISIBLE);
                    holder.shopImageView.setVisibility(View.GONE);
                    holder.nameView.setTextSize(13);
                }
                holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.arrowView.setVisibility(View.INVISIBLE);
                holder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f9fc));
            }
            if (node.isExpand()) {
                holder.nameView.setTextColor(mContext.getResources().getColor(R.color.color_20));
            } else {
                holder.nameView.setTextColor(mContext.getResources().getColor(R.color.color_666));
            }
        }
        // Only childless nodes get a suffix. The loop scans the whole list and keeps the last
        // entry whose GrpID equals the node id. A node named "Store" with ShopNo "A12" shows
        // "Store(A12)"; with no match or an empty ShopNo, it shows just its name.
        String shopNo = "";
        if (node.getChildren().size() == 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).GrpID.equals(node.getId())) {
                    shopNo = dataList.get(i).ShopNo;
                    if (!TextUtils.isEmpty(shopNo)) {
                        shopNo = "(" + shopNo + ")";
                    } else {
                        shopNo = "";
                    }
                }
            }
            holder.nameView.setText(node.getName() + shopNo);
        } else {
            holder.nameView.setText(node.getName());
        }
        return view;
    }

    final class ViewHolder {
        ImageView arrowView;
        ImageView triangleView;
        ImageView shopImageView;
        TextView nameView;
        RelativeLayout bgLayout;
    }
}
