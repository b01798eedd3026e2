/*
 * Binds the activity's five view fields by id and clears them again. The constructor looks each
 * view up in source and assigns it to the target, and unbind sets the same fields to null. unbind
 * works only once: it drops the target reference first, so a second call throws.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

public class ShopDeviceListActivity_ViewBinding implements Unbinder {
    private ShopDeviceListActivity target;

    public ShopDeviceListActivity_ViewBinding(ShopDeviceListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type, so layout ids
        // and field types must agree.
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_searchStore, "field 'mSearchEdit'", EditTextWithDel.class);
        target.mLvShopDeviceList = Utils.findRequiredViewAsType(source, R.id.lv_shop_device_list, "field 'mLvShopDeviceList'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyView'", TextView.class);
        target.mIndexBarShopList = Utils.findRequiredViewAsType(source, R.id.index_bar_shop_list, "field 'mIndexBarShopList'", IndexBar.class);
        target.mTvLetterShopList = Utils.findRequiredViewAsType(source, R.id.tv_letter_shop_list, "field 'mTvLetterShopList'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the check above.
        this.target = null;

        target.mSearchEdit = null;
        target.mLvShopDeviceList = null;
        target.mEmptyView = null;
        target.mIndexBarShopList = null;
        target.mTvLetterShopList = null;
    }
}
