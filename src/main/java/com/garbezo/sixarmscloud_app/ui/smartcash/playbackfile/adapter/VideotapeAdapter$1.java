package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;

/**
 * Forwards a check change on a row's box to the adapter's select listener with the box and its
 * bean.
 */
final class VideotapeAdapter$1 implements CompoundButton.OnCheckedChangeListener {
    final VideotapeAdapter adapter;
    final CheckBox checkBox;
    final FileBean bean;
    final int position;

    VideotapeAdapter$1(VideotapeAdapter paramVideotapeAdapter, CheckBox paramCheckBox, FileBean paramEntity, int paramInt) {
        this.adapter = paramVideotapeAdapter;
        this.checkBox = paramCheckBox;
        this.bean = paramEntity;
        this.position = paramInt;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.i("删除", "666");
        // No null check here: a toggle before setSelectListener throws a NullPointerException.
        this.adapter.selectListener.onSelectChanged(this.checkBox, this.bean);
    }
}
