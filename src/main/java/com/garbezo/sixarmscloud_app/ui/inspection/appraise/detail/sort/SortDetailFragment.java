/*
 * Lists the appraised items of one appraisal and opens the appeal screen for a tapped item.
 * initView parses the item list from the JSON argument, builds SortDetailAdapter over that same
 * list and wires the click; updateItems later refills that list in place. Audio played through
 * MediaPlayerManager is released when the fragment pauses or is destroyed.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal.AppraiseResultAppealActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: 七维评判
 */

public class SortDetailFragment extends BaseFragment {

    @BindView(R2.id.rv)
    RecyclerView mRv;
    private String dataJson;
    private List<RightBean> rightBeans = new ArrayList<>();

    private SortSelectListener listener;

    private SortDetailAdapter adapter;
    int appraiseInfoId;
    int appraiseType;
    int appraiseStatus;
    /**
     * Shared by reference with the adapter, so changes made here followed by notifyDataSetChanged
     * are what the list shows.
     */
    List<AppraiseDetailsItemBean.AppraseItemListBean> items;
    /*存储申诉理由*/
    public HashMap<String, AppealSubmitCommand.AppealReasonBean> appealReasons = new HashMap<>();
    /*存储回复内容*/
    public HashMap<String, AppealReplyCommand.DataBean> replyData = new HashMap<>();

    /**
     * Set from outside; onPause resets its background to R.drawable.sound_icon.
     */
    public View soundIcon;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_sort_detail;
    }

    /**
     * Clears and refills the list the adapter holds, so initView must already have produced a
     * non-null list; an empty data list empties the screen.
     */
    public final void updateItems(List<AppraiseDetailsItemBean.AppraseItemListBean> data) {
        items.clear();
        items.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Stops any fling in progress so scrolling does not carry on over the replaced rows.
        mRv.stopScroll();
    }

    public final void setListener(SortSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and then releases the shared player so no audio keeps playing after the fragment
        // leaves the screen.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if(soundIcon!=null){
            soundIcon.setBackgroundResource(R.drawable.sound_icon);
        }
    }

    @Override
    public void onDestroy() {
        MediaPlayerManager.release();
        super.onDestroy();
    }

    @Override
    protected final void initView() {
        // Without arguments nothing is parsed and no adapter is attached.
        if (getArguments() != null) {
            dataJson = getArguments().getString("keyDataJson");
            appraiseInfoId = getArguments().getInt("keyAppraiseInfoID");
            appraiseType = getArguments().getInt("keyAppraiseType");
            appraiseStatus = getArguments().getInt("keyAppraiseStatus");
            Log.i("SortDetailFragment", "mDataJson: " + dataJson);
            // Gson turns the JSON into a list of item beans; a null JSON string yields null items.
            items = App.getGson().fromJson(dataJson, new com.google.gson.reflect.TypeToken<List<AppraiseDetailsItemBean.AppraseItemListBean>>() {
            }.getType());

            // An empty or missing list returns before the adapter and layout manager are set,
            // leaving the RecyclerView empty.
            if (items == null || items.size() <= 0) return;

            adapter = new SortDetailAdapter(R.layout.item_classify_detail, appraiseInfoId,appraiseType,appraiseStatus, items);
            mRv.setLayoutManager(new LinearLayoutManager(activity));
            mRv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            mRv.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked item is sent as JSON together with the appraisal id, type
                        // and status, so the appeal screen can rebuild it from the extras.
                        AppraiseDetailsItemBean.AppraseItemListBean itemBean = items.get(position);
                        Intent intent = new Intent(activity, AppraiseResultAppealActivity.class);
                        intent.putExtra(AppConstants.IntentExtras.KEY_APPRAISE_INFO_ID, appraiseInfoId);
                        intent.putExtra(AppConstants.IntentExtras.KEY_APPRAISE_TYPE, appraiseType);
                        intent.putExtra(AppConstants.IntentExtras.KEY_APPRAISE_STATUS, appraiseStatus);
                        intent.putExtra(AppConstants.IntentExtras.KEY_ITEM_JSON, App.getGson().toJson(itemBean));

                        activity.startActivity(intent);
                }

            });
        }
    }
}
