/*
 * Lists a store's improvement problems for a date range and a state filter, and lets the user open
 * a problem's details or start an improvement upload. initView fills the two date labels, reads
 * the shop from the intent and fires the first load. Every later load goes through loadList or
 * requestImproveList, which pass the shop id, improveState and whole-day time bounds to the
 * presenter. The presenter answers through showImproveDetail, showError and the loading callbacks,
 * and a successful answer replaces problemList and the adapter. Date picks, state-popup picks,
 * pull-to-refresh and EventBus string messages each trigger a reload, while the sort radios
 * reorder problemList in place.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.view.AbsScrollListener;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/inspection/ImproveInfoActivity")
public class ImproveInfoActivity extends BaseActivity<ImproveInfoPresenter, ImproveInfoModel> implements IImproveInfoConstract.IImproveInfoView {

    /**
     * Filled by ARouter injection from the "ShopData" extra and read again from the intent in
     * initView; initView dereferences it, so the activity needs that extra to start.
     */
    @Autowired(name = "ShopData")
    StoreResult.DataBean.ListBean shopData;
    /**
     * Copied from shopData.mShopID in initView; when it is null or empty, the commit screen
     * receives the shop alias instead.
     */
    String shopId;

    /**
     * State filter sent with every request: -1 means all, and 0 to 4 are the popup's five states;
     * applyStateFilter is the only place that changes it.
     */
    int improveState = -1;

    @BindView(R2.id.tb_improveInfo)
    Toolbar mTbImproveInfo;
    @BindView(R2.id.tv_starttime)
    TextView mTvStartTime;
    @BindView(R2.id.tv_endtime)
    TextView mTvEndTime;
    @BindView(R2.id.lv_improveInfo_list)
    ListView mListView;
    @BindView(R2.id.swipeRL_improveInfo)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.btn_quesState)
    Button mButton;
    @BindView(R2.id.rb_sort_limitTime)
    RadioButton mRbSortLimitTime;
    @BindView(R2.id.rb_sort_appraiseTime)
    RadioButton mRbSortAppraiseTime;
    @BindView(R2.id.rg)
    RadioGroup mRg;
    @BindView(R2.id.empty_image)
    RelativeLayout mEmptyView;

    /**
     * Built once in initView and shared by both date labels; the label passed to show() is the one
     * the chosen date is written into.
     */
    private TimePickerView datePicker;
    /**
     * Recreated on each click of the state button; applyStateFilter dismisses the most recent one.
     */
    private PopupWindow statePopup;
    private ImproveInfoAdapter adapter;
    /**
     * Null until the first successful response; this same list object is handed to the adapter, so
     * sorting it in place reorders the rows.
     */
    private List<ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean> problemList;
    @BindView(R2.id.shopName)
    TextView mShopName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_improve;
    }


    @Override
    protected void onStart() {
        super.onStart();
        //注册EventBus，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is only undone in onDestroy, so it stays active while the activity is
            // stopped, and onStart can run several times over a single registration.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread for every String posted to the default EventBus; both recognised
     * messages reload with the current shop, state and dates, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String message) {
        //根据整改成功还是复审完成判断刷新界面
        if ("improveSuccess".equals(message)) {
            loadList();
        } else if ("reviewSuccess".equals(message)) {
            loadList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // 设置开始日期（6天前）和结束日期（今天）的显示
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mTvEndTime.setText(simpleDateFormat.format(new Date(currentTime)));
        // 6 * 24 * 60 * 60 * 1000 is 518,400,000 ms, which fits in int arithmetic; together with
        // the end date this gives a seven-day window counting both ends.
        mTvStartTime.setText(simpleDateFormat.format(new Date(currentTime - 6 * 24 * 60 * 60 * 1000)));
        //更改刷新控件的颜色
        mRefresh.setColorSchemeColors(ThemeUtils.getColorById(ImproveInfoActivity.this, R.color.theme_color_primary));
        //接收传递过来的商家
        shopData = getIntent().getParcelableExtra("ShopData");
        shopId = shopData.mShopID;
        // The first load runs here, not through the text watchers, because those are added further
        // down, so the two setText calls above do not fire requests.
        loadList();
        //设置标题，显示返回箭头
        setSupportActionBar(mTbImproveInfo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mShopName.setText(shopData.mShopAlias);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //日期选择器初始化
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 makes each range limit the first of January
        // of the year given.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // The picker's callback receives the label it was shown for and writes the chosen date
        // into it; that text change fires the label's watcher, which issues the new request.
        TimePickerView.TimePickerBuilder pickerBuilder = new TimePickerView.TimePickerBuilder(ImproveInfoActivity.this, (date, v) -> {

            setDateText(date, v);

        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .setCyclic()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setOutSideCancelable()
                .setDate(selectedDate)
                .setShowDivider()
                .setRangeDate(startDate, endDate);
        pickerBuilder.decorView = null;
        datePicker = pickerBuilder.build();
        //对ListView设置滚动事件，使其在滚动的时候ListView  和 SwipeRefreshLayout不冲突
        mListView.setOnScrollListener(new AbsScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Refresh is enabled only while item 0 is visible with its top at the list's top
                // edge; when the list has no child views, this callback turns pull-to-refresh off.
                boolean enable = false;
                if (mListView != null && mListView.getChildCount() > 0) {
                    boolean firstChildShown = mListView.getFirstVisiblePosition() == 0;//判断是否显示了第一个child
                    View firstChild = mListView.getChildAt(0);
                    boolean firstChildTop = firstChild.getTop() == 0;
                    enable = firstChildShown && firstChildTop;
                }
                mRefresh.setEnabled(enable);
            }
        });
        // 下拉刷新query
        mRefresh.setOnRefreshListener(this::refreshAfterDelay);
        //结束日期选择的监听事件
        mTvEndTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The start day gets 00:00:00 and the end day 23:59:59, so both chosen days are
                // fully included; start X and end Y request X 00:00:00 through Y 23:59:59.
                requestImproveList(shopId, improveState, mTvStartTime.getText().toString() + " 00:00:00", s.toString() + " 23:59:59");
            }
        });
        //开始日期选择的监听事件
        mTvStartTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the end-date watcher: the new text becomes the start day and the other
                // label supplies the end day.
                requestImproveList(shopId, improveState, s.toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59");
            }
        });
        //排序监听事件
        mRg.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(group, checkedId));
    }

    /**
     * Builds the request from the labels' current text, so every reload keeps the dates and the
     * state filter last chosen.
     */
    private void loadList() {
        requestImproveList(shopId, improveState, mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59");
    }

    /**
     * Formats with the default locale and writes into whichever view the picker passes back, which
     * must be a TextView for the cast to hold.
     */
    private static void setDateText(Date date, View view1) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) view1).setText(simpleDateFormat.format(date));
    }

    /**
     * Waits 300 ms on an RxJava timer, then reloads; the spinner started by the pull stays up
     * until hideLoading turns it off.
     */
    private void refreshAfterDelay() {
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onDelayElapsed);
    }

    private void onDelayElapsed(Long aLong) {
        loadList();
    }

    /**
     * Sorts problemList in place, redraws and scrolls back to row 0; any checked id other than the
     * two sort buttons leaves the order unchanged but still redraws.
     */
    private void onSortChanged(RadioGroup group, int checkedId) {
        //列表尚未加载时无需排序
        if (problemList == null || adapter == null) {
            return;
        }
        if (checkedId == R.id.rb_sort_appraiseTime) {
            // Ascending String comparison of mAppraiseTime, so the order is lexicographic, which
            // matches time order only for fixed-width timestamps.
            Collections.sort(problemList, (bean1, bean2) -> compareByAppraiseTime(bean1, bean2));
        } else if (checkedId == R.id.rb_sort_limitTime) {
            // The limit-time button sorts by appraise time descending, newest first, through the
            // reversed comparator.
            Collections.sort(problemList, (bean1, bean2) -> compareByAppraiseTimeReversed(bean1, bean2));
        }
        adapter.notifyDataSetChanged();
        mListView.setSelection(0);
    }

    private static int compareByAppraiseTime(ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean bean1, ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean bean2) {
        return bean1.mAppraiseTime.compareTo(bean2.mAppraiseTime);
    }

    private static int compareByAppraiseTimeReversed(ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean bean1, ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean bean2) {
        return bean2.mAppraiseTime.compareTo(bean1.mAppraiseTime);
    }


    /**
     * Binds each problem row to a numbered title, the submit time, a status label with its colour,
     * and a click handler that acts only on status 0 or 2.
     */
    private final class ImproveInfoAdapter extends CommonAdapter {

        ImproveInfoAdapter(Context context, int layoutId, List<ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Overwritten by every convert call, so it holds only the row currently being bound; the
         * click handler reads the bean's own status instead.
         */
        private int improveStatus;

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean problemListBean = (ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean) item;
            improveStatus = problemListBean.mImproveStstus;
            //隐患标题
            holder.setText(R.id.itemName, (position + 1) + ". " + problemListBean.mAppraiseName + "\n");
            //提交隐患的时间
            holder.setText(R.id.commitTime, getString(R.string.submitTime) + problemListBean.mAppraiseTime.trim());
            // Statuses 0 to 3 each pick their own string, and any other value, including 4 or a
            // negative one, falls through to outOfData. The colours follow the same chain: 0 and 2
            // red, 1 blue, 3 black, all others gray.
            holder.setText(R.id.btn_improveState, improveStatus == 0 ? getString(R.string.prepareImprove) :
                    improveStatus == 1 ? getString(R.string.alreadyImprove) : improveStatus == 2 ? getString(R.string.againImprove)
                            : improveStatus == 3 ? getString(R.string.improvePass) : getString(R.string.outOfData));
            //对tv设置不同的颜色
            ((TextView) holder.getView(R.id.btn_improveState)).setTextColor(improveStatus == 0 ?
                    Color.RED : improveStatus == 1 ? Color.BLUE : improveStatus == 2 ? Color.RED :
                            improveStatus == 3 ? Color.BLACK : Color.GRAY);
            //点击的监听事件
            holder.setOnClickListener(R.id.btn_improveState, view -> onImproveButtonClick(problemListBean, view));
        }

        /**
         * A click on a row with status 1, 3 or any other value does nothing.
         */
        private void onImproveButtonClick(ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean problemListBean, View view) {
            if (problemListBean.mImproveStstus == 0 || problemListBean.mImproveStstus == 2) {
                // 根据用户类型弹出隐患详情或跳转到上传整改界面
                if (UserTypeUtils.isUserTypeOne())
                    viewLargeImage(problemListBean, view);
                else {
                    // CommitImproveActivity reads the id, the state, and the shop and module
                    // its album files go under through these extra keys.
                    Logger.d(problemListBean.mRemainTimes);
                    Intent intent = new Intent(ImproveInfoActivity.this, CommitImproveActivity.class);
                    intent.putExtra("improveinfoID", problemListBean.mImproveinfoID);
                    intent.putExtra("improveinfoStatus", problemListBean.mImproveStstus);
                    // When shopId is null or empty, the shop alias is sent in its place; for
                    // example, shopId "" with alias "A" sends "A".
                    intent.putExtra("intentKeyShopId", TextUtils.isEmpty(shopId) ? shopData.mShopAlias : shopId);
                    intent.putExtra("intentKeyModuleName", "远程巡店");
                    startActivity(intent);
                }
            }
        }

        /**
         * Shows the problem's picture and description in a popup; when there is no picture URL,
         * the image view is hidden and the no-image text is shown instead.
         */
        private void viewLargeImage(ImproveinfoIndexResult.DataBean.ListBean.ProblemListBean problemListBean, View view) {
            View popAppeaseView = LayoutInflater
                    .from(ImproveInfoActivity.this).inflate(R.layout.pop_appraise_details, null);
            View parentView = LayoutInflater.from(ImproveInfoActivity.this).inflate(R.layout.activity_appraise_detail, null);
            if (TextUtils.isEmpty(problemListBean.mProblemPicbin)) {
                popAppeaseView.findViewById(R.id.iv_patrolProblem).setVisibility(View.GONE);
                popAppeaseView.findViewById(R.id.tv_noimg).setVisibility(View.VISIBLE);
            } else
                Glide.with(ImproveInfoActivity.this).load(problemListBean.mProblemPicbin).into((ImageView) popAppeaseView.findViewById(R.id.iv_patrolProblem));
            ((TextView) popAppeaseView.findViewById(R.id.tv_patrolComment)).setText(new StringBuilder(getString(R.string.say)).append(problemListBean.mProblemDes));
            // The focusable flag, the background drawable and the outside-touchable flag together
            // let a touch outside the popup close it.
            final PopupWindow popupWindow = new PopupWindow(popAppeaseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopWindowAnimStyleBottomSlide);
            //设置背景变暗
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Dims the whole activity window to 80% opacity while the popup is open; the dismiss
            // listener undoes this, so without it the window would stay dim.
            layoutParams.alpha = 0.8f;
            getWindow().setAttributes(layoutParams);
            popupWindow.showAtLocation(view, 80, 0, 0);
            popupWindow.setOnDismissListener(() -> restoreWindowAlpha(layoutParams));
        }

        /**
         * Writes alpha back into the same params object that was captured when the popup opened.
         */
        private void restoreWindowAlpha(WindowManager.LayoutParams layoutParams) {
            //恢复背景变亮
            layoutParams.alpha = 1.0f;
            getWindow().setAttributes(layoutParams);
        }

    }

    /**
     * 隐患列表网络请求
     */
    public final void requestImproveList(String shopId, int improveState, String timeStart, String timeEnd) {
        // Pass-through to the presenter; timeStart and timeEnd must already carry the time-of-day
        // suffixes that callers append.
        mPresenter.loadImproveInfo(shopId, improveState, timeStart, timeEnd);
    }

    /**
     * 隐患列表回调
     *
     * @param improveinfoIndexResult result
     */
    @Override
    public final void showImproveDetail(ImproveinfoIndexResult improveinfoIndexResult) {
        // Interface status 1000 installs the new list, 1001 sends the user to log in again, and
        // any other status shows the server's message as a toast.
        if (AppPreferences.getInterfaceStatus(improveinfoIndexResult.mMessage) == 1000) {
            // Resets the sort radios to the limit-time option before the new list is in place, so
            // the new rows keep the order in which they arrived.
            mRbSortLimitTime.setChecked(true);
            mRbSortAppraiseTime.setChecked(false);
            //根据state更新按钮的text
            mButton.setText(improveState == -1 ? getString(R.string.all) : improveState == 0 ? getString(R.string.inPrepareImprove) :
                    improveState == 1 ? getString(R.string.alreadyImprove) : improveState == 2 ? getString(R.string.againImprove)
                            : improveState == 3 ? getString(R.string.improvePass) : getString(R.string.outOfData));
            //设置listView 的adapter
            problemList = improveinfoIndexResult.mData.mList.get(0).mProblemList;
            adapter = new ImproveInfoAdapter(ImproveInfoActivity.this, R.layout.item_improveinfo_index, problemList);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(adapter);
        } else if (AppPreferences.getInterfaceStatus(improveinfoIndexResult.mMessage) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(improveinfoIndexResult.mMessage));
    }

    /**
     * 网络请求错误
     */
    @Override
    public final void showError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading() {
        // Drives the swipe spinner for both pulled and programmatic loads.
        mRefresh.setRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefresh.setRefreshing(false);
    }


    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.btn_quesState})
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.btn_quesState) {//选择整改状态
            View viewBackGround = LayoutInflater.from(ImproveInfoActivity.this).inflate(R.layout.activity_info_improve, null);
            View popView = LayoutInflater.from(ImproveInfoActivity.this).inflate(R.layout.layout_question_state, new LinearLayout(ImproveInfoActivity.this));
            // The popup is half the screen width wide, and each of its six entries maps to a state
            // from -1 to 4 through applyStateFilter.
            statePopup = new PopupWindow(popView, ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置监听事件
            popView.findViewById(R.id.tv_all).setOnClickListener(v2 -> onFilterAllClick(v2));
            popView.findViewById(R.id.tv1).setOnClickListener(v2 -> onFilterPendingClick(v2));
            popView.findViewById(R.id.tv2).setOnClickListener(v2 -> onFilterDoneClick(v2));
            popView.findViewById(R.id.tv3).setOnClickListener(v2 -> onFilterAgainClick(v2));
            popView.findViewById(R.id.tv4).setOnClickListener(v2 -> onFilterPassClick(v2));
            popView.findViewById(R.id.tv5).setOnClickListener(v2 -> onFilterOutOfDataClick(v2));
            statePopup.setBackgroundDrawable(new BitmapDrawable());
            statePopup.setOutsideTouchable(true);
            //设置背景变暗
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Uses the same 80% dimming as the detail popup; resetWindowAlpha restores full
            // opacity when the popup is dismissed.
            layoutParams.alpha = 0.8f;
            getWindow().setAttributes(layoutParams);
            statePopup.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);
            statePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            statePopup.setOnDismissListener(() -> resetWindowAlpha());
        } else if (i == R.id.tv_starttime) {// 日期选择
            // datePicker is built in initView, so this check matters only if a click arrives
            // before that.
            if (datePicker != null) {
                datePicker.show(mTvStartTime);
            }
        } else if (i == R.id.tv_endtime) {
            // 日期选择
            if (datePicker != null) {
                datePicker.show(mTvEndTime);
            }
        }
    }
    //选择所有的
    private void onFilterAllClick(View v) {
        applyStateFilter(-1);
    }
    //选择待整改的
    private void onFilterPendingClick(View v) {
        applyStateFilter(0);
    }
    //选择已整改的
    private void onFilterDoneClick(View v) {
        applyStateFilter(1);
    }
    //选择再整改的
    private void onFilterAgainClick(View v) {
        applyStateFilter(2);
    }
    //选择复审通过的
    private void onFilterPassClick(View v) {
        applyStateFilter(3);
    }
    //选择信息过期的
    private void onFilterOutOfDataClick(View v) {
        applyStateFilter(4);
    }

    /**
     * Reads fresh params from the window, unlike restoreWindowAlpha, which reuses the object it
     * was given.
     */
    private void resetWindowAlpha() {
        //恢复背景变亮
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Dismisses the popup opened by the last state-button click, so statePopup must be non-null
     * here, then stores the new state and reloads. The button text changes only once
     * showImproveDetail sees a success.
     */
    private void applyStateFilter(int newState) {
        statePopup.dismiss();
        improveState = newState;
        loadList();
    }
}
