/*
 * Binds each ItemsBean of an event to one grid cell, showing a localized label and its content.
 * The constructor keeps the activity so that convert can resolve string resources. Convert maps a
 * known Title key to a label and otherwise keeps the raw Title, and it shows a dash when the
 * content is empty.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

/**
 * @function 内容详情的adapter
 */
public final class SynopsisDetailAdapter extends BaseQuickAdapter {
    /**
     * Used only to look up label strings from resources; it is set once, in the constructor.
     */
    private AppCompatActivity context;

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The adapter is raw, so each item arrives as an Object; a list holding any other type
        // would throw ClassCastException here.
        EventInfoResult.DataBean.ListBean.ItemsBean bean = (EventInfoResult.DataBean.ListBean.ItemsBean) o;
        TextView mTvSynopsisTitle = helper.getView(R.id.tv_synopsis_detail_title);
        TextView mTvSynopsisDetail = helper.getView(R.id.tv_synopsis_detail_content);
        ImageView ivDashed = helper.getView(R.id.ivDashed);
        String title = bean.Title;
        // Only exact, case-sensitive matches are replaced, and any other Title is shown unchanged.
        // A null Title would throw here.
        if (title.equals("ShopAlias")) {
            title = context.getString(R.string.scMessageShop);
        } else if (title.equals("EventTime")) {
            title = context.getString(R.string.scMessageTime);
        } else if (title.equals("Operator")) {
            title = context.getString(R.string.scMessageOperator);
        } else if (title.equals("DeviceName")) {
            title = context.getString(R.string.scMessageDevice);
        } else if (title.equals("GoodsName")) {
            title = context.getString(R.string.scMessageGoods);
        } else if (title.equals("GoodsNo")) {
            title = context.getString(R.string.scMessageGoodsId);
        } else if (title.equals("GoodsNum")) {
            title = context.getString(R.string.scMessageWeight);
        } else if (title.equals("OldPrice")) {
            title = context.getString(R.string.scMessageOriginalPrice);
        } else if (title.equals("OrigPrice")) {
            title = context.getString(R.string.scMessageSellPrice);
        } else if (title.equals("UnitPrice")) {
            title = context.getString(R.string.scMessageUnitPrice);
        } else if (title.equals("GoodsWeight")) {
            title = context.getString(R.string.scMessageWeight);
        } else if (title.equals("GoodsPrice")) {
            title = context.getString(R.string.scMessageTotal);
        } else if (title.equals("OrderCost")) {
            title = context.getString(R.string.scMessagePaymentAmount);
        } else if (title.equals("PayType")) {
            title = context.getString(R.string.scMessagePayment);
        } else if (title.equals("TicketNo")) {
            title = context.getString(R.string.scMessageOrder);
        } else if (title.equals("VIPCardNo")) {
            title = context.getString(R.string.scMessageVipId);
        } else if (title.equals("VIPUser")) {
            title = context.getString(R.string.scMessageVipName);
        } else if (title.equals("DisRate")) {
            title = context.getString(R.string.scMessageDiscountRate);
        }
        mTvSynopsisTitle.setText(title);
        // Empty or null Content is shown as a single dash, so the cell is never blank.
        mTvSynopsisDetail.setText(TextUtils.isEmpty(bean.Content) ? "-" : bean.Content);
        // With the two-column grid set up in SynopsisFragment, even positions fall in the left
        // column and odd ones in the right. Position 0 shows ivDashed, position 1 hides it, and
        // position 2 shows it again.
        if (helper.getAdapterPosition() % 2 == 1) {
            ivDashed.setVisibility(View.GONE);
        } else {
            ivDashed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * layoutResId is the cell layout, which must contain the three view ids read in convert.
     */
    public SynopsisDetailAdapter(AppCompatActivity context, int layoutResId, List<EventInfoResult.DataBean.ListBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
}
