package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewScreenshotActivity;

import java.io.Serializable;

final class ScreenShotActivity$3 implements BaseQuickAdapter.OnItemClickListener {
    final ScreenShotActivity this$0;

    ScreenShotActivity$3(ScreenShotActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this.this$0, PreviewScreenshotActivity.class);
        intent.putExtra("pic_file_list", (Serializable) this.this$0.fileList);
        intent.putExtra("position", i);
        intent.putExtra("from_activity", this.this$0.fromActivity);
        this.this$0.startActivity(intent);
    }
}
