/*
 * Wires FragmentWorkQuan's fields to the views of its layout and sends taps on eight of those
 * views to the fragment's single onClick(View), which has to tell them apart by the view it
 * receives. The constructor looks up each id in source, casts it and keeps every clickable view in
 * a private field. unbind() later nulls the fragment's fields and uses those private fields to
 * detach the listeners. The constructor must run first, and unbind() may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentWorkQuan_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks a binding that has
     * already been released.
     */
    private FragmentWorkQuan target;

    /**
     * Views that got a click listener, kept only so unbind() can detach it; layout_content has no
     * fragment field, so viewLayoutContent is its only reference here.
     */
    private View viewAdd;
    private View viewIvStartAlbum;
    private View viewShopfilter;
    private View viewIvSpeak;
    private View viewIvPicture;
    private View viewTvSend;
    private View viewTbCircle;
    private View viewLayoutContent;

    /**
     * Each lookup throws if source has no view with that id or if the view is not of the named
     * class, and the quoted description names the field in that error. Every tap handler is
     * ButterKnife's DebouncingOnClickListener, which ignores further taps on any debounced view
     * until the main thread has run the re-enable it posts after a tap, so a fast double tap calls
     * onClick once.
     */
    public FragmentWorkQuan_ViewBinding(final FragmentWorkQuan target, View source) {
        this.target = target;

        View view;
        target.mEtReplyContent = Utils.findRequiredViewAsType(source, R.id.et_reply_content, "field 'mEtReplyContent'", EditText.class);
        // tv_send is both a field and a click source, so it is looked up untyped, then cast, and
        // the same View is kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged, and the fragment tells the sources
                // apart by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
        target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        viewIvPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speak, "field 'mIvSpeak' and method 'onClick'");
        target.mIvSpeak = Utils.castView(view, R.id.iv_speak, "field 'mIvSpeak'", ImageView.class);
        viewIvSpeak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only need a field are looked up and cast in one step and get no listener.
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutVoiceRecord = Utils.findRequiredViewAsType(source, R.id.layout_voice_record, "field 'mLayoutVoiceRecord'", RelativeLayout.class);
        target.mTvVoiceRecord = Utils.findRequiredViewAsType(source, R.id.tv_voice_record, "field 'mTvVoiceRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_start_album, "field 'mIvStartAlbum' and method 'onClick'");
        target.mIvStartAlbum = Utils.castView(view, R.id.iv_start_album, "field 'mIvStartAlbum'", ImageView.class);
        viewIvStartAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvVoiceRecord = Utils.findRequiredViewAsType(source, R.id.iv_voice_record, "field 'mIvVoiceRecord'", AudioRecorderImageView.class);
        target.mRvSelectPic = Utils.findRequiredViewAsType(source, R.id.rv_select_pic, "field 'mRvSelectPic'", RecyclerView.class);
        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mBodyLayout'", RelativeLayout.class);
        // The whole toolbar is a click source as well as the mToolbar field.
        view = Utils.findRequiredView(source, R.id.tb_circle, "field 'mToolbar' and method 'onClick'");
        target.mToolbar = Utils.castView(view, R.id.tb_circle, "field 'mToolbar'", Toolbar.class);
        viewTbCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopFilter, "field 'mShopFilter' and method 'onClick'");
        target.mShopFilter = Utils.castView(view, R.id.shopFilter, "field 'mShopFilter'", TextView.class);
        viewShopfilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mEmptyView is kept as a plain View, so empty_view may be any view type.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        view = Utils.findRequiredView(source, R.id.add, "field 'mCreate' and method 'onClick'");
        target.mCreate = Utils.castView(view, R.id.add, "field 'mCreate'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // layout_content gets a tap handler but no fragment field.
        view = Utils.findRequiredView(source, R.id.layout_content, "method 'onClick'");
        viewLayoutContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        FragmentWorkQuan target = this.target;
        // A second unbind() fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the fragment no longer holds the views of this layout
        // after unbinding.
        target.mEtReplyContent = null;
        target.mTvSend = null;
        target.mIvPicture = null;
        target.mIvSpeak = null;
        target.mLayoutBottom = null;
        target.mLayoutVoiceRecord = null;
        target.mTvVoiceRecord = null;
        target.mIvStartAlbum = null;
        target.mIvVoiceRecord = null;
        target.mRvSelectPic = null;
        target.mBodyLayout = null;
        target.mToolbar = null;
        target.mShopFilter = null;
        target.mEmptyView = null;
        target.mCreate = null;
        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mTabLayout = null;

        // Removing each listener drops the anonymous handler, which holds the fragment, from a
        // view that may outlive this binding.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewIvStartAlbum.setOnClickListener(null);
        viewIvStartAlbum = null;
        viewShopfilter.setOnClickListener(null);
        viewShopfilter = null;
        viewIvSpeak.setOnClickListener(null);
        viewIvSpeak = null;
        viewIvPicture.setOnClickListener(null);
        viewIvPicture = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTbCircle.setOnClickListener(null);
        viewTbCircle = null;
        viewLayoutContent.setOnClickListener(null);
        viewLayoutContent = null;
    }
}
