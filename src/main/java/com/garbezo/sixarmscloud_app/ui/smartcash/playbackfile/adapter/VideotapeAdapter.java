package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

/**
 * Binds FileBean rows to item_videotape and forwards select, row click and delete events to
 * listeners set from outside.
 */
public final class VideotapeAdapter extends BaseRecyclerViewAdapter {
     OnItemClickListener itemClickListener;
     OnDeleteClickListener deleteListener;
     OnSelectChangeListener selectListener;

    public VideotapeAdapter(Context paramContext, List<FileBean> paramList) {
        super(paramContext, paramList, R.layout.item_videotape);
    }

    @Override
    protected final void bindItem(ItemViewHolder paramItemViewHolder, Object data, int position) {
        final FileBean bean = (FileBean) data;
        final View deleteView = paramItemViewHolder.findView(R.id.tvVideoDelete);
        // The delete listener reads the row index from this tag, so the tag must be refreshed on
        // every bind.
        deleteView.setTag(Integer.valueOf(position));

        TextView devNameTextView = (TextView) paramItemViewHolder.findView(R.id.tvVideoTitle);
        devNameTextView.setText(bean.deviceName);
        TextView timeTextView = (TextView) paramItemViewHolder.findView(R.id.tvVideoTime);
        timeTextView.setText(bean.createTime);
        com.bumptech.glide.Glide.with(this.context).load(bean.filePath)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture)
                .fallback(R.mipmap.default_picture)).into((ImageView) paramItemViewHolder.findView(R.id.ivVideoPic));
        CheckBox localCheckBox = (CheckBox) paramItemViewHolder.findView(R.id.cbVideoSelected);
        // Sets the box from the bean before the new listener is attached, so the state restored on
        // a recycled view does not reach this row's listener.
        localCheckBox.setOnCheckedChangeListener(null);
        if (bean.isSelected) {
            localCheckBox.setChecked(true);
        } else {
            localCheckBox.setChecked(false);
        }
        // A listener is attached on every bind and selectListener is called without a null check,
        // so it must be set before any box is toggled.
        localCheckBox.setOnCheckedChangeListener(new VideotapeAdapter$1(this, localCheckBox, bean, position));
        ((RelativeLayout) paramItemViewHolder.findView(R.id.rl)).setOnClickListener(new VideotapeAdapter$2(this, bean, position));
        // The delete listener is attached on every bind, so it holds this row's bean; the
        // position is read from the tag.
        deleteView.setOnClickListener(new VideotapeAdapter$3(this, bean));
    }

    public final void setSelectListener(OnSelectChangeListener onSelectChangeListener) {
        this.selectListener = onSelectChangeListener;
    }

    public final void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }

    public final void setItemClickListener(OnItemClickListener paramOnItemClickListener) {
        this.itemClickListener = paramOnItemClickListener;
    }


    public interface OnDeleteClickListener {
        void onDelete(FileBean paramEntity, int paramInt);
    }

    public interface OnItemClickListener {
        void onItemClick(int paramInt);
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(View paramCheckBox, FileBean paramFileBean);
    }
}
