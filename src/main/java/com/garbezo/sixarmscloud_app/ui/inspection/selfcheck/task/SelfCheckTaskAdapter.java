package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.d_2;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.zhy.a.b.a.c_2;
import com.zhy.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is one check item and shows either its pictures in a horizontal strip or its value as
 * text.
 */
public final class SelfCheckTaskAdapter extends b_2 {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items to show.
     */
    public SelfCheckTaskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(final d_2 helper, Object item) {
        // The list holds SelfCheckTaskResult.DataBean items only; any other type fails this cast.
        final SelfCheckTaskResult.DataBean bean = (SelfCheckTaskResult.DataBean) item;
        helper.a(R.id.tvTitleName, bean.itemName);
        final TextView tvNum = helper.d(R.id.tvNum);
        final RecyclerView recycleImages = helper.d(R.id.recycleImages);
        // A null or empty picList falls through to the text branch.
        if (bean.picList != null && bean.picList.size() > 0){
            tvNum.setVisibility(View.GONE);
            recycleImages.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are set on every bind, because the row view is
            // reused for other items.
            recycleImages.setLayoutManager(new LinearLayoutManager(mContext
                    , LinearLayoutManager.HORIZONTAL, false));
            recycleImages.setAdapter(new a_2<String>(mContext, R.layout.item_recheck_images, bean.picList) {
                @Override
                protected final void a(c_2 holder, final String s, final int position) {
                    String imgPath = s;
                    ImageView ivImage = (ImageView) holder.c(R.id.ivImage);
                    com.bumptech.glide.c_2.b(c).a(imgPath).a(ivImage);
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Opens the preview on a copy of the whole picture list, starting at
                            // the tapped position.
                            Postcard withInt = com.alibaba.android.arouter.d.a_2.a().a("/main/PreviewImageActivity")
                                    .withStringArrayList("preview", new ArrayList<String>() {
                                {
                                    this.addAll(bean.picList);
                                }
                            }).withInt("index", position).withInt("isUpload", 1);
                            // Passes the screenshot directory along with the request.
                            String saveImagePath = DeviceUtil.getScreenShotDir();
                            withInt.withString("saveImagePath", saveImagePath).navigation();
                        }
                    });
                }
            });
        }else {
            // Both views are set in each branch so a reused row never shows stale pictures or
            // text.
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(bean.itemValue);
            recycleImages.setVisibility(View.GONE);
        }
    }

}
