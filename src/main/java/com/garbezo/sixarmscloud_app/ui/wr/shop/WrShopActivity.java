/*
 * Shows a pick-list of shops fetched from the server, sorted and grouped under first-letter
 * headers, with a side letter bar that scrolls the list and a search box that refetches by name.
 * loadShops requests shops with the stored login token, company and user ids, caches the raw
 * response to disk on an IO thread, then hands it to onShopsLoaded on the main thread, which
 * refills shopList and letters and sets a new adapter. ShopAdapter draws a header only where a
 * row's first letter differs from the row above, so headers group correctly only when the sort
 * keeps same-letter shops together. Tapping a shop opens live viewing only when appraiseType is
 * WATCH_LIVE; the title-bar icon opens the group view instead.
 */
package com.garbezo.sixarmscloud_app.ui.wr.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;
import com.garbezo.sixarmscloud_app.ui.wr.R;
import com.garbezo.sixarmscloud_app.ui.wr.watchlive.WatchLiveActivity;
import com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup.WrShopGroupActivity;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@Route(path = "/wr/WrShopActivity")
public class WrShopActivity extends BaseActivity {
    @BindView(2131493487)
    ListView mListView;
    @BindView(R.id.index_bar_pick_store)
    IndexBar mIndex_bar_pick_store;
    @BindView(com.garbezo.sixarmscloud_app.R.id.et_searchStore)
    EditTextWithDel mSearchEdit;
    @Autowired(name = "AppraiseType")
    String appraiseType;
    @BindView(2131493918)
    TextView mTvLetterPickStore;
    /**
     * Backing list for ShopAdapter and the letter jumps; onShopsLoaded clears and refills it in
     * place, so every reader sees new data through this same reference.
     */
    private List<WrShopOrgResult.DataBean> shopList = new ArrayList();
    /**
     * Letters shown on the index bar; the same list object is handed to setLetters while still
     * empty and again after each successful load.
     */
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Main-thread handler used only for the delayed hiding of the letter hint.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initView() {
        // Starts the unfiltered fetch; its result arrives in a later main-thread callback, after
        // initView has finished assigning emptyView and the listeners.
        loadShops("");
        emptyView = (TextView) findViewById(R.id.empty_image);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_empty);
        // setCompoundDrawables draws nothing without explicit bounds; this sizes the icon to a 35
        // dp square placed above the text.
        drawable.setBounds(0, 0, SizeUtils.dp2px(35.0F), SizeUtils.dp2px(35.0F));
        emptyView.setCompoundDrawables(null, drawable, null, null);
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.pickShop), Color.WHITE, 0, 0, 0);
        setTitleBarRightImg(true, R.mipmap.list_icon);
        getTitleBarRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WrShopActivity.this,WrShopGroupActivity.class);
                intent.putExtra("searchType",appraiseType);
                startActivity(intent);
            }
        });
        // Reads the same extra the ARouter injector fills, so the field is set even for a plain
        // Intent launch; the title-bar listener above reads it only when clicked, so assigning it
        // afterwards is enough.
        appraiseType = getIntent().getStringExtra("AppraiseType");
        emptyView.setOnClickListener(view -> onEmptyViewClick(view));
        mIndex_bar_pick_store.setOnLetterChangeListener((position, letter) -> onLetterChanged(position, letter));
        mIndex_bar_pick_store.setLetters(letters);
        // Caps the query at 50 characters and also runs input through emojiFilter.
        mSearchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action refetches with the typed text; returning true
                // marks every action as handled, so other actions do nothing.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        loadShops(v.getText().toString());
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Tapping the empty placeholder retries the unfiltered fetch.
     */
    private void onEmptyViewClick(View view) {
        loadShops("");
    }

    private void onLetterChanged(int position, String letter) {
        if (mTvLetterPickStore != null) {
            mTvLetterPickStore.setVisibility(View.VISIBLE);
            mTvLetterPickStore.setText(letter);
            // Drops any pending hide, so rapid letter changes keep the hint visible until 600 ms
            // after the last one.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> hideLetterHint(), 600);
        }
        // '#' jumps to the top instead of searching for a matching shop.
        if ("#".equals(letter)) {
            mListView.setSelection(0);
            return;
        }
        // Linear scan for the first shop whose pinyin, or name when pinyin is empty, starts with
        // the letter, ignoring case; e.g. "B" matches pinyin "beijing". With no match the list
        // stays where it is. charAt(0) needs a non-empty pinyin or name.
        for (int i = 0; i < shopList.size(); i++) {
            WrShopOrgResult.DataBean dataBean = shopList.get(i);
            String pinyin = dataBean.getPinyin();
            char c = TextUtils.isEmpty(pinyin) ?
                    dataBean.orgName.charAt(0) :
                    pinyin.charAt(0);
            if (letter.compareToIgnoreCase(String.valueOf(c)) == 0) {
                mListView.setSelection(i);
                return;
            }
        }
    }

    private void hideLetterHint() {
        mTvLetterPickStore.setVisibility(View.GONE);
    }

    private void loadShops(String shopName) {
        // ioToMain sets the request's threads; the next observeOn moves the disk write off the
        // main thread and the last returns to it for the UI callbacks. Each search, filtered or
        // not, overwrites the same cache entry.
        Api.getInstance().mService.getShopOrg(200,
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                AppPreferences.getLoginResult().mLoginResultData.mCompanyId,
                AppPreferences.getLoginResult().mLoginResultData.mUserID, 1, shopName, 14)
                .compose(RxSchedulers.<WrShopOrgResult>ioToMain())
                .doOnSubscribe(() -> showLoading())
                .observeOn(Schedulers.io())
                .doOnNext((Action1<WrShopOrgResult>) result -> cacheShops(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onShopsLoaded(result), e -> onLoadFailed(e));
    }

    private void showLoading() {
        showPD(getString(R.string.loading));
    }

    /**
     * Stores the whole response as JSON under the key "shopAll"; runs on an IO thread.
     */
    private static void cacheShops(WrShopOrgResult result) {
        CacheDiskUtils.getInstance().put("shopAll", new Gson().toJson(result));
    }

    /**
     * On resCode 0 replaces the list, rebuilds the index letters and sets an adapter; otherwise
     * re-logs in when AppPreferences maps resMsg to status 1001, or shows the mapped server
     * message.
     */
    private void onShopsLoaded(WrShopOrgResult result) {
        dismissPD();
        if (result.resCode == 0) {
            // Cleared before the data check, so a successful empty response leaves no rows and the
            // adapter shows emptyView, while letters keep their previous contents.
            shopList.clear();
            List<WrShopOrgResult.DataBean> shopDatas;
            if (result.data != null && result.data.size() > 0) {
                shopDatas = result.data;
                shopList.addAll(shopDatas);
                Collections.sort(shopList);
                ArrayList<String> indexData = new ArrayList<>();
                List<WrShopOrgResult.DataBean> data = shopDatas;
                if (!ObjectUtils.isEmpty(data)) {
                    indexData.clear();
                    // Collects distinct upper-cased first characters, then sorts them; e.g. pinyin
                    // "shanghai", "Suzhou", "beijing" give S, then a duplicate S skipped, then B,
                    // sorted to [B, S].
                    for (int i = 0; i < data.size(); i++) {
                        WrShopOrgResult.DataBean dataBean = data.get(i);
                        String pinyin = dataBean.getPinyin();
                        String firstLetter = TextUtils.isEmpty(pinyin) ? dataBean.orgName.substring(0, 1) : pinyin.substring(0, 1);
                        firstLetter = firstLetter.toUpperCase();
                        if (!indexData.contains(firstLetter)) {
                            indexData.add(firstLetter);
                        }
                    }
                    if (indexData != null) {
                        Collections.sort(indexData);
                    }
                }
                letters.clear();
                letters.addAll(indexData);
                mIndex_bar_pick_store.setLetters(letters);
            }
            // A fresh adapter is set on every successful load; the null checks cover views that
            // were never bound.
            if (mListView != null && emptyView != null) {
                ShopAdapter adapter = new ShopAdapter();
                mListView.setEmptyView(emptyView);
                mListView.setAdapter(adapter);
            }

        } else {
            if (AppPreferences.getInterfaceStatus(result.resMsg) == 1001) {
                reLogin();
            } else {
                showToast(AppPreferences.getInterfaceMessage(result.resMsg));
            }
        }
    }

    /**
     * Request or parse errors close the dialog, attach the empty placeholder so a tap can retry,
     * and show a generic failure toast; shopList keeps its previous contents.
     */
    private void onLoadFailed(Throwable throwable) {
        dismissPD();
        if (mListView != null) {
            if (emptyView != null) {
                mListView.setEmptyView(emptyView);
            }
        }
        showToast(getString(R.string.requestFail));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private final class ShopAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return shopList == null ? 0 : shopList.size();
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final Object getItem(int position) {
            return shopList.get(position);
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so layout params declared on the item's root are not
                // applied.
                view = LayoutInflater.from(WrShopActivity.this).inflate(R.layout.item_shop, null);
                holder.pinyinView = (TextView) view.findViewById(R.id.tv_pinyin_pickshop);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shopName);
                holder.badgeView = new QBadgeView(WrShopActivity.this).bindTarget(holder.nameView);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            WrShopOrgResult.DataBean shop = shopList.get(position);
            String pinyin = shop.getPinyin();
            String name = shop.orgName;

            // First character of pinyin, falling back to the name, as in onLetterChanged; left in
            // its original case because the comparison below ignores case.
            String curLetter = String.valueOf(TextUtils.isEmpty(pinyin) ? name.charAt(0) : pinyin.charAt(0));

            String preLetter;
            // Position 0 compares against "-", so the first row shows its header unless its own
            // first character is '-'.
            if (position == 0) {
                preLetter = "-";
            } else {
                WrShopOrgResult.DataBean previousShop = shopList.get(position - 1);
                pinyin = previousShop.getPinyin();
                name = previousShop.orgName;
                preLetter = String.valueOf(TextUtils.isEmpty(pinyin) ? name.charAt(0) : pinyin.charAt(0));
            }


            if (holder.pinyinView != null) {
                // A header shows only where the letter changes from the row above; e.g. rows
                // "anhui", "anshan", "baoding" show A, nothing, B.
                holder.pinyinView.setVisibility(curLetter.compareToIgnoreCase(preLetter) == 0 ? View.GONE : View.VISIBLE);
                holder.pinyinView.setText(String.valueOf(curLetter.toUpperCase()));
            }
            // The click listener is replaced on every bind because recycled views move between
            // positions.
            holder.nameView.setText(shop.orgName + "(" + shop.shopId + ")");
            holder.nameView.setOnClickListener((v) -> openWatchLive(position, v));
            return view;
        }

        private void openWatchLive(int position, View v) {
            // Taps act only in WATCH_LIVE mode; the shop travels as a Parcelable, so the cast
            // requires DataBean to implement it.
            if("WATCH_LIVE".equals(appraiseType)){
                Intent intent = new Intent(WrShopActivity.this,WatchLiveActivity.class);
                intent.putExtra("ShopData", (Parcelable) shopList.get(position));
                startActivity(intent);
            }

        }


        final class ViewHolder {
            TextView pinyinView;
            TextView nameView;
            Badge badgeView;
        }
    }
}
