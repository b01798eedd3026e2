/*
 * Shows a paged list of events in two tabs, one for events not yet reformed and one for all
 * events, with pull-to-refresh and load-more, and lets the user reply to an event or to a person
 * with text and pictures. Every list request passes through requestList to the presenter with a
 * mode number (1 on tab change, 2 for a reload, 3 for the next page), and that number comes back
 * unchanged to showEventList, which uses it to choose between replacing and appending adapter
 * items. The reply draft is held in the bottom bar, selectedPicPaths, albumList and replyHint, and
 * clearReplyState resets it on drags, reloads and most taps. Pictures come back from the custom
 * album as an EventBus RefreshPicEvent, and a reply with pictures first uploads them on a worker
 * thread, then calls the presenter's sendReply on the UI thread.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.base.util.logger.Logger;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.ReplyEvent;
import com.garbezo.sixarmscloud_app.entity.main.ReplyMsgEvent;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.R2;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.BaseRecyclerAdapter;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.ScrollSpeedLinearLayoutManger;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mars.xlog.Log;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The inherited presenter field is cast to QuanPresenter wherever sendReply or updateEvent is
 * called, while loadEvents is called on it without a cast.
 */
public class FragmentWorkQuan extends BaseFragment<QuanPresenter, QuanModel> implements IQuanConstruct.IQuanView {

    /**
     * Bottom reply bar: the text input, the send button that the text watcher and picture
     * selection show or hide, and the picture and album buttons.
     */
    @BindView(R2.id.et_reply_content)
    EditText mEtReplyContent;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_speak)
    ImageView mIvSpeak;
    @BindView(R2.id.layout_bottom)
    LinearLayout mLayoutBottom;

    @BindView(R2.id.layout_voice_record)
    RelativeLayout mLayoutVoiceRecord;
    @BindView(R2.id.tv_voice_record)
    TextView mTvVoiceRecord;
    @BindView(R2.id.iv_start_album)
    ImageView mIvStartAlbum;
    @BindView(R2.id.iv_voice_record)
    AudioRecorderImageView mIvVoiceRecord;
    /**
     * Horizontal strip of the pictures picked for the current reply, filled by setSelectedPics.
     */
    @BindView(R2.id.rv_select_pic)
    RecyclerView mRvSelectPic;

    @BindView(R2.id.layout_body)
    RelativeLayout mBodyLayout;
    @BindView(R2.id.tb_circle)
    Toolbar mToolbar;
    @BindView(R2.id.shopFilter)
    TextView mShopFilter;
    @BindView(R2.id.empty_view)
    View mEmptyView;
    @BindView(R2.id.add)
    ImageView mCreate;
    @BindView(R2.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.recycler_view)
    EmptyRecyclerView mRecyclerView;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * List adapter, built in initListener; it is handed this fragment and its listeners drive the
     * reply bar.
     */
    private WorkCircleAdapter adapter;
    /**
     * pageIndex is the 1-based page last requested; tabPosition is 0 for the not-reformed tab and
     * 1 for all; totalCount is the server's total for the current query; replyPosition indexes
     * adapter items and picks the event that a reply or album launch targets.
     */
    private int pageIndex = 1, tabPosition, totalCount, replyPosition;
    /**
     * An empty shopUuid means no shop is picked, so the add button routes to the store picker
     * first; shopName starts as the "all" string and is replaced by the alias returned for request
     * code 3.
     */
    private String shopUuid = "", shopName = App.getContext().getString(R.string.all);
    /**
     * Items of the last page received, replaced on each successful load.
     */
    private ArrayList<EventListResultNew.DataBean.ListBean> eventList;
    private CommonAdapter<String> picAdapter;
    /**
     * Paths of pictures chosen for the reply; the send worker thread reads this list, and the
     * picture-strip adapter is bound to this same list.
     */
    ArrayList<String> selectedPicPaths = new ArrayList<>();
    /**
     * Written by the worker thread and by upload callbacks on other threads, so it is volatile for
     * the wait loop in the send path to see the change.
     */
    volatile boolean uploadFinished;
    /**
     * When previewOpened is true, onPause keeps the draft instead of clearing it.
     */
    private boolean initialLoad = true, scrolling = false, previewOpened;
    /**
     * Event chosen by the latest location click.
     */
    private EventListResultNew.DataBean.ListBean replyTarget;
    /**
     * Person a reply is addressed to; empty toUserName and toUserId mean a reply to the event
     * itself.
     */
    String toUserName = "", toUserId = "", toUserAccount = "";
    /**
     * replyHint is applied by clearReplyState as the input hint; draftContent holds the trimmed
     * text saved before the album opens, for onResume to put back.
     */
    private String replyHint = "", draftContent = "";
    /**
     * Album entries last returned for request code 10008, stored as JSON before the album reopens.
     */
    private List<AlbumBean> albumList;
    /**
     * View whose background runs the voice animation; it is reset when another voice starts or the
     * current one ends.
     */
    private View playingView;
    /**
     * Y coordinate taken from a location click or a ReplyMsgEvent and returned by getLocationY.
     */
    private int dismissAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_quan;
    }

    @Override
    protected void initView() {
        // Users whose type is not 1 cannot create events or filter by shop.
        if (App.getUserType() != 1) {
            mCreate.setVisibility(View.GONE);
            mShopFilter.setVisibility(View.GONE);
        }
        List<String> tabTitles = new ArrayList<>();
        // Tab order matters: index 0 maps to isReformEvent "0" and index 1 maps to "" in
        // requestList calls.
        tabTitles.add(getString(R.string.noReformEvent));
        tabTitles.add(getString(R.string.evaluation_result_all));
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs re-enables load-more, which an earlier last page may have turned
                // off, and reloads page 1 in mode 1, which rebinds the adapter.
                tabPosition = tab.getPosition();
                mRefresh.setEnableLoadMore(true);
                loadList(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRefresh.setRefreshHeader(new MyClassicsHeader(activity));
        mRefresh.setRefreshFooter(new ClassicsFooter(activity));
        mRecyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(activity));
        DividerItemDecoration div = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        div.setDrawable(getResources().getDrawable(R.drawable.recycler_view_item_decoration_hor));
        mRecyclerView.addItemDecoration(div);
        // A drag drops the reply draft and hides the keyboard, and the scrolling flag makes
        // scrollRecyclerBy ignore programmatic scrolls until the list is idle again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.w("FragmentWorkCircle", "onScrollStateChanged newState = " + newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                    clearReplyState();
                    showInputMethod(false);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRvSelectPic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout
        // manager of the picture strip.
        DividerItemDecoration div2 = new DividerItemDecoration(activity, 0);
        div2.setDrawable(getResources().getDrawable(R.drawable.recycler_view_item_decoration_ver));
        mRvSelectPic.addItemDecoration(div2);
    }

    @Override
    protected void initListener(){
        mEtReplyContent.addTextChangedListener(new TextWatcher() {  // 对聊天输入内容变化做响应
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The newly added text is subSequence(start + before, start + count); for example,
                // an input method replacing "ab" with "abc" gives start 0, before 2, count 3, so
                // only "c" is checked.
                if (count - before > 0) {  // 当增加内容的时候
                    // Rejects surrogate-pair emoji ranges, symbol blocks U+2100 to U+32FF except
                    // CJK punctuation U+3000 to U+303F, an
                    // ASCII char followed by a combining mark, and Latin-1 supplement chars.
                    if (Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u2fff]|[\u3040-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u0080-\u00ff]")
                            .matcher(s.subSequence(start + before, start + count).toString()).find()) {
                        // Rejected text is deleted from the Editable in place, which fires this
                        // watcher again with count less than before, so that deletion goes through
                        // the else branch.
                        ToastUtil.showToast(activity, "不支持输入表情");
                        ((SpannableStringBuilder) s).delete(start + before, start + count);
                        // The send button stays visible if pictures are chosen, since a reply may
                        // be pictures only.
                        if (selectedPicPaths == null || selectedPicPaths.size() <= 0) {
                            mTvSend.setVisibility(View.GONE);
                        }
                    } else {
                        mTvSend.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On deletion the send button is hidden only when the text is empty and no
                    // pictures are chosen.
                    if ((selectedPicPaths == null || selectedPicPaths.size() <= 0) && TextUtils.isEmpty(s)) {
                        mTvSend.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter = new WorkCircleAdapter(activity, this);
        // A location click starts a reply to the event itself: the person fields are cleared and
        // the hint is set before clearReplyState, which applies replyHint to the input.
        adapter.setLocationListener(new WorkCircleAdapter.LocationClickListener() {
            @Override
            public void onLocationClick(int position, EventListResultNew.DataBean.ListBean target, int[] xy) {
                replyPosition = position;
                replyTarget = target;

                toUserName = "";
                toUserId = "";
                replyHint = getString(R.string.work_circle_replies_content_input);
                clearReplyState();
                showInputMethod(true);
                // xy[1] is the vertical coordinate, kept for getLocationY.
                dismissAdapter = xy[1];
            }
        });
        // Marking an event as processed is open to user type 1 only; other users just get the
        // draft cleared.
        adapter.setClickListener(new WorkCircleAdapter.ImproveClickListener() {
            @Override
            public void onImproveClick(EventListResultNew.DataBean.ListBean bean) {
                // 标记为已处理

                clearReplyState();
                showInputMethod(false);
                if (App.getUserType() == 1) {
                    CommonDialog dialog = CommonDialog.newInstance();
                    dialog.setLayoutId(R.layout.dialog_change_message_status_tips);
                    // The confirm dialog marks this event as processed; see ProcessedDialogConvertListener.
                    dialog.setConvertListener(new ProcessedDialogConvertListener(FragmentWorkQuan.this, dialog, bean));
                    dialog.show(getChildFragmentManager());
                }


            }
        });
        // This overload takes the base adapter's item-click listener, a different listener type
        // from the improve click above.
        adapter.setClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                clearReplyState();
                showInputMethod(false);
            }
        });
        adapter.setMediaOpenListener(new WorkCircleAdapter.MediaOpenListener() {
            @Override
            public void onMediaOpened() {
                clearReplyState();
                showInputMethod(false);
            }
        });
        // The casts choose the listener interface each method reference is adapted to.
        mRefresh.setOnRefreshListener((OnRefreshListener) this::onRefreshList);
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
    }


    private void onViewClicked(View view) {
        int viewId = view.getId();
        // With no shop picked, the store picker opens with AppraiseType ADD_EVENT; otherwise the
        // create screen gets the current shop's name and UUID.
        if (viewId == R.id.add) {
            clearReplyState();
            showInputMethod(false);
            if (TextUtils.isEmpty(shopUuid)) {
                ARouter.getInstance().build("/main/PickStoreActivity").withString("AppraiseType", "ADD_EVENT").navigation();
                // Stops any voice playing in the list before leaving the screen.
                resetAdapter();
            } else {
                Intent intent = new Intent(activity, BuildWorkQuanActivity.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopUUID", shopUuid);
                startActivity(intent);
            }
        } else if (viewId == R.id.shopFilter || viewId == R.id.iv_speak) {
            // these views trigger no action
        } else if (viewId == R.id.iv_picture) {
            // The trimmed text is saved so onResume can restore it after the album returns.
            showInputMethod(false);
            draftContent = mEtReplyContent.getText().toString().trim();
            // This reads adapter items, like tv_send, so replyPosition matches across all pages.
            EventListResultNew.DataBean.ListBean bean = (EventListResultNew.DataBean.ListBean) adapter.getItems().get(replyPosition);
            // The album is labelled with the event's shop id when it has one, otherwise with its
            // org name.
            String orgName = TextUtils.isEmpty(bean.getShopId()) ? bean.getOrgName() : bean.getShopId();
            // The current selection is stored as JSON under this key before the album opens, or as
            // an empty string when nothing is selected.
            String beanListJson = albumList != null && albumList.size() > 0 ? App.getGson().toJson(albumList) : "";
            SpUtils.putSpValue(activity, "spKeyApplyPhotoData", beanListJson);
            // Code 10008 is the refresh code onEditPhoto accepts, so the album's result comes back
            // through that subscriber.
            StartAlbumBean startAlbumBean = new StartAlbumBean(10008, orgName, "其他", 3, false, 1, true, false);
            AlbumHelper.startCustomAlbum(activity, startAlbumBean);
        } else if (viewId == R.id.tv_send) {
            // A reply needs text or at least one picture; otherwise the tip toast is shown.
            String replyContent = mEtReplyContent.getText().toString().trim();
            if ((selectedPicPaths != null && selectedPicPaths.size() > 0) || !TextUtils.isEmpty(replyContent)) {
                // The loading dialog is closed by onReplySuccess, or by an upload callback when an
                // upload fails.
                showLoading(getString(R.string.loading));
                EventListResultNew.DataBean.ListBean bean = (EventListResultNew.DataBean.ListBean) adapter.getItems().get(replyPosition);
                LoginResult loginResult = AppPreferences.getLoginResult();
                ArrayList<ReplyEvent.PicBean> picList = new ArrayList<>();
                // The flag is shared between the worker thread and the upload callbacks. It ends
                // the wait loop once every started upload has a URL or on any upload failure.
                uploadFinished = false;
                // Without pictures the reply is sent at once on the UI thread, with toUserAccount
                // standing in for an empty toUserName.
                if (selectedPicPaths != null && selectedPicPaths.size() > 0) {
                    // The wait loop below spins until the uploads settle, so it runs on its own
                    // thread instead of blocking the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int started = 0;
                            // Only paths whose file exists are uploaded and counted; with 3 paths
                            // and one missing, started is 2 and the reply goes out once picList
                            // holds 2 URLs.
                            for (int i = 0; i < selectedPicPaths.size(); i++) {
                                File file = new File(selectedPicPaths.get(i));
                                if (file.exists()) {
                                    started++;
                                    // Each upload runs asynchronously and reports through logInfo
                                    // with a URL or logError with a message.
                                    HuaweiObsUploader.uploadCompanyFileAsync(activity, AppPreferences.getLoginResult(), AppConstants.SERVER_URL + AppConstants.UPLOAD_FILE_PATH, file, new Logger() {
                                        @Override
                                        public void logInfo(String imgUrl) {
                                            if (!TextUtils.isEmpty(imgUrl)) {
                                                ReplyEvent.PicBean picBean = new ReplyEvent.PicBean(0L, 1, imgUrl);
                                                // Callbacks may add from several threads, so writes
                                                // and the size check in the loop share the picList
                                                // lock.
                                                synchronized (picList) {
                                                    picList.add(picBean);
                                                }
                                            } else {
                                                // An empty URL ends the wait without sending the
                                                // reply and closes the loading dialog.
                                                activity.dismissPD();
                                                uploadFinished = true;
                                                showToast("图片地址为空");
                                            }
                                        }

                                        @Override
                                        public void logError(String err) {
                                            // Any failed upload ends the wait, so no reply is
                                            // sent, even if other uploads succeed.
                                            activity.dismissPD();
                                            uploadFinished = true;
                                            showToast(err);
                                            showInputMethod(false);
                                            err.equals(getString(R.string.requestFail));
                                        }
                                    });
                                }
                            }
                            // When no file exists, the wait ends at once and the user is told on
                            // the UI thread.
                            if (started == 0) {
                                uploadFinished = true;
                                activity.runOnUiThread(() -> {
                                    activity.dismissPD();
                                    showToast("图片无效");
                                });
                            }
                            // wait until every started upload has a URL or an upload failed
                            while (!uploadFinished) {
                                // The reply is sent once all started uploads have returned a URL;
                                // picList is filled from callback threads.
                                boolean allUploaded;
                                // The read of picList is guarded by its own lock because callbacks
                                // keep adding to the list from other threads.
                                synchronized (picList) {
                                    allUploaded = picList.size() >= started;
                                }
                                if (allUploaded) {
                                    // Setting the flag before posting makes the loop stop, so
                                    // sendReply is posted once.
                                    uploadFinished = true;
                                    activity.runOnUiThread(() -> ((QuanPresenter) presenter).sendReply(bean.getSubmitter(), bean.getEventId(), loginResult.mLoginResultData.mUserName,
                                            loginResult.mLoginResultData.mUserID, replyContent, toUserName, toUserId, toUserAccount, picList));
                                }
                            }
                        }
                    }).start();
                } else {
                    ((QuanPresenter) presenter).sendReply(bean.getSubmitter(), bean.getEventId(), loginResult.mLoginResultData.mUserName, loginResult.mLoginResultData.mUserID,
                            replyContent, TextUtils.isEmpty(toUserName) ? toUserAccount : toUserName, toUserId, toUserAccount, picList);
                }

            } else {
                ToastUtil.showToast(activity, getString(R.string.work_circle_reply_input_tips));
            }
        } else if (viewId == R.id.tb_circle) {
            // Tapping the toolbar or the content area drops the draft and hides the keyboard.
            clearReplyState();
            showInputMethod(false);
        } else if (viewId == R.id.layout_content) {
            clearReplyState();
            showInputMethod(false);
        } else if (viewId == R.id.iv_start_album) {
            // Opens the store picker tagged for the album of this screen and stops any voice
            // playing in the list.
            AlbumHelper.startPickStore("openAlbumWorkCircle");
            resetAdapter();
        }
    }

    /**
     * Scrolls the list vertically by y pixels, but not while the user is dragging, so the two
     * scrolls do not compete.
     */
    public void scrollRecyclerBy(int y) {
        if (!scrolling) {
            mRecyclerView.scrollBy(0, y);
        }
    }

    public int getLocationY() {
        Log.w("FragmentWorkCircle", "mLocationY: " + dismissAdapter);
        return dismissAdapter;
    }

    public void showBottomBar(boolean isShow) {
        if (isShow) {
            mLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            mLayoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the keyboard first gives the input focus; hiding it clears focus and uses the
     * input's window token.
     */
    public void toggleKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            mEtReplyContent.requestFocus();
            imm.showSoftInput(mEtReplyContent, InputMethodManager.SHOW_FORCED);
        } else {
            mEtReplyContent.clearFocus();
            imm.hideSoftInputFromWindow(mEtReplyContent.getWindowToken(), 0);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 in mode 2, which keeps the existing adapter.
     */
    private void onRefreshList(RefreshLayout refreshLayout) {
        loadList(2);
    }

    /**
     * pageIndex goes up before the check; for example, with 20 items loaded and a total of 45,
     * page 2 is requested in mode 3, while at 45 of 45 load-more is finished and turned off.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        if (adapter.getItemCount() < totalCount) {
            requestList(tabPosition == 1 ? "" : "0", 3);
        } else {
            mRefresh.finishLoadMore();
            mRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * isReformEvent is "0" for the first tab and "" for the second; arg comes back to
     * showEventList as its mode.
     */
    private void requestList(String isReformEvent, int arg) {
        presenter.loadEvents(isReformEvent, pageIndex, arg);
    }

    /**
     * Each fresh load starts again from page 1.
     */
    private void loadList(int arg) {
        pageIndex = 1;
        requestList(tabPosition == 1 ? "" : "0", arg);
    }

    @Override
    public void showEventList(EventListResultNew eventResult, int arg) {
        // Every response first stops audio, drops the draft and hides the keyboard, then finishes
        // the refresh animation.
        resetAdapter();
        clearReplyState();
        showInputMethod(false);
        mRefresh.finishRefresh();  // 收起刷新控件
        // Code 200 is success and code 6 sends the user back to login; any other code is a
        // failure.
        if (eventResult.getCode() == 200) {
            eventList = eventResult.getData().getList();
            totalCount = eventResult.getData().getTotal();
            switch (arg) {
                // Mode 1 rebinds the adapter and empty view each time.
                case 1:
                    pageIndex = 1;
                    adapter.setItems(eventList);
                    mRecyclerView.setEmptyView(mEmptyView);
                    mRecyclerView.setAdapter(adapter);
                    break;
                // Mode 2 re-enables load-more and binds the adapter only if the list has none yet.
                case 2:
                    mRefresh.setEnableLoadMore(true);
                    pageIndex = 1;
                    adapter.setItems(eventList);
                    if (mRecyclerView.getAdapter() == null) {
                        mRecyclerView.setEmptyView(mEmptyView);
                        mRecyclerView.setAdapter(adapter);
                    }
                    break;
                // Mode 3 appends the page, or turns load-more off when the page comes back empty.
                case 3:
                    if (ObjectUtils.isEmpty(eventResult.getData().getList())) {
                        mRefresh.finishLoadMore();
                        mRefresh.setEnableLoadMore(false);
                    } else {
                        adapter.addItems(eventList);
                        mRefresh.finishLoadMore();
                    }
                    break;
            }
        } else if (eventResult.getCode() == 6) {
            activity.reLogin();
        } else {
            // A failed next page undoes the increment made in onLoadMore, so the same page is
            // asked for again next time.
            if (arg == 3) {
                pageIndex--;
                mRefresh.finishLoadMore();
            }
            showToast(getString(R.string.requestFail));
        }

    }

    @Override
    public void showLoadError(String msg) {
        // Runs the same cleanup as showEventList; pageIndex never drops below 1, so a failure on
        // page 3 goes back to 2 while a failure on page 1 stays at 1.
        resetAdapter();
        clearReplyState();
        showInputMethod(false);
        mRefresh.finishRefresh();
        if (pageIndex > 1) {
            pageIndex--;
        }
        mRefresh.finishLoadMore();
        Log.w("FragmentWorkCircle", msg);
        showToast(msg);
    }

    /**
     * Pictures are cleared before the text, so the TextWatcher fired by setText sees no pictures
     * and empty text and hides the send button.
     */
    private void clearReplyState() {
        if (selectedPicPaths != null) {
            selectedPicPaths.clear();
        }
        if (albumList != null) {
            albumList.clear();
        }
        mEtReplyContent.setText("");
        mEtReplyContent.setHint(replyHint);
    }

    @Override
    public void onReplySuccess() {
        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
        loadList(2);
        dismissLoading();
    }

    @Override
    public void showReplyError(String msg) {
        showInputMethod(false);
        showToast(msg);
    }

    @Override
    public void onUpdateSuccess() {
        loadList(2);
    }

    @Override
    public void showUpdateError(String msg) {
        showInputMethod(false);
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        activity.showPD(msg);
    }

    @Override
    public void hideLoading() {
        activity.dismissPD();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    shopName = data.getStringExtra("shopAlias");
                    shopUuid = data.getStringExtra("shopUUID");
                    mShopFilter.setText(shopName);
                    loadList(2);
                    break;
                case 2:
                    requestList(tabPosition == 1 ? "" : "0", 2);
                    break;
            }
        }
    }

    /**
     * A non-empty result replaces selectedPicPaths in place and builds a new strip adapter bound
     * to that same list, so later clears of selectedPicPaths also empty the strip's data.
     */
    private void setSelectedPics(List<AlbumBean> imageArray) {
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < imageArray.size(); i++) {
            imageList.add(imageArray.get(i).getFilePath());
        }
        String replyText = mEtReplyContent.getText().toString().trim();
        if (imageList.size() > 0) {
            if (selectedPicPaths == null) {
                selectedPicPaths = new ArrayList<>();
            } else {
                selectedPicPaths.clear();
            }
            selectedPicPaths.addAll(imageList);
            picAdapter = new CommonAdapter<String>(activity, R.layout.item_work_circle_reply_pic, selectedPicPaths) {
                @Override
                protected void convert(ViewHolder holder, String picUrl, final int position) {
                    ImageView ivImage = (ImageView) holder.getView(R.id.iv_reply_pic);
                    GlideImageLoader.loadImage(mContext, picUrl, R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivImage);
                    ivImage.setOnClickListener(v -> onPicClick(position, v));
                }

                // Opening the preview sets previewOpened so the draft survives the onPause that
                // follows.
                private void onPicClick(int position, View v) {
                    if (selectedPicPaths != null && selectedPicPaths.size() > 0) {
                        previewOpened = true;
                        showInputMethod(false);
                        Intent intent = new Intent(mContext, PreviewImageActivity.class);
                        intent.putExtra("uploadTime", "");
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("preview", selectedPicPaths);
                        mContext.startActivity(intent);
                    }
                }
            };
            mRvSelectPic.setAdapter(picAdapter);
            mTvSend.setVisibility(View.VISIBLE);
            Log.w("FragmentWorkCircle", "onActivityResult: imageList.size " + imageList.size());
        } else {
            showToast("图片无效");
            if (TextUtils.isEmpty(replyText)) {
                mTvSend.setVisibility(View.GONE);
            }
            Log.w("FragmentWorkCircle", "onActivityResult: imageList is null ");
        }
    }


    /**
     * ButterKnife routes taps on all these views to onViewClicked.
     */
    @OnClick({R2.id.add, R2.id.iv_start_album, R2.id.shopFilter, R2.id.iv_speak, R2.id.iv_picture, R2.id.tv_send, R2.id.tb_circle, R2.id.layout_content})
    public void onClick(View view) {
        onViewClicked(view);
    }

    /**
     * The previous view's animation is reset first; the new view's background must be an
     * AnimationDrawable for the cast to work.
     */
    public void playVoice(String voice, View view) {
        if (playingView != null) {
            playingView.setBackgroundResource(R.drawable.adj_reverse);
        }
        playingView = view;
        playingView.setBackgroundResource(R.drawable.play_anim_reverse);
        ((AnimationDrawable) playingView.getBackground()).start();
        MediaPlayerManager.playSound(voice, player -> resetPlayIcon(player));
    }

    /**
     * Resets whichever view is in playingView when playback ends, which may be a later view than
     * the one that started it.
     */
    private void resetPlayIcon(MediaPlayer mediaPlayer) {
        playingView.setBackgroundResource(R.drawable.adj_reverse);
    }

    /**
     * A reply to a person in a reply list: a null event keeps the earlier target, and the hint
     * falls back to the account when the name is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyClick(ReplyMsgEvent event) {
        if (event != null) {
            replyPosition = event.getPosition();
            toUserName = event.getToUserName();
            toUserId = event.getToUserId();
            toUserAccount = event.getToUserAccount();
            dismissAdapter = event.getLocationY();
        }
        // The hint is built before clearReplyState, which applies it to the input.
        replyHint = getString(R.string.comment_fragment_reply) + " "
                + (TextUtils.isEmpty(toUserName) ? toUserAccount : toUserName);
        clearReplyState();
        showInputMethod(true);
        Log.w("FragmentWorkCircle", "onReplyClick: 回复列表");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyPreImageViewClick(String event) {
        if (event.equals("eventBusHideSoftInput")) {
            clearReplyState();
            showInputMethod(false);
        }
        Log.w("FragmentWorkCircle", "onReplyPreImageViewClick: 回复列表查看大图");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPhoto(RefreshPicEvent refreshPicEvent) {
        // Only results for code 10008, the code used when this screen opens the album, are taken.
        if (refreshPicEvent.getRefreshCode() != 10008)
            return;
        if (albumList == null) {
            albumList = new ArrayList<>();
        } else {
            albumList.clear();
        }
        // The entries are copied into this screen's own list before the strip is rebuilt from
        // them.
        albumList.addAll(refreshPicEvent.getAlbumList());
        setSelectedPics(albumList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String message) {
        if ("workCircleRefresh".equals(message)) {
            Log.w("FragmentWorkCircle", "buildEvent Success---------");
            loadList(2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.w("FragmentWorkCircle", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
        // Registration is kept from here until onDestroy, so the check avoids registering again on
        // each resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        boolean isShowEditView = false;
        if (mEtReplyContent != null) {
            String content = mEtReplyContent.getText().toString().trim();
            // A draft counts when there is text or at least one picture; with pictures but no
            // text, the text saved before the album opened is put back, or the hint is shown when
            // none was saved.
            if (!TextUtils.isEmpty(content) || (selectedPicPaths != null && selectedPicPaths.size() > 0)) {
                isShowEditView = true;
                if (TextUtils.isEmpty(content)) {
                    if (TextUtils.isEmpty(draftContent)) {
                        mEtReplyContent.setHint(replyHint);
                    } else {
                        mEtReplyContent.setText(draftContent);
                        mEtReplyContent.setSelection(draftContent.length());
                    }
                }
            }
        }
        Log.w("FragmentWorkCircle", "onResume--isShowEditView = " + isShowEditView);
        showInputMethod(isShowEditView);
    }

    /**
     * Each call posts its own delayed toggle, so after several calls in a row the last one posted
     * decides whether the keyboard ends up shown or hidden.
     */
    private void showInputMethod(boolean show) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleKeyboard(show);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        // Voice playback pauses with the screen and resumes in onResume.
        MediaPlayerManager.pause();
        // Leaving the screen drops the draft unless a picture preview was opened from it or the
        // keyboard is up.
        if (!previewOpened) {
            clearReplyState();
        }
        showInputMethod(false);
        super.onPause();
    }

    /**
     * Stops any voice playing in the list adapter.
     */
    public void resetAdapter() {
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    /**
     * Set by the host when the keyboard comes (true) or goes (false): while true, leaving the
     * screen keeps the draft, as an open picture preview does.
     */
    public void setActiveState(boolean active) {
        previewOpened = active;
    }

    @Override
    public void onDestroy() {
        // Ends the EventBus registration made in onResume and frees the media player.
        EventBus.getDefault().unregister(this);
        MediaPlayerManager.release();
        super.onDestroy();
    }

    /**
     * Fills the "mark as processed" confirm dialog for one event. fragment, dialog and bean are
     * captured so the button listeners can reach them.
     */
    static final class ProcessedDialogConvertListener implements ConvertViewListener {
        final FragmentWorkQuan fragment;
        final CommonDialog dialog;
        final EventListResultNew.DataBean.ListBean bean;

        ProcessedDialogConvertListener(FragmentWorkQuan fragment, CommonDialog dialog, EventListResultNew.DataBean.ListBean bean) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.bean = bean;
        }

        /**
         * Fills the tips text with the "processed" label and wires the confirm and cancel buttons
         * to the listeners below.
         */
        @Override
        public final void onConvertView(com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder holder, BaseDialogFragment dialogFragment) {
            TextView mTvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvContent = (TextView) holder.getView(R.id.tv_tips_content);
            TextView mTvSure = (TextView) holder.getView(R.id.tv_sure);
            TextView mTvCancel = (TextView) holder.getView(R.id.tv_cancel);
            String tips = this.fragment.getString(R.string.comment_fragment_change_message_status_tips);
            mTvTitle.setText(this.fragment.getString(R.string.tiShi));
            tvContent.setText(String.format(tips, new Object[]{this.fragment.getString(R.string.scProcessed)}));
            mTvSure.setOnClickListener(new ProcessedConfirmClickListener(this));
            mTvCancel.setOnClickListener(new ProcessedCancelClickListener(this));
        }
    }

    /**
     * On confirm, closes the dialog, shows loading and asks the presenter to update the event by
     * id and submitter; the result comes back through onUpdateSuccess or showUpdateError.
     */
    static class ProcessedConfirmClickListener implements View.OnClickListener {
        final ProcessedDialogConvertListener outer;

        ProcessedConfirmClickListener(ProcessedDialogConvertListener outer) {
            this.outer = outer;
        }

        static final void changeStatus(ProcessedConfirmClickListener listener) {
            listener.outer.dialog.dismissDialog();
            listener.outer.fragment.showLoading(listener.outer.fragment.getString(R.string.loading));
            ((QuanPresenter) listener.outer.fragment.presenter).updateEvent(listener.outer.bean.getEventId(), listener.outer.bean.getSubmitter());
        }

        @Override
        public final void onClick(View view) {
            changeStatus(this);
        }
    }

    /**
     * On cancel, only closes the dialog, leaving the event unchanged.
     */
    static class ProcessedCancelClickListener implements View.OnClickListener {
        final ProcessedDialogConvertListener outer;

        ProcessedCancelClickListener(ProcessedDialogConvertListener outer) {
            this.outer = outer;
        }

        static final void dismissDialog(ProcessedCancelClickListener listener) {
            listener.outer.dialog.dismissDialog();
        }

        @Override
        public final void onClick(View view) {
            dismissDialog(this);
        }
    }
}
