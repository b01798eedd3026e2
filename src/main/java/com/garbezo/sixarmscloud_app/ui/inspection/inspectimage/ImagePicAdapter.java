/*
 * Binds image entries into a list with the same selection pattern as HorizontalImageAdapter. Each
 * entry's image URL is loaded into iv_pic, and only the entry at selectedPosition gets a colored
 * border. setSelectedPosition stores the new index and rebinds all rows.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.inspection.ImageShopResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.CustomRoundImageView;

import java.util.List;

public final class ImagePicAdapter extends BaseQuickAdapter<ImageShopResult.DataBean.ListBean, BaseViewHolder> {

    //标记选中position
    private int selectedPosition = 0;

    public ImagePicAdapter(int layoutResId, List<ImageShopResult.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageShopResult.DataBean.ListBean item) {
        // The selection is matched against the row's layout position, not against the entry
        // itself.
        final int position = helper.getLayoutPosition();
        CustomRoundImageView imageView = helper.getView(R.id.iv_pic);
        GlideImageLoader.loadImage(mContext,item.mVideoImgUrl,0,0,imageView);
        // The transparent branch resets recycled views that were highlighted while showing another
        // entry.
        if (selectedPosition == position) {
            imageView.setBorderColor(mContext.getResources().getColor(R.color.color_ffc60a));
        } else {
            imageView.setBorderColor(mContext.getResources().getColor(R.color.transparent));

        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row clears the previous border and draws the new one. An index outside
        // the list highlights nothing.
        notifyDataSetChanged();
    }
}
