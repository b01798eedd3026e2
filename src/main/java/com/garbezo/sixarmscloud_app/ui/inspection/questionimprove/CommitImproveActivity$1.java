package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.zhy.a.b.a.c_2;

import java.util.List;

/**
 * Adapter for the picked images; each row shows a rounded thumbnail and a delete icon.
 */
final class CommitImproveActivity$1 extends com.zhy.a.b.a_2 {
  final CommitImproveActivity activity;

  CommitImproveActivity$1(CommitImproveActivity activity, Context context, int layoutId, List list) {
    super(context, layoutId, list);
    this.activity = activity;
  }

  @Override
  protected final void a(c_2 holder, Object item, int position) {
    String imagePath = (String) item;
    // Set on every bind, so this holds the last bound row, not necessarily the image tapped.
    activity.currentImageIndex = position;
    ImageView ivImage = (ImageView) holder.c(R.id.ivImage);
    ImageView ivDelete = (ImageView) holder.c(R.id.iv_delete);
    ivDelete.setVisibility(View.VISIBLE);
    // The thumbnail is drawn with a corner radius of 4.
    GlideImageLoader.loadRoundedImage(c, imagePath, 4, ivImage);
    ivImage.setOnClickListener(new CommitImproveActivity$1$1(this));
    ivDelete.setOnClickListener(new CommitImproveActivity$1$2(this, position));
  }
}
