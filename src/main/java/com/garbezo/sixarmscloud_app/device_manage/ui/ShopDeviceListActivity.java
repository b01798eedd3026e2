/*
 * Shows the current user's shops, each with its device total and offline count, in a list indexed
 * by letter, and opens a shop's device screen or the organisation status screen on click. initView
 * sets up the title bar, index bar and search box, then calls loadShops. Its success callback
 * refills the shared shopList and letters, which the adapter, the index bar and scrollToLetter all
 * read. Rows are grouped by the first character of each shop's pinyin, or of its name when the
 * pinyin is empty. Both click listeners go through SingleClickAspect, which receives a closure
 * whose run does the actual navigation.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.device_manage.R;
import com.garbezo.sixarmscloud_app.device_manage.R2;
import com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status.OrgDeviceStatusActivity;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.DeviceTotalStatusBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.DeviceTotalStatusBean.ContentBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.FlutterShopDeviceBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.ShopListDeviceStatus;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 门店设备列表页面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/shop_device/ShopDeviceListActivity")
public class ShopDeviceListActivity extends BaseActivity {
    @BindView(R2.id.et_searchStore)
    EditTextWithDel mSearchEdit;
    @BindView(R2.id.lv_shop_device_list)
    ListView mLvShopDeviceList;
    @BindView(R2.id.empty_image)
    TextView mEmptyView;
    @BindView(R2.id.index_bar_shop_list)
    IndexBar mIndexBarShopList;
    @BindView(R2.id.tv_letter_shop_list)
    TextView mTvLetterShopList;
    /**
     * Sorted copy of the last successful response, replaced in onSuccess just before a new adapter
     * is set, so list view positions match indices here.
     */
    private List<DeviceTotalStatusBean.ContentBean> shopList = new ArrayList<>();

    /**
     * Injected by ARouter from the "AppraiseType" extra and read again in initView; passed on as
     * "searchType" when the organisation status screen opens.
     */
    @Autowired(name = "AppraiseType")
    String appraiseType; // 评估类型
    /**
     * Distinct upper-cased first characters of the loaded shops; the same instance is handed to
     * the index bar in initView and again in onSuccess.
     */
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Main-looper handler used only to hide the letter hint after a delay; its queue is cleared on
     * each letter change.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_device_list;
    }

    @Override
    public void initView() {
        // 空数据占位图
        Drawable drawable = getResources().getDrawable(R.drawable.icon_empty);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 35dp
        // square first; otherwise the placeholder icon would have no size.
        drawable.setBounds(0, 0, SizeUtils.dp2px(35.0F), SizeUtils.dp2px(35.0F));
        mEmptyView.setCompoundDrawables(null, drawable, null, null);
        // 标题栏设置
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.pickShop), -1, 0, 0, 0);
        setTitleBarRightImg(true, R.mipmap.list_icon);
        // The title-bar icon opens the organisation status screen through OrgStatusClickListener.
        getTitleBarRightImageView().setOnClickListener(new OrgStatusClickListener(this));
        // 获取评估类型
        appraiseType = getIntent().getStringExtra("AppraiseType");

        //空数据占位图点击事件
        mEmptyView.setOnClickListener(this::onEmptyViewClick);

        // 索引控件点击事件
        mIndexBarShopList.setOnLetterChangeListener((index, letter) -> scrollToLetter(index, letter));
        // letters is still empty here; onSuccess refills this same list and passes it to the index
        // bar again.
        mIndexBarShopList.setLetters(letters);

        //搜索输入框设置
        mSearchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query with the typed text; returning
                // true consumes every editor action, including ones that do not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadShops(v.getText().toString());
                }
                return true;
            }
        });

        //获取门店列表
        loadShops("");
    }

    //根据确定的字母去列表定位
    private void scrollToLetter(int index, String letter) {
        // The hint shows the chosen letter; clearing the handler queue before posting cancels any
        // earlier hide, so during a drag the hint stays up until 600 ms after the last change.
        if (mTvLetterShopList != null) {
            mTvLetterShopList.setVisibility(View.VISIBLE);
            mTvLetterShopList.setText(letter); // 显示字母
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> hideLetterHint(), 600);
        }

        // "#" jumps to the top instead of searching for a matching row.
        if ("#".equals(letter)) {
            mLvShopDeviceList.setSelection(0);
            return;
        }

        ContentBean dataBean;
        // Linear scan for the first shop whose leading pinyin character, or leading name character
        // when pinyin is empty, equals the letter ignoring case. Example: letter B with rows
        // anhui, beijing selects position 1. If nothing matches, the list stays where it is.
        for (int i = 0; i < shopList.size(); i++) {
            dataBean = shopList.get(i);
            final String pinyin = dataBean.getPinyin();
            String fl = String.valueOf(TextUtils.isEmpty(pinyin) ? dataBean.getShopName().charAt(0) : pinyin.charAt(0));
            int compare = letter.compareToIgnoreCase(fl);
            if (compare == 0) {
                mLvShopDeviceList.setSelection(i);
                break;
            }
        }
    }

    //隐藏字母提示
    private void hideLetterHint() {
        // Posted by scrollToLetter with a 600 ms delay.
        mTvLetterShopList.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void loadShops(String keyword) {
        // Needs a stored login result; its token, user id and company id go into the request along
        // with the fixed "app" value.
        LoginResult.LoginResultData loginResultData = AppPreferences.getLoginResult().mLoginResultData;
        Api.getInstance().mService.getShopListDeviceStatus("app",
                loginResultData.mVToken,
                loginResultData.mUserID,
                loginResultData.mCompanyId,
                keyword)
                .compose(RxSchedulers.<ShopListDeviceStatus>ioToMain())
                .doOnSubscribe(this::showLoading)
                .subscribe(new RxSubscriber<ShopListDeviceStatus>() {
                    @Override
                    public void onSuccess(ShopListDeviceStatus data) {
                        dismissPD();

                        // Old contents are replaced, not merged, so a search result fully replaces
                        // the previous list.
                        shopList.clear();
                        shopList.addAll(data.getContent());
                        // Sorts by ContentBean's natural order; the row headers and scrollToLetter
                        // group correctly only when rows sharing a first character are adjacent.
                        Collections.sort(shopList); // 排序
                        List<ContentBean> dataBeanList = data.getContent();

                        // 设置索引字母
                        letters.clear();
                        if (!ObjectUtils.isEmpty(dataBeanList)) {
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                ContentBean dataBean = dataBeanList.get(i);
                                final String pinyin = dataBean.getPinyin();
                                // substring(0, 1) takes the same first character that charAt(0)
                                // takes in scrollToLetter and the adapter, so index letters and
                                // row headers line up.
                                final String str = TextUtils.isEmpty(pinyin) ? dataBean.getShopName().substring(0, 1) : pinyin.substring(0, 1);
                                String letter = str.toUpperCase();
                                if (!letters.contains(letter)) {
                                    letters.add(letter);
                                }
                            }
                            if (letters != null) {
                                Collections.sort(letters);
                            }
                        }
                        mIndexBarShopList.setLetters(letters);

                        // A new adapter is created on each success; the empty view makes the list
                        // show mEmptyView whenever the adapter has no rows.
                        PickStoreIndexAdapter adapter = new PickStoreIndexAdapter();
                        if (mLvShopDeviceList != null && mEmptyView != null) {
                            mLvShopDeviceList.setEmptyView(mEmptyView);
                            mLvShopDeviceList.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissPD();

                        if (mLvShopDeviceList != null && mEmptyView != null) {
                            mLvShopDeviceList.setEmptyView(mEmptyView);
                        }
                        showToast(msg);
                    }
                });
    }

    //进度动画
    private void showLoading() {
        // Runs on subscribe, so the dialog is up before the request starts.
        showPD(getString(R.string.loading));
    }

    //点击空数据重载列表
    private void onEmptyViewClick(View view) {
        // Tapping the placeholder reloads with an empty keyword, not with the text in the search
        // box.
        loadShops("");
    }

    //填充门店列表
    final class PickStoreIndexAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows shopList directly, so the adapter reflects whatever onSuccess last
            // stored.
            return shopList == null ? 0 : shopList.size();
        }

        @Override
        public Object getItem(int position) {
            return shopList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids change when the list reloads.
            return position;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder pattern: a row is inflated and its views looked up only when no recycled view
            // is given; recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                //加载条目布局
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ShopDeviceListActivity.this).inflate(R.layout.item_shop_device_list, null);

                holder.indexText = (TextView) convertView.findViewById(R.id.tv_index_shop_name);
                holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_device_name);
                holder.totalText = (TextView) convertView.findViewById(R.id.tv_device_total);
                holder.offlineText = (TextView) convertView.findViewById(R.id.tv_device_offline);

                // The badge view is bound to the shop name once per inflated row and kept in the
                // holder.
                QBadgeView badgeView = new QBadgeView(ShopDeviceListActivity.this);
                holder.badge = badgeView.bindTarget(holder.shopNameText);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Everything below is rebound on each call, since a recycled row may have shown
            // another shop.
            final ContentBean bean = shopList.get(position);

            // 同一个字母的合并到一起 【填充指示字母】
            String currentLetter, preLetter;
            final String currentPinyin = bean.getPinyin();
            final String currentShopName = bean.getShopName();
            // A header letter shows only where the first character differs, ignoring case, from
            // the previous row's; the first row is compared with "-" instead. Example: rows anhui,
            // aomen, beijing show headers A, none, B.
            currentLetter = String.valueOf(TextUtils.isEmpty(currentPinyin) ? currentShopName.charAt(0) : currentPinyin.charAt(0));
            if (position == 0){
                preLetter = "-";
            }else {
                final ContentBean preBean = shopList.get(position - 1);
                final String preStorePinyin = preBean.getPinyin();
                final String preStoreName = preBean.getShopName();
                preLetter = String.valueOf(TextUtils.isEmpty(preStorePinyin) ? preStoreName.charAt(0) : preStorePinyin.charAt(0));
            }
            if (holder.indexText != null) {
                final boolean b = currentLetter.compareToIgnoreCase(preLetter) == 0;
                holder.indexText.setVisibility(b ? View.GONE : View.VISIBLE);
                holder.indexText.setText(String.valueOf(currentLetter.toUpperCase()));
            }

            TextView shopNameText = holder.shopNameText;
            shopNameText.setText(bean.getShopName());
            // 打开指定门店设备列表
            shopNameText.setOnClickListener(new ShopClickListener(ShopDeviceListActivity.this, bean));

            int devOnlineOfShop = bean.getDevOnlineOfShop();//在线设备个数
            int devOfflineOfShop = bean.getDevOfflineOfShop();//离线设备个数
            // Total is online plus offline; for 3 online and 2 offline the row shows 5 total and 2
            // abnormal.
            holder.totalText.setText(mContext.getString(R.string.device_manage_total) + (devOnlineOfShop + devOfflineOfShop));
            holder.offlineText.setText(mContext.getString(R.string.device_manage_abnormal) + devOfflineOfShop);
            return convertView;
        }

        //在类中使用holder缓存布局控件
        final class ViewHolder {
            /**
             * Header letter view, hidden on rows that continue the previous row's group.
             */
            TextView indexText;
            TextView shopNameText;
            TextView totalText;
            TextView offlineText;
            Badge badge;
        }

        // 打开指定门店设备列表
        static final class ShopClickListener implements View.OnClickListener {
            /**
             * Static join-point description of this class's public onClick(View), built once when
             * the class loads and shared by every click.
             */
            private static final JoinPoint.StaticPart JOIN_POINT_ON_CLICK;
            /**
             * Activity and row bean captured at bind time; openShopDevice reads both.
             */
            final ShopDeviceListActivity activity;
            final DeviceTotalStatusBean.ContentBean bean;

            static {
                Factory factory = new Factory("ShopDeviceListActivity.java", ShopClickListener.class);
                JOIN_POINT_ON_CLICK = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity$PickStoreIndexAdapter$ShopClickListener",
                                "android.view.View", "v", "", "void"), 290);
            }

            ShopClickListener(ShopDeviceListActivity activity, DeviceTotalStatusBean.ContentBean bean) {
                this.activity = activity;
                this.bean = bean;
            }

            /**
             * Does the real click: builds the endpoint base from the stored scheme flag, IP and
             * port, fills a FlutterShopDeviceBean with shop id, token, name, a fixed type and the
             * query path, then starts DeviceShopActivity.
             */
            static final void openShopDevice(ShopClickListener o) {
                com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity activity = o.activity;
                String shopUuid = o.bean.getShopUuid();
                String title = o.bean.getShopName();
                LoginResult.LoginResultData loginResultData = AppPreferences.getLoginResult().mLoginResultData;
                // Uses https when the default endpoint is set, otherwise http. An empty stored
                // port gives ip + "/", any other port gives ip + ":" + port + "/", so the path
                // appended below needs no leading slash.
                String url = (AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp + (("".equals(AppPreferences.getIpPort().mPort)) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/");
                FlutterShopDeviceBean deviceBean = new FlutterShopDeviceBean();
                deviceBean
                        .setShopUuid(shopUuid)
                        .setToken(loginResultData.mVToken)
                        .setTitle(title)
                        .setType("mendianshebei")
                        .setUrl(url + "api/app-yw/org/query/shop/dg-nvr-ipc");
                Intent intent = new Intent(activity, DeviceShopActivity.class);
                // The receiving activity gets the bean as a Gson JSON string under this key.
                intent.putExtra("intentKeyShopDeviceStatus", App.getGson().toJson(deviceBean));
                activity.startActivity(intent);
            }

            @Override
            public void onClick(View v) {
                // The click is not handled here: a join point is built and aroundClick receives a
                // closure holding this listener, so openShopDevice runs only when the aspect
                // proceeds through that closure.
                try {
                    JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_ON_CLICK, this, this, v);
                    Object[] args = {this, v, joinPoint};
                    SingleClickAspect.aspectOf().aroundClick(new ShopStoreClickClosure(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Lets any Throwable from the aspect escape without a throws clause; rethrow
                    // never returns, and its RuntimeException return type only lets this line
                    // compile as a throw.
                    throw rethrow(throwable);
                }
            }

            // 不声明地重新抛出切面可能抛出的异常
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site and the cast is erased, so
                // the original exception, checked or not, propagates unchanged.
                throw (T) thrown;
            }
        }
    }

    // 标题栏右侧按钮：打开组织设备状态页面
    static final class OrgStatusClickListener implements View.OnClickListener {
        /**
         * Same join-point setup as ShopClickListener, describing this class's onClick(View).
         */
        private static final JoinPoint.StaticPart JOIN_POINT_ON_CLICK;
        final ShopDeviceListActivity activity;

        static {
            Factory factory = new Factory("ShopDeviceListActivity.java", OrgStatusClickListener.class);
            JOIN_POINT_ON_CLICK = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity$OrgStatusClickListener",
                            "android.view.View", "v", "", "void"), 110);
        }

        OrgStatusClickListener(ShopDeviceListActivity activity) {
            this.activity = activity;
        }

        /**
         * Opens OrgDeviceStatusActivity with appraiseType as "searchType"; that extra is null if
         * the activity was started without "AppraiseType".
         */
        static final void launchOrgStatus(OrgStatusClickListener o) {
            Intent intent = new Intent(o.activity, OrgDeviceStatusActivity.class);
            intent.putExtra("searchType", o.activity.appraiseType);
            o.activity.startActivity(intent);
        }

        @Override
        public void onClick(View view) {
            // Same path as ShopClickListener: the aspect gets a closure that calls launchOrgStatus
            // with this listener.
            try {
                JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_ON_CLICK, this, this, view);
                Object[] args = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ShopDeviceClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Propagates whatever the aspect throws without wrapping it.
                throw rethrow(throwable);
            }
        }

        // 不声明地重新抛出切面可能抛出的异常
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
