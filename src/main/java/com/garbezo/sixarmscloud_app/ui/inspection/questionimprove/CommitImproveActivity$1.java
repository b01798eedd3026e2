package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Adapter for the picked images; each row shows a rounded thumbnail and a delete icon.
 */
final class CommitImproveActivity$1 extends CommonAdapter {
  final CommitImproveActivity activity;

  CommitImproveActivity$1(CommitImproveActivity activity, Context context, int layoutId, List list) {
    super(context, layoutId, list);
    this.activity = activity;
  }

  @Override
  protected final void convert(ViewHolder holder, Object item, int position) {
    String imagePath = (String) item;
    // Set on every bind, so this holds the last bound row, not necessarily the image tapped.
    activity.currentImageIndex = position;
    ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
    ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
    ivDelete.setVisibility(View.VISIBLE);
    // The thumbnail is drawn with a corner radius of 4.
    GlideImageLoader.loadRoundedImage(mContext, imagePath, 4, ivImage);
    ivImage.setOnClickListener(new CommitImproveActivity$1$1(this));
    ivDelete.setOnClickListener(new CommitImproveActivity$1$2(this, position));
  }
}
