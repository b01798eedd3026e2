package com.garbezo.sixarmscloud_app.ui.main.fragment.function;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.device_manage.ui.DeviceWholeActivity;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.FlutterDeviceBean;
import com.garbezo.sixarmscloud_app.entity.inspection.BannerResult;
import com.garbezo.sixarmscloud_app.entity.main.FunctionConfigBean;
import com.garbezo.sixarmscloud_app.entity.wr.WrBaseResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.advert.AdvertActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 功能: the grid of functions, one titled group per module (patrol, smart cash, live view, device
 * management), each item drawn by FunctionConfigAdapter, under a banner of the server's adverts
 * (a tapped advert opens its page in AdvertActivity). An item is granted when the login
 * result's RoleArray holds the module's role, checked the way the message tab checks it (an item
 * without a role is granted to everyone); a granted item opens its screen, any other shows a hint.
 */
public class FunctionFragment extends BaseFragment {
    /** Role that grants the patrol (inspection) module; the message tab uses the same role. */
    static final String ROLE_INSPECTION = "212";
    /** Role that grants the smart cash module; the message tab uses the same role. */
    static final String ROLE_SMART_CASH = "146";
    /** Module id of live view, as the live-view shop list sends it. */
    static final int WR_MODULE_ID = 14;
    /** How many adverts the banner asks for, and their kind (app banner). */
    static final int BANNER_SIZE = 5;
    static final int BANNER_ADVERT_TYPE = 1;

    LinearLayout mLlGroups;
    Banner mBanner;

    /**
     * Holds the banner and live-view requests so onDestroy cancels both, and no result reaches
     * views that are gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function;
    }

    @Override
    protected void initView() {
        // The function list is built locally from the stored login result, with no request, so it
        // shows before the banner arrives.
        showConfig(buildConfig());
        loadBanner();
    }

    /** The adverts of the banner; without any the banner stays hidden. */
    private void loadBanner() {
        LoginResult.LoginResultData data = AppPreferences.getLoginResult().mLoginResultData;
        // The request runs on io and the result comes back on the main thread, since showBanner
        // touches views.
        subscriptions.add(Api.getInstance().mService
                .getBannerList(data.mUserID, data.mAccessToken, BANNER_SIZE, BANNER_ADVERT_TYPE)
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::showBanner, throwable -> mBanner.setVisibility(View.GONE)));
    }

    private void showBanner(BannerResult result) {
        // mBanner is null once the views are unbound. Only status 1000 with at least one advert
        // fills the banner.
        if (mBanner == null || AppPreferences.getInterfaceStatus(result.mMessage) != 1000
                || result.mData == null || result.mData.isEmpty()) {
            return;
        }
        // images stays index-aligned with result.mData, so the banner position picks the same
        // advert's url and title on a tap.
        List<String> images = new ArrayList<>();
        for (BannerResult.DataBean advert : result.mData) {
            images.add(advert.mADImgPathUrl);
        }
        mBanner.setImages(images).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Glide gets the application context, so image loads follow the application's
                // lifecycle rather than this screen's.
                Glide.with(context.getApplicationContext()).load(path).into((ImageView) imageView);
            }
        }).setOnBannerListener(position -> {
            Intent intent = new Intent(activity, AdvertActivity.class);
            intent.putExtra("url", result.mData.get(position).mADUrl);
            intent.putExtra("title", result.mData.get(position).mADName);
            startActivity(intent);
        }).start();
        mBanner.setVisibility(View.VISIBLE);
    }

    /**
     * The function list of this user: every module with its items, granted from the RoleArray of
     * the stored login result.
     */
    FunctionConfigBean buildConfig() {
        LoginResult loginResult = AppPreferences.getLoginResult();
        // A missing login result, data or RoleArray counts as no roles: role-gated items are
        // denied, items without a role are still granted.
        String roles = loginResult == null || loginResult.mLoginResultData == null
                || loginResult.mLoginResultData.mRoleArray == null ? "" : loginResult.mLoginResultData.mRoleArray;
        List<FunctionConfigBean.ConfigBean> groups = new ArrayList<>();
        // These typeIds are the cases of onFunctionClick; a new id needs a case there, or its tap
        // falls to default and does nothing.
        groups.add(group(1, getString(R.string.function_group_patrol), roles, ROLE_INSPECTION, 0, 1, 2, 3, 4, 5, 6));
        groups.add(group(2, getString(R.string.function_group_smart_cash), roles, ROLE_SMART_CASH, 10, 11, 12, 13));
        // An empty role grants the item to everyone; for live view the server decides instead, in
        // openWatchLive.
        groups.add(group(3, getString(R.string.function_group_watch_live), roles, "", 20));
        groups.add(group(4, getString(R.string.function_group_device_manage), roles, "", 30, 31));
        return new FunctionConfigBean().setConfig(groups);
    }

    private static FunctionConfigBean.ConfigBean group(int sortId, String title, String roles, String role, int... typeIds) {
        List<FunctionConfigBean.ConfigBean.ContentBean> items = new ArrayList<>();
        for (int typeId : typeIds) {
            items.add(new FunctionConfigBean.ConfigBean.ContentBean()
                    .setTypeId(typeId)
                    .setShow(true)
                    .setPermissionValue(role)
                    .setPermission(role.isEmpty() || roles.contains(role)));
        }
        return new FunctionConfigBean.ConfigBean().setSortId(sortId).setTitle(title).setContent(items);
    }

    /**
     * One title and one four-column grid per group, in sortId order; groups without a shown item
     * are left out.
     */
    private void showConfig(FunctionConfigBean config) {
        mLlGroups.removeAllViews();
        // A copy, so sorting does not reorder the config's own list.
        List<FunctionConfigBean.ConfigBean> groups = new ArrayList<>(config.getConfig());
        groups.sort((a, b) -> Integer.compare(a.getSortId(), b.getSortId()));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (FunctionConfigBean.ConfigBean group : groups) {
            List<FunctionConfigBean.ConfigBean.ContentBean> items = new ArrayList<>();
            for (FunctionConfigBean.ConfigBean.ContentBean item : group.getContent()) {
                if (item.isShow()) {
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                continue;
            }
            View groupView = inflater.inflate(R.layout.item_function_group, mLlGroups, false);
            ((TextView) groupView.findViewById(R.id.tv_group_title)).setText(group.getTitle());
            RecyclerView recyclerView = groupView.findViewById(R.id.rv_group);
            // Four columns: the seven patrol items fill two rows, four then three.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            FunctionConfigAdapter adapter = new FunctionConfigAdapter(R.layout.item_function_config, items);
            // The cast picks BaseQuickAdapter's listener type. The position indexes the filtered
            // items list, which is what the adapter holds.
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (a, view, position) ->
                    onFunctionClick((FunctionConfigBean.ConfigBean.ContentBean) a.getItem(position)));
            recyclerView.setAdapter(adapter);
            mLlGroups.addView(groupView);
        }
    }

    /**
     * Opens the screen of one function.
     */
    void onFunctionClick(FunctionConfigBean.ConfigBean.ContentBean item) {
        // Denied items stay visible; a tap only shows the hint.
        if (!item.isPermission()) {
            showToast(getString(R.string.function_no_permission));
            return;
        }
        switch (item.getTypeId()) {
            case 0:
                pickStore("ALL_AROUND_PATROL");
                break;
            case 1:
                pickStore("RECORD_INSP");
                break;
            case 2:
                pickStore("IMAGE_INSP");
                break;
            case 3:
                ARouter.getInstance().build("/dt/MyCordovaActivity")
                        .withString("keyDtCategory", "keyDtSupervisorAudit").navigation(activity);
                break;
            case 4:
                ARouter.getInstance().build("/dt/MyCordovaActivity")
                        .withString("keyDtCategory", "keyDtSelfCheck").navigation(activity);
                break;
            case 5:
                ARouter.getInstance().build("/inspection/AppraiseResultActivity").navigation(activity);
                break;
            case 6:
                ARouter.getInstance().build("/inspection/AppraiseScoreActivity").navigation(activity);
                break;
            case 10:
                pickSmartCashStore("REAL_SEARCH");
                break;
            case 11:
                pickSmartCashStore("VIDEO_SEARCH");
                break;
            case 12:
                pickSmartCashStore("EVENT_SEARCH");
                break;
            case 13:
                pickSmartCashStore("EVENT_STATISTICS");
                break;
            case 20:
                openWatchLive();
                break;
            case 30:
                openDeviceWhole();
                break;
            case 31:
                ARouter.getInstance().build("/shop_device/ShopDeviceListActivity")
                        .withString("AppraiseType", "DEVICE_MANAGE_SHOP").navigation(activity);
                break;
            default:
                break;
        }
    }

    /** The inspection shop picker, which starts the inspection of the given kind. */
    private void pickStore(String appraiseType) {
        ARouter.getInstance().build("/main/PickStoreActivity")
                .withString("AppraiseType", appraiseType)
                .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                .navigation(activity);
    }

    /** The smart cash shop picker, which opens the query of the given kind. */
    private void pickSmartCashStore(String type) {
        ARouter.getInstance().build("/sc/PickStore2Activity")
                .withString("type", type)
                .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                .navigation(activity);
    }

    /**
     * Live view is a module of its own: the server says whether this user may use it before the
     * live-view shop list opens.
     */
    private void openWatchLive() {
        LoginResult.LoginResultData data = AppPreferences.getLoginResult().mLoginResultData;
        subscriptions.add(Api.getInstance().mService
                .verifyModuleAuth(200, data.mVToken, data.mCompanyId, WR_MODULE_ID, data.mUserID)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showLoading3(getString(R.string.loading)))
                .subscribe(this::onWatchLiveAuth, this::onRequestError));
    }

    private void onWatchLiveAuth(WrBaseResult result) {
        dismissLoading();
        // resCode 0 opens the shop list; otherwise the server's message is shown, or the
        // no-permission text when there is none.
        if (result != null && result.resCode == 0) {
            ARouter.getInstance().build("/wr/WrShopActivity")
                    .withString("AppraiseType", "WATCH_LIVE")
                    .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                    .navigation(activity);
        } else {
            showToast(result == null || result.resMsg == null ? getString(R.string.function_no_permission) : result.resMsg);
        }
    }

    private void onRequestError(Throwable throwable) {
        dismissLoading();
        showToast(getString(R.string.requestFail));
    }

    /**
     * The device totals page is drawn by Flutter, which fetches the totals itself with the token
     * and address handed over here.
     */
    private void openDeviceWhole() {
        LoginResult.LoginResultData data = AppPreferences.getLoginResult().mLoginResultData;
        String url = (AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp
                + ("".equals(AppPreferences.getIpPort().mPort) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/");
        FlutterDeviceBean deviceBean = new FlutterDeviceBean()
                .setCompanyId(data.mCompanyId)
                .setUserId(data.mUserID)
                .setToken(data.mVToken)
                .setTitle(getString(R.string.device_manage_whole))
                .setType("zhengtishebei")
                .setUrl(url + "api/app-yw/dev/statistics");
        Intent intent = new Intent(activity, DeviceWholeActivity.class);
        // The bean travels as a JSON string under this key.
        intent.putExtra("intentKeyDeviceTotalStatus", App.getGson().toJson(deviceBean));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending, so none of its callbacks run after the fragment is
        // destroyed.
        subscriptions.unsubscribe();
    }
}
