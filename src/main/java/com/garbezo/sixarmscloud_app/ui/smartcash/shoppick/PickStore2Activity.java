/*
 * Shows a store picker. It fetches the device group list from the server, keeps every group in
 * allShops and only the shop entries, sorted, in shopList, and derives the alphabet for the side
 * index bar from their pinyin or name initials. The list adapter renders shopList with a letter
 * header wherever the initial changes, and index bar touches scroll to the first row with the
 * touched initial. A row click goes through SingleClickAspect and then opens a screen chosen by
 * pickType, passing the chosen shop; for attrition rate input it also builds the shop's group path
 * from allShops. The title bar button opens ShopListActivity with the full group list, and the
 * search box reloads the list filtered by name.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput.AttritionRateInputActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist.EventListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.EventStatisticsActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery.VideoQueryActivity;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 选择门店页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/PickStore2Activity")
public class PickStore2Activity extends BaseActivity {
    @BindView(R2.id.lv_pick_store)
    ListView mListView;
    @BindView(R2.id.index_bar_pick_store)
    IndexBar mIndex_bar_pick_store;
    @BindView(R2.id.tv_letter_pickstore)
    TextView mTvLetterPickStore;
    @BindView(R2.id.llLoad)
    LinearLayout llLoad;
    @BindView(R2.id.et_searchStore)
    EditTextWithDel mSearchEdit;
    /**
     * Every group the last successful load returned, shops and non-shops alike; buildGroupPath
     * searches it for parents, and the title bar button passes it to ShopListActivity.
     */
    List<ScShopListResult.DeviceGroupData> allShops = new ArrayList<>();
    private String keyword = "";
    /**
     * Selects the screen a row click opens; initView reads the same "type" extra again directly.
     */
    @Autowired(name = "type")
    String pickType;

    /**
     * Scratch result of buildGroupPath, reset to the picked shop's name before each build.
     */
    String storeGroupPath = "";

    /**
     * Holds only entries with IsShop == 1, sorted; the adapter, index bar scrolling and row clicks
     * all index into this list by position.
     */
    List<ScShopListResult.DeviceGroupData> shopList = new ArrayList<>();
    /**
     * Distinct upper-case initials of shopList, sorted, and the same list object handed to the
     * index bar.
     */
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Main-thread handler used only to hide the letter bubble after a delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView emptyView;
    static final String TAG = PickStore2Activity.class.getCanonicalName();

    /**
     * 供搜索框回调发起门店查询
     */
    static void searchShops(PickStore2Activity activity, String shopName) {
        activity.loadShopList(shopName);
    }

    /**
     * @return 返回布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_store2;
    }

    /**
     * 初始化commandBar
     */
    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.strStorePick), -1, 0, 0, 0);

        setTitleBarRightImg(true, R.mipmap.list_icon);
        //右上角按钮打开全部门店列表
        getTitleBarRightImageView().setOnClickListener(new ShopListClickListener(PickStore2Activity.this));
        // Reads the same "type" extra that the ARouter injector writes, so pickType comes from the
        // Intent however the screen was opened.
        pickType = getIntent().getStringExtra("type");

        // Starts the first, unfiltered fetch; its result arrives asynchronously in
        // onShopListLoaded or onShopListError.
        loadShopList("");

        emptyView = findViewById(R.id.empty_image);
        Drawable emptyDrawable = getResources().getDrawable(R.drawable.icon_empty);
        // setCompoundDrawables draws with the drawable's own bounds, so a 35 dp square is set
        // first; the icon is placed above the empty view's text.
        emptyDrawable.setBounds(0, 0, SizeUtils.dp2px(35.0F), SizeUtils.dp2px(35.0F));
        emptyView.setCompoundDrawables(null, emptyDrawable, null, null);
        // Tapping the empty placeholder retries the full, unfiltered load.
        emptyView.setOnClickListener(this::onEmptyClick);

        // The index bar reports the touched index and letter; showLetterAndScroll shows the bubble
        // and moves the list.
        mIndex_bar_pick_store.setOnLetterChangeListener((index, letter) -> showLetterAndScroll(index, letter));
        // Hands over the letters list object that onShopListLoaded later clears and refills before
        // calling setLetters again.
        mIndex_bar_pick_store.setLetters(letters);
        // Search text is capped at 50 characters and also passes through emojiFilter.
        mSearchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        mSearchEdit.setOnEditorActionListener(new SearchActionListener(PickStore2Activity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onEmptyClick(View v) {
        loadShopList("");
    }


    /**
     * 选择，移动列表到指定项
     */
    private void showLetterAndScroll(int index, String letter) {
        // The bubble shows the touched letter; each touch cancels the pending hide and schedules a
        // new one 600 ms later, so it stays visible while the user keeps moving along the bar.
        if (mTvLetterPickStore != null) {
            mTvLetterPickStore.setVisibility(View.VISIBLE);
            mTvLetterPickStore.setText(letter);

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> hideLetterHint(), 600);
        }

        // "#" jumps to the first row instead of looking for a matching initial.
        if ("#".equals(letter)) {
            mListView.setSelection(0);//快速索引到0
            return;
        }
        // Selects the first row whose initial (first pinyin character, else first character of
        // mGrpName) equals the letter ignoring case. Example: letter "B" with row initials a, b, b
        // selects row 1. With no match the list does not move.
        for (int i = 0; i < shopList.size(); i++) {
            ScShopListResult.DeviceGroupData shopItem = shopList.get(i);
            String pinyin = shopItem.getPinyin();
            char first = TextUtils.isEmpty(pinyin) ? shopItem.mGrpName.charAt(0) : pinyin.charAt(0);
            if (letter.compareToIgnoreCase(String.valueOf(first)) == 0) {
                mListView.setSelection(i);
                return;
            }
        }
    }

    /***
     * 隐藏显示片
     */
    private void hideLetterHint() {
        mTvLetterPickStore.setVisibility(View.GONE);
    }

    /**
     * 获取门店列表
     */
    private void loadShopList(String shopName) {
        // The base URL is rebuilt on every call: https when AppPreferences marks the endpoint as
        // default, otherwise http, then the stored host, then ":port/" or just "/" when the stored
        // port is empty. The request carries the login token, this device's id and the name
        // filter, and its outcome goes to onShopListLoaded or onShopListError.
        Api.getInstance()
                .changeBaseUrl((AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/"))
                .mService
                .getShopListData(
                        AppPreferences.getLoginResult().mLoginResultData.mVToken,
                        DeviceUtil.getDeviceId2(),
                        shopName
                )
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> {
                            onShopListLoaded(result);
                        },
                        e -> {
                            onShopListError(e);
                        }
                );
    }

    private void onShopListLoaded(ScShopListResult result) {
        // The null check covers the view field having been cleared by
        // PickStore2Activity_ViewBinding.unbind before the response arrives.
        if (llLoad != null) {
            llLoad.setVisibility(View.GONE);
        }
        // Status 1000 applies the data, 1001 calls reLogin, and any other value shows the server's
        // message as a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            // allShops keeps every returned group for parent lookups, while shopList is refilled
            // with only the IsShop == 1 entries.
            allShops.clear();
            allShops.addAll(result.mDeviceGroupData);
            shopList.clear();
            for (int i = 0; i < result.mDeviceGroupData.size(); i++) {
                if (result.mDeviceGroupData.get(i).IsShop == 1) {
                    shopList.add(result.mDeviceGroupData.get(i));
                }
            }
            // Sorting uses DeviceGroupData's own ordering; the adapter shows a header at each
            // change of initial, so this order decides where headers appear.
            Collections.sort(shopList);

            List<ScShopListResult.DeviceGroupData> shopList = this.shopList;
            // letters is rebuilt from scratch with one upper-case initial per distinct first
            // character; for example pinyin "beijing", "baoding" and "anyang" give [A, B] after
            // sorting.
            letters.clear();
            // With no shops the index bar is given the now empty list.
            if (ObjectUtils.isEmpty(shopList)) {
                mIndex_bar_pick_store.setLetters(letters);
            } else {
                for (int i = 0; i < shopList.size(); i++) {
                    ScShopListResult.DeviceGroupData shopItem = shopList.get(i);
                    String pinyin = shopItem.getPinyin();
                    String letter;
                    if (!TextUtils.isEmpty(pinyin)) {
                        letter = pinyin.substring(0, 1).toUpperCase();
                    } else {
                        letter = shopItem.mGrpName.substring(0, 1).toUpperCase();
                    }
                    if (!letters.contains(letter)) {
                        letters.add(letter);
                    }
                }
                Collections.sort(letters);
                mIndex_bar_pick_store.setLetters(letters);
            }
            // A new adapter is built on each successful load instead of refreshing the old one;
            // the empty view shows when shopList has no rows.
            PickStoreIndexAdapter adapter = new PickStoreIndexAdapter();
            mListView.setEmptyView(emptyView);
            mListView.setAdapter(adapter);
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    /**
     * Hides the loader and attaches the empty view, which the list shows while it has no adapter
     * or no rows, so its tap-to-retry placeholder can appear, then reports the failure.
     */
    private void onShopListError(Throwable e) {
        if (llLoad != null) {
            llLoad.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setEmptyView(emptyView);
        }
        showToast(getString(R.string.requestFail));
        Log.i("测试异常", "获取门店列表接口----连接失败");
    }

    /**
     * 沿上级分组向上拼接门店所属分组路径
     */
    public final void buildGroupPath(ScShopListResult.DeviceGroupData deviceGroupData) {
        // Walks upward: while the current group is not level 1, finds the allShops entry whose
        // mGrpID equals its mGrpPID, prepends that parent's name and "->", and continues from the
        // parent; it stops at a level 1 group or when no parent is found. Precondition:
        // storeGroupPath already holds the start group's name. Example: shop S under B (level 2)
        // under A (level 1) turns "S" into "B->S", then "A->B->S", and stops at A.
        for (; deviceGroupData != null; ) {
            if (deviceGroupData.mGrpLevel == 1) return;
            boolean foundParent = false;
            if (allShops != null && allShops.size() > 0) {
                for (int j = 0; j < allShops.size(); j++) {
                    if (allShops.get(j).mGrpID.equals(deviceGroupData.mGrpPID)) {
                        storeGroupPath = allShops.get(j).mGrpName + "->" + storeGroupPath;
                        deviceGroupData = allShops.get(j);
                        foundParent = true;
                        break;
                    } else {
                        foundParent = false;
                    }
                }
            }
            if (!foundParent)
                return;
        }
    }

    /**
     * 门店列表适配器
     */
    final class PickStoreIndexAdapter extends BaseAdapter {
        /**
         * Caches a row's views in the row's tag so recycled rows skip findViewById.
         */
        final class ViewHolder {
            TextView pinyinView;
            TextView nameView;
            Badge badgeView;
            RelativeLayout root;
        }

        /**
         * 返回所属页面
         */
        PickStore2Activity getActivity() {
            return PickStore2Activity.this;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates a fresh row only when the list offers no recycled view.
                convertView = LayoutInflater.from(PickStore2Activity.this).inflate(R.layout.item_pick_store2, null);
                holder.root = convertView.findViewById(R.id.rlRoot);
                holder.pinyinView = convertView.findViewById(R.id.tv_pinyin_pickshop);
                holder.nameView = convertView.findViewById(R.id.tv_shopName);

                // A QBadgeView is attached to the shop name view once per inflated row.
                holder.badgeView = new QBadgeView(PickStore2Activity.this).bindTarget(holder.nameView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ScShopListResult.DeviceGroupData deviceGroupData = shopList.get(position);
            String pinyin = deviceGroupData.getPinyin();
            // Row initial uses the same rule as the index bar: first pinyin character, or first
            // character of mGrpName when pinyin is empty.
            char first = TextUtils.isEmpty(pinyin) ? deviceGroupData.mGrpName.charAt(0) : pinyin.charAt(0);
            String preLetter;
            // The first row compares against "-" so its header normally shows; later rows compare
            // with the previous row's initial.
            if (position == 0) {
                preLetter = "-";
            } else {
                ScShopListResult.DeviceGroupData prePersonItem = shopList.get(position - 1);
                String prePinyin = prePersonItem.getPinyin();
                preLetter = String.valueOf(TextUtils.isEmpty(prePinyin) ? prePersonItem.mGrpName.charAt(0) : prePinyin.charAt(0));
            }

            // The header is hidden when this row's initial matches the previous one ignoring case;
            // row initials a, A, b show headers on rows 0 and 2, displayed upper-case.
            holder.pinyinView.setVisibility(String.valueOf(first).compareToIgnoreCase(preLetter) == 0 ? View.GONE : View.VISIBLE);
            holder.pinyinView.setText(String.valueOf(String.valueOf(first).toUpperCase()));

            // Since shopList holds only IsShop == 1 entries, each row shows the name followed by
            // the shop number in parentheses.
            holder.nameView.setText(deviceGroupData.mGrpName + (deviceGroupData.IsShop == 1 ? "(" + deviceGroupData.mShopNo + ")" : ""));

            // A new listener with a new Intent is attached on each bind, capturing this row's
            // position for handleItemClick.
            holder.root.setOnClickListener(new ShopClickListener(PickStoreIndexAdapter.this, new Intent(), position));
            return convertView;
        }

        @Override
        public final Object getItem(int position) {
            return shopList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getCount() {
            if (shopList == null) return 0;
            return shopList.size();
        }

        /**
         * Row click handler; onClick hands the work to SingleClickAspect, and handleItemClick runs
         * only when the aspect proceeds through PickStoreItemClickTask.
         */
        static class ShopClickListener implements View.OnClickListener {
            final Intent intent;
            final int position;
            final PickStore2Activity.PickStoreIndexAdapter adapter;

            /**
             * Maps pickType to a target index and the index to the screen class, then adds the
             * chosen shop as the Serializable "ShopData" extra and starts the Intent. Only the
             * attrition rate input case also adds storeGroup, the path built by buildGroupPath,
             * and storeName.
             */
            static final void handleItemClick(ShopClickListener listener) {
                com.orhanobut.logger.Logger.d("进入点击事件", new Object[0]);
                String pickType = listener.adapter.getActivity().pickType;
                int target = -1;
                switch (pickType) {
                    case "VIDEO_SEARCH":
                        target = 1;
                        break;
                    case "ATTRATION_RATE_RANK":
                        target = 5;
                        break;
                    case "ATTRITION_RATE_INPUT":
                        target = 4;
                        break;
                    case "EVENT_STATISTICS":
                        target = 3;
                        break;
                    case "EVENT_SEARCH":
                        target = 2;
                        break;
                    case "REAL_SEARCH":
                        target = 0;
                        break;
                }
                // Unknown types leave target at -1, so the Intent gets no target class before it is
                // started.
                switch (target) {
                    case 0:
                        listener.intent.setClass(listener.adapter.getActivity(), RealQueryActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                    case 1:
                        listener.intent.setClass(listener.adapter.getActivity(), VideoQueryActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                    case 2:
                        listener.intent.setClass(listener.adapter.getActivity(), EventListActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                    case 3:
                        listener.intent.setClass(listener.adapter.getActivity(), EventStatisticsActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                    case 4:
                        // storeGroupPath must be seeded with the shop's own name before
                        // buildGroupPath prepends ancestor names to it.
                        listener.adapter.getActivity().storeGroupPath = listener.adapter.getActivity().shopList.get(listener.position).mGrpName;
                        listener.adapter.getActivity().buildGroupPath(listener.adapter.getActivity().shopList.get(listener.position));
                        listener.intent.putExtra("storeGroup", listener.adapter.getActivity().storeGroupPath);
                        listener.intent.putExtra("storeName", listener.adapter.getActivity().shopList.get(listener.position).mGrpName);
                        listener.intent.setClass(listener.adapter.getActivity(), AttritionRateInputActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                    case 5:
                        listener.intent.setClass(listener.adapter.getActivity(), AttritionRateRankActivity.class);
                        Log.e(PickStore2Activity.TAG, "initData: click1");
                        break;
                }
                listener.intent.putExtra("ShopData", (Serializable) listener.adapter.getActivity().shopList.get(listener.position));
                Log.e(PickStore2Activity.TAG, "initData: click2");
                listener.adapter.getActivity().startActivity(listener.intent);
                Log.e(PickStore2Activity.TAG, "initData: click3");
            }

            ShopClickListener(PickStore2Activity.PickStoreIndexAdapter pickStoreIndexAdapter, Intent intent, int position) {
                this.adapter = pickStoreIndexAdapter;
                this.intent = intent;
                this.position = position;
            }

            /**
             * Static description of onClick, used to build the join point for each click.
             */
            private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

            static {
                // Built once when the class is initialized and then shared by all clicks.
                org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickStore2Activity.java", ShopClickListener.class);
                onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity$PickStoreIndexAdapter$ShopClickListener", "android.view.View", "view", "", "void"), 328);
            }


            @Override
            public void onClick(View view) {
                // 点击逻辑经切面处理后执行
                try {
                    // Packs the listener, view and join point into the closure's state;
                    // PickStoreItemClickTask.run reads the listener back from state[0].
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
                    SingleClickAspect.aspectOf().aroundClick(new PickStoreItemClickTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Rethrows whatever the aspect or handler threw unchanged, checked exceptions
                    // included.
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
             * RuntimeException return type only lets callers write throw.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Title bar button handler; like ShopClickListener, its onClick goes through
     * SingleClickAspect, and startShopList runs via ShopListClickTask.
     */
    static class ShopListClickListener implements View.OnClickListener {
        final PickStore2Activity activity;

        static final void startShopList(ShopListClickListener listener) {
            Intent intent = new Intent(listener.activity, ShopListActivity.class);
            // ShopListActivity gets the same pickType as searchType and every loaded group, not
            // just shops, as allStoreList.
            intent.putExtra("searchType", listener.activity.pickType);
            intent.putExtra("allStoreList",(Serializable) listener.activity.allShops);
            listener.activity.startActivity(intent);
        }

        ShopListClickListener(PickStore2Activity pickStore2Activity) {
            this.activity = pickStore2Activity;
        }

        private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickStore2Activity.java", ShopListClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity$ShopListClickListener", "android.view.View", "v", "", "void"), 125);
        }


        @Override
        public void onClick(View v) {
            // 点击逻辑经切面处理后执行
            try {
                org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
                // State holds this listener first, which ShopListClickTask.run casts back to call
                // startShopList.
                SingleClickAspect.aspectOf().aroundClick(new ShopListClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class SearchActionListener implements TextView.OnEditorActionListener {
        final PickStore2Activity activity;

        SearchActionListener(PickStore2Activity pickStore2Activity) {
            this.activity = pickStore2Activity;
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action starts a query with the box text; an empty text
            // loads all shops.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    PickStore2Activity.searchShops(activity, v.getText().toString());
                    break;
            }
            // Returning true consumes every editor action, search or not.
            return true;
        }
    }
}
