/*
 * Callback that receives a dialog's ViewHolder and the dialog itself, matching the parameters of
 * BaseDialogFragment.convertView.
 */
package com.garbezo.sixarmscloud_app.base;

import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;

/**
 * Listener实现dialog回调处理 按钮事件等
 */
public interface ConvertViewListener {
    void onConvertView(ViewHolder holder, BaseDialogFragment dialog);
}
