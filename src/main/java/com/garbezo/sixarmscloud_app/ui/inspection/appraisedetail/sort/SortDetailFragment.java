/*
 * Shows a list of appraisal items decoded from a JSON string in the fragment arguments, and opens
 * the appeal screen for the tapped item. initView reads the arguments and, when they exist,
 * decodes the list and connects a SortAdapter to the RecyclerView. updateList later replaces the
 * contents in place. The shared MediaPlayerManager is paused and released when the fragment
 * pauses, and released again on destroy.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConfig;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appeal.AppraiseResultAppealActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortDetailFragment extends BaseFragment {

    @BindView(R2.id.rv)
    RecyclerView mRv;

    private String dataJson;
    /**
     * These argument values are given to the adapter and forwarded unchanged to the appeal screen
     * on every click.
     */
    private int appraiseInfoId;
    private int appraiseType;
    private int appraiseStatus;
    private List<AppraiseDetailsItemBean.AppraseItemListBean> items;
    private SortAdapter adapter;
    private List<RightBean> rightBeans = new ArrayList<>();
    private SortListener listener;
    public HashMap<String, AppealSubmitCommand.AppealReasonBean> appealReasons = new HashMap<>();
    public HashMap<String, AppealReplyCommand.DataBean> appealReplies = new HashMap<>();

    /**
     * 获取布局
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort_detail;
    }

    /**
     * 初始化视图
     *
     * @param view 视图
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        readArguments();
    }

    private void readArguments(){
        // Without arguments nothing is loaded, and items and adapter stay null. Missing int keys
        // read as 0.
        if (getArguments() != null) {
            dataJson = getArguments().getString("keyDataJson");
            appraiseInfoId = getArguments().getInt("keyAppraiseInfoID");
            appraiseType = getArguments().getInt("keyAppraiseType");
            appraiseStatus = getArguments().getInt("keyAppraiseStatus");
            loadList();
        }
    }

    private void loadList() {
        Log.i(SortDetailFragment.class.getSimpleName(), "mDataJson: " + dataJson);
        // Gson decodes into a generic List through a TypeToken, because a plain class literal
        // cannot carry the element type.
        items = App.getGson().fromJson(dataJson, new TypeToken<List<AppraiseDetailsItemBean.AppraseItemListBean>>() {
        }.getType());
        // When the list is null, no adapter or click listener is set up.
        if (items == null){
            return;
        }

        // The same items list object is handed to the adapter, and the click handler below reads
        // positions from it.
        adapter = new SortAdapter(R.layout.item_classify_detail, appraiseInfoId, appraiseType, appraiseStatus, items);
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows of the
        // vertical list.
        mRv.addItemDecoration(new DividerItemDecoration(activity, 1));
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap turns the clicked bean back into JSON and passes it along with the
                // three appraisal values. The appeal screen therefore works on its own decoded
                // copy, not on this instance.
                AppraiseDetailsItemBean.AppraseItemListBean itemBean = items.get(position);
                Intent intent = new Intent(activity, AppraiseResultAppealActivity.class);
                intent.putExtra(AppConfig.IntentKeys.KEY_APPRAISE_INFO_ID, appraiseInfoId);
                intent.putExtra(AppConfig.IntentKeys.KEY_APPRAISE_TYPE, appraiseType);
                intent.putExtra(AppConfig.IntentKeys.KEY_APPRAISE_STATUS, appraiseStatus);
                intent.putExtra(AppConfig.IntentKeys.KEY_DATA_JSON, App.getGson().toJson(itemBean));
                activity.startActivity(intent);
            }
        });
    }

    public void updateList(List<AppraiseDetailsItemBean.AppraseItemListBean> list) {
        // The list is cleared and refilled in place rather than replaced, so the reference shared
        // with the adapter stays the same. items must already be non-null, which means loadList
        // must have decoded a list. If list is the same object as items, clear empties both and
        // nothing is added back.
        items.clear();
        items.addAll(list);
        if (adapter != null) {
            adapter.d();
        }
        mRv.invalidate();
    }

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    //播放录音相关
    public void stopPlayback() {
        // Pauses and releases the shared player, then resets soundIconView to the idle sound icon
        // if a view has been stored in it.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if(soundIconView != null) {
            soundIconView.setBackgroundResource(R.drawable.sound_icon);
        }
    }
    public View soundIconView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps recorded audio from continuing once the fragment is no longer in the
        // foreground.
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        MediaPlayerManager.release();
        super.onDestroy();
    }
}
