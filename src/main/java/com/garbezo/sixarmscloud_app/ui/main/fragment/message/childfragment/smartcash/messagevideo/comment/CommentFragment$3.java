package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

import java.util.List;

/**
 * Fills the enlarge-image dialog. It sets up a horizontal pager that starts at the tapped index,
 * and tapping any image closes it.
 */
final class CommentFragment$3 implements ConvertViewListener {
    final CommentFragment fragment;
    final List list;
    final int position;
    final CommonDialog dialog;

    CommentFragment$3(CommentFragment fragment, List list, int position, CommonDialog dialog) {
        this.fragment = fragment;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        CommentPictureAdapter adapter = new CommentPictureAdapter(fragment.activity, R.layout.dialog_item_enlarge_image, list, position);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Scrolls straight to the tapped image so the pager opens on it.
        recyclerView.scrollToPosition(position);
        // Attaches a snap helper so the pager settles on one image at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dismissDialog();
            }
        });
    }
}
