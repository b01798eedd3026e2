/*
 * Shows image entries in a horizontal strip. Each entry's image URL is loaded into a rounded image
 * view, and only the row whose layout position equals the stored selection gets a colored border.
 * The caller moves the highlight with setSelectedPosition, which rebinds the rows so the old
 * border is cleared and the new one is drawn.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.CustomRoundImageView;

import java.util.List;

public final class HorizontalImageAdapter extends BaseQuickAdapter<ImageShopResult.DataBean.ListBean, BaseViewHolder> {

    //记录当前选中position(默认为0)
    private int selectedPosition = 0;

    public HorizontalImageAdapter(int layoutResId, List<ImageShopResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageShopResult.DataBean.ListBean item) {
        // The row's current layout position is compared with selectedPosition, so the selection is
        // an index into the list as it is laid out.
        final int position = helper.getLayoutPosition();
        CustomRoundImageView iv_horizontal = helper.getView(R.id.iv_horizontal);
        //加载图片
        GlideImageLoader.loadImage(mContext,item.mVideoImgUrl,0,0,iv_horizontal);

        // Both branches are needed because row views are recycled: a view that was highlighted
        // must be reset to transparent when it is bound to another entry.
        if (selectedPosition == position) {
            iv_horizontal.setBorderColor(mContext.getResources().getColor(R.color.color_ffc60a));
        } else {
            iv_horizontal.setBorderColor(mContext.getResources().getColor(R.color.transparent));

        }
    }

    /**
     * 设置并标记当前position
     * @param position
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row and reloads each image, so the old and new
        // selected rows both repaint. A position outside the list leaves no row highlighted.
        notifyDataSetChanged();
    }
}
