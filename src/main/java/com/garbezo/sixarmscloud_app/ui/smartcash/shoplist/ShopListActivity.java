/*
 * Lets the user pick one shop from a tree and then either opens a feature screen for it or returns
 * it to the caller, depending on the "searchType" and "event" extras. Each start requests the list
 * through mPresenter.loadShops; showShopList puts a non-empty response into allStoreList and a
 * tree adapter whose node clicks go to handleNodeClick. A leaf click is matched to an entry with
 * IsShop == 1. It then returns the shop as a result (the playback type, or event "EVENT") or
 * starts the target activity with the shop under "ShopData", and the picker finishes in both
 * cases.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.Node2;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput.AttritionRateInputActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.EventStatisticsActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist.EventListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis.EventAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery.VideoQueryActivity;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

import java.util.List;

/**
 * description:店铺列表
 */

@SuppressLint("NonConstantResourceId")
public class ShopListActivity extends BaseActivity<ShopListPresenter, ShopListModel>
        implements IShopListConstract.IShopListView {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.et_searchStore)
    EditTextWithDel mSearch;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;

    /**
     * Log tag used by every log call in this class.
     */
    public static String TAG = "ShopListActivity";

    /**
     * Chooses the target screen and the result code in handleNodeClick; it is null when the extra
     * is missing.
     */
    String searchType;
    /**
     * Result codes 101 to 106 tell the caller which flow the returned shop belongs to.
     */
    public static int RESULT_ANALYSIS = 101; //有效数据分析
    public static int RESULT_REGION_ANALYSIS = 102;//防区分析
    public static int RESULT_PERSONNEL_ANALYSIS = 103;//人员变动分析
    public static int RESULT_EQUIPMENT_ANALYSIS = 104;

    public static int RESULT_LOSS_RATE = 105;//外部折损率录入
    public static int RESULT_PLAYBACK = 106;


    /**
     * Used both to match clicked nodes to shops and to walk parent groups in appendGroupPath.
     */
    List<ScShopListResult.DeviceGroupData> allStoreList = null;
    String event = "";
    /**
     * These four are rebuilt on each leaf click and sent to the caller as extras.
     */
    private String storeName = "";
    private String storeGroup = "";
    private String grpId = "";
    private String keyEventRegionShopUUID = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.storeList), -1, 0, 0, 0);
        searchType = getIntent().getStringExtra("searchType");
        event = getIntent().getStringExtra("event");
        // Kept only until showShopList replaces it with a non-empty response.
        allStoreList = (List<ScShopListResult.DeviceGroupData>) getIntent().getSerializableExtra("allStoreList");
        // Unlike OrganizationActivity, this requests the full list even when the intent already
        // carried one.
        mPresenter.loadShops("");

        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),
                emojiFilter});

        // Inside this lambda the name event refers to the KeyEvent parameter, not to the event
        // field.
        mSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.loadShops(v.getText().toString());
            }
            // Every editor action is consumed, not only the search action.
            return true;
        });
    }

    /**
     * Turns a tree click into navigation or a returned result.
     */
    private void handleNodeClick(Node2 node, int position) {
        // Clicks on group nodes do nothing here; only leaves are acted on.
        if (node.isLeaf()) {
            Log.e(TAG, "initData: click1");
            if (allStoreList != null && allStoreList.size() > 0) {
                // Cleared before matching so values from an earlier click are never sent again.
                storeGroup = "";
                storeName = "";
                grpId = "";
                for (int i = 0; i < allStoreList.size(); i++) {
                    // Matches the node id against mGrpID and requires IsShop == 1, so a group
                    // whose id equals the node id is skipped.
                    if (node.getId().equals(allStoreList.get(i).mGrpID) &&
                            allStoreList.get(i).IsShop == 1) {
                        Intent intent = new Intent();
                        // Picks the target class from searchType; a type not listed leaves the
                        // intent without a target class.
                        if (searchType.equals("REAL_SEARCH")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, RealQueryActivity.class);
                        } else if (searchType.equals("VIDEO_SEARCH")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, VideoQueryActivity.class);
                        } else if (searchType.equals("EVENT_SEARCH")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, EventListActivity.class);
                        } else if (searchType.equals("SC_EVENT_PLAYBACK")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, EventListActivity.class);
                            intent.putExtra("ShopData", allStoreList.get(i));
                            setResult(RESULT_PLAYBACK, intent);
                            finish();
                            return;
                        } else if (searchType.equals("EVENT_ANALYSIS")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, EventAnalysisActivity.class);
                        } else if (searchType.equals("ATTRITION_RATE_INPUT")) {
                            Log.e(TAG, "initData: click2");
                            intent.setClass(ShopListActivity.this, AttritionRateInputActivity.class);
                        } else if (searchType.equals("EVENT_STATISTICS")) {
                            intent.setClass(ShopListActivity.this, EventStatisticsActivity.class);
                        } else if (searchType.equals("ATTRATION_RATE_RANK")) {
                            intent.setClass(ShopListActivity.this, AttritionRateRankActivity.class);
                        }

                        // The "EVENT" flow returns the shop to the calling screen instead of
                        // starting a new one.
                        if (!TextUtils.isEmpty(event) && event.equals("EVENT")) {

                            // storeGroup and storeName both start as the shop's own name; only
                            // storeGroup then gets ancestor names prepended.
                            storeGroup = allStoreList.get(i).mGrpName;
                            storeName = allStoreList.get(i).mGrpName;
                            grpId = allStoreList.get(i).mGrpID;
                            keyEventRegionShopUUID = allStoreList.get(i).shopUUid;
                            // For example, shop C (level 3) under B (level 2) under A (level 1)
                            // gives storeGroup "A->B->C" and storeName "C".
                            appendGroupPath(allStoreList.get(i));
                            intent.putExtra("storeGroup", storeGroup);
                            intent.putExtra("storeName", storeName);
                            intent.putExtra("grpId", grpId);
                            intent.putExtra("keyEventRegionShopUUID", keyEventRegionShopUUID);

                            // Each analysis type sets its own result code; types not listed here
                            // finish without setResult, so the caller gets RESULT_CANCELED.
                            if (searchType.equals("EVENT_ANALYSIS")) {
                                Log.e(TAG, "initData: click2");
                                setResult(RESULT_ANALYSIS, intent);
                            } else if (searchType.equals("EVENT_REGIONANALYSIS")) {
                                Log.e(TAG, "initData: click2");
                                setResult(RESULT_REGION_ANALYSIS, intent);
                            } else if (searchType.equals("EVENT_PERSONNALANALYSIS")) {
                                Log.e(TAG, "initData: click2");
                                setResult(RESULT_PERSONNEL_ANALYSIS, intent);
                            } else if (searchType.equals("EVENT_EQUIPMENTANALYSIS")) {
                                Log.e(TAG, "initData: click2");
                                setResult(RESULT_EQUIPMENT_ANALYSIS, intent);
                            } else if (searchType.equals("LOSS_RATE_INPUT")) {
                                Log.e(TAG, "initData: click2");
                                // Only loss-rate input also returns the full shop object.
                                intent.putExtra("ShopData", allStoreList.get(i));
                                setResult(RESULT_LOSS_RATE, intent);
                            }
                            finish();
                        } else {
                            // Outside the "EVENT" flow the shop is passed forward to the chosen
                            // screen, and the picker closes behind it.
                            Log.e(TAG, "initData: click2");
                            intent.putExtra("ShopData", allStoreList.get(i));
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    // prepends the names of all parent groups to storeGroup
    private void appendGroupPath(ScShopListResult.DeviceGroupData group) {
        // Recursion stops at a top-level group (level 1) or at null.
        if (group == null || group.mGrpLevel == 1) {
            return;
        }
        if (allStoreList != null && allStoreList.size() > 0) {
            for (int i = 0; i < allStoreList.size(); i++) {
                // The parent is the entry whose mGrpID equals this group's mGrpPID; only the first
                // match is used. If no parent is found, the path simply stops there.
                if (allStoreList.get(i).mGrpID.equals(group.mGrpPID)) {
                    // Prepends, so the path reads from the root down; starting from "C" with
                    // parent B, storeGroup becomes "B->C".
                    storeGroup = allStoreList.get(i).mGrpName + "->" + storeGroup;
                    appendGroupPath(allStoreList.get(i));
                    break;
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        // In playback mode a back press sets result code 0, which is RESULT_CANCELED, so the
        // caller sees a cancel.
        if (searchType.equals("SC_EVENT_PLAYBACK")) {
            Intent intent = new Intent();
            intent.setClass(ShopListActivity.this, EventListActivity.class);
            setResult(0, intent);
        }
        super.onBackPressed();
    }

    @Override
    public final void showShopList(ScShopListResult result) {
        // The status is parsed out of result.Message: 1000 is success and 1001 forces a new login;
        // any other status shows the server message.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result.mDeviceGroupData != null && result.mDeviceGroupData.size() > 0) {
                // Each successful response, including each search, replaces the list and the
                // adapter.
                allStoreList = result.mDeviceGroupData;
                mListView.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);
                try {
                    ShopTreeListAdapter treeListAdapter = new ShopTreeListAdapter(mListView, this, allStoreList);
                    // The adapter's node clicks are the only way into handleNodeClick.
                    treeListAdapter.setOnTreeNodeClickListener((node, position) -> handleNodeClick(node, position));
                    mListView.setAdapter(treeListAdapter);
                } catch (Exception e) {
                    // On an adapter error the list stays visible with whatever adapter it had
                    // before.
                    e.printStackTrace();
                }

            } else {
                mListView.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
                showToast(getString(R.string.noData));
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }

    }

    @Override
    public final void showRequestFailed() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }
}
