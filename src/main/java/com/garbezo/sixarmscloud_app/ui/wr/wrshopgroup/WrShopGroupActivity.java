/*
 * Lists shops as an expandable tree and opens the live-watch screen for a tapped shop. initView
 * reads the launch extras and loads the full tree with an empty keyword; a search action on the
 * text field stores the keyword and reloads. Each response goes through showShops, which handles
 * error codes, switches between the list and the empty view, and installs a fresh ShopGroupAdapter
 * built with the current keyword. Taps on tree nodes reach openWatchLive, which starts
 * WatchLiveActivity only when searchType is WATCH_LIVE.
 */
package com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.Node2;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;
import com.garbezo.sixarmscloud_app.ui.wr.watchlive.WatchLiveActivity;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺结构树形图界面
 * packageName：com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup
 */
public class WrShopGroupActivity extends BaseActivity {


    @BindView(2131493448) ListView mListView;//树形数组视图
    @BindView(R.id.et_searchStore) EditTextWithDel mSearch;//搜索
    @BindView(2131493650) RelativeLayout mRlEmpty;//空页面
    List<WrShopOrgResult.DataBean> shopList = new ArrayList<>(); //门店数据源
    String searchType;//搜索类型
    String event = "";//事件状态
    private String keyword;//关键字搜索

    @Override
    public int getLayoutId() {
        return com.garbezo.sixarmscloud_app.ui.wr.R.layout.activity_wr_shop_group;
    }

    @Override
    public void initView() {
        //设置标题栏
        setShowTitleBar(true,true);
        setTitleBarText(true, getString(com.garbezo.sixarmscloud_app.ui.wr.R.string.storeList),-1,0,0,0);
        // 1.店铺树形列表
        searchType = getIntent().getStringExtra("searchType");
        event = getIntent().getStringExtra("event");
        keyword = "";
        searchShops(keyword);
        //2.关键字搜索
        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),emojiFilter});
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){
                    case EditorInfo.IME_ACTION_SEARCH: //点击搜索
                        keyword = textView.getText().toString();
                        searchShops(keyword);
                        break;
                }
                // Returning true consumes every editor action, including non-search ones, which
                // are ignored.
                return true;
            }
        });
    }

    /**
     * 1.店铺树形结构
     */
    public void searchShops(String shopCodeOrName) {
        // isShopCode is 1 exactly when a keyword is given; an empty or null keyword sends 0.
        int isShopCode = 0;
        if (!TextUtils.isEmpty(shopCodeOrName)) {//若搜索关键字不为空
            isShopCode = 1;
        }
        // Credentials are read from the stored login result on every call; the progress dialog is
        // shown when the subscription starts and is dismissed first thing in both showShops and
        // showShopError.
        Api.getInstance().mService.getShopOrg(200,
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                AppPreferences.getLoginResult().mLoginResultData.mCompanyId,
                AppPreferences.getLoginResult().mLoginResultData.mUserID,
                isShopCode, shopCodeOrName, 14)
                .compose(RxSchedulers.<WrShopOrgResult>ioToMain())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .subscribe(result -> showShops(result), throwable -> showShopError(throwable));
    }

    private void showLoading(){
        showPD(getString(com.garbezo.sixarmscloud_app.ui.wr.R.string.loading));
    }


    private void showShops(WrShopOrgResult result){
        dismissPD();
        if(result.resCode!=0){
            // A status of 1001 parsed from resMsg sends the user to log in again instead of
            // showing the error message as a toast.
            if (AppPreferences.getInterfaceStatus(result.resMsg) == 1001) {
                reLogin();
                return;
            }
            showToast(AppPreferences.getInterfaceMessage(result.resMsg));
            return;
        }

        //数据清空
        shopList.clear();
        //无网络数据
        if (result.data == null || result.data.size()<=0) {
            mListView.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
            return;
        }
        shopList.addAll(result.data);
        mListView.setVisibility(View.VISIBLE);
        mRlEmpty.setVisibility(View.GONE);
        //初始化树
        try {
            // The adapter reads the keyword field when the response arrives, so its search styling
            // follows the latest keyword entered. A constructor failure is only logged and leaves
            // the previous adapter in place.
            ShopGroupAdapter shopGroupAdapter = new ShopGroupAdapter(mListView, this, shopList, keyword);
            shopGroupAdapter.setOnTreeNodeClickListener((node, position) -> openWatchLive(node,position));
            mListView.setAdapter(shopGroupAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShopError(Throwable throwable){
        dismissPD();
        showToast(getString(com.garbezo.sixarmscloud_app.ui.wr.R.string.requestFail));
    }

    /**
     * 打开实时直播页面
     */
    private void openWatchLive(Node2 node, int position){
        //在叶子结点点击
        if (node.isLeaf() && shopList != null && shopList.size() > 0) {
            // Every entry whose orgId matches the tapped leaf starts its own WatchLiveActivity.
            // While a keyword is set, a match qualifies even when isShop is not 1.
            for (int i = 0; i < shopList.size(); i++) {
                //直播
                if (node.getId().equals(shopList.get(i).orgId)
                        && (shopList.get(i).isShop==1
                        ||  !TextUtils.isEmpty(keyword))
                        && "WATCH_LIVE".equals(searchType)) {
                    Intent intentplay = new Intent(WrShopGroupActivity.this, WatchLiveActivity.class);
                    intentplay.putExtra("ShopData", shopList.get(i));
                    startActivity(intentplay);
                }
            }
        }
    }

}
