/*
 * Shows a four-item grid of event analysis entries and opens the chosen analysis screen. When the
 * attached presenter delivers the shop list, showShopList picks the first group flagged IsShop ==
 * 1. It records that group's name, id and shop uuid, then follows parent ids to build a path such
 * as "A->B->C". Every grid tap passes these values and the whole group list as intent extras. Taps
 * less than a second apart are ignored.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.GridViewBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis.EventAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.EventEquipmentAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.EventPersonnerAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.EventRegionAnalysisActivity;
import com.garbezo.sixarmscloud_app.view.MyGridView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/EventStatisticsActivity")
public class EventStatisticsActivity extends BaseActivity<EventStatisticesPresenter, EventStatisticsModel> implements IEventStatisticsConstract.IEventStatisticsView {
    @BindView(R.id.llLoad)
    LinearLayout llLoad;
    @BindView(R.id.gridView)
    MyGridView mGridView;

    /**
     * Time of the last grid tap, in milliseconds, used for the one-second throttle.
     */
    private long lastClickTime = 0;
    /**
     * Stays null until a successful response with groups arrives; it is still sent as an extra
     * before then.
     */
    private List<ScShopListResult.DeviceGroupData> deviceGroups;

    private String storeName = ""; // 当前门店名称
    private String storeGroup = ""; // 组（路径）
    private String groupId = ""; //当前组ID
    /**
     * Shop uuid of the selected shop group, sent as keyEventRegionShopUUID; empty until the list
     * loads.
     */
    private String keyRegionShopUuid="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_statistics;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.eventStatistics), -1, 0, 0, 0);

        // The order here must match the switch below: position 0 is frequency, 1 region, 2
        // personnel, 3 equipment.
        List<GridViewBean> gridItems = new ArrayList<>();
        gridItems.add(new GridViewBean(getString(R.string.scEventFrequency), R.mipmap.event_frequency, true));
        gridItems.add(new GridViewBean(getString(R.string.scEventRegion), R.mipmap.event_region, true));
        gridItems.add(new GridViewBean(getString(R.string.scEventPersion), R.mipmap.event_personnel, true));
        gridItems.add(new GridViewBean(getString(R.string.scEventEquipment), R.mipmap.event_equipment, true));
        mGridView.setAdapter(new CommonAdapter(this, R.layout.item_grid_main, gridItems) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                // The adapter is raw, so each item arrives as Object and is cast back to
                // GridViewBean.
                GridViewBean gridViewBean = (GridViewBean) item;
                holder.setText(R.id.gridIconName, gridViewBean.getTitle());
                ((ImageView) holder.getView(R.id.gridIcon)).setImageResource(gridViewBean.getImageId());
            }
        });

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            long curClickTime = System.currentTimeMillis();
            // Repeat taps also update lastClickTime, so steady tapping keeps being ignored: taps
            // at 0, 900 and 1800 ms open a screen only at 0, because 900−0 and 1800−900 are both
            // under 1000.
            if (curClickTime - lastClickTime < 1000) {
                lastClickTime = curClickTime;
                return;
            }
            lastClickTime = curClickTime;

            Intent intent = new Intent();
            // Positions come from the four grid items, so one of the four cases always sets the
            // target class.
            switch (position) {
                case 0:
                    intent.setClass(EventStatisticsActivity.this, EventAnalysisActivity.class);
                    break;
                case 1:
                    intent.setClass(EventStatisticsActivity.this, EventRegionAnalysisActivity.class);
                    break;
                case 2:
                    intent.setClass(EventStatisticsActivity.this, EventPersonnerAnalysisActivity.class);
                    break;
                case 3:
                    intent.setClass(EventStatisticsActivity.this, EventEquipmentAnalysisActivity.class);
                    break;
                default:
                    break;
            }

            // All five extras are sent whatever shop was selected; before the list loads they are
            // null and empty strings.
            intent.putExtra("allStoreList", (Serializable) deviceGroups);
            intent.putExtra("storeGroup", storeGroup);
            intent.putExtra("storeName", storeName);
            intent.putExtra("grpId", groupId);
            intent.putExtra("keyEventRegionShopUUID",keyRegionShopUuid);
            startActivity(intent);
        });
    }

    @Override
    public void showShopList(ScShopListResult scShopListResult) {
        // The status comes from the response's Message: 1000 processes the list, 1001 calls
        // reLogin, and any other value is shown as a toast.
        if (AppPreferences.getInterfaceStatus(scShopListResult.Message) == 1000) {
            // A null or empty list leaves the selection fields as they were.
            if (scShopListResult.mDeviceGroupData != null && scShopListResult.mDeviceGroupData.size() > 0) {
                deviceGroups = scShopListResult.mDeviceGroupData;
                for (int i = 0; i < deviceGroups.size(); i++) {
                    // Only the first group with IsShop == 1 is used; the return below ends the
                    // scan.
                    if (deviceGroups.get(i).IsShop == 1) {
                        storeGroup = deviceGroups.get(i).mGrpName;
                        storeName = deviceGroups.get(i).mGrpName;
                        groupId = deviceGroups.get(i).mGrpID;
                        keyRegionShopUuid=deviceGroups.get(i).shopUUid;
                        // manage组树， 如： 一级组–>二级组–>三级组
                        ScShopListResult.DeviceGroupData childItem = deviceGroups.get(i);
                        // Walks up parent links, prepending each parent's name. Example: shop C
                        // (level 3, parent B), B (level 2, parent A), A (level 1) gives "A->B->C".
                        // It stops at level 1.
                        while (childItem != null && childItem.mGrpLevel != 1 && deviceGroups != null && deviceGroups.size() > 0) {
                            boolean getNextLevelFlag = false;
                            for (int j = 0; j < deviceGroups.size(); j++) {
                                if (deviceGroups.get(j).mGrpID.equals(childItem.mGrpPID)) {
                                    storeGroup = deviceGroups.get(j).mGrpName + "->" + storeGroup;
                                    getNextLevelFlag = true;
                                    childItem = deviceGroups.get(j);
                                    break;
                                }
                            }

                            // No group has the wanted parent id, so the path stays partial and the
                            // walk ends.
                            if (!getNextLevelFlag) {
                                break;
                            }
                        }

                        return;
                    }
                }
            }
        } else if (AppPreferences.getInterfaceStatus(scShopListResult.Message) == 1001) {
            // Status 1001 sends the user back through login instead of showing the list.
            reLogin();
        } else {
            // The toast shows the message text for the response's status.
            showToast(AppPreferences.getInterfaceMessage(scShopListResult.Message));
        }
    }

    @Override
    public void showError() {
        // Covers network or parsing failures, reached through the presenter's error path.
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showLoading() {
        // The loading bar is shown by changing visibility, not by adding a view; hideLoading
        // reverses it with GONE.
        llLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        llLoad.setVisibility(View.GONE);
    }
}
