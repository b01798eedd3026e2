/*
 * Shows comment images by loading each string item into the row's iv_picture ImageView with Glide.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

public final class CommentPictureAdapter extends BaseQuickAdapter {
    private AppCompatActivity activity;
    private int imageWidth;
    private int imageHeight;
    private int spanCount;

    /**
     * layoutId must supply a view with an iv_picture child, because convert looks that child up in
     * every row.
     */
    public CommentPictureAdapter(AppCompatActivity activity, int layoutId, List<String> data, int spanCount) {
        super(layoutId, data);
        this.activity = activity;
        this.imageWidth = 810;
        this.imageHeight = 1440;
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so items arrive as Object. The cast holds as long as only strings
        // are in the data list.
        String string = (String) item;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);
        // Glide.with(activity) ties the load to the activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        com.bumptech.glide.Glide.with(activity).load(string).into(imageView);
    }
}
