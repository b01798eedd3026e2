/*
 * Shows two list popups pinned near the top of the screen: a searchable camera grid and an area
 * list. Each popup keeps its dialog and adapter in static fields, so item clicks can close it and
 * refreshCameraList can replace the grid contents without rebuilding the popup. Typing in the
 * search box reports the keyword to the listener, and new results can then be passed back through
 * refreshCameraList. Tapping an item calls the listener and then dismisses the popup.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.common.CameraBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AreaAppraiseListResult;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：自定义弹出框工具类，可自定义布局等，区别与普通的谷歌对话框
 */
public final class PopupUtils {

    /**
     * The most recent popup of each kind. An item click dismisses whatever dialog is stored here
     * at the time of the click.
     */
    private static AlertDialog cameraDialog;
    private static AlertDialog areaDialog;

    /**
     * The backing list of cameraAdapter. It is cleared and refilled in place, so the adapter keeps
     * pointing at the same list object.
     */
    public static List<CameraBean> cameraList = new ArrayList<>();
    public static CommonAdapter cameraAdapter;
    public static CommonAdapter areaAdapter;

    /**
     * 显示镜头列表弹框
     */
    public static AlertDialog showCameraPopup(Context context, List<CameraBean> cameras, int totalCount, OnCameraSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_camera_list_pop, null);
        EditText etSearchKeyword = view.findViewById(R.id.etSearchKeyword);
        view.findViewById(R.id.ivSearch);
        GridView gridView = view.findViewById(R.id.gridView);

        // Fires on every change with the whole current text, not just the changed part.
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = etSearchKeyword.getText().toString();
                listener.onSearchTextChanged(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Copies the caller's elements, so later changes to the caller's list do not alter the
        // grid.
        cameraList.clear();
        cameraList.addAll(cameras);
        cameraAdapter = new CommonAdapter<CameraBean>(context, R.layout.item_custom_pop_grid, cameraList) {
            @Override
            protected void convert(ViewHolder holder, final CameraBean camera, int position) {
                holder.setText(R.id.tvCameraName, camera.mCmrName);
                holder.setOnClickListener(R.id.llRoot, (view) -> {
                    listener.onCameraSelected(camera);
                    cameraDialog.dismiss();
                });
            }
        };
        gridView.setAdapter(cameraAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LoadingDialogStyle);
        builder.setView(view);
        builder.setCancelable(false);
        cameraDialog = builder.create();
        cameraDialog.setCanceledOnTouchOutside(true);
        cameraDialog.show();
        // Window attributes are applied after show(). A transparent background with zero dim
        // leaves the screen behind unshaded.
        Window window = cameraDialog.getWindow();

        // 设置窗口背景及黑暗度
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.f);
        WindowManager.LayoutParams params = window.getAttributes();
        // Shifts the popup 40dp down from the top edge chosen by Gravity.TOP.
        params.y = com.blankj.utilcode.util.SizeUtils.dp2px(40);
        // Height follows totalCount. Up to 10 gives 330dp, and above 18 fills the screen minus
        // 78dp. In between it is (totalCount / 2 * 60 + 60)dp with integer division, so 11 gives
        // 360dp and 18 gives 600dp.
        if (totalCount <= 10)
            params.height = com.blankj.utilcode.util.SizeUtils.dp2px(330);
        else if (totalCount > 18)
            params.height = context.getResources().getDisplayMetrics().heightPixels - com.blankj.utilcode.util.SizeUtils.dp2px(78);
        else
            params.height = com.blankj.utilcode.util.SizeUtils.dp2px(totalCount / 2 * 60 + 60);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.TOP);
        window.setAttributes(params);
        return cameraDialog;
    }

    /**
     * 刷新镜头列表弹框
     */
    public static void refreshCameraList(List<CameraBean> refreshList) {
        cameraList.clear();
        cameraList.addAll(refreshList);
        // Precondition: showCameraPopup must have created cameraAdapter, or this throws
        // NullPointerException. The open grid updates in place.
        cameraAdapter.notifyDataSetChanged();
    }


    /**
     * 显示区域列表弹框
     */
    public static AlertDialog showAreaPopup(Context context, List<AreaAppraiseListResult.DataBean.AreaListBean> areas, OnAreaSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_area_list_pop, null);
        ListView listView = view.findViewById(R.id.areaListView);

        // Unlike the camera popup, this adapter is given the caller's list itself rather than a
        // copy.
        areaAdapter = new CommonAdapter<AreaAppraiseListResult.DataBean.AreaListBean>(context, R.layout.item_custom_pop_area, areas) {
            @Override
            protected void convert(ViewHolder holder, final AreaAppraiseListResult.DataBean.AreaListBean area, int position) {
                holder.setText(R.id.tvAreaName, area.Name);
                holder.setOnClickListener(R.id.llRoot, (view) -> {
                    listener.onClick(area);
                    areaDialog.dismiss();
                });
            }
        };
        listView.setAdapter(areaAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        areaDialog = builder.create();
        areaDialog.setCanceledOnTouchOutside(true);
        areaDialog.show();
        Window window = areaDialog.getWindow();

        // 设置窗口背景及黑暗度
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = com.blankj.utilcode.util.SizeUtils.dp2px(52);
        // The popup is a fixed 160 by 300 dp box, 52dp below the top, with x set to the screen
        // width minus its own width.
        params.x = context.getResources().getDisplayMetrics().widthPixels - com.blankj.utilcode.util.SizeUtils.dp2px(160);
        params.height = com.blankj.utilcode.util.SizeUtils.dp2px(300);
        params.width = com.blankj.utilcode.util.SizeUtils.dp2px(160);
        window.setGravity(Gravity.TOP);
        window.setAttributes(params);
        return areaDialog;
    }


    /**
     * onSearchTextChanged runs on every text change, and onCameraSelected runs just before the
     * popup closes.
     */
    public interface OnCameraSelectListener {
        void onSearchTextChanged(String searchKey);

        void onCameraSelected(CameraBean camera);
    }

    public interface OnAreaSelectListener {
        /**
         * Receives the tapped area just before the popup is dismissed.
         */
        void onClick(AreaAppraiseListResult.DataBean.AreaListBean area);
    }


}
