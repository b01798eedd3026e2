package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.WorkCircleFileAdapter;

final class BuildWorkQuanActivity$3 implements WorkCircleFileAdapter.OnDeleteListener {
    final BuildWorkQuanActivity activity;

    BuildWorkQuanActivity$3(BuildWorkQuanActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the item at the same index from imagePaths and albumBeans, which are kept in the
     * same order, and clears videoPath when the removed item was the video or the only one.
     */
    @Override
    public final void onDelete(int position) {
        activity.imagePaths.remove(position);
        if (activity.albumBeans.size()==1||activity.albumBeans.get(position).isVideo()){
            activity.videoPath="";
        }
        activity.albumBeans.remove(position);
        activity.workPreviewAdapter.notifyDataSetChanged();
    }
}
