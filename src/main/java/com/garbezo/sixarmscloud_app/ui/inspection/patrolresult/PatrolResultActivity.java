/*
 * Shows patrol results for one shop between a start date and an end date, with pull-to-refresh,
 * date pickers, sorting by score and a tap to open details. initView sets a default seven-day
 * range, makes the first request, then attaches listeners. After that, date edits, refresh
 * gestures and picker choices all call the presenter's loadResults with the current shop and both
 * dates widened to whole-day bounds. The presenter answers through showPatrolResults,
 * showLoadError and the refreshing pair. Results are kept in patrolResults, which both the sort
 * menu and the adapter read.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail.PatrolDetailActivity;
import com.garbezo.sixarmscloud_app.view.AbsScrollListener;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 描述: 巡检结果
 */
@Route(path = "/inspection/PatrolResultActivity")
public class PatrolResultActivity extends BaseActivity<PatrolResultPresenter, PatrolResultModel>
        implements PopupMenu.OnMenuItemClickListener, IPatrolResultConstract.IPatrolResultView {
    /**
     * The bound fields use R2 ids in their annotations, while onClick and the adapter compare or
     * set views with R ids.
     */
    @BindView(R2.id.tb_patrolResult)
    Toolbar mTbPatrolResult;
    @BindView(R2.id.iv_sort)
    ImageView mIvSort;
    @BindView(R2.id.refresh_patrol)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.listView_patrol)
    ListView mListView;
    @BindView(R2.id.tv_starttime)
    TextView mTvStartTime;
    @BindView(R2.id.tv_endtime)
    TextView mTvEndTime;

    @BindView(R2.id.iv_empty)
    RelativeLayout mEmptyImage;

    /**
     * Read for mShopID on every load; initView also assigns it from the same ShopData extra before
     * the first request.
     */
    @Autowired(name = "ShopData")
    StoreResult.DataBean.ListBean shop;
    private TimePickerView timePicker;
    /**
     * Backs the adapter directly, so sorting this list in place and then calling
     * notifyDataSetChanged reorders the rows; it stays null until a response with code 1 arrives.
     */
    private List<QuestionNaireQuesListResult.DataBean.ListBean> patrolResults;
    private PatrolResultAdapter adapter;
    /**
     * 排序菜单
     */
    private PopupMenu sortPopupMenu;

    /**
     * Picks the page argument for loads triggered by date edits: 0 while true, 1 otherwise.
     */
    boolean filterEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_result;
    }

    @Override
    public void initView() {

        setSupportActionBar(mTbPatrolResult);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // 修改SwipeRefreshLayout的loading主题色
        mRefresh.setColorSchemeColors(ThemeUtils.getColorById(this, R.color.theme_color_primary));
        // 初始化设置查询结束时间为今天，开始时间为六天前
        long currentTime = System.currentTimeMillis();
        // Both texts are set before the text watchers below are attached, so these initial values
        // fire no request; only the explicit load after them does.
        mTvEndTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime)));
        // 6 * 24 * 60 * 60 * 1000L is 518,400,000 ms, exactly six days, so with today as the end
        // the range covers seven calendar days counting both ends; the L suffix makes the product
        // long arithmetic.
        mTvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTime - 6 * 24 * 60 * 60 * 1000L)));
        // 上个页面传递过来的数据
        shop = getIntent().getParcelableExtra("ShopData");
        // 首次加载巡检结果
        mPresenter.loadResults(shop.mShopID, mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59", 0);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 in both range bounds is January.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // showPickedDate casts the callback's view to TextView and writes the date into it;
        // onClick opens this one picker for either date TextView.
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(PatrolResultActivity.this, (date, v) ->
                showPickedDate(date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .disableCenterLabel().setDividerColor(-12303292).disableCyclic()
                .setTitleColor(Color.parseColor("#FF9742"))
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setDate(selectedDate).setRangeDate(startDate, endDate);
        builder.decorView = null;
        timePicker = builder.build();

        // A pull gesture always reloads page 0 with the dates currently displayed.
        mRefresh.setOnRefreshListener(() -> reloadPatrolResults());
        // 仅当列表滚动到顶部时才允许下拉刷新
        mListView.setOnScrollListener(new AbsScrollListener() {
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no rows laid out there is no first child to measure, so refresh is disabled
                // and the method returns before getChildAt(0) is called.
                if (mListView == null || mListView.getChildCount() <= 0) {
                    mRefresh.setEnabled(false);
                    return;
                }
                // Refresh turns on only when row 0 is the first visible row and its top sits
                // exactly at 0; a list scrolled even a few pixels into row 0 keeps refresh off, so
                // a pull scrolls the list instead.
                boolean pageTop = mListView.getFirstVisiblePosition() == 0;
                boolean itemTop = mListView.getChildAt(0).getTop() == 0;
                //判断mRefresh是否激活状态
                boolean mRefreshActive = pageTop && itemTop;
                mRefresh.setEnabled(mRefreshActive);
            }
        });
        // 监听开始日期的变更，自动发送请求
        mTvStartTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The edited start text is combined with whatever end text is shown at that
                // moment.
                mPresenter.loadResults(shop.mShopID, editable.toString() + " 00:00:00",
                        mTvEndTime.getText().toString() + " 23:59:59", filterEnabled ? 0 : 1);
            }
        });
        // 监听结束日期的变更，自动发送请求
        mTvEndTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the start watcher, pairing the edited end text with the current start
                // text.
                mPresenter.loadResults(shop.mShopID, mTvStartTime.getText().toString() + " 00:00:00",
                        editable.toString() + " 23:59:59", filterEnabled ? 0 : 1);
            }
        });
    }

    /**
     * 开始刷新数据
     */
    private void reloadPatrolResults() {
        mPresenter.loadResults(shop.mShopID, mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59", 0);
    }

    /**
     * 描述： 将选中的日期显示到对应的TextView
     */
    private static void showPickedDate(Date date, View v) {
        // Uses the same yyyy-MM-dd pattern as initView, so the watchers can append time bounds to
        // the text without reformatting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        TextView tv = (TextView) v;
        tv.setText(format.format(date));
    }

    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.iv_filter, R2.id.iv_sort})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_filter) {  // 点击过滤
            ARouter.getInstance();
            ARouter.getInstance().build("/main/CollectActivity").navigation();
        } else if (i == R.id.tv_starttime) {  // 点击开始时间
            // The null check covers a click that arrives before initView has built the picker.
            if (timePicker != null) timePicker.show(mTvStartTime);
        } else if (i == R.id.tv_endtime) {  // 点击结束时间
            if (timePicker != null) timePicker.show(mTvEndTime);
        } else if (i == R.id.iv_sort) {  // 点击排序
            // A new menu is created on each click and stored in sortPopupMenu, so onMenuItemClick
            // dismisses the menu that is currently shown.
            sortPopupMenu = new PopupMenu(this, mIvSort, R.style.ToolbarPopupTheme);
            //为该弹出菜单加载菜单文件
            getMenuInflater().inflate(R.menu.popmenu_sort, sortPopupMenu.getMenu());
            sortPopupMenu.setOnMenuItemClickListener(this);

            //通过反射调用mPopup的show(x, y)，使弹出菜单相对锚点View偏移显示
            Class<? extends PopupMenu> mClass = sortPopupMenu.getClass();

            try {
                // Showing the menu depends on PopupMenu declaring a field named mPopup of type
                // MenuPopupHelper that has show(int, int). Plain show() is never called, so if
                // either lookup fails the exception is printed and no menu appears.
                Field mField = mClass.getDeclaredField("mPopup");

                mField.setAccessible(true);
                MenuPopupHelper mPopup = (MenuPopupHelper) mField.get(sortPopupMenu);

                Method mMethod = MenuPopupHelper.class.getDeclaredMethod("show", int.class, int.class);

                mMethod.setAccessible(true);
                // Offsets are given in dp and converted to pixels: 25 dp left and 10 dp on the y
                // axis from the anchor. On a screen with density 3 the call becomes show(-75, 30).
                mMethod.invoke(mPopup, -SizeUtils.dp2px(25.0F), SizeUtils.dp2px(10.0F));

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 填充结果
     */
    @Override
    public final void showPatrolResults(QuestionNaireQuesListResult result) {
        // Only code 1 replaces the list and the adapter. Code 6 calls reLogin, and any other code
        // shows a failure toast, leaving the previous rows on screen.
        if (result.mCode == 1) {// 加载成功
            patrolResults = result.mData.mList;
            // A new adapter is built for each successful load instead of updating the old one, and
            // the sort menu later notifies this latest adapter.
            adapter = new PatrolResultAdapter(this, R.layout.item_patrolresult, patrolResults);
            // If the new list is empty, getCount returns 0 and the ListView shows mEmptyImage in
            // its place.
            mListView.setEmptyView(mEmptyImage);
            mListView.setAdapter(adapter);
        } else if (result.mCode == 6) {// 登录失效
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    /**
     * 显示描述： 加载错误
     */
    @Override
    public final void showLoadError() {
        showToast(getString(R.string.requestFail));
    }

    /**
     * 开始刷新动画
     */
    @Override
    public final void showRefreshing() {
        mRefresh.setRefreshing(true);
    }

    /**
     * 结束刷新动画
     */
    @Override
    public final void hideRefreshing() {
        mRefresh.setRefreshing(false);
    }

    /**
     * 排序菜单项点击事件监听
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.sortAsc) {
            sortPopupMenu.dismiss();
            // Before any successful load, patrolResults and adapter are both null; this guard
            // skips the sort but still scrolls to the top.
            if (patrolResults != null) {
                // Sorts in place on the same list the adapter reads, so notifyDataSetChanged
                // redraws the rows in the new order and renumbers them from 1.
                Collections.sort(patrolResults, (o1, o2) -> compareByPointsAsc(o1, o2));
                adapter.notifyDataSetChanged();
            }
            mListView.setSelection(0);
            return true;
        } else if (i == R.id.sortDesc) {
            sortPopupMenu.dismiss();
            if (patrolResults != null) {
                Collections.sort(patrolResults, (o1, o2) -> compareByPointsDesc(o1, o2));
                adapter.notifyDataSetChanged();
            }
            mListView.setSelection(0);
            return true;
        } else {
            // Any other item is still reported as handled.
            return true;
        }
    }

    private static int compareByPointsAsc(QuestionNaireQuesListResult.DataBean.ListBean o1,
                                        QuestionNaireQuesListResult.DataBean.ListBean o2) {
        // Ascending by mTotalPoints: totals 80 and 95 give 100 * (80 - 95) = -1500, so 80 comes
        // first; Collections.sort uses only the sign.
        return 100 * (o1.mTotalPoints - o2.mTotalPoints);
    }

    private static int compareByPointsDesc(QuestionNaireQuesListResult.DataBean.ListBean o1,
                                           QuestionNaireQuesListResult.DataBean.ListBean o2) {
        // The operands are swapped compared with compareByPointsAsc: totals 80 and 95 give 100 *
        // (95 - 80) = 1500, which puts 95 before 80.
        return 100 * (o2.mTotalPoints - o1.mTotalPoints);
    }

    /**
     * 巡检结果Adapter
     */
    private final class PatrolResultAdapter extends CommonAdapter {
        /**
         * An inner class, so getCount can read the activity's patrolResults and openPatrolDetail
         * can start activities from the activity.
         */
        PatrolResultAdapter(Context context, int layoutId, List<QuestionNaireQuesListResult.DataBean.ListBean> listBeans) {
            super(context, layoutId, listBeans);
        }

        @Override
        protected final void convert(ViewHolder holder, Object item, int position) {
            QuestionNaireQuesListResult.DataBean.ListBean listBean = (QuestionNaireQuesListResult.DataBean.ListBean) item;
            // Rows are numbered position + 1, so after a sort the numbers follow the new order;
            // the score cell shows the total followed by the pass rate in parentheses.
            holder.setText(R.id.tv_seriNum, String.valueOf(position + 1))
                    .setText(R.id.tv_shopID, listBean.mShopID)
                    .setText(R.id.tv_shopAlias, listBean.mShopAlias)
                    .setText(R.id.tv_patrolTime, listBean.mSubmitDate)
                    .setText(R.id.tv_patrolScore, listBean.mTotalPoints + "(" + listBean.mPassRate + ")")
                    .setText(R.id.tv_patroler, listBean.mSubmitter)
                    .setOnClickListener(R.id.ll_patrolResult, v -> openPatrolDetail(listBean, v));
        }

        @Override
        public final int getCount() {
            // Counts the activity's patrolResults rather than a private copy; showPatrolResults
            // passes that same list object to the constructor, so both always agree.
            return patrolResults == null ? 0 : patrolResults.size();
        }

        private void openPatrolDetail(QuestionNaireQuesListResult.DataBean.ListBean listBean, View v) {
            Intent intent = new Intent(PatrolResultActivity.this, PatrolDetailActivity.class);

            // The whole row bean goes to the detail screen under the key patrolResultItem, so its
            // type must match a putExtra overload, such as Parcelable or Serializable.
            intent.putExtra("patrolResultItem", listBean);
            startActivity(intent);
        }
    }
}
