/*
 * Configures a dialog fragment through chained setters that write the style, layout and
 * full-screen fields held by BaseDialogFragment, which the overridden getters then hand back.
 * Filling the content is passed on to a ConvertViewListener. Callers build the dialog with
 * newInstance, chain the setters, and supply the listener that binds the view holder.
 */
package com.garbezo.sixarmscloud_app.view;

import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;

/**
 * 通用对话框，内容由 ConvertViewListener 填充
 */
public final class CommonDialog extends BaseDialogFragment {

    private ConvertViewListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Override
    public final int getStyleRes() {
        return styleRes;
    }

    @Override
    public final boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public final void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        // With no listener set, the inflated layout is shown as is and nothing is bound.
        if (convertListener != null) {
            convertListener.onConvertView(holder, dialog);
        }
    }

    /**
     * Turns full-screen on; no setter here turns it off again.
     */
    public final CommonDialog enable() {
        this.fullScreen = true;
        return this;
    }

    public final CommonDialog setLayoutId(int layoutId) {
        // The argument is the layout resource that getLayoutRes returns.
        this.layoutRes = layoutId;
        return this;
    }

    public final CommonDialog setDialogStyle(int styleId) {
        this.styleRes = styleId;
        return this;
    }

    public final CommonDialog setViewType(int viewType) {
        this.layoutRes = viewType;
        return this;
    }

    public final CommonDialog setConvertListener(ConvertViewListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
