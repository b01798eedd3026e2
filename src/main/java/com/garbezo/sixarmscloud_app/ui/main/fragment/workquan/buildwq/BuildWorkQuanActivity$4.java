package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.FileDownloadUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;

final class BuildWorkQuanActivity$4 implements BaseQuickAdapter.OnItemClickListener {
    final BuildWorkQuanActivity activity;

    BuildWorkQuanActivity$4(BuildWorkQuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.clickedPosition=position;
        //获取门店编码作为标题
        String title = TextUtils.isEmpty(activity.shopNo)?activity.shopName:activity.shopNo;
        // The last position is the placeholder tile. Tapping it saves the current selection as
        // JSON and opens the album with request code 10009.
        if (position == activity.imagePaths.size() - 1) {
            //选择图片
            String json="";
            if (activity.albumBeans!=null&&activity.albumBeans.size()>0){
                json= App.getGson().toJson(activity.albumBeans);
            }
            SpUtils.putSpValue(activity,"spKeyApplyPhotoData",json);
            StartAlbumBean startAlbumBean=new StartAlbumBean(10009,title,"其他",6,false,1,false,true);
            AlbumHelper.startCustomAlbum(activity,startAlbumBean);
            activity.resetAudioPlayer();
            return;
        }
        // Previews always read the first path, whatever position was tapped; a mp4 first item
        // opens the video player.
        String path = activity.imagePaths.get(0);
        if (FileDownloadUtils.isFileExtension(path, "mp4")) {
            //播放视频
            Intent videoIntent = new Intent(activity, PlayVideoActivity.class);
            videoIntent.putExtra("url", path);
            activity.startActivity(videoIntent);
        } else {  //大图预览
            SpUtils.putSpValue(activity,"spKeyTakePhotoData", App.getGson().toJson(activity.albumBeans));
            AlbumHelper.startImageEdit(activity, 10009, true, 1,false,true);
        }
    }
}
