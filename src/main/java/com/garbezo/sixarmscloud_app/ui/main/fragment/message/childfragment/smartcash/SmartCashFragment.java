/*
 * Shows a paged, pull-to-refresh list of smart-cash messages (events and reports), with filtering,
 * pinning and unread marking. initView wires the list, adapter and listeners, loads page 1 and
 * registers with EventBus. Refresh, load-more, a SmartCashSearchParams filter event and a
 * successful pin each set pageIndex and loadMode and then call requestMessageList. Its result,
 * handled in handleMessageList, replaces messages when loadMode is 0 and appends when it is 1. The
 * messages list is shared with the adapter and with ItemClickListener, which marks entries read in
 * place, and refresh also fetches the unread count for MainActivity and EventBus.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.main.MsgTopCommond;
import com.garbezo.sixarmscloud_app.entity.main.SmartCashSearchConditionBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageCountResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.event.MessageCountEvent;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智慧收银
 */

public class SmartCashFragment extends BaseFragment {

    private static final JoinPoint.StaticPart onClickStaticPart;

    private String keyword = "";
    private int[] offsets = {0, 0};
    /**
     * Shown in place of the list whenever a request fails, returns an error status or returns no
     * entries.
     */
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * Package-visible because StickClickListener calls closeOpenedMenu on it after a pin tap.
     */
    @BindView(R.id.rvMsg)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * 消息内容数据
     */
    List<ScMessageResult.DataEntity.ListEntity> messages = new ArrayList<>();

    //适配器
    private MessageAdapter adapter;
    //当前页(页码)
    private int pageIndex = 1;
    //每页显示
    private int pageSize = 20;
    //当前刷新状态(0:正常刷新，1:上拉加载更多)
    private int loadMode = 0;
    //查询关键字
    private String searchKey = "";
    //总数
    private int total;

    List<SmartCashSearchConditionBean> searchConditions = new ArrayList<>();


    /**
     * 日志
     */
    private static final String logTag = SmartCashFragment.class.getName();

    /**
     * Set to 100 in the static initializer; ItemClickListener uses it when it starts the event
     * video screen for a result.
     */
    public static int requestCode;

    /**
     * 筛选参数
     */
    private SmartCashSearchParams searchCondition = new SmartCashSearchParams();

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_smart_cash;
    }


    @Override
    protected final void initView() {
        mRefresh.setRefreshHeader(new MyClassicsHeader(activity));
        ClassicsFooter footer = new ClassicsFooter(activity);
        // These footer texts are static fields of ClassicsFooter, so assigning them here changes
        // them for every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.srlLoading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srlLoaded);
        mRefresh.setRefreshFooter(footer);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
//            设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_inset));
        mRecyclerView.addItemDecoration(divider);
        // The adapter wraps this same messages list, so handleMessageList must change it in place
        // and then notify; assigning a new list object would leave the adapter showing the old
        // one.
        adapter = new MessageAdapter(R.layout.item_smart_cash_msg, messages);
        mRecyclerView.setAdapter(adapter);
        initListener();
        // Loads page 1 in replace mode because pageIndex starts at 1 and loadMode at 0. EventBus
        // registration comes afterwards, so a filter event posted before this point does not reach
        // this instance.
        requestMessageList();
        EventBus.getDefault().register(this);



    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(logTag, "onResume");

    }

    @Override
    public final void initListener() {
        // The first registers pull-to-refresh, the second registers load-more.
        mRefresh.setOnRefreshListener((OnRefreshListener) (RefreshLayout refreshLayout) -> {
            onRefresh(refreshLayout);
        });
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) (RefreshLayout refreshLayout) -> {
            onLoadMore(refreshLayout);
        });
    }

    /**
     * 刷新消息列表
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 in replace mode before requesting, so handleMessageList clears messages
        // instead of appending.
        pageIndex = 1;
        loadMode = 0;
        requestMessageList();
        // Requests the unread count with the current filter and the fixed values "CH", 1 and 9999;
        // success goes to handleMessageCount, and failures are only logged.
        Api.getInstance().mService
                .getMessageCount(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(),"CH",1,9999,searchCondition.pageIndex,searchCondition.storeId,searchCondition.deviceId,searchCondition.typeFilter)

                .compose(RxSchedulers.ioToMain())
                .subscribe(scMessageCountResult -> handleMessageCount(scMessageCountResult),
                    error -> logError(error));
        // Closes the refresh indicator at once, without waiting for either request;
        // handleMessageList closes it again when the list arrives.
        mRefresh.finishRefresh(0);
    }

    /**
     * 加载更多数据
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // loadMode becomes 1 even when no page is requested, so the next response appends unless a
        // refresh or filter resets it first.
        loadMode = 1;
        if (messages != null && messages.size() > 0) {
            // Another page is fetched only while fewer rows are shown than the server total. For
            // example, with 40 of 45 rows shown pageIndex goes from 2 to 3 and up to 20 more are
            // asked for.
            if (adapter.getItemCount() < total) {
                pageIndex++;
                requestMessageList();
                mRefresh.finishLoadMore();
            } else {
                mRefresh.finishLoadMore();
            }
        } else {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * The filter text and the filter icon both post the string "show_drawer_layout" on EventBus;
     * any other view id does nothing.
     */
    static final void dismissGuide(View view) {
        switch (view.getId()) {
            case R.id.tvFiltrate:
            case R.id.ivFilter:
                EventBus.getDefault().post("show_drawer_layout");
                break;
        }
    }

    /**
     * ButterKnife binds both filter views here. The click goes to SingleClickAspect.aroundClick as
     * a closure over the fragment, the view and a join point, not straight to a handler.
     */
    @OnClick({R.id.tvFiltrate, R.id.ivFilter})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] objArr = new Object[]{this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new SmartCashFilterTask(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * 请求消息数据
     */
    private void requestMessageList() {
        String iP;
        iP = AppPreferences.isDefaultEndpoint() ? "https://" : "http://";
        iP += AppPreferences.getIpPort().mIp;
        if (!"".equals(AppPreferences.getIpPort().mPort)) {
            iP += ":" + AppPreferences.getIpPort().mPort + "/";
        } else {
            iP += "/";
        }
        // The freshly built URL is passed to changeBaseUrl before every list request. The loading
        // dialog opens on subscribe and is closed in handleMessageList or onMessageListError.
        Api.getInstance().changeBaseUrl(iP).mService
                .getMessageList(AppPreferences.getLoginResult().mLoginResultData.mVToken, DeviceUtil.getDeviceId2(), pageIndex, pageSize, searchKey,searchCondition.pageIndex,searchCondition.storeId,searchCondition.deviceId,searchCondition.typeFilter)

                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showLoading())
                .subscribe(scMessageResult -> handleMessageList(scMessageResult),
                    error -> onMessageListError(error));
    }


    private void showLoading() {
        showLoading3(getString(R.string.loading));
    }

    /**
     * 获取消息列表请求结果
     */
    private void handleMessageList(ScMessageResult scMessageResult) {
        // getInterfaceStatus 1000 counts as success and 1001 as an expired login; any other code
        // shows the server message over an empty view.
        if (AppPreferences.getInterfaceStatus(scMessageResult.Message) == 1000) {
            //显示正常内容数据
            if (scMessageResult.Data.List != null && scMessageResult.Data.List.size() > 0) {
                // A non-empty page updates total and searchKey from the response, and searchKey is
                // then sent with every later page request.
                mRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                //  总数
                total = scMessageResult.Data.Total;
                //搜索词
                searchKey = scMessageResult.Data.Search;

                //刷新状态
                if (loadMode == 0) {
                    // In replace mode old rows are dropped only once a non-empty page arrives, so
                    // a refresh that returns nothing keeps the previous rows in messages while the
                    // list is hidden.
                    mRefresh.finishRefresh();
                    //清空旧数据
                    messages.clear();

                } else {
                    // In append mode the no-more-data flag is set before the new page is added, so
                    // it compares the rows shown before this page with total.
                    mRefresh.finishLoadMore();
                    if (messages != null && messages.size() > 0) {
                        if (adapter.getItemCount() < total) {
                            mRefresh.setNoMoreData(false);
                        } else {
                            mRefresh.setNoMoreData(true);
                        }
                    } else {
                        mRefresh.setNoMoreData(true);

                    }
                }
//              添加新数据
                messages.addAll(scMessageResult.Data.List);
                // Rebinds every row, so each visible row rereads IsRead and IsTop from messages.
                adapter.notifyDataSetChanged();
            } else {
                // A successful but empty page closes both indicators and shows the empty view,
                // whatever loadMode is.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                //                显示空
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

        } else if (AppPreferences.getInterfaceStatus(scMessageResult.Message) == 1001) {
            // dismissLoading below still runs after reLogin is called.
            activity.reLogin();
        } else {
            //显示空
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            showToast(AppPreferences.getInterfaceMessage(scMessageResult.Message));
        }


        // Reached for every status, so the dialog opened in doOnSubscribe is closed on each
        // response.
        dismissLoading();
    }

    /**
     * Network or parsing failures hide the list and show the generic request-failure toast,
     * whatever loadMode was.
     */
    private void onMessageListError(Throwable e) {
        dismissLoading();
        //显示空
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showToast(getString(R.string.requestFail));
    }

    /**
     * 消息数量接口结果
     */
    private void handleMessageCount(ScMessageCountResult scMessageCountResult) {
        // On success the count goes to MainActivity under SMART_CASH_MSG_TYPE and is also posted
        // as a MessageCountEvent tagged message_smartcash_num.
        if (AppPreferences.getInterfaceStatus(scMessageCountResult.Message) == 1000) {
            // getActivity returns null once the fragment is detached; the MainActivity update is
            // then skipped, but the EventBus post still happens.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setMessageCount(scMessageCountResult.Data, AppConstants.SMART_CASH_MSG_TYPE);
            }

            //跟新智能收银的消息数量
            EventBus.getDefault().post(new MessageCountEvent(scMessageCountResult.Data, "message_smartcash_num"));
        } else if (AppPreferences.getInterfaceStatus(scMessageCountResult.Message) == 1001) {
            activity.reLogin();
        } else {
            // Statuses other than 1000 and 1001 are only logged.
            Log.i(logTag, scMessageCountResult.Message);
        }
    }


    private static void logError(Throwable e) {
        Log.i(logTag, "error: " + e.getMessage());
    }


    /**
     * Binds each ListEntity to a row and creates a new StickClickListener and ItemClickListener on
     * every bind, so each listener captures that row's entity; the outer fragment is exposed to
     * both listeners as fragment.
     */
    final class MessageAdapter extends BaseQuickAdapter<ScMessageResult.DataEntity.ListEntity, BaseViewHolder> {
                // 所属的Fragment，供子项点击监听使用
                final SmartCashFragment fragment = SmartCashFragment.this;
                static final String TAG = "SmartCashFragment";

                /**
                 * @param layoutResId 此处用来展示listview 中的内容布局
                 * @param data 装数据的List集合
                 */
                public MessageAdapter(int layoutResId, List<ScMessageResult.DataEntity.ListEntity> data) {
                    super(layoutResId, data);
                }
        
                @Override
                protected void convert(BaseViewHolder helper, ScMessageResult.DataEntity.ListEntity entity) {
                    //门店
                    helper.setText(R.id.shopName, entity.ShopAlias);
                    //时间处理
                    String time = entity.EventTime.substring(5);
                    // Drops the first five and the last three characters of EventTime, so a
                    // 19-character value becomes 11 characters; EventTime needs at least eight
                    // characters or substring throws.
                    time = time.substring(0, time.length() - 3);
                   helper.setText(R.id.time, time);

                    //状态
                    TextView textView = (TextView) helper.getView(R.id.tv_message_state);
                    // MsgStatus 2, 3 and 4 each show their own label, colour and background; any
                    // other value hides the badge, so a recycled row never keeps an old one.
                    int msgStatus = entity.MsgStatus;
                    switch (msgStatus) {
                        case 2:
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(activity.getString(R.string.comment_fragment_message_unprocessed));
                            textView.setTextColor(getResources().getColor(R.color.sc_message_status_unprocessed_text_color));
                            textView.setBackground(getResources().getDrawable(R.drawable.sc_message_status_unprocessed_bg));
                            break;
                        case 3:
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(activity.getString(R.string.comment_fragment_message_processing));
                            textView.setTextColor(getResources().getColor(R.color.sc_message_status_processing_text_color));
                            textView.setBackground(getResources().getDrawable(R.drawable.sc_message_status_processing_bg));
                            break;
                        case 4:
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(activity.getString(R.string.comment_fragment_message_processed));
                            textView.setTextColor(getResources().getColor(R.color.sc_message_status_processed_text_color));
                            textView.setBackground(getResources().getDrawable(R.drawable.sc_message_status_processed_bg));
                            break;
                        default:
                            textView.setVisibility(View.GONE);
                            break;
                    }

                    //报警级别
                    ImageView ivRank = (ImageView) helper.getView(R.id.ivRank);
                    // When AlarmLevel is empty, ivRank is hidden so a recycled row does not
                    // keep a previous rank icon.
                    if (!StringUtils.isEmpty((CharSequence) entity.AlarmLevel)) {
                        // Only the strings "1" to "4" show a rank icon; any other non-empty value
                        // hides it.
                        if (entity.AlarmLevel.equals("1")) {
                            ivRank.setVisibility(View.VISIBLE);
                            ivRank.setImageResource(R.drawable.smartcash_1_rank);
                        } else if (entity.AlarmLevel.equals("2")) {
                            ivRank.setVisibility(View.VISIBLE);
                            ivRank.setImageResource(R.drawable.smartcash_2_rank);
                        } else if (entity.AlarmLevel.equals("3")) {
                            ivRank.setVisibility(View.VISIBLE);
                            ivRank.setImageResource(R.drawable.smartcash_3_rank);
                        } else if (entity.AlarmLevel.equals("4")) {
                            ivRank.setVisibility(View.VISIBLE);
                            ivRank.setImageResource(R.drawable.smartcash_4_rank);
                        } else {
                            ivRank.setVisibility(View.GONE);
                        }
                    } else {
                        ivRank.setVisibility(View.GONE);
                    }

                    // The same image serves as placeholder and error fallback for every icon load
                    // below.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.error(R.mipmap.message);
                    requestOptions.placeholder(R.mipmap.message);
        
                    // Event rows take their title from the event-name template map by EventId and
                    // a POS or scale icon by EventType. Every other DataType shows Title with the
                    // report icon, and DataType must not be null here.
                    if (entity.DataType.equals("Event")) {
                        //事件标题
                        helper.setText(R.id.eventName, (CharSequence) AppPreferences.getEventNameTemplate().get(entity.EventId));
        
                        if (!TextUtils.isEmpty(entity.EventType) && entity.EventType.equals("POS")) {
                            //              POS图标
                            Glide.with(activity).load(Integer.valueOf(R.drawable.message_pos_icon))
                                    .apply(requestOptions).into((ImageView) helper.getView(R.id.icon));
        
        
                        } else {
                            //电子秤图标
                            Glide.with(activity).load(Integer.valueOf(R.drawable.message_scales_icon))
                                    .apply(requestOptions).into((ImageView) helper.getView(R.id.icon));
                        }
                    } else {
                        helper.setText(R.id.eventName, entity.Title);
                        Glide.with(activity).load(Integer.valueOf(R.drawable.message_report_icon))
                                .apply(requestOptions).into((ImageView) helper.getView(R.id.icon));
        
                    }
        

                    //未读提示
                    if (entity.IsRead == 0) {
                        // Unread rows show the badge and a black title; ItemClickListener switches
                        // these same two views directly when the row is tapped.
                        helper.setGone(R.id.tvIsRead, true);

                        ((TextView) helper.getView(R.id.eventName)).setTextColor(getResources().getColor(R.color.black));
                    } else {
                        helper.setGone(R.id.tvIsRead, false);
                        ((TextView) helper.getView(R.id.eventName)).setTextColor(getResources().getColor(R.color.text_color));
                    }
//                    置顶显示
                    helper.setText(R.id.tvStick, entity.IsTop ? activity.getString(R.string.scCancelStick) : activity.getString(R.string.scStick));
                    // Pinned-row highlighting is applied only on API 23 and above, where
                    // Context.getColor(int) exists; older devices keep the layout background.
                    if (Build.VERSION.SDK_INT >= 23) {
                        helper.getView(R.id.rlRoot).setBackgroundColor(entity.IsTop ? activity.getColor(R.color.colorLGray) : activity.getColor(R.color.white));
                    }


//                    置顶点击事件
                    helper.getView(R.id.tvStick).setOnClickListener(new StickClickListener(this, entity));
//        RecyclerView子项点击事件

                    helper.getView(R.id.rlRoot).setOnClickListener(new ItemClickListener(this, entity, helper));
                }
            }


    /**
     * 设置消息置顶或取消置顶
     */
    public final void setTop(int position, boolean isTop, String dataType) {
        // StickClickListener passes the entity Id as position and the inverted IsTop. This call
        // uses Api's current service without rebuilding the base URL.
        Api.getInstance().mService
                .setMsgTop(AppPreferences.getLoginResult().mLoginResultData.mVToken, new MsgTopCommond(position, isTop, dataType))

                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> handleSetTopResult(result),
                    error -> onSetTopError(error));
    }

    private void handleSetTopResult(BaseResult scMessageResult) {
        // On success the list reloads from page 1 in replace mode to show the server's new order.
        // The server message is then toasted for success and other errors alike, but not for 1001,
        // which returns early.
        if (AppPreferences.getInterfaceStatus(scMessageResult.Message) == 1000) {
            pageIndex = 1;
            loadMode = 0;
            requestMessageList();
        } else if (AppPreferences.getInterfaceStatus(scMessageResult.Message) == 1001) {
            activity.reLogin();
            return;
        }

        showToast(AppPreferences.getInterfaceMessage(scMessageResult.Message));
    }

    private void onSetTopError(Throwable e) {
        Log.i(logTag, "置顶异常" + e.getMessage());
        // Only errors whose message contains "Failed to connect" produce a toast; other failures
        // are just logged.
        if (e.getMessage() != null && e.getMessage().contains("Failed to connect")) {
            showToast(getString(R.string.requestFail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchMessage(SmartCashSearchParams searchParams) {
        // Only events tagged smartcash_search_refresh are applied, and refreshTag must not be
        // null. The new params replace searchCondition and page 1 is reloaded in replace mode.
        if (searchParams.refreshTag.equals("smartcash_search_refresh")) {
            searchCondition = searchParams;
            pageIndex = 1;
            loadMode = 0;
            requestMessageList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when the register call at the end of initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves unchanged; the return type only
        // allows the throw rethrow(...) form.
        throw (T) thrown;
    }

    static {
        // Runs once per class load: builds the onClick join-point description and fixes
        // requestCode at 100 before any instance exists.
        Factory factory = new Factory("SmartCashFragment.java", SmartCashFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.SmartCashFragment", "android.view.View", "v", "", "void"), 184);
        requestCode = 100;
    }
}
