package com.garbezo.sixarmscloud_app.edit_image;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.custom_album.R;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class CustomAlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {
    OnSelectClickListener mOnSelectClickListener;
    public CustomAlbumAdapter(int layoutResId, List<AlbumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        // Position is captured here, so a click handler set on this bind reports the position at
        // bind time.
        final int position = helper.getLayoutPosition();
        // Only the first item may show a local resource image, and only when it has one; every
        // other item loads from its file path.
        if(position == 0 && item.getImageRes() > 0){
            helper.setImageResource(R.id.iv_photo, item.getImageRes());
        }else {
            GlideImageLoader.loadImage(mContext, item.getFilePath(), 0, 0, (ImageView) helper.getView(R.id.iv_photo));
        }
        // The duration text is set even when hidden, for photos as well as videos.
        helper.setVisible(R.id.tv_duration, item.isVideo());
        helper.setText(R.id.tv_duration, item.getFileDuration());
        Log.w("CustomAlbumAdapter", "isVideo = " + item.isVideo() + ", duration = " + item.getFileDuration());
        helper.setVisible(R.id.iv_photo_select, item.isShowSelect());
        if(item.isSelect()) {
            helper.setImageResource(R.id.iv_photo_select, R.mipmap.ic_photo_select);
        }else{
            helper.setImageResource(R.id.iv_photo_select, R.mipmap.ic_photo_def);
        }
        // A new listener is attached on every bind, replacing the one from the recycled view.
        helper.getView(R.id.iv_photo_select).setOnClickListener(new CustomAlbumAdapter$1(this, position, item));
    }

    public interface OnSelectClickListener{
        void onSelectClick(int position, boolean isSelect);
    }

    /**
     * Without a listener, taps on the select icon do nothing.
     */
    public void setOnSelectClickListener(OnSelectClickListener listener){
        mOnSelectClickListener = listener;
    }
}
