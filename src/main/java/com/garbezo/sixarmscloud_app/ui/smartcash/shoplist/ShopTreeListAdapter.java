/*
 * Binds an expandable shop tree to a ListView and styles each row by its place in the tree. Root
 * rows get a white background and size 14 text, plus an arrow when they have children and bold
 * text when expanded. Deeper rows get the color_f7f9fc background, a triangle for branches and a
 * shop image for shop leaves. Text color depends on whether the node is expanded, and childless
 * rows append the shop number from the data list to the name.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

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
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public final class ShopTreeListAdapter extends TreeListViewAdapter2<ScShopListResult.DeviceGroupData> {
    List<ScShopListResult.DeviceGroupData> shops;

    public ShopTreeListAdapter(ListView mTree, Context context, List<ScShopListResult.DeviceGroupData> datas) throws IllegalArgumentException, IllegalAccessException {

        super(mTree, context, datas, 2);
        shops = datas;
    }

    @Override
    public final View getConvertView(Node2 node, int position, View convertView, ViewGroup parent) {

        TreeViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item2, null);
            viewHolder = new TreeViewHolder();
            viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_shop_arrow);
            viewHolder.triangleView = (ImageView) convertView
                    .findViewById(R.id.iv_shop_triangle);
            viewHolder.shopImageView = (ImageView) convertView.findViewById(R.id.iv_shop_img);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_shop_name);
            viewHolder.bgLayout = (RelativeLayout) convertView.findViewById(R.id.rlBg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TreeViewHolder) convertView.getTag();
        }
        viewHolder.triangleView.setImageResource(node.getIcTriangle());
        //每个item都储存了自己的箭头状态和是不是已展开状态
        viewHolder.arrowView.setImageResource(node.getIcArrow());


        // Each branch below sets every visibility, text size, typeface and background it uses.
        // This way a recycled row keeps nothing from the node it showed before.
        if (node.isRoot()) {
            // A root without children hides the arrow but keeps its space.
            viewHolder.arrowView.setVisibility(node.isLeaf() ? View.INVISIBLE  : View.VISIBLE);
            viewHolder.triangleView.setVisibility(View.GONE);
           // Only an isShop value of 1 shows the shop image; any other value removes it.
           viewHolder.shopImageView.setVisibility(node.getIsShop()==1?View.VISIBLE:View.GONE);
            viewHolder.nameView.setTextSize(14);
            // 当前项被展开时，文字加粗
            if (node.isExpand()) {
                viewHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                viewHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            viewHolder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            if (node.isLeaf() == true) {
                if (node.getIsShop() == 1) {//子类的最后一级
                    viewHolder.triangleView.setVisibility(View.GONE);
                    viewHolder.shopImageView.setVisibility(View.VISIBLE);
                    viewHolder.nameView.setTextSize(12);
                } else {
                    // For non-shop leaves INVISIBLE keeps the triangle's space, whereas shop
                    // leaves drop it with GONE.
                    viewHolder.triangleView.setVisibility(View.INVISIBLE);
                    viewHolder.shopImageView.setVisibility(View.GONE);
                    viewHolder.nameView.setTextSize(13);
                }
            } else {
                viewHolder.triangleView.setVisibility(View.VISIBLE);
                viewHolder.shopImageView.setVisibility(View.GONE);
                viewHolder.nameView.setTextSize(13);
            }
            viewHolder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Only root rows ever show the arrow.
            viewHolder.arrowView.setVisibility(View.INVISIBLE);
            viewHolder.bgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f9fc));
        }


        // This text color applies to root and child rows alike, on top of the styling above.
        if (node.isExpand()) {
            viewHolder.nameView.setTextColor(mContext.getResources().getColor(R.color.color_20));
        } else {
            viewHolder.nameView.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }

        // The number comes from the last data entry whose group id equals the node id, shown as
        // Store A(0012). A null or empty number adds nothing.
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

            viewHolder.nameView.setText(node.getName() + no);//最后一层显示店铺改编码
        } else {
            viewHolder.nameView.setText(node.getName());
        }

        return convertView;
    }

    final class TreeViewHolder {
        ImageView arrowView;
        ImageView triangleView;
        ImageView shopImageView;
        TextView nameView;
        RelativeLayout bgLayout;
    }

}
