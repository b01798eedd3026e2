/*
 * Renders each camera of a device list as a row showing its name, with a highlighted background
 * and text color when the camera's isSelected flag is set and a plain style otherwise. Tapping a
 * row's root layout hands that row's camera to the CameraClickListener held in the listener field.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public final class WatchLiveCameraAdapter extends CommonAdapter<WrDeviceResult.DataBean> {


    /**
     * Must be assigned before any row is tapped, because onItemClick calls it without a null
     * check.
     */
    CameraClickListener listener;


    public WatchLiveCameraAdapter(Context context, int layoutId,
                                  List<WrDeviceResult.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WrDeviceResult.DataBean dataBean, int position) {

         ((TextView)holder.getView(R.id.tvCameraName)).setText(dataBean.cmrName);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // look of the camera it showed before.
        if (dataBean.isSelected){
            ((RelativeLayout)holder.getView(R.id.rlRoot)).setBackgroundResource(R.drawable.smartcash_video_bg);
            ((TextView)holder.getView(R.id.tvCameraName)).setTextColor(mContext.getResources().getColor(R.color.smartcash_video_text_color));
        }else{
            ((RelativeLayout)holder.getView(R.id.rlRoot)).setBackgroundResource(R.drawable.smartcash_video_bg_un);
            ((TextView)holder.getView(R.id.tvCameraName)).setTextColor(mContext.getResources().getColor(R.color.color_434649));
        }
        ((RelativeLayout)holder.getView(R.id.rlRoot)).setOnClickListener(v -> onItemClick(dataBean,position,v));

    }


    private void onItemClick(WrDeviceResult.DataBean dataBean,int pos,View v){
        listener.onCameraClick(dataBean);
    }

    public interface CameraClickListener{
        void onCameraClick(WrDeviceResult.DataBean camera);
    }

}
