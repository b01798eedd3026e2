package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import rx.Subscription;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.image.RoundedCornersTransformation;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.event.MessageCountEvent;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message list that loads either the improved list or the need-improve list, chosen by user type,
 * with pull-to-refresh and load-more on the same items list.
 */
public class InspectFragment extends BaseFragment {

    @BindView(R.id.rv_msg)
    EmptyRecyclerView mRvMsg;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private MyQuickAdapter adapter;
    /**
     * Page counter raised by load-more; the requests send only the user id, so the server response
     * alone decides which rows come back.
     */
    private int page = 1;
    private int pageSize = 20;
    private int total = 0;
    /**
     * loadMode = 0 每次重新加载 或者刷新
     * loadMode = 1 加载更多数据
     */
    private int loadMode = 0;
    private List<MessageImprovedListResult.DataBean.ListBean> items = new ArrayList<>();
    private Subscription improvedSubscription;
    private Subscription needImproveSubscription;


    public final class MyQuickAdapter extends BaseQuickAdapter<MessageImprovedListResult.DataBean.ListBean, BaseViewHolder> {
        static final String TAG = "InspectFragment";

        MyQuickAdapter(int layoutResId, List<MessageImprovedListResult.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        @SuppressLint({"CheckResult", "ResourceAsColor"})
        protected final void convert(BaseViewHolder helper, MessageImprovedListResult.DataBean.ListBean bean) {
            ImageView imageView = helper.getView(R.id.iv_shopImg);
            Glide.with(activity).load(R.mipmap.inspect_shop)
                    .apply(new RequestOptions().transform(new RoundedCornersTransformation(6)))
                    .into(imageView);

            // Counts above 99 are shown as "99+" so the badge never grows past three characters.
            helper.setText(R.id.tv_number, bean.ms_count > 99 ? "99+" : String.valueOf(bean.ms_count));
            helper.setText(R.id.shop_name, bean.mShopAlias);
            helper.setText(R.id.tv_itemLatest, "" + bean.mAppraiseName);
            //截取操作时间，去掉年份和秒
            String date = TextUtils.isEmpty(bean.mOperateTime) ? "" : bean.mOperateTime.substring(5);
            date = TextUtils.isEmpty(date) ? "" : date.substring(0, date.length() - 3);
            helper.setText(R.id.tv_data, date);

            TextView btn_state = (TextView) helper.getView(R.id.btn_state);
            // The button text, color and background depend only on the user type, not on the item,
            // so every row shows the same state.
            if (!UserTypeUtils.isUserTypeOne()) {
                btn_state.setText(getString(R.string.prepareImprove));
                btn_state.setTextColor(getResources().getColor(R.color.color_unimproved));
                btn_state.setBackgroundResource(R.mipmap.ic_inspection_message_rectified);
            } else {
                btn_state.setText(getString(R.string.alreadyImprove));
                btn_state.setTextColor(getResources().getColor(R.color.inspection_message_state_yi_zheng));
                btn_state.setBackgroundResource(R.mipmap.ic_inspection_message_to_be_rectified);
            }

            helper.setOnClickListener(R.id.rl_message,new ItemClickListener(InspectFragment.this,bean));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_inspect;
    }

    @Override
    protected final void initView() {
        mRefresh.setRefreshHeader(new MyClassicsHeader(activity));
        mRefresh.setRefreshFooter(new ClassicsFooter(activity));
        mRvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        initListener();
        loadData();
    }

    /**
     * Puts the next response into replace mode so it clears items instead of appending.
     */
    public final void resetPaging() {
        page = 1;
        loadMode = 0;
    }

    @Override
    public final void initListener() {
        // 添加刷新监听
        mRefresh.setOnRefreshListener((OnRefreshListener) (refreshlayout) -> onRefresh2(refreshlayout));

        // 加载监听
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) (refreshlayout) -> onLoadMore(refreshlayout));
    }

    private void onRefresh2(RefreshLayout refreshlayout) {
        resetPaging();
        loadData();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadMode = 1;
        // With nothing loaded there is nothing to page from, so the footer is just closed.
        if (items == null || items.size() <= 0) {
            mRefresh.finishLoadMore();
        } else {
            // Asks for another page only while fewer rows are shown than the server reported in
            // Total.
            if (adapter.getItemCount() < total) {
                page++;
                loadData();
            } else {
                mRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only cancels requests once the adapter exists, so a request started before the first
        // successful load keeps running even when hidden.
        if (!getUserVisibleHint()) {
            //界面不可见时取消网络请求
            Log.e("Tag", "InspectFragment:  Invisible");
            if (adapter != null) {
                if (improvedSubscription != null && !improvedSubscription.isUnsubscribed()) {
                    improvedSubscription.unsubscribe();
                }
                if (needImproveSubscription != null && !needImproveSubscription.isUnsubscribed()) {
                    needImproveSubscription.unsubscribe();
                }
            }
        }
    }

    private void loadData() {
        // mRefresh is null before binding or after unbind, and the result handlers touch it, so no
        // request is started then.
        if (mRefresh != null) {
            if (!UserTypeUtils.isUserTypeOne()) {
                requestNeedImproveList();
            } else {
                requestImprovedList();
            }
        }
    }

    /**
     * Sums ms_count across the list; on failure it reports zero so the badge is cleared rather
     * than left stale.
     */
    private void postMessageCount(List<MessageImprovedListResult.DataBean.ListBean> list, boolean success) {
        int count = 0;
        if (success) {
            for (int i = 0; i < list.size(); i++) {
                count += list.get(i).ms_count;
            }
        }
        ((MainActivity) getActivity()).setMessageCount(count, AppConstants.INSPECT_MESSAGE_TYPE);
        EventBus.getDefault().post(new MessageCountEvent(count, "message_inspection_num"));

    }


    private void requestNeedImproveList() {
        needImproveSubscription = Api.getInstance().mService.getNeedImproveList(AppPreferences.getLoginResult().mLoginResultData.mVToken, new MessageImprovedListCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showNeedImproveLoading())
                .subscribe(result -> handleNeedImproveResult(result), throwable -> handleNeedImproveError(throwable)
                );
    }

    private void showNeedImproveLoading() {
        showLoading3(getString(R.string.loading));
    }

    private void handleNeedImproveResult(MessageImprovedListResult result) {
        // Status 1000 means success and 1001 means the session must be renewed; anything else
        // shows the server message.
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (result.mData.mList != null && result.mData.mList.size() > 0) {
                postMessageCount(result.mData.mList, true);
                total = result.mData.Total;
                // Mode 0 finishes the refresh and replaces the rows; mode 1 finishes load-more and
                // appends.
                if (loadMode == 0) {
                    mRefresh.finishRefresh();
                    items.clear();
                    items.addAll(result.mData.mList);
                } else {
                    mRefresh.finishLoadMore();
                    items.addAll(result.mData.mList);
                }
                rlEmpty.setVisibility(View.GONE);
                mRvMsg.setVisibility(View.VISIBLE);
                // A new adapter is created on every successful response, which also scrolls the
                // list back to the top.
                setupAdapter();
            } else {
                // The list may be null here; postMessageCount does not read it when success is
                // false.
                postMessageCount(result.mData.mList, false);
                rlEmpty.setVisibility(View.VISIBLE);
                mRvMsg.setVisibility(View.GONE);
                // Both the refresh and load-more indicators are stopped because either could have
                // started this request.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            com.orhanobut.logger.Logger.d((Object) result.mMessage);
            activity.reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
            rlEmpty.setVisibility(View.VISIBLE);
            mRvMsg.setVisibility(View.GONE);
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
        dismissLoading();
    }

    private void handleNeedImproveError(Throwable throwable) {
        dismissLoading();
        rlEmpty.setVisibility(View.VISIBLE);
        mRvMsg.setVisibility(View.GONE);
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        activity.showToast(getString(R.string.requestFail));
    }


    private void requestImprovedList() {
        improvedSubscription = Api.getInstance().mService.getImprovedList(AppPreferences.getLoginResult().mLoginResultData.mVToken, new MessageImprovedListCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showImprovedLoading())
                .subscribe(result -> handleImprovedResult(result), throwable -> handleImprovedError(throwable)
                );
    }

    private void showImprovedLoading() {
        showLoading3(getString(R.string.loading));
    }

    private void handleImprovedResult(MessageImprovedListResult result) {
        if (AppPreferences.getInterfaceStatus(result.mMessage) == 1000) {
            if (result.mData.mList != null && result.mData.mList.size() > 0) {
                postMessageCount(result.mData.mList, true);
                total = result.mData.Total;
                if (loadMode == 0) {
                    mRefresh.finishRefresh();
                    items.clear();
                    items.addAll(result.mData.mList);
                } else {
                    mRefresh.finishLoadMore();
                    items.addAll(result.mData.mList);
                }
                rlEmpty.setVisibility(View.GONE);
                mRvMsg.setVisibility(View.VISIBLE);
                setupAdapter();
            } else {
                postMessageCount(result.mData.mList, false);
                rlEmpty.setVisibility(View.VISIBLE);
                mRvMsg.setVisibility(View.GONE);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        } else if (AppPreferences.getInterfaceStatus(result.mMessage) == 1001) {
            com.orhanobut.logger.Logger.d((Object) result.mMessage);
            activity.reLogin();
        } else {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            rlEmpty.setVisibility(View.VISIBLE);
            mRvMsg.setVisibility(View.GONE);
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
        dismissLoading();
    }


    private void handleImprovedError(Throwable throwable) {
        dismissLoading();
        rlEmpty.setVisibility(View.VISIBLE);
        mRvMsg.setVisibility(View.GONE);
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        activity.showToast(getString(R.string.requestFail));
    }

    /**
     * Wraps the shared items list, so later changes to items are what the adapter shows.
     */
    private void setupAdapter() {
        adapter = new MyQuickAdapter(R.layout.item_message_improved, items);
        adapter.openLoadAnimation(1);
        mRvMsg.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and registering twice with EventBus throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String event) {
        if ("refreshInspectFragment".equals(event)) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
