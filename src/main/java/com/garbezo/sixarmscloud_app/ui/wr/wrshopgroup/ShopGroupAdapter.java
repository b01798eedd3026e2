/*
 * Draws the rows of the shop organization tree, styling each node by its place in the tree and by
 * whether a keyword search is active. Node data and tree state come from the base
 * TreeListViewAdapter2, which calls getConvertView for each visible row. The shop list passed in
 * is kept here only to look up a shop code for nodes with no children. With a non-empty keyword
 * every row gets one flat style with the shop icon shown, so search results read as a plain list
 * instead of a tree.
 */
package com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup;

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
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;
import com.garbezo.sixarmscloud_app.ui.wr.R;

import java.util.List;

/**
 * packageName：com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup
 */
public final class ShopGroupAdapter extends TreeListViewAdapter2<WrShopOrgResult.DataBean> {

    /**
     * Same list handed to the base class; getConvertView scans it by orgId to find the shop code
     * shown after a childless node's name.
     */
    private List<WrShopOrgResult.DataBean> shops;
    /**
     * Fixed for the adapter's lifetime, since nothing here changes it; a different keyword needs a
     * new adapter.
     */
    private String searchKeyword;

    public ShopGroupAdapter(ListView mTree, Context context, List<WrShopOrgResult.DataBean> datas,
                            String searchKeyword) throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, 10);
        shops = datas;
        this.searchKeyword = searchKeyword;
    }

    @Override
    public View getConvertView(Node2 node, int position, View convertView, ViewGroup parent) {

        // The holder is cached in the view's tag so a recycled row skips the findViewById lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shop_group, null);
            holder = new ViewHolder();
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_shop_arrow);
            holder.triangle = (ImageView) convertView.findViewById(R.id.iv_shop_triangle);
            holder.shopImage = (ImageView) convertView.findViewById(R.id.iv_shop_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.rlBg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Icons are set before the branches, which only decide whether each icon view is shown.
        holder.triangle.setImageResource(node.getIcTriangle());
        holder.arrow.setImageResource(node.getIcArrow());
        // Every path below sets the visibility of all three icons, the text size, typeface, text
        // color and background, so a recycled row keeps nothing from the node it showed before.
        if (!TextUtils.isEmpty(searchKeyword)) {
            holder.arrow.setVisibility(View.GONE);
            holder.triangle.setVisibility(View.GONE);
            holder.shopImage.setVisibility(View.VISIBLE);
            holder.nameText.setTextSize(13);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameText.setTextColor(mContext.getResources().getColor(R.color.color_666));
            holder.background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            //根节点
            if (node.isRoot()) {
                holder.arrow.setVisibility(View.VISIBLE);
                holder.triangle.setVisibility(View.GONE);
                holder.shopImage.setVisibility(View.GONE);
                holder.nameText.setTextSize(14);
                if (node.isExpand()) {
                    holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.background.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                //叶子节点
                if (node.isLeaf()) {
                    holder.triangle.setVisibility(View.GONE);
                    //根据标识控制店铺图标（门店图标）
                    if (node.getIsShop() == 1) {
                        holder.shopImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.shopImage.setVisibility(View.GONE);
                    }
                    holder.nameText.setTextSize(12);
                } else {
                    holder.triangle.setVisibility(View.VISIBLE);
                    holder.shopImage.setVisibility(View.GONE);
                    holder.nameText.setTextSize(13);
                }
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE keeps the arrow's space in the layout, unlike GONE, which removes it.
                holder.arrow.setVisibility(View.INVISIBLE);
                holder.background.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f9fc));
            }
            if (node.isExpand()) {
                holder.nameText.setTextColor(mContext.getResources().getColor(R.color.color_20));
            } else {
                holder.nameText.setTextColor(mContext.getResources().getColor(R.color.color_666));
            }
        }
        //无子节点时在名称后附加门店编码
        if (node.getChildren().size() == 0) {
            // Starts empty, so a node with no matching shop, or whose matching shop has an empty
            // shopId, shows its bare name. Every match overwrites code, so the last shop with that
            // orgId wins; for a node named Central whose shop has shopId S12, the row reads
            // Central(S12).
            String code = "";
            for (int i = 0; i < shops.size(); i++) {
                if (shops.get(i).orgId.equals(node.getId())) {
                    code = shops.get(i).shopId;
                    if (TextUtils.isEmpty(code)) {
                        code = "";
                    } else {
                        code = "(" + code + ")";
                    }
                }
            }
            holder.nameText.setText(node.getName() + code);
        } else {
            holder.nameText.setText(node.getName());
        }
        return convertView;
    }

    final class ViewHolder {
        RelativeLayout background;
        ImageView arrow;
        ImageView triangle;
        ImageView shopImage;
        TextView nameText;
    }
}
