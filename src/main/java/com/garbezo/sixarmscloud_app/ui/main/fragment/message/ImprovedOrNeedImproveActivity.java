/*
 * Shows one shop's improvement items, taken from the intent's "item" extra, loading either the
 * improved list or the need-improve list depending on which boolean extra is set. initView binds
 * the list and starts the first load. A swipe refresh reloads after a 300 ms timer. An EventBus
 * string event ("improveSuccess" or "reviewSuccess") reloads with reloadPending set, so an empty
 * answer then closes the screen. onLoadSuccess builds a fresh ImprovedListAdapter on each
 * successful load. Each row's status decides its label, colours and whether a tap routes through
 * ARouter.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.ImprovedListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImprovedListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.MessageImprovedListResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImprovedOrNeedImproveActivity extends BaseActivity {
    @BindView(R.id.rv_improved)
    RecyclerView mRvImproved;
    @BindView(R.id.srl_)
    SwipeRefreshLayout mRefresh;
    private MessageImprovedListResult.DataBean.ListBean listItem;
    /**
     * Holds the status of the row the adapter bound most recently; it stays at -1 until the first
     * row is bound.
     */
    private int improveStatus = -1;
    /**
     * Set only by EventBus reloads and cleared once a successful list is shown; while it is true,
     * an empty result finishes the activity instead of showing an empty list.
     */
    private boolean reloadPending = false;



    @Override
    public int getLayoutId() {
        return R.layout.activity_improved_or_need_improve;
    }

    @Override
    public void initView() {
        // The title, and the shop UUID sent with every request, come from this parcelable, so the
        // intent must carry an "item" extra.
        listItem = getIntent().getParcelableExtra("item");
        setShowTitleBar(true,true);
        setTitleBarText(true,listItem.mShopAlias,-1,0,0,0);
        mRvImproved.setLayoutManager(new LinearLayoutManager(this));
        mRvImproved.addItemDecoration(
                new DividerDecoration(1).setColor(mContext.getResources().getColor(R.color.divider_line_color)).setDividerSize(30.0F)
        );

        mRefresh.setColorSchemeColors(ThemeUtils.getColorById(this, R.color.theme_color_primary));

        loadImprovedList();

        // Pull-to-refresh does not load at once; refreshWithDelay waits 300 ms first, and the
        // spinner already shown by the gesture stays until the load answers.
        mRefresh.setOnRefreshListener(this::refreshWithDelay);
    }



    private void onDelayedRefresh(Long aLong) {
        loadImprovedList();
    }

    /**
     * Emits a single value after 300 ms, delivered on the main thread, then calls loadImprovedList
     * through onDelayedRefresh, which ignores the emitted Long.
     */
    private void refreshWithDelay() {
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayedRefresh);
    }

    private void loadImprovedList() {
        // If both extras are true, "showImproved" wins. If neither is set, no request is made and
        // nothing stops a spinner started by a swipe.
        if (getIntent().getBooleanExtra("showImproved",false)){
            // Both branches send the login token and an ImprovedListCommand built from the user ID
            // and the shop UUID, start the spinner on subscribe, and share the same success and
            // error handlers.
            Api.getInstance().mService.getImprovedList(AppPreferences.getLoginResult().mLoginResultData.mVToken
                    , new ImprovedListCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID, listItem.mShopUUID))
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::showLoadingImproved)
                    .subscribe(this::onLoadSuccess, this::onLoadError);
        }else if (getIntent().getBooleanExtra("showNeedImprove",false)){
            Api.getInstance().mService.getNeedImprovedList(AppPreferences.getLoginResult().mLoginResultData.mVToken
                    , new ImprovedListCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID, listItem.mShopUUID))
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::showLoadingNeedImprove)
                    .subscribe(this::onLoadSuccess, this::onLoadError);
        }


    }

    private void showLoadingImproved() {
        mRefresh.setRefreshing(true);
    }

    private void showLoadingNeedImprove() {
        mRefresh.setRefreshing(true);
    }

    /**
     * Stops the spinner if the view is still bound and shows a generic failure toast; the error
     * itself is not inspected.
     */
    private void onLoadError(Throwable throwable) {
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        showToast(getString(R.string.requestFail));
    }

    /**
     * Stops the spinner, then branches on the status read from the result's message. For 1000 it
     * shows the list, for 1001 it calls reLogin, and for any other value it toasts the message
     * text.
     */
    private void onLoadSuccess(ImprovedListResult improvedListResult) {
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
        ImprovedListAdapter adapter;
        if (AppPreferences.getInterfaceStatus(improvedListResult.mMessage) == 1000) {
            // An empty result closes the screen only after an event-driven reload; a first load
            // with no list shows an empty one.
            if (reloadPending && (improvedListResult.mData == null
                    || improvedListResult.mData.mList == null
                    || (improvedListResult.mData.mList != null && improvedListResult.mData.mList.size() == 0))) {
                finish();
                return;
            }
            // A null data object or null list becomes an empty ArrayList, so the adapter never
            // gets null. For example, a first load with mData null shows an empty list, because
            // reloadPending is false.
            adapter = new ImprovedListAdapter(this, R.layout.item_improveinfo_index, improvedListResult.mData == null || improvedListResult.mData.mList == null
                    ? new ArrayList<>() : improvedListResult.mData.mList);
            mRvImproved.setAdapter(adapter);
            // Clearing the flag here means a later swipe refresh that comes back empty shows an
            // empty list rather than finishing.
            reloadPending = false;
        } else if (AppPreferences.getInterfaceStatus(improvedListResult.mMessage) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(improvedListResult.mMessage));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so the check avoids a second
        // register call, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread for every posted String. Both recognised values mark the reload as
     * event-driven and reload the list; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String re){
        if ("improveSuccess".equals(re)){
            reloadPending = true;
            loadImprovedList();
        } else if ("reviewSuccess".equals(re)){
            reloadPending = true;
            loadImprovedList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Extends the raw CommonAdapter, so convert receives each item as Object and casts it to
     * ImprovedListResult.DataBean.ListBean.
     */
    private final class ImprovedListAdapter extends CommonAdapter {
        ImprovedListAdapter(Context context, int layoutId, List<ImprovedListResult.DataBean.ListBean> list) {
            super(context, layoutId, list);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected final void convert(final ViewHolder holder, Object t, final int position) {
            ImprovedListResult.DataBean.ListBean listBean = (ImprovedListResult.DataBean.ListBean) t;
            // Overwrites the activity-level improveStatus for every bound row, and the branches
            // below read that field.
            improveStatus = listBean.mImproveStstus;
            // Numbers rows from one: position 0 with appraise name "A" shows "1. A".
            holder.setText(R.id.itemName,position+1+ ". " + listBean.mAppraiseName);
            holder.setText(R.id.commitTime, listBean.mOperateTime);
            TextView tvImproved = holder.getView(R.id.btn_improveState);
            // Statuses 0 to 4 each get their own text, text colour and background. Any other value
            // falls through to the "all" string with the default colour.
            if (improveStatus == 0) {
                tvImproved.setText(getString(R.string.prepareImprove));
                tvImproved.setTextColor(getResources().getColor(R.color.inspection_message_state_dai));
                tvImproved.setBackgroundResource(R.mipmap.ic_inspection_message_rectified);
            } else if (improveStatus == 1) {
                tvImproved.setText(getString(R.string.alreadyImprove));
                tvImproved.setTextColor(getResources().getColor(R.color.inspection_message_state_yi_zheng));
                tvImproved.setBackgroundResource(R.mipmap.ic_inspection_message_to_be_rectified);
            } else if (improveStatus == 2) {
                tvImproved.setText(getString(R.string.againImprove));
                tvImproved.setTextColor(getResources().getColor(R.color.color_ff7220));
                tvImproved.setBackgroundResource(R.drawable.splash_btn_shape);
            } else if (improveStatus == 3) {
                tvImproved.setText(getString(R.string.improvePass));
                tvImproved.setTextColor(getResources().getColor(R.color.color_00C25E));
                tvImproved.setBackgroundResource(R.drawable.bg_e0f7eb);
            } else if (improveStatus == 4) {
                tvImproved.setText(getString(R.string.outOfData));
                tvImproved.setTextColor(getResources().getColor(R.color.color_afafaf));
                tvImproved.setBackgroundResource(R.drawable.bg_f1f1f1);
            } else {
                tvImproved.setText(getString(R.string.all));
                tvImproved.setTextColor(getResources().getColor(R.color.color_222));
                tvImproved.setBackgroundResource(R.drawable.splash_btn_shape);
            }
            // The lambda captures this row's bean, so a tap acts on the row that was bound, not on
            // improveStatus.
            holder.setOnClickListener(R.id.rl_root, n -> navigateToItem(listBean, n));
        }


        /**
         * Only statuses 0, 2 and 1 lead anywhere; a tap on a row with status 3, 4 or any other
         * value does nothing.
         */
        private void navigateToItem(ImprovedListResult.DataBean.ListBean listBean, View n) {
            if (listBean.mImproveStstus == 0 || listBean.mImproveStstus == 2) {
                // For status 0 or 2, nothing happens when UserTypeUtils.isUserTypeOne returns
                // true.
                if (UserTypeUtils.isUserTypeOne())return;
                com.orhanobut.logger.Logger.d(listBean.mRemainTimes);
                // The shop ID extra falls back to the alias when mShopID is empty, and the module
                // name is a fixed string literal.
                ARouter.getInstance().build("/inspection/CommitImproveActivity")
                        .withInt("improveinfoID", listBean.mImproveinfoID)
                        .withInt("improveinfoStatus", listBean.mImproveStstus)
                        .withString("appraiseName", listBean.mAppraiseName)
                        .withString("intentKeyShopId", TextUtils.isEmpty(listBean.mShopID) ? listBean.mShopAlias : listBean.mShopID)
                        .withString("intentKeyModuleName", "远程巡店")
                        .navigation();
                return;
            }
            if (listBean.mImproveStstus == 1) {
                // Status 1 opens the recheck screen, passing the row's improve and appraise IDs,
                // shop UUID and problem picture.
                ARouter.getInstance().build("/inspection/RecheckActivity")
                        .withInt("improveInfoID", listBean.mImproveinfoID)
                        .withString("appraiseID", listBean.mAppraiseID)
                        .withInt("mAppraiseInfoID", listBean.mAppraiseInfoID)
                        .withString("shopUUID",listBean.mShopUUID)//shopuuid
                        .withString("problemPic",listBean.mProblemPic)
                        .withString("intentKeyShopId", TextUtils.isEmpty(listBean.mShopID) ? listBean.mShopAlias : listBean.mShopID)
                        .withString("intentKeyModuleName", "远程巡店")
                        .navigation();
            }
        }
    }
}
