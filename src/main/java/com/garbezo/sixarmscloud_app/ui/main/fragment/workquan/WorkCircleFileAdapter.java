package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

/**
 * The grid of files picked for a new work-circle event. The list always ends with the entry
 * "placeHolder", drawn as the add tile without a delete button; every other entry is a local
 * picture or video path with a delete button that reports its position.
 */
public class WorkCircleFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /** The entry that stands for the add tile. */
    public static final String PLACE_HOLDER = "placeHolder";

    private OnDeleteListener listener;

    public WorkCircleFileAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public final void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView picture = helper.getView(R.id.iv_pic);
        View delete = helper.getView(R.id.iv_delete);
        if (PLACE_HOLDER.equals(path)) {
            picture.setImageResource(R.mipmap.ic_add_picture);
            delete.setVisibility(View.GONE);
            // Holders are recycled, so the add tile clears any delete listener that a picture row
            // left on this button.
            delete.setOnClickListener(null);
        } else {
            GlideImageLoader.loadImage(mContext, path, R.mipmap.ic_load_def, R.mipmap.ic_load_def, picture);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, so it stays correct after
                // earlier entries are removed. A negative value, seen while the row is being
                // removed, is ignored.
                int position = helper.getAdapterPosition();
                if (listener != null && position >= 0) {
                    listener.onDelete(position);
                }
            });
        }
    }

    /**
     * A file's delete button was tapped; position is its index in the list.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
