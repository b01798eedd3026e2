/*
 * Screen showing a monthly shop attrition-rate ranking: a bar chart of up to ten shops and a paged
 * table below it, both loaded for the month held in the title bar's right text. Every month
 * change, from the popup list or the date picker, writes the month into that text before asking
 * the presenter for the index, because each presenter call reads the month back from it.
 * showLossRateIndex refills both lists, while pull-to-refresh and load-more call loadLossRateList
 * and showLossRateList replaces or appends rows by loadingMode. Each refill of the table list puts
 * an empty marker entity at index 0, which ListAdapter draws as the column header. Clicks on the
 * time text and on the popup background pass through SingleClickAspect before reaching their
 * handlers.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRadeListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateIndexResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/AttritionRateRankActivity")
public class AttritionRateRankActivity extends BaseActivity<AttritionRateRankPresenter, AttritionRateRankModel> implements IAttritionRateRankConstract.IAttritionRateRankView {

    @BindView(com.garbezo.sixarmscloud_app.R.id.chartRecyclerView)
    RecyclerView chartRecyclerView;

    @BindView(2131493583)
    LinearLayout mRoot;

    @BindView(2131493829)
    View emptyView;

    @BindView(2131493799)
    SmartRefreshLayout mRefresh;

    @BindView(2131493789)
    RecyclerView recyclerView;

    @BindView(2131494349)
    View contentView;

    /**
     * Total row count from the last list response that had rows; load-more compares the table
     * adapter's item count against it.
     */
    private int totalCount;
    /**
     * One-based page sent to loadLossRateList; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * 0 makes the next list response replace the table (refresh) and 1 makes it append (load
     * more); showLossRateList reads it.
     */
    private int loadingMode = 0;

    /**
     * 时间选择PopWindow
     */
    com.zyyoona7.popup.EasyPopup timePopup;

    /**
     * 时间选项
     */
    List<String> timeOptions = new ArrayList<>();

    private TimePickerView timePicker;

    /**
     * rankAdapter draws chartList as the bar chart; listAdapter draws rankList as the table.
     */
    RankAdapter rankAdapter;
    ListAdapter listAdapter;

    /**
     * Table rows; index 0 is an empty marker rendered as the column header, so data rows start at
     * index 1.
     */
    List<LossRadeListResult.DataEntity.ListEntity> rankList = new ArrayList<>();

    /**
     * Chart rows, at most ten, copied from the index response's Ranks.
     */
    List<LossRateIndexResult.DataEntity.RanksEntity> chartList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_attrition_rate_rank;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.shopAttritionRateRank), Color.WHITE, 0, 0, 0);

        //title 时间选择
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Steps back one month before each add, so the first option is the month before now and
        // the sixth is six months back; the custom label is appended last, giving seven options.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.MONTH, -1);
            timeOptions.add(format.format(calendar.getTime()));
        }
        timeOptions.add(getString(R.string.scCustom));
        // The title's right text starts as the previous month, and the first loadLossRateIndex
        // below reads it, so it must be set first.
        setTitleBarRightText(true, timeOptions.get(0), Color.WHITE, 0, 0, 0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; startDate and endDate bound what the
        // picker can select.
        startDate.set(2015, 0, 1);  //起始时间
        final Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);    //结束时间
        // On confirm the picker writes the date as yyyy-MM into the view it was shown for and then
        // reloads from the title bar text; these agree because setupTimePopup shows the picker on
        // that title text view.
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(AttritionRateRankActivity.this, (date, v) -> {
            ((TextView) v).setText(sdf.format(date));
            mPresenter.loadLossRateIndex(getTitleBarRightTextView().getText().toString());
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setDialog()
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate);
        builder.decorView = null;
        timePicker = builder.build();
        // Initial index load for the month set above; the table is filled from this index response
        // rather than from a separate list request.
        mPresenter.loadLossRateIndex(getTitleBarRightTextView().getText().toString());

        //下拉刷新与加载更多
        mRefresh.setRefreshHeader(new MyClassicsHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));

        //图表
        chartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new RankAdapter(AttritionRateRankActivity.this, R.layout.item_attrition_rate_rank, chartList);
        chartRecyclerView.setAdapter(rankAdapter);


        //list
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(AttritionRateRankActivity.this, R.layout.item_rank, rankList);
        recyclerView.setAdapter(listAdapter);


        // Pull-to-refresh restarts from page 1 in replace mode.
        mRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            loadingMode = 0;
            mPresenter.loadLossRateList(getTitleBarRightTextView().getText().toString(), page, pageSize);
        });
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadingMode = 1;
            rankAdapter.getItemCount();
            // The item count includes the header marker, e.g. 21 items (marker plus 20 rows)
            // against a totalCount of 45 requests page 2; once the count reaches totalCount,
            // load-more just finishes.
            if (listAdapter.getItemCount() < totalCount) {
                page++;
                mPresenter.loadLossRateList(getTitleBarRightTextView().getText().toString(), page, pageSize);
            } else {
                mRefresh.finishLoadMore();
            }
        });
    }

    /**
     * The click is routed through SingleClickAspect's aroundClick with a closure holding this
     * activity, the view and a join point built from ON_CLICK_STATIC_PART; any Throwable it throws
     * is rethrown unchanged.
     */
    @OnClick(2131494299)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            Object[] state = {this, v, joinPoint};
            AttritionRateRankClickTask task = new AttritionRateRankClickTask(state);
            SingleClickAspect.aspectOf().aroundClick(task.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Acts only on the tv_time view; the popup is built on first use and reused after that, and
     * setupTimePopup configures its content through setOnViewListener.
     */
    static final void handleClick(AttritionRateRankActivity activity, View v) {
        if (v.getId() == R.id.tv_time) {
            List<String> options = activity.timeOptions;
            final TextView clickView = activity.getTitleBarRightTextView();
            if (activity.timePopup == null) {
                activity.timePopup = com.zyyoona7.popup.EasyPopup.create()
                        .setWidth(ScreenUtils.getScreenWidth())
                        .setHeight(ScreenUtils.getScreenHeight())
                        .setContentView(activity, R.layout.spinner)
                        .setAnimationStyle(R.style.PopAnimCenter)
                        .setOnViewListener(view -> activity.setupTimePopup(options, clickView, view))
                        .setFocusAndOutsideEnable(true)
                        .setDimView(activity.mRoot)
                        .setBackgroundDimEnable(false)
                        .setDimValue(0.4f)
                        .apply();
            }
            // The clicked view's own left and top are passed as the drop-down offsets.
            int offsetY = v.getTop();
            int offsetX = v.getLeft();
            activity.timePopup.showAsDropDown(v, offsetX, offsetY);
        }
    }

    /**
     * Sizes and places the option list inside the full-screen popup: 72dp wide and 40dp per
     * option, so seven options give 280dp, with its top-left 8dp left of and 5dp below the clicked
     * view's screen position.
     */
    private void setupTimePopup(List<String> options, TextView clickView, View popView) {
        ListView listView = popView.findViewById(R.id.lv);
        LinearLayout llwrap = popView.findViewById(R.id.llwrap);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llwrap.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(72);
        layoutParams.height = SizeUtils.dp2px(options.size() * 40);
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        layoutParams.setMargins(location[0] - SizeUtils.dp2px(8), location[1] + SizeUtils.dp2px(5), 0, 0);
        llwrap.setLayoutParams(layoutParams);

        LinearLayout flBox = popView.findViewById(R.id.flBox);
        // A tap on the background dismisses the popup through PopupBackgroundClickListener.
        flBox.setOnClickListener(new PopupBackgroundClickListener(this));

        //adapter
        com.zhy.adapter.abslistview.CommonAdapter<String> adapter = new com.zhy.adapter.abslistview.CommonAdapter<String>(AttritionRateRankActivity.this, R.layout.item_pop_below2, options) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String s, int i) {
                viewHolder.setText(R.id.tv_, s);
            }
        };
        listView.setAdapter(adapter);
        // The custom label opens the date picker on the title text, which reloads on confirm; any
        // other option is written to the title before reloading, and the popup is dismissed in
        // both cases.
        listView.setOnItemClickListener((adapterView, view, pos, l) -> {
            if (options.get(pos).equals(getString(R.string.scCustom))) {
                timePicker.show(clickView);
            } else {
                clickView.setText(options.get(pos));
                mPresenter.loadLossRateIndex(getTitleBarRightTextView().getText().toString());
            }

            timePopup.dismiss();
        });
    }

    /**
     * Code 1 refills both lists from the response, 1001 triggers reLogin, and any other code falls
     * back to showEmptyView with a failure toast.
     */
    @Override
    public void showLossRateIndex(LossRateIndexResult value) {
        if (value.Code == 1) {
            chartList.clear();
            rankList.clear();
            // With no ranks both lists stay cleared, the table gets no marker, and only the empty
            // view shows; both adapters are still notified below.
            if (value.Data.Ranks != null && value.Data.Ranks.size() > 0) {
                emptyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                chartRecyclerView.setVisibility(View.VISIBLE);
                // Copies at most the first ten ranks, e.g. 25 ranks give 10 chart bars and 4 give
                // 4.
                for (int i = 0; i < (value.Data.Ranks.size() > 10 ? 10 : value.Data.Ranks.size()); i++) {
                    chartList.add(value.Data.Ranks.get(i));
                }

                //首位为标记
                rankList.add(new LossRadeListResult.DataEntity.ListEntity());
                // Seeds the table with at most ten rows from the nested list; further pages come
                // through loadLossRateList.
                for (int i = 0; i < (value.Data.Data.List.size() > 10 ? 10 : value.Data.Data.List.size()); i++) {
                    rankList.add(new LossRadeListResult.DataEntity.ListEntity(value.Data.Data.List.get(i).Rank, value.Data.Data.List.get(i).Name,
                            value.Data.Data.List.get(i).LsMoney, value.Data.Data.List.get(i).LsRate));
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                chartRecyclerView.setVisibility(View.GONE);
            }
            rankAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        } else if (value.Code == 1001) {
            reLogin();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        chartRecyclerView.setVisibility(View.GONE);
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showLossRateList(LossRadeListResult value) {
        // Code 1 with rows updates totalCount and replaces or appends by loadingMode, and an empty
        // row list only stops both spinners; 1001 triggers reLogin and other codes go to
        // showErrorView.
        if (value.Code == 1) {
            if (value.Data.List != null && value.Data.List.size() > 0) {
                totalCount = value.Data.Total;
                if (loadingMode == 0) {
                    mRefresh.finishRefresh();
                    // On refresh the rows are replaced and the header marker is put back first.
                    rankList.clear();
                    rankList.add(new LossRadeListResult.DataEntity.ListEntity());
                    rankList.addAll(value.Data.List);
                } else {
                    mRefresh.finishLoadMore();
                    // Load-more appends after the existing rows, leaving the marker at index 0.
                    rankList.addAll(value.Data.List);
                }
                listAdapter.notifyDataSetChanged();
            } else {
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }
        } else if (value.Code == 1001) {
            reLogin();
        } else {
            showErrorView();
        }
    }

    @Override
    public void showErrorView() {
        // Both are finished because either a refresh or a load-more may be pending.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }


    /**
     * Static description of onClick, built once in the static initializer below and reused for
     * every click's join point.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;


    // 排行列表适配器
    final class ListAdapter extends CommonAdapter<LossRadeListResult.DataEntity.ListEntity> {

        public ListAdapter(Context context, int layoutId, List<LossRadeListResult.DataEntity.ListEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, LossRadeListResult.DataEntity.ListEntity data, int position) {
            // Position 0 is the marker row, shown as column titles with the sort icon; every other
            // position shows one shop's values with the icon hidden.
            if (position == 0) {
                viewHolder.setText(R.id.tv_shopname, getString(R.string.scShop));
                viewHolder.setText(R.id.tv_rate, getString(R.string.scAttritionRate));
                viewHolder.setText(R.id.tv_money, getString(R.string.scLossMoney));
                viewHolder.setText(R.id.tv_sort, getString(R.string.scSort));
                viewHolder.getView(R.id.iv_sort).setVisibility(View.VISIBLE);
            } else {
                viewHolder.setText(R.id.tv_shopname, data.Name);
                viewHolder.setText(R.id.tv_rate, String.valueOf(data.LsRate));
                viewHolder.setText(R.id.tv_money, String.valueOf(data.LsMoney));
                viewHolder.setText(R.id.tv_sort, String.valueOf(data.Rank));
                viewHolder.getView(R.id.iv_sort).setVisibility(View.GONE);
            }
        }
    }


    //损耗率图表适配器
    final class RankAdapter extends CommonAdapter<LossRateIndexResult.DataEntity.RanksEntity> {

        public RankAdapter(Context context, int layoutId, List<LossRateIndexResult.DataEntity.RanksEntity> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, LossRateIndexResult.DataEntity.RanksEntity data, int position) {
            holder.setText(R.id.tv_shopname, data.Name);
            // The value text joins LsMoney and LsRate with "/" and appends "%".
            holder.setText(R.id.tv_value, data.LsMoney + "/" + data.LsRate + "%");

            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressBar);

            // The bar animates to the whole-number part of LsRate ("3.5" gives 3); a rate with no
            // "." is used whole.
            ValueAnimator animator = ValueAnimator.ofInt(0, Integer.valueOf(data.LsRate.contains(".") ? data.LsRate.substring(0, data.LsRate.indexOf(".")) : data.LsRate))
                    .setDuration(2000);
            // Each update copies the current animated int into the bar; an LsRate whose
            // whole-number part is not a valid integer makes Integer.valueOf above throw
            // NumberFormatException.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progressBar.setProgress((int) animation.getAnimatedValue());
                }
            });
            // Every bind starts a fresh 2000 ms animation from 0, so a rebound row replays it.
            animator.start();

        }
    }

    /**
     * Throws the given Throwable unchanged, checked or not, since the cast to T is erased; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads and builds ON_CLICK_STATIC_PART from the onClick
        // signature.
        Factory factory = new Factory("AttritionRateRankActivity.java", AttritionRateRankActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity", "android.view.View", "v", "", "void"), 147);
    }

    /**
     * Backdrop listener for the time popup; it keeps the activity to reach timePopup, and its
     * clicks also pass through SingleClickAspect.
     */
    static class PopupBackgroundClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final AttritionRateRankActivity activity;

        static {
            Factory factory = new Factory("AttritionRateRankActivity.java", PopupBackgroundClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity$PopupBackgroundClickListener", "android.view.View", "view", "", "void"), 173);
        }

        PopupBackgroundClickListener(AttritionRateRankActivity activity) {
            this.activity = activity;
        }

        /**
         * Dismisses only while the popup is showing; at any other time the call does nothing.
         */
        static final void dismissPopup(PopupBackgroundClickListener listener) {
            if (listener.activity.timePopup.isShowing()) {
                listener.activity.timePopup.dismiss();
            }
        }

        /**
         * Same aspect routing as the activity's onClick, with this listener, the view and the join
         * point as closure state.
         */
        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] state = {this, view, joinPoint};
                PopupDismissClosure task = new PopupDismissClosure(state);
                SingleClickAspect.aspectOf().aroundClick(task.linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
