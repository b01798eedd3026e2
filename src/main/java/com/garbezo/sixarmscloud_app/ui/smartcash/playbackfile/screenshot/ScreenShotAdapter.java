package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.CustomRoundImageView;

import java.util.List;

/**
 * List adapter for screenshot rows, with per-row select, delete and share actions reported through
 * optional listeners.
 */
public final class ScreenShotAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    private boolean selectMode = false;
    OnSelectListener selectListener;
    OnShareListener shareListener;
    OnDeleteListener deleteListener;

    public ScreenShotAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, FileBean bean) {
        helper.setText(R.id.tv_screen_shot_title, bean.fileName);
        helper.setText(R.id.tv_screen_shot_time, bean.createTime);

        CustomRoundImageView iv = helper.getView(R.id.iv_pic);
        GlideImageLoader.loadImage(mContext,
                bean.filePath,
                0,
                0,
                iv);

        // The select mark is shown for every row only while select mode is on; its image then
        // reflects bean.isSelected.
        helper.setVisible(R.id.iv_screen_shot_select, selectMode);
        if (bean.isSelected) {
            helper.setImageResource(R.id.iv_screen_shot_select, R.mipmap.ic_selected);
        } else {
            helper.setImageResource(R.id.iv_screen_shot_select, R.mipmap.ic_select_def);
        }
        // A new listener is set on every bind because it captures this row's bean; reusing an old
        // one would toggle the wrong item.
        helper.getView(R.id.iv_screen_shot_select).setOnClickListener(new ScreenShotAdapter$1(this, bean));
        View delete = helper.getView(R.id.tv_delete);
        View share = helper.getView(R.id.tv_share);
        // The delete button carries the file name, not a path, so OnDeleteListener.onDelete
        // receives a name despite its parameter being called url.
        delete.setTag(bean.getFileName());
        // The share button carries the file path, which OnShareListener.onShare receives.
        share.setTag(bean.getFilePath());

        // Click listeners read the row's data from the view tag, so they are attached only once
        if (!delete.hasOnClickListeners())
            delete.setOnClickListener(new ScreenShotAdapter$2(this));
        if (!share.hasOnClickListeners())
            share.setOnClickListener(new ScreenShotAdapter$3(this));
    }

    /**
     * Rebinds every row so each select mark is shown or hidden to match the new mode.
     */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelect();
    }

    public final void setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public final void setDeleteListener(ScreenShotAdapter.OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(String url);
    }

    public final void setShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    public interface OnShareListener {
        void onShare(String url);
    }

}
