/*
 * Lists the logged-in user's collected shops under letter headers, with pull-to-refresh and
 * per-row actions. initView requests the list through mPresenter.loadStore. The ICollectView
 * callbacks showLoading, hideLoading, showStore and showError then drive the refresh spinner, the
 * adapter and the error toasts. showStore stores and sorts the returned list in shopList, which
 * CollectAdapter reads for every row; un-collecting a row removes it from that same list.
 * RefreshAtTopScrollListener keeps swipe-to-refresh enabled only while the list sits at its top,
 * and a swipe schedules a delayed reload.
 */
package com.garbezo.sixarmscloud_app.ui.common.collect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.bilibili.magicasakura.widgets.TintImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime.RealTimeInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.PatrolResultActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.questionimprove.ImproveInfoActivity;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.R2;
import com.garbezo.sixarmscloud_app.view.AbsScrollListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Observable;
import rx.functions.Action1;

@SuppressLint("NonConstantResourceId")

@Route(path = "/main/CollectActivity")
public class CollectActivity extends BaseActivity<CollectPresenter, CollectModel> implements ICollectConstract.ICollectView {
    @BindView(R2.id.lv_collect)
    ListView mListView;

    @BindView(R2.id.no_collect_shop)
    TextView mNoCollectShop;

    @BindView(R2.id.rl_emptyView_CollectActivity)
    RelativeLayout mEmptyView;

    @BindView(R2.id.srl_collect)
    SwipeRefreshLayout mRefresh;

    /**
     * Null until the first successful response. It is replaced on each later response and shrunk
     * in place when a row is un-collected.
     */
    private List<StoreResult.DataBean.ListBean> shopList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.collectShop), -1, 0, 0, 0);

        // The spinner uses the theme's primary color as resolved by ThemeUtils.
        mRefresh.setColorSchemeColors(ThemeUtils.getColorById(this, R.color.theme_color_primary));

        // The first load starts here; every later load goes through scheduleReload.
        requestCollectList(AppPreferences.getLoginResult().mLoginResultData.mUserID);

        // The listener resets mRefresh's enabled state on every scroll, so a pull starts a refresh
        // only when the list is at its top.
        mListView.setOnScrollListener(new RefreshAtTopScrollListener(this));

        this.mRefresh.setOnRefreshListener(() -> scheduleReload());
    }

    /**
     * The timer's tick value is ignored, and the user id is read again from AppPreferences at
     * reload time.
     */
    private void reloadCollectList(final Long tick) {
        requestCollectList(AppPreferences.getLoginResult().mLoginResultData.mUserID);
    }

    private void scheduleReload() {
        // After a swipe, Observable.timer waits 300 ms and emits a single tick before the request
        // is repeated.
        Observable.timer(300L, TimeUnit.MILLISECONDS).subscribe((Action1<Long>) this::reloadCollectList);
    }

    private void requestCollectList(String userID) {
        mPresenter.loadStore(userID);
    }

    @Override
    public final void showStore(StoreResult result) {
        // Code 6 sends the user to reLogin, code 1 shows the list, and any other code shows
        // requestFail.
        if (result.getCode() == 6) {
            reLogin();
        } else if (result.getCode() == 1) {
            // shopList refers to the same list object that is sorted next, so the order produced
            // by ListBean's own comparison is what the adapter shows.
            this.shopList = result.mShopList.mList;
            Collections.sort(result.mShopList.mList);
            CollectActivity.CollectAdapter adapter = new CollectActivity.CollectAdapter();
            // With the empty view attached, an empty result shows mEmptyView instead of rows; a
            // new adapter is built for every successful response.
            this.mListView.setEmptyView(this.mEmptyView);
            this.mListView.setAdapter(adapter);
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public final void showError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading() {
        // showLoading and hideLoading map directly onto the swipe spinner.
        this.mRefresh.setRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        this.mRefresh.setRefreshing(false);
    }

    private final class CollectAdapter extends BaseAdapter {
        CollectAdapter() {
        }

        @Override
        public final int getCount() {
            // The list shows no rows until showStore has set shopList.
            if (CollectActivity.this.shopList == null) {
                return 0;
            }
            return CollectActivity.this.shopList.size();
        }

        @Override
        public final Object getItem(int position) {
            return CollectActivity.this.shopList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Row ids are plain positions, so they shift when a row is removed.
            return position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final View getView(int position, View convertView, ViewGroup parent) {
            CollectActivity.CollectAdapter.ViewHolder viewHolder;
            // Recycled rows reuse the ViewHolder stored as the tag. New rows inflate R.layout.item
            // and look up every child once.
            if (convertView != null) {
                viewHolder = (CollectActivity.CollectAdapter.ViewHolder) convertView.getTag();
            } else {
                viewHolder = new CollectActivity.CollectAdapter.ViewHolder();
                convertView = LayoutInflater.from(CollectActivity.this).inflate(R.layout.item, null);
                viewHolder.goNowLayout = (RelativeLayout) convertView.findViewById(R.id.go_now);
                viewHolder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rr_top);
                viewHolder.pinyinView = (TextView) convertView.findViewById(R.id.tv_pinyin);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
                viewHolder.collectIcon = (TintImageView) convertView.findViewById(R.id.iv_collect_);
                viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll);
                viewHolder.badgeButton = (Button) convertView.findViewById(R.id.btn1);

                // The admin button's visibility is decided only when a row is first inflated, from
                // App.isAdminButtonVisible.
                if (App.isAdminButtonVisible()) {
                    viewHolder.adminButton = (Button) convertView.findViewById(R.id.btn4);
                    viewHolder.adminButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adminButton = (Button) convertView.findViewById(R.id.btn4);
                    viewHolder.adminButton.setVisibility(View.GONE);
                }

                // A QBadgeView is attached to btn1 once per inflated row and kept in the holder,
                // so the click handler can hide it later.
                viewHolder.badgeView = new QBadgeView(CollectActivity.this).bindTarget(viewHolder.badgeButton).setBadgeNumber(-1);
                viewHolder.appraiseButton = (Button) convertView.findViewById(R.id.btn2);
                viewHolder.detailButton = (Button) convertView.findViewById(R.id.btn3);
                convertView.setTag(viewHolder);
            }

            StoreResult.DataBean.ListBean shopData = CollectActivity.this.shopList.get(position);
            String pinyin = shopData.getPinyin();
            String name = shopData.mShopAlias;
            String currentTitle;

            // The header letter is the first character of the pinyin, or of the shop alias when
            // the pinyin is empty.
            if (TextUtils.isEmpty(pinyin)) {
                currentTitle = String.valueOf(name.charAt(0));
            } else {
                currentTitle = String.valueOf(pinyin.charAt(0));
            }

            String previousTitle;

            // Row 0 compares against "-", so it shows a header unless its own letter is "-".
            if (position == 0) {
                previousTitle = "-";
            } else {
                StoreResult.DataBean.ListBean previousShop = CollectActivity.this.shopList.get(position - 1);
                String previousPinyin = previousShop.getPinyin();
                String previousName = previousShop.mShopAlias;

                if (TextUtils.isEmpty(previousPinyin)) {
                    previousTitle = String.valueOf(previousName.charAt(0));
                } else {
                    previousTitle = String.valueOf(previousPinyin.charAt(0));
                }
            }

            // A header shows only where the letter changes, ignoring case. For titles a, A and b
            // at positions 0 to 2: row 0 differs from "-" and shows A, row 1 matches a and hides
            // its header, and row 2 differs from A and shows B.
            if (currentTitle.compareToIgnoreCase(previousTitle) != 0) {
                viewHolder.pinyinView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pinyinView.setVisibility(View.GONE);
            }

            viewHolder.pinyinView.setText(String.valueOf(currentTitle.toUpperCase()));
            viewHolder.nameView.setText(shopData.mShopAlias);
            // The shop id is wrapped in parentheses; for example, 1024 is shown as (1024).
            viewHolder.numberView.setText("(" + shopData.mShopID + ")");
            viewHolder.collectIcon.setImageResource(R.mipmap.collect_);
            viewHolder.collectIcon.setImageTintList(R.color.theme_color_primary);
            // The text is thisMonthAppraise, then the assessment count, then times; a count of 3
            // places 3 between the two strings.
            viewHolder.appraiseButton.setText(CollectActivity.this.getString(R.string.thisMonthAppraise) + shopData.mAssessmentTimes + CollectActivity.this.getString(R.string.times));

            // This intent is reused by all the row's buttons; each sets its own target.
            Intent intent = new Intent();

            // Un-collecting sends the user id, the shop UUID and the access token. On success, the
            // row at this position is removed from shopList, the list redraws, and the string
            // refresh is posted on the default EventBus. A failure only shows cancelCollectFail.
            viewHolder.collectIcon.setOnClickListener(v -> {
                Api.getInstance().mService.unCollectStore(AppPreferences.getLoginResult().mLoginResultData.mUserID, shopData.mShopUUID, AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                        .compose(RxSchedulers.ioToMain()).subscribe(result -> {
                    CollectActivity.this.shopList.remove(position);
                    notifyDataSetChanged();

                    EventBus.getDefault().post("refresh");
                }, throwable -> ToastUtils.showShort(CollectActivity.this.getString(R.string.cancelCollectFail)));
            });

            viewHolder.detailButton.setOnClickListener(v -> {
                // Each button sets the target class and the ShopData extra on the shared intent
                // just before starting it, overwriting whatever an earlier tap set.
                intent.setClass(CollectActivity.this, PatrolResultActivity.class);
                intent.putExtra("ShopData", (Parcelable) shopData);
                CollectActivity.this.startActivity(intent);
            });

            // The go_now area gets a click handler only when UserTypeUtils.isUserTypeOne is true;
            // the handler opens RealTimeInspectActivity with the enter and exit animations.
            if (UserTypeUtils.isUserTypeOne()) {
                viewHolder.goNowLayout.setOnClickListener(v -> {
                    intent.setClass(CollectActivity.this, RealTimeInspectActivity.class);
                    intent.putExtra("ShopData", (Parcelable) shopData);
                    CollectActivity.this.startActivity(intent);
                    CollectActivity.this.overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
                });
            }

            viewHolder.badgeButton.setOnClickListener(v -> {
                // Tapping the badge button hides the badge before opening ImproveInfoActivity for
                // this shop.
                viewHolder.badgeView.hide(false);
                intent.setClass(CollectActivity.this, ImproveInfoActivity.class);
                intent.putExtra("ShopData", (Parcelable) shopData);
                CollectActivity.this.startActivity(intent);
                CollectActivity.this.overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
            });

            // The admin button has no screen of its own (as in the shop list), so it does nothing.
            viewHolder.adminButton.setOnClickListener(v -> {
            });

            return convertView;
        }

        private final class ViewHolder {
            // go_now 点击区域
            RelativeLayout goNowLayout;

            // 顶部区域
            RelativeLayout topLayout;

            // 字母 A-Z 的拼音索引文字
            TextView pinyinView;

            // 店铺名称
            TextView nameView;

            // 店铺编码
            TextView numberView;

            // 收藏按钮
            TintImageView collectIcon;

            // Badge 通知标签
            Badge badgeView;

            // 带 Badge 的按钮
            Button badgeButton;

            // 本月考评次数按钮
            Button appraiseButton;

            /**
             * Bound to btn3; it opens PatrolResultActivity for the shop.
             */
            Button detailButton;

            /**
             * Bound to btn4; it is shown or hidden once per inflated row.
             */
            Button adminButton;

            /**
             * Bound to the row's ll layout.
             */
            LinearLayout contentLayout;

            private ViewHolder() {
            }
        }
    }

    static final class RefreshAtTopScrollListener extends AbsScrollListener {
        final CollectActivity activity;

        RefreshAtTopScrollListener(CollectActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Refresh is enabled only when row 0 is the first visible item and its top edge is at
            // 0. For example, scrolling 10 px into row 0 gives getTop -10, which turns refresh
            // off. A null or childless list also leaves refresh off.
            ListView listView = this.activity.mListView;
            boolean enabled = false;
            if ((listView != null) && (this.activity.mListView.getChildCount() > 0)) {
                boolean firstItemVisible = this.activity.mListView.getFirstVisiblePosition() == 0;
                boolean topReached = this.activity.mListView.getChildAt(0).getTop() == 0;
                if (firstItemVisible && topReached) {
                    enabled = true;
                }
            }
            this.activity.mRefresh.setEnabled(enabled);
        }
    }
}
