/*
 * Shows the organisation tree with device totals and abnormal counts, and opens a shop's device
 * page when a shop leaf is tapped. On start, and again on each search key press, it asks the
 * presenter for status with the current keyword. The presenter calls back showLoading, then
 * hideLoading, then showDeviceStatus or showError. showDeviceStatus keeps the returned list in
 * contentList and builds a fresh adapter whose node clicks go to openShop, which matches the node
 * against that list by id. A "workCircleRefresh" string posted on the event bus closes the screen.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.DeviceNode;
import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.device_manage.ui.DeviceShopActivity;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.FlutterShopDeviceBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织设备状态
 */
@SuppressLint("NonConstantResourceId")
public class OrgDeviceStatusActivity extends BaseActivity<OrgDeviceStatusPresenter, OrgDeviceStatusModel> implements IOrgDeviceStatusConstruct.IOrgDeviceStatusView {

    @BindView(R.id.lv_org_device)
    ListView mLvOrgDevice;

    @BindView(R.id.et_searchStore)
    EditTextWithDel mSearch;

    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    /**
     * Last non-empty list from the server. openShop searches it by id, so it must be the list the
     * current adapter was built from.
     */
    List<OrgDeviceStatusResult.ContentBean> contentList = new ArrayList<>();
    String searchType;
    String event = "";
    /**
     * Keyword of the latest request, also handed to the adapter, where a non-empty value switches
     * every row to the flat search look.
     */
    private String keyword;
    private String selectedId = "";
    private String selectedName = "";
    private String selectedType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_device_status;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.storeList), -1, 0, 0, 0);
        searchType = getIntent().getStringExtra("searchType");
        event = getIntent().getStringExtra("event");
        keyword = "";
        mPresenter.loadDeviceStatus(keyword);
        // Caps input at 50 characters and applies emojiFilter, which is not declared in this class
        // and so comes from the base class.
        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        mSearch.setOnEditorActionListener((v, actionId, msg) -> {
            // Only the IME search action starts a request. The keyword is read from the view at
            // that moment, so an empty box reloads the full tree.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.getText().toString();
                mPresenter.loadDeviceStatus(keyword);
            }
            // Returns true for every action, so the listener consumes other editor actions as
            // well.
            return true;
        });
    }


    /**
     * Node click callback from the adapter. Only leaves react, and a leaf opens the shop device
     * screen only when its id matches an entry in contentList that is flagged as a shop. The
     * screen receives the shop id, token, title, a fixed type and the endpoint URL as a JSON
     * extra.
     */
    private void openShop(DeviceNode node, int position) {
        if (!node.isLeaf())
            return;
        if (contentList != null && contentList.size() > 0) {
            selectedType = "";
            selectedId = "";
            selectedName = "";
            // The loop does not stop at the first match, so every entry with this id that is a
            // shop starts its own activity.
            for (int i = 0; i < contentList.size(); i++) {
                OrgDeviceStatusResult.ContentBean contentBean = contentList.get(i);
                String ID = node.getId();
                String selectId = contentBean.getId();
                if (ID.equals(selectId)) {
                    if (contentBean.isShop()) {
                        String uuid = contentBean.getId();
                        String orgName = contentBean.getOrgName();

                        LoginResult.LoginResultData result = AppPreferences.getLoginResult().mLoginResultData;
                        String vToken = result.mVToken;
                        // The scheme depends on whether the default endpoint is in use: https for
                        // it, plain http otherwise.
                        String http = AppPreferences.isDefaultEndpoint() ? "https://" : "http://";
                        // An empty port gives "host/" and a port of "8080" gives "host:8080/", so
                        // url always ends with a slash before the API path is appended.
                        String ipAndPort = AppPreferences.getIpPort().mIp + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/");
                        String url = new StringBuilder().append(http).append(ipAndPort).toString();
                        FlutterShopDeviceBean flutterShopDeviceBean = new FlutterShopDeviceBean();
                        flutterShopDeviceBean.setShopUuid(uuid)
                                .setToken(vToken)
                                .setTitle(orgName)
                                .setType("mendianshebei")
                                .setUrl(url + "api/app-yw/org/query/shop/dg-nvr-ipc");
                        Intent intent = new Intent(this, DeviceShopActivity.class);
                        // The bean is serialised with the app's shared Gson and passed as a JSON
                        // string under this key.
                        intent.putExtra("intentKeyShopDeviceStatus", App.getGson().toJson(flutterShopDeviceBean));
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public final void showError(String msg) {
        showToast(msg);
    }

    @Override
    public final void showLoading(String message) {
        showPD(message);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    /**
     * Event-bus callback delivered on the main thread. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String msg) {
        if ("workCircleRefresh".equals(msg)) {
            finish();
        }
    }

    @Override
    public final void showDeviceStatus(OrgDeviceStatusResult orgDeviceStatusResult) {
        // A null or empty list shows the empty layout and leaves the previous contentList in
        // place.
        if (orgDeviceStatusResult.getContent() != null && orgDeviceStatusResult.getContent().size() > 0) {
            contentList = orgDeviceStatusResult.getContent();
            mLvOrgDevice.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            // The adapter constructor declares reflection exceptions. If it throws, only the stack
            // trace is printed, and the list stays visible with its previous adapter.
            try {
                OrgDeviceStatusAdapter adapter = new OrgDeviceStatusAdapter(mLvOrgDevice, this, contentList, keyword);
                // Clicks on tree nodes are routed to openShop with the node and its position.
                adapter.setOnTreeNodeClickListener(this::openShop);
                mLvOrgDevice.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mLvOrgDevice.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }
}
