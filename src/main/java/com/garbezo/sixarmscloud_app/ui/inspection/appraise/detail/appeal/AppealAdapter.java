/*
 * Renders an appeal thread as a two-type list where each entry is cast to
 * AppealListResult.DataBean and laid out by its view type: type 0 as a shop appeal and type 1 as a
 * supervisor reply. Both types share a header of icon, operator and time filled by convertHeader.
 * Replies also show a colored verdict chosen from the item's result code.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;

import java.util.List;

public final class AppealAdapter extends BaseMultiItemQuickAdapter {

    public AppealAdapter(List data) {
        super(data);
        // Types 0 and 1 are the only ones registered here, and convert switches on these same two
        // values.
        addItemType(0, R.layout.item_type_shop_appeal);
        addItemType(1, R.layout.item_type_supervisor_reply);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object object) {
        // The cast assumes every list entry is a DataBean; any other object in the data list
        // throws ClassCastException here.
        AppealListResult.DataBean item = (AppealListResult.DataBean) object;
        switch (helper.getItemViewType()) {
            case 0:
                convertHeader(helper, true, item);
                helper.setText(R.id.tv_appeal_content,item.getContent());
                break;
            case 1:
                convertHeader(helper, false, item);
                helper.setText(R.id.tv_reason, item.getContent());
                TextView textView = (TextView) helper.getView(R.id.tv_appeal_result);
                // Result 0 shows red "not approved" text and 1 shows green "approved" text. Any
                // other value empties the text but leaves the color as it was.
                switch (item.getResult()) {
                    case 0:
                        textView.setTextColor(mContext.getResources().getColor(R.color.red));
                        textView.setText(mContext.getString(R.string.appealNoApproved));
                        break;
                    case 1:
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_3ebb6a));
                        textView.setText(mContext.getString(R.string.appealApproved));
                        break;
                    default:
                        textView.setText("");
                        break;
                }
                break;
        }
    }

    /**
     * isShop only picks the icon; name and time come from the same operator and operTime fields
     * for both types.
     */
    private static void convertHeader(BaseViewHolder helper, boolean isShop, AppealListResult.DataBean item) {
        helper.setImageResource(R.id.iv_header_img, isShop ? R.mipmap.ic_shop : R.mipmap.ic_supervisor);
        helper.setText(R.id.tv_name, item.getOperator());
        helper.setText(R.id.tv_time, item.getOperTime());
    }
}
