/*
 * Binds each self-check item row. The item name always shows, and the row then shows either a
 * horizontal strip of the item's pictures or its plain value text. Pictures load with Glide
 * through a nested list adapter. Tapping one opens a preview screen through ARouter with the full
 * picture list and the tapped position.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SelfCheckTaskAdapter extends BaseQuickAdapter {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items to show.
     */
    public SelfCheckTaskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(final BaseViewHolder helper, Object item) {
        // Items are cast to DataBean, so the data list must hold only that type.
        final SelfCheckTaskResult.DataBean bean = (SelfCheckTaskResult.DataBean) item;
        helper.setText(R.id.tvTitleName, bean.itemName);
        final TextView tvNum = helper.getView(R.id.tvNum);
        final RecyclerView recycleImages = helper.getView(R.id.recycleImages);
        // A null or empty picList falls to the else branch. Both branches set both views'
        // visibility because rows are recycled and could otherwise keep the state of an earlier
        // item.
        if (bean.picList != null && bean.picList.size() > 0){
            tvNum.setVisibility(View.GONE);
            recycleImages.setVisibility(View.VISIBLE);

            // A new layout manager and inner adapter are built on every bind, so a recycled row
            // never keeps the pictures of the item it held before.
            recycleImages.setLayoutManager(new LinearLayoutManager(mContext
                    , LinearLayoutManager.HORIZONTAL, false));
            recycleImages.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_recheck_images, bean.picList) {
                @Override
                protected final void convert(ViewHolder holder, final String s, final int position) {
                    String imgPath = s;
                    ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
                    Glide.with(mContext).load(imgPath).into(ivImage);
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // The preview gets a fresh copy of the whole picList, the index of the
                            // tapped image (for example 2 for the third picture), isUpload set to
                            // 1 and the screenshot directory as saveImagePath.
                            Postcard withInt = ARouter.getInstance().build("/main/PreviewImageActivity")
                                    .withStringArrayList("preview", new ArrayList<String>() {
                                {
                                    this.addAll(bean.picList);
                                }
                            }).withInt("index", position).withInt("isUpload", 1);
                            String saveImagePath = DeviceUtil.getScreenShotDir();
                            withInt.withString("saveImagePath", saveImagePath).navigation();
                        }
                    });
                }
            });
        }else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(bean.itemValue);
            recycleImages.setVisibility(View.GONE);
        }
    }

}
