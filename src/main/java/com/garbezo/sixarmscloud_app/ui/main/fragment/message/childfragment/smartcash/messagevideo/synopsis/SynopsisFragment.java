/*
 * Shows one event's details: a horizontal strip of its videos, one tab per video, and a two-column
 * grid of that video's non-empty fields. initView reads the beans and the related flag from the
 * arguments, wires both lists and the tab listener, then asks the presenter to load. showEventInfo
 * fills videoList and detailList, adds the tabs and reports the first video. Selecting a video in
 * the strip or in the all-videos dialog updates the shared selectedIndex and passes that video to
 * the VideoSelectListener. Selecting a tab only swaps the event text and the grid.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mars.xlog.Log;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SynopsisFragment extends BaseFragment<SynopsisPresenter, SynopsisModel> implements ISynopsisConstruct.ISynopsisView {

    @BindView(R.id.tvAllVideo)
    TextView tvAllVideo;

    @BindView(R.id.rlVideoLayout)
    RelativeLayout rlVideoLayout;

    @BindView(R.id.recycler_view_video)
    RecyclerView mRecyclerViewVideo;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.recycler_view_detail)
    RecyclerView mRecyclerViewDetail;

    @BindView(R.id.tv_synopsis_event_info)
    TextView mTvSynopsisEventInfo;

    /**
     * Read from the "isRelated" argument and passed unchanged as the isRelated query value; it
     * stays 0 when no arguments are given.
     */
    private int relatedFlag = 0;//是否是关联的小票
    /**
     * Backing list shared by the strip adapter, the dialog grid and the tabs, so a tab or dialog
     * position is also an index into this list.
     */
    List<EventInfoResult.DataBean.ListBean> videoList = new ArrayList<>();
    /**
     * Fields of the video currently shown; the list is refilled in place, so detailAdapter keeps
     * the same list object.
     */
    List<EventInfoResult.DataBean.ListBean.ItemsBean> detailList = new ArrayList<>();
    EventVideoAdapter videoAdapter;
    SynopsisDetailAdapter detailAdapter;
    CommonAdapter dialogAdapter;//dialog的适配器
    SynopsisFragment.VideoSelectListener videoSelectListener;//视频点击监听
    AlertDialog dialog;
    private ScMessageResult.DataEntity.ListEntity messageBean;
    private EventMsgList.DataEntity.ListEntity eventBean;
    private String eventId;
    private String eventType = "";
    private int messageId;
    /**
     * Index of the selected video, shared by the strip click handler and the dialog so that both
     * highlight the same entry.
     */
    int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_synopsis_new;
    }

    @OnClick({R.id.tvAllVideo})
    public void onClick(View view) {
        showVideoDialog(view);
    }

    /**
     * Builds a new dialog on each call, replacing dialog and dialogAdapter, so the grid always
     * shows the current videoList and selectedIndex.
     */
    private void showVideoDialog(View view) {
        if (view.getId() == R.id.tvAllVideo) {
            int screenHeight = App.getAppResources().getDisplayMetrics().heightPixels;
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_smartcash_video, null);
            ImageView imageView = dialogView.findViewById(R.id.ivClose);
            imageView.setOnClickListener(v -> {
                dismissGuide(v);
            });
            GridView recyclerView = dialogView.findViewById(R.id.videoGridView);
            ViewGroup.LayoutParams videoListParams = recyclerView.getLayoutParams();
            // Keeps the grid shorter than the dialog window, whose height is screenHeight -
            // SizeUtils.dp2px(260). This leaves room for the dialog's header and close button.
            videoListParams.height = screenHeight - SizeUtils.dp2px(300.0F);
            recyclerView.setLayoutParams(videoListParams);
            // Raw adapter over videoList. Each cell shows the video's name and event time, and it
            // is highlighted when its position equals selectedIndex.
            dialogAdapter = new CommonAdapter(activity, R.layout.item_dialog_smartcash_video, videoList) {

                @Override
                protected void convert(ViewHolder holder, Object s, int position) {
                    EventInfoResult.DataBean.ListBean bean = (EventInfoResult.DataBean.ListBean) s;
                    RelativeLayout rlRoot = holder.getView(R.id.rlRoot);
                    TextView tvName = holder.getView(R.id.tvName);
                    TextView tvTime = holder.getView(R.id.tvTime);
                    tvName.setText(bean.Name);
                    tvTime.setText(bean.Video.EventTime);
                    if (holder.getItemPosition() == selectedIndex) {
                        rlRoot.setBackgroundResource(R.drawable.smartcash_video_bg);
                        tvName.setTextColor(activity.getResources().getColor(R.color.smartcash_video_text_color));
                        tvTime.setTextColor(activity.getResources().getColor(R.color.smartcash_video_text_color));
                    } else {
                        rlRoot.setBackgroundResource(R.drawable.smartcash_video_bg_un);
                        tvName.setTextColor(activity.getResources().getColor(R.color.color_434649));
                        tvTime.setTextColor(activity.getResources().getColor(R.color.color_434649));
                    }
                    // The listener captures this cell's position, and each rebind sets a new one,
                    // so a click always selects the index the cell currently shows.
                    rlRoot.setOnClickListener(v -> {
                        selectVideo(position, v);
                    });
                }

                // Does the same as the strip's click handler, then also refreshes this grid so the
                // highlight moves, and closes the dialog. The listener is told only when one has
                // been set.
                private void selectVideo(int position, View v) {
                    selectedIndex = position;
                    videoAdapter.setSelectedPosition(selectedIndex);
                    notifyDataSetChanged();
                    if (videoSelectListener != null) {
                        Log.i("SynopsisFragment", "打印下标 = " + selectedIndex);
                        videoSelectListener.onVideoSelected(videoList.get(selectedIndex).Video);
                    }
                    dialog.dismiss();
                }
            };
            recyclerView.setAdapter(dialogAdapter);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // The window is styled after show(): transparent background, no dimming, full width,
            // pinned to the bottom, and screenHeight minus 260dp tall. On a 2000px screen at 3x
            // density that is 2000 - 780 = 1220px.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setDimAmount(0f);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.height = screenHeight - SizeUtils.dp2px(260.0F);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(params);
        }
    }

    private void dismissGuide(View v) {
        dialog.dismiss();
    }

    @Override
    protected void initView() {
        // Everything below depends on the arguments; without them no adapter is set and nothing is
        // loaded.
        Bundle arguments = getArguments();
        if (arguments != null) {
            messageBean = (ScMessageResult.DataEntity.ListEntity) arguments.getSerializable("messageBean");
            eventBean = (EventMsgList.DataEntity.ListEntity) arguments.getSerializable("eventBean");
            relatedFlag = arguments.getInt("isRelated");
            // Without messageBean the request goes out with an empty eventId and messageId 0.
            // eventType and infoId prefer eventBean and fall back to messageBean.
            eventId = messageBean == null ? "" : messageBean.EventId;
            eventType = eventBean == null ? messageBean.EventType : eventBean.EventType;
            messageId = messageBean == null ? 0 : messageBean.Id;
            //视频列表
            mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            videoAdapter = new EventVideoAdapter(activity, R.layout.item_synopsis_video, videoList);
            mRecyclerViewVideo.setAdapter(videoAdapter);

            //正文列表
            mRecyclerViewDetail.setLayoutManager(new GridLayoutManager(activity, 2));
            detailAdapter = new SynopsisDetailAdapter(activity, R.layout.item_synopsis_detail, detailList);
            mRecyclerViewDetail.setAdapter(detailAdapter);

            //视频列表的点击事件
            videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // dialogAdapter stays null until the dialog has been opened once, hence the
                    // check before refreshing it.
                    selectedIndex = position;
                    videoAdapter.setSelectedPosition(selectedIndex);
                    if (dialogAdapter != null)
                        dialogAdapter.notifyDataSetChanged();
                    if (videoSelectListener != null) {
                        Log.i("SynopsisFragment", "打印下标 = " + selectedIndex);
                        videoSelectListener.onVideoSelected(videoList.get(selectedIndex).Video);
                    }
                }
            });

            //视频tab列表的点击事件
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs are added in videoList order, so the tab position indexes videoList
                    // directly. The event text uses Content and falls back to Name when Content is
                    // empty. This handler does not change selectedIndex or notify
                    // videoSelectListener.
                    int selectPosition = tab.getPosition();
                    String eventInfo = TextUtils.isEmpty(videoList.get(selectPosition).Content) ?
                            videoList.get(selectPosition).Name : videoList.get(selectPosition).Content;
                    mTvSynopsisEventInfo.setText(eventInfo);
                    // Clearing and refilling the same list keeps detailAdapter's data reference
                    // valid.
                    detailList.clear();
                    addDetailItems(videoList.get(selectPosition).Items);
                    detailAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            Log.w("SynopsisFragment", "messageBean = " + App.getGson().toJson(messageBean));
            Log.w("SynopsisFragment", "eventBean = " + App.getGson().toJson(eventBean));
            Log.w("SynopsisFragment", "isRelated = " + relatedFlag);
            // The result comes back through the presenter as a call to showEventInfo, or to
            // showMessage on failure.
            presenter.loadEventInfo(eventId, eventBean == null ? messageBean.InfoId : eventBean.InfoId, messageId, relatedFlag, eventType);
        }
    }

    /**
     * Appends only items whose Content is non-empty, so blank fields never reach the grid. Callers
     * clear detailList first when replacing its contents. A null items list would throw.
     */
    public final void addDetailItems(List<EventInfoResult.DataBean.ListBean.ItemsBean> items) {
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).Content))
                detailList.add(items.get(i));
        }
    }

    @Override
    public void showEventInfo(EventInfoResult result) {
        // The status is parsed from result.Message. A value of 1000 takes the data path, 1001
        // calls activity.reLogin(), and any other value shows the message text parsed from the
        // same string.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            // An empty list shows the noData toast, but both adapters are still rebound and
            // refreshed below.
            if (result.Data != null && result.Data.List.size() > 0) {
                videoList.addAll(result.Data.List);
                // The all-videos entry is shown only for three or more videos: 3 shows it and 2
                // hides it.
                if (videoList.size() > 2) {
                    tvAllVideo.setVisibility(View.VISIBLE);
                } else {
                    tvAllVideo.setVisibility(View.GONE);
                }
                // The grid starts with the first video's fields, matching the first tab and
                // selectedIndex 0.
                addDetailItems(result.Data.List.get(0).Items);
                for (int i = 0; i < videoList.size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(videoList.get(i).Name));
                }
                // Reports the first video without waiting for a click; a listener set after this
                // point misses it.
                if (videoSelectListener != null) {
                    videoSelectListener.onVideoSelected(videoList.get(0).Video);
                }
            } else {
                showToast(activity.getString(R.string.noData));
            }
            // Rebinds both adapters to the shared lists before notifying them.
            videoAdapter.setNewData(videoList);
            detailAdapter.setNewData(detailList);
            videoAdapter.notifyDataSetChanged();
            detailAdapter.notifyDataSetChanged();
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            activity.reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * A listener set after showEventInfo has run does not receive the first video, only later
     * selections.
     */
    public void setVideoSelectListener(VideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    /**
     * Receives the VideoBean of the chosen video from the strip, from the dialog, or from the
     * initial load.
     */
    public interface VideoSelectListener {
        void onVideoSelected(EventInfoResult.DataBean.ListBean.VideoBean video);
    }
}
