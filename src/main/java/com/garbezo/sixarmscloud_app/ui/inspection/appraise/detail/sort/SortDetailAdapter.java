/*
 * Renders one row per appraised item in the seven-dimension detail list. Each row shows a 1-based
 * index with the item name, its score value, a red point for unanswered local replies, a status
 * icon, and a score line whose suffix comes from a pipe-separated template in AppPreferences,
 * chosen by the item's template id.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Desc: 七维详情 Adapter
 */

public class SortDetailAdapter extends BaseQuickAdapter<AppraiseDetailsItemBean.AppraseItemListBean, BaseViewHolder> {

    public static final String TAG = "com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort.b";


    private int appraiseInfoId;
    private int appraiseType;
    private int appraiseStatus;
    /**
     * Reassigned on every convert call, so it only ever holds the template of the row bound most
     * recently.
     */
    private List<String> itemNames = new ArrayList<>();
    public Map<String, String> scoreTemplates = null;

    @Override
    protected void convert(BaseViewHolder helper, AppraiseDetailsItemBean.AppraseItemListBean item) {
        AppraiseDetailsItemBean.AppraseItemListBean itemBean = (AppraiseDetailsItemBean.AppraseItemListBean) item;
        // Layout position is 0-based, so the first row reads "1、" followed by its name.
        helper.setText(R.id.tv_item, (helper.getLayoutPosition() + 1) + "、" + itemBean.getAppraiseName());
        helper.setText(R.id.tv_percentage, mContext.getString(R.string.scoreValue) + (itemBean.getAppraiseValue()));
        // The red point appears only for user type one and only while the item's isLocalReply is
        // 0.
        helper.setVisible(R.id.iv_red_point, UserTypeUtils.isUserTypeOne() && itemBean.getIsLocalReply() == 0);
        // Statuses 2, 3 and 4 each show their own icon; any other status hides it, so a recycled
        // row does not keep the previous icon.
        switch (itemBean.getStatus()) {
            case 2:
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_appraise_appeal);
                break;
            case 3:
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_appraise_pass);
                break;
            case 4:
                helper.setVisible(R.id.iv_status, true);
                helper.setImageResource(R.id.iv_status, R.mipmap.ic_appraise_no_pass);
                break;
            default:
                helper.setVisible(R.id.iv_status, false);
        }


        /*取当前模板的评分项，没有时使用模板 9*/
        Map<String, String> templates = AppPreferences.getAppraiseTemplate();
        // The template id becomes a map key by string concatenation; an empty or missing entry
        // falls back to key "9".
        String template = templates.get(itemBean.getTemplateID() + "");
        if (!TextUtils.isEmpty(template)) {
            itemNames = Arrays.asList(template.split("\\|"));
        } else {
            String taxi = templates.get("9");
            itemNames = Arrays.asList(taxi.split("\\|"));
        }

        // itemsID is parsed as an integer and used as a 0-based index into the split template; a
        // non-numeric id or one past the end throws.
        String content = itemNames.get(Integer.parseInt(itemBean.getItemsID()));

        String secondStr = "";
        // Drops the entry's first character and wraps the rest in parentheses: "X10" gives "(10)",
        // while a one-character entry gives no suffix.
        if (!TextUtils.isEmpty(content) && content.length() >= 2) secondStr = content.substring(1);
        String score = "";
        if(!TextUtils.isEmpty(secondStr)){
            score =  "(" + secondStr + ")";
        }

        String scoreStr = mContext.getString(R.string.getScore)+ itemBean.getAppraiseScore() + score;
        int color;

        // Red marks a score that differs from the item's value, e.g. value 10 and score 8; equal
        // numbers use color_555.
        if (itemBean.getAppraiseValue() != itemBean.getAppraiseScore()) {
            color = mContext.getResources().getColor(R.color.red);
        } else {
            color = mContext.getResources().getColor(R.color.color_555);
        }

        helper.setTextColor(R.id.tv_item_name, color);
        helper.setText(R.id.tv_item_name, scoreStr);

    }


    public SortDetailAdapter(int layoutResId, int appraiseInfoId, int appraiseType, int appraiseStatus, List<AppraiseDetailsItemBean.AppraseItemListBean> data) {
        super(layoutResId, data);
        this.appraiseInfoId = appraiseInfoId;
        this.appraiseType = appraiseType;
        this.appraiseStatus = appraiseStatus;
    }
}
