/*
 * Binds AboutUsActivity's view fields to views in a layout and later releases them. The
 * constructor looks up each view by id under source and casts it to the field's type. unbind sets
 * every field to null and may be called only once.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * Every lookup is required: a missing id or a view of another type makes
     * findRequiredViewAsType throw, and the quoted field name appears in that error.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.mUrl = Utils.findRequiredViewAsType(source, R.id.url, "field 'mUrl'", LinearLayout.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", LinearLayout.class);
        target.mWeiXinPubNum = Utils.findRequiredViewAsType(source, R.id.wxgzh, "field 'mWeiXinPubNum'", ImageView.class);
        target.mDownLoadEDT = Utils.findRequiredViewAsType(source, R.id.xzedt, "field 'mDownLoadEDT'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_Telephone, "field 'tvTelephone'", TextView.class);
        target.tvIsDebug = Utils.findRequiredViewAsType(source, R.id.tvIsDebug, "field 'tvIsDebug'", TextView.class);
        target.tvServiceContract = Utils.findRequiredViewAsType(source, R.id.tvServiceContract, "field 'tvServiceContract'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so afterwards the binding holds no reference to the activity.
        this.target = null;

        // Setting the fields to null drops the activity's references to the views, so any use of
        // them after unbind fails with a NullPointerException.
        target.mUrl = null;
        target.mPhone = null;
        target.mWeiXinPubNum = null;
        target.mDownLoadEDT = null;
        target.tvPhone = null;
        target.tvTelephone = null;
        target.tvIsDebug = null;
        target.tvServiceContract = null;
        target.tvExplain = null;
    }
}
