/*
 * Shows the store list with a search box, pull-to-refresh and an A–Z index bar. Every reload goes
 * through loadStores, which asks the presenter for stores matching a search text and keeps the
 * returned subscription so onHiddenChanged can cancel it. The presenter answers through the
 * IStoreView callbacks: showStores caches the result as JSON, builds the sorted letter index and
 * sets a fresh adapter, and hideLoading stops the indicators. Reloads come from pull-to-refresh,
 * the keyboard search action, clearing the search text, a "refresh" EventBus event, and the
 * fragment becoming visible. Each row's collect icon calls the presenter with its ViewHolder, so
 * the result callbacks can update that row's icon; result code 1 means success and 6 triggers a
 * new login.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscription;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.bilibili.magicasakura.widgets.TintImageView;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.collect.CollectActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.view.AbsScrollListener;
import com.garbezo.sixarmscloud_app.view.IndexBar;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 门店列表页面
 */
@SuppressLint("NonConstantResourceId")
public class FragmentStore extends BaseFragment<StorePresenter, StoreModel> implements IStoreConstract.IStoreView {
    @BindView(R.id.ib_organize)
    ImageButton mIbOrganize;

    @BindView(R.id.iv_collect)
    ImageView collect;
    @BindView(R.id.et_searchStore)
    EditText mSearch;
    @BindView(R.id.lv_store)
    ListView mLv;
    @BindView(R.id.index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_letter)
    TextView mTvLetter;
    @BindView(R.id.srl_store)   //下来刷新控件
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.fl)  //搜索框栏
    RelativeLayout mRl;
    @BindView(R.id.empty_image)
    RelativeLayout mEmpty;

    /**
     * Store list from the last successful showStores; buildIndex sorts this same list object in
     * place, so row order and index order match. It stays null until the first success.
     */
    private List<StoreResult.DataBean.ListBean> stores;
    private StoreAdapter adapter;

    private Dialog loadingDialog2;
    /**
     * Latest request from loadStores, unsubscribed when the fragment is shown or hidden.
     */
    private Subscription subscription;

    /**
     * Only the first loadStores opens the progress dialog; later loads show only the swipe
     * spinner.
     */
    private boolean isFirstLoad = true;

    /**
     * Distinct uppercase first letters fed to the index bar; the contains check in buildIndex
     * keeps each letter once.
     */
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Timer for hiding the letter hint; clearing its queue before each post restarts the 800 ms
     * countdown.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {
        // Caps the search text at 50 characters and applies the activity's emoji filter.
        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), activity.emojiFilter});
        if (!UserTypeUtils.isUserTypeOne()) {//非用户类型1时显示组织按钮
            mIbOrganize.setVisibility(View.VISIBLE);
        }

        //设置下来刷新颜色
        mRefresh.setColorSchemeResources(R.color.theme_color_primary);
        mIndexBar.setSelecColor(ThemeUtils.getColorById(getActivity(), R.color.theme_color_primary));
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is enabled only when row 0 is first and its top edge is at 0. If row 0
        // is scrolled 40 px up (top -40), it is disabled, so a downward swipe scrolls the list
        // instead. With no child views it also stays disabled.
        mLv.setOnScrollListener(new AbsScrollListener(){
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                if(mLv != null && mLv.getChildCount() > 0){
                    boolean firstItemVisible = mLv.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = mLv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mRefresh.setEnabled(enable);
            }
        });
        // A blank box reloads everything; otherwise the untrimmed text is sent.
        mRefresh.setOnRefreshListener(this::searchStores);
        mSearch.setOnEditorActionListener(this::onSearchAction);
        // Typing alone sends no query; only emptying the box reloads, and it loads the full list.
        mSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)   //如果内容为空，则显示全部门店数据
                    loadStores("");
            }
        });

        mIndexBar.setOnLetterChangeListener(this::scrollToLetter);

        mIndexBar.setLetters(letters);
    }

    private void searchStores() {
        // Trimming is used only for the blank check: "  " becomes "", while " ab" is sent as "
        // ab".
        loadStores(TextUtils.isEmpty(mSearch.getText().toString().trim()) ? "" : mSearch.getText().toString());
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadStores(mSearch.getText().toString());
        }
        // Returns true for every action id, so the editor consumes non-search actions as well.
        return true;
    }

    /**
     * @param position
     * @param letter   头部门店首字母
     */
    private void scrollToLetter(int position, String letter) {
        // Shows the touched letter, then scans stores from the top and selects the first row whose
        // first character equals the letter, ignoring case. Because stores is sorted, that row
        // starts the letter's group. If nothing matches, the list does not move.
        mTvLetter.setVisibility(View.VISIBLE);
        mTvLetter.setText(letter);

        //800ms 后消失掉
        handler.removeCallbacksAndMessages(null);
        // Rapid drags keep the hint visible until 800 ms after the last letter change.
        handler.postDelayed(this::hideLetterHint, 800);

        for (int i = 0; i < stores.size(); i++) {
            StoreResult.DataBean.ListBean item = stores.get(i);

             //获取首字母
            String pinyin = item.getPinyin(); //没有拼音时取门店名称的第一个字
            // Uses the same first-character rule as buildIndex and getView (pinyin, else store
            // alias), so index letters and rows line up.
            String subLetter = String.valueOf(TextUtils.isEmpty(pinyin) ? item.mShopAlias.charAt(0) : pinyin.charAt(0));

            //判断字母和 键盘上的排序
            if (letter.compareToIgnoreCase(subLetter) == 0) {
                mLv.setSelection(i); //列表section到 特定 的位置
                return;
            }
        }
    }

    private void hideLetterHint() {
        mTvLetter.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.ib_organize, R.id.iv_collect})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_organize) {
            if (activity instanceof MainActivity) {
            }
        } else if (id == R.id.iv_collect) {
            // The collect icon in the header opens CollectActivity.
            startActivityAnimated(CollectActivity.class);
        }
    }

    /**获取 列表数据  loadingDialog显示
     * @param un ：搜索文本
     */
    public void loadStores(String un) {
        // Guarded because unbinding sets the view fields to null.
        if (mRefresh != null) {
            mRefresh.setRefreshing(true);//下来刷新显示
        }

        if (isFirstLoad) {
            activity.showPD(getString(R.string.loading));
        }
        // Cleared after the first call whatever the outcome, so later loads never reopen the
        // dialog.
        isFirstLoad = false;

        // Kept so onHiddenChanged can cancel a request that is still running.
        subscription = presenter.loadStore(un);
    }


    /**
     *            加载收藏结果显示
     */
    @Override
    public void showCollectResult(Common_Result result, StoreAdapter.ViewHolder holder) {
        // The tap handler has already set mIsCollect to true. This callback only updates the icon:
        // on code 1 it shows the filled, tinted icon and pops it from scale 1 to 1.8 and back on
        // both axes over 300 ms. Code 6 forces a new login, and any other code shows a toast.
        if (result.mCode == 1) {
            //更换当前收藏图标
            holder.collectIcon.setImageResource(R.mipmap.collect_);
            holder.collectIcon.setImageTintList(R.color.theme_color_primary);//设置tint

            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.collectIcon, "scaleX", 1, 1.8f, 1);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.collectIcon, "scaleY", 1, 1.8f, 1);
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.play(animator1).with(animator2);
            set.start();

        } else if (result.mCode == 6) {
            activity.reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }


    @Override
    public void showCollectFailed() {
        showToast(getString(R.string.collectFailure));  //收藏失败
    }

    /**
     * @param result
     * @param holder
     */
    @Override
    public void showCancelCollectResult(Common_Result result, StoreAdapter.ViewHolder holder) {
        // Same code handling as showCollectResult, but success only swaps in the empty icon, with
        // no animation.
        if (result.mCode == 1) {
            //更换当前收藏图标
            holder.collectIcon.setImageResource(R.mipmap.noncollect);
        } else if (result.mCode == 6) {
            activity.reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }


    @Override
    public void showCancelCollectFailed() {
        showToast(getString(R.string.cancelCollectFail));
    }

    /**
     * 显示门店列表
     *
     * @param result
     */
    @Override
    public void showStores(StoreResult result) {
        // The JSON is cached under "storeResult" before the list is checked, so an empty
        // successful result is cached too.
        if (result.getCode() == 1) {
            //将结果保存一下
            @SuppressLint("CommitPrefEdits")
            Gson gson = new Gson();
            String json = gson.toJson(result);

            // apply() writes the preference asynchronously.
            SharedPreferences.Editor edt = AppPreferences.prefs.edit();
            edt.putString("storeResult", json).apply();

            //拿到商店列表
            stores = result.mShopList.mList;

            //刷新列表
            if (stores == null || stores.size() == 0) {
                // For an empty list, the empty view replaces the list and the index bar is hidden.
                mLv.setEmptyView(mEmpty);

                mIndexBar.setVisibility(View.INVISIBLE);
                return;
            }

            //打印数量
            Logger.d((Object) ("门店数量：" + stores.size()));

            mIndexBar.setVisibility(View.VISIBLE);
            // Runs before the adapter is created, so rows are built from the already sorted list.
            buildIndex(result); //创建索引

            // A new adapter is set on every successful load; it reads the stores field directly.
            adapter = new StoreAdapter();
            mLv.setAdapter(adapter);

        } else if (result.getCode() == 6) {
            activity.reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    /**
     * For each store it takes the first character of the pinyin (or of the store alias if the
     * pinyin is empty) and uppercases it. For example, "anhui", "Aomen" and "beijing" give [A, B].
     * It then sorts the store list by the store class's own compareTo and sorts the letters as
     * strings. A digit letter such as "1" therefore comes before "A".
     */
    private void buildIndex(StoreResult result) {
        // 建立索引
        List<StoreResult.DataBean.ListBean> list = result.mShopList.mList;
        for (int i = 0; i < list.size(); i++) {
            StoreResult.DataBean.ListBean item = list.get(i);

            String pinyin = item.getPinyin(); //没有拼音时取门店名称的第一个字
            String firstLetter = TextUtils.isEmpty(pinyin) ? item.mShopAlias.substring(0, 1) : pinyin.substring(0, 1);  //字符串的首字母作为索引

            //转成大写
            firstLetter = firstLetter.toUpperCase();
            //保存索引
            if (!letters.contains(firstLetter)) {
                letters.add(firstLetter);  //返回门店首字母
            }
        }
        Collections.sort(list);
        Collections.sort(letters);
        mIndexBar.setLetters(letters);
    }

    @Override
    public void showRequestFailed() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void hideLoading() {
        // Stops both indicators that loadStores may have started.
        mRefresh.setRefreshing(false);
        activity.dismissPD();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册事件总线
        }
    }

    /**
     * Delivered on the main thread; any string other than "refresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //相应类型，主线程运行标记这个注解的方法
    public void onEvent(String event) {
        if ("refresh".equals(event)) {
            loadStores("");//刷新门店数据
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog2 != null) {
            loadingDialog2 = null;
        }
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);   //取消注册
    }

    /**
     * Any running request is cancelled first, whether the fragment is being shown or hidden. When
     * shown, it reapplies the theme color, which may have changed while hidden, and reloads the
     * full list. When hidden, it stops the spinner, but only once an adapter exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //取消未完成的请求
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        if (!hidden) {
            if (mRefresh != null) {
                //重新显示时更新主题颜色
                mRefresh.setColorSchemeColors(ThemeUtils.getColorById(getActivity(), R.color.theme_color_primary));  //更换了颜色
                mIndexBar.setSelecColor(ThemeUtils.getColorById(getActivity(), R.color.theme_color_primary));
            }
            loadStores("");
        } else {  //隐藏时
            if (adapter == null)
                return;

            mRefresh.setRefreshing(false);
        }
    }


    /**
     * 主页的listview适配器
     */
    final class StoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the fragment's current stores on each call; a null list counts as zero rows.
            return stores == null ? 0 : stores.size();
        }

        @Override
        public Object getItem(int position) {
            return stores.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            // A holder is built once per inflated row and stored in the view's tag; recycled rows
            // reuse it.
            if (convertView == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from(getActivity()).inflate(R.layout.item, null);
                holder.pinyinView = v.findViewById(R.id.tv_pinyin);
                holder.goNowLayout = v.findViewById(R.id.go_now);
                holder.topLayout = v.findViewById(R.id.rr_top);
                holder.nameView = v.findViewById(R.id.tv_name);
                holder.numberView = v.findViewById(R.id.tv_number);
                holder.collectIcon = v.findViewById(R.id.iv_collect_);
                holder.firstButton = v.findViewById(R.id.btn1);
                holder.secondButton = v.findViewById(R.id.btn2);
                holder.thirdButton = v.findViewById(R.id.btn3);
                holder.fourthButton = v.findViewById(R.id.btn4);

                // The fourth button's visibility is set only when a row is inflated; recycled rows
                // keep it.
                if (App.isAdminButtonVisible()) {
                    holder.fourthButton.setVisibility(View.VISIBLE);
                } else {
                    holder.fourthButton.setVisibility(View.GONE);
                }

                // In QBadgeView, a negative badge number shows a plain dot with no count.
                holder.badgeView = new QBadgeView(FragmentStore.this.getActivity())
                        .bindTarget(holder.firstButton)
                        .setBadgeNumber(-1);

                v.setTag(holder);
            } else {//convertView不为空
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }

            // 此处进行数据绑定
            StoreResult.DataBean.ListBean store = stores.get(position);

            //获取第一个字母 用于显示索引
            String s = store.getPinyin();
            //用于显示索引
            String currentChar = String.valueOf(TextUtils.isEmpty(s) ? store.mShopAlias.charAt(0) : s.charAt(0));

            //上面一条数据的首字母
            String nextAlias;
            // The letter header shows only when this row's first character differs, ignoring case,
            // from the previous row's. Row 0 is compared with "-", so its header shows unless its
            // name starts with "-". For "anhui", "Aomen" and "beijing", headers appear on rows 0
            // (A) and 2 (B).
            if (position == 0) {
                nextAlias = "-";
            } else {
                StoreResult.DataBean.ListBean item = stores.get(position - 1);
                String nextPinyin = item.getPinyin();

                nextAlias = String.valueOf(TextUtils.isEmpty(nextPinyin) ? item.mShopAlias.charAt(0) : nextPinyin.charAt(0));
            }

            //判断当前显示的字母是否和前一个一样，一样则可见性为 GONE
            holder.pinyinView.setVisibility(currentChar.compareToIgnoreCase(nextAlias) == 0 ? View.GONE : View.VISIBLE);
            holder.pinyinView.setText(String.valueOf(currentChar.toUpperCase()));

            holder.nameView.setText(store.mShopAlias);

            //用户类型1时可进入实时巡检
            if (UserTypeUtils.isUserTypeOne()) {
                holder.goNowLayout.setOnClickListener(view0 -> {
                    // 跳转到实时巡检页面
                    ARouter.getInstance().
                            build("/inspection/RealTimeInspectActivity")
                            .withParcelable("ShopData", store)
                            .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                            .navigation();
                });
            }

            // Shows the shop ID in brackets, for example "(123)".
            holder.numberView.setText("(" + store.mShopID + ")");  //显示门店id

            //设置收藏图标
            holder.collectIcon.setImageResource(store.mIsCollect ? R.mipmap.collect_ : R.mipmap.noncollect);

            //设置按钮文字
            holder.secondButton.setText(App.getInstance().getString(R.string.thisMonthAppraise) + store.mAssessmentTimes + App.getInstance().getString(R.string.num));
            // The tint is applied only to collected stores.
            if (store.mIsCollect) {
                holder.collectIcon.setImageTintList(R.color.theme_color_primary);
            }

            //收藏或取消收藏
            holder.collectIcon.setOnClickListener(view -> {
                if (store.mIsCollect) {
                    // The user ID comes from the saved login result.
                    presenter.unCollectStore(holder, AppPreferences.getLoginResult().mLoginResultData.mUserID, store.mShopUUID);
                    store.mIsCollect = false;
                } else {
                    presenter.collectStore(holder, AppPreferences.getLoginResult().mLoginResultData.mUserID, store.mShopUUID);
                    store.mIsCollect = true;
                }
            });

            //绑定按钮点击事件
            holder.firstButton.setOnClickListener(view -> { //门店信息改善
                //改善点的小红点
                new Handler(Looper.getMainLooper()).postDelayed(() -> hideBadge(holder), 1000);

                // 跳转到门店改善页面
                ARouter.getInstance().
                        build("/inspection/ImproveInfoActivity")
                        .withParcelable("ShopData", store)
                        .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                        .navigation();

            });

            // This button opens the inspection results without the transition animation the other
            // buttons use.
            holder.thirdButton.setOnClickListener(view -> { //巡检结果
                // 跳转到巡检结果页面
                ARouter.getInstance().
                        build("/inspection/PatrolResultActivity")
                        .withParcelable("ShopData", store)
                        .navigation();
            });

            holder.fourthButton.setOnClickListener(this::onEmptyClick);

            return v;//最后返回有数据的 Ui视图
        }

        private void onEmptyClick(View view) {
        }

        private void hideBadge(ViewHolder holder) {
            // false hides the badge without animation.
            holder.badgeView.hide(false);
        }

        /**
         * Caches one row's views; the presenter receives it and hands it back to the result
         * callbacks so they update the tapped row.
         */
        final class ViewHolder {
            TextView pinyinView;    // 索引布局
            RelativeLayout topLayout;//显示item 的布局
            RelativeLayout goNowLayout;
            TextView nameView;  //商店的名字

            TextView numberView;//显示商店的id
            TintImageView collectIcon; //收藏 的图标
            //布局上的 四个按钮
            Button firstButton;
            Button secondButton;
            Button thirdButton;
            Button fourthButton;
            q.rorbin.badgeview.Badge badgeView;
        }
    }
}
