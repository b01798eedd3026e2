package com.garbezo.sixarmscloud_app.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.main.SmartCashSearchConditionBean;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.SmartCashSearchParams;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The main screen: four tabs (messages, work circle, functions, personal) above a bottom bar, and
 * the right drawer that filters the cash-register event messages.
 */
public class MainActivity extends BaseActivity implements BaseFragment.FragmentInteraction {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    FragmentMessage messageFragment;
    FragmentWorkQuan workQuanFragment;
    FunctionFragment functionFragment;
    FragmentPersonal personalFragment;
    BottomNavigationBar mBottomNavigationBar;

    DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerView;
    RightDrawerAdapter drawerAdapter;
    List<SmartCashSearchConditionBean> conditionList = new ArrayList<>();
    SmartCashSearchParams searchCondition = new SmartCashSearchParams();
    int systemUiFlags;
    int statusBarColor;

    boolean mIsTop;
    int scrollTargetY;
    int scrollOriginY;

    /** Unread counts of the message tab, by message type. */
    private final int[] messageCounts = new int[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getDrawerLayoutId() {
        return R.layout.layout_main_drawer;
    }

    @Override
    public void initView() {
        setShowTitleBar(false, false);
        fragmentManager = getSupportFragmentManager();
        mBottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(new BottomNavigationItem(R.mipmap.tab_message, getString(R.string.tab_message)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_work_circle, getString(R.string.tab_work_circle)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_function, getString(R.string.tab_function)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_personal, getString(R.string.tab_personal)));
        ThemeUtils.refreshUI(this, new MainActivity$8(this));
        mBottomNavigationBar.setTabSelectedListener(new MainActivity$5(this));
        new MainActivity$5(this).onTabSelected(0);

        setOpenDrawerLayoutContent();
        drawerLayout = getDrawerLayout();
        drawerRecyclerView = findViewById(R.id.drawer_recycler_view);
        findViewById(R.id.drawer_sure).setOnClickListener(v -> {
            refreshSearch();
            drawerLayout.closeDrawer(Gravity.END);
        });
        initSearchConditions();
        drawerLayout.addDrawerListener(new MainActivity$1(this));

        SoftKeyboardUtil.addSoftKeyboardListener(this, new MainActivity$6(this));
        SoftKeyboardUtil.addSoftKeyboardListener(this, new MainActivity$7(this));

        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new MainActivity$3(this));
        pushAgent.setNotificationClickHandler(new MainActivity$4(this));
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showTipsDialog(getString(R.string.notificationClosedTips), 1);
        }
    }

    /**
     * The drawer's filter groups: message type, alarm level and message status; the first item of
     * each group means "all".
     */
    private void initSearchConditions() {
        conditionList.add(new SmartCashSearchConditionBean(getString(R.string.scFilterMessageType), 1, new ArrayList<>(Arrays.asList(
                new SmartCashSearchConditionBean.ItemBean(0, getString(R.string.all), true),
                new SmartCashSearchConditionBean.ItemBean(1, getString(R.string.scFilterEvent), false),
                new SmartCashSearchConditionBean.ItemBean(2, getString(R.string.scFilterReport), false)))));
        conditionList.add(new SmartCashSearchConditionBean(getString(R.string.scFilterAlarmLevel), 2, new ArrayList<>(Arrays.asList(
                new SmartCashSearchConditionBean.ItemBean(0, getString(R.string.all), true),
                new SmartCashSearchConditionBean.ItemBean(1, getString(R.string.scAlarmLevel1), false),
                new SmartCashSearchConditionBean.ItemBean(2, getString(R.string.scAlarmLevel2), false),
                new SmartCashSearchConditionBean.ItemBean(3, getString(R.string.scAlarmLevel3), false),
                new SmartCashSearchConditionBean.ItemBean(4, getString(R.string.scAlarmLevel4), false)))));
        conditionList.add(new SmartCashSearchConditionBean(getString(R.string.scFilterStatus), 3, new ArrayList<>(Arrays.asList(
                new SmartCashSearchConditionBean.ItemBean(0, getString(R.string.all), true),
                new SmartCashSearchConditionBean.ItemBean(1, getString(R.string.scFilterUnread), false),
                new SmartCashSearchConditionBean.ItemBean(2, getString(R.string.comment_fragment_message_unprocessed), false),
                new SmartCashSearchConditionBean.ItemBean(3, getString(R.string.comment_fragment_message_processing), false),
                new SmartCashSearchConditionBean.ItemBean(4, getString(R.string.comment_fragment_message_processed), false)))));
    }

    /**
     * Sends the drawer's filter to the event-message list.
     */
    void refreshSearch() {
        SmartCashSearchParams params = new SmartCashSearchParams();
        params.storeId = searchCondition.storeId;
        params.deviceId = searchCondition.deviceId;
        params.pageIndex = searchCondition.pageIndex;
        params.typeFilter = searchCondition.typeFilter;
        EventBus.getDefault().post(params);
    }

    /**
     * A new message type clears the alarm-level choice, which depends on it.
     */
    void onFirstFilterChanged() {
        searchCondition.storeId = "";
        for (SmartCashSearchConditionBean.ItemBean item : conditionList.get(1).itemBeans) {
            item.isSelected = item.id == 0;
        }
    }

    /**
     * The event-message list asks for the filter drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDrawer(String event) {
        if ("show_drawer_layout".equals(event)) {
            systemUiFlags = getWindow().getDecorView().getSystemUiVisibility();
            statusBarColor = getWindow().getStatusBarColor();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Shows the unread count of one message type on the message tab.
     */
    public void setMessageCount(int count, int type) {
        messageCounts[type] = count;
        int total = messageCounts[0] + messageCounts[1];
        int selected = mBottomNavigationBar.getCurrentSelectedPosition();
        mBottomNavigationBar.clearAll();
        BottomNavigationItem messageItem = new BottomNavigationItem(R.mipmap.tab_message, getString(R.string.tab_message));
        if (total > 0) {
            messageItem.setBadgeItem(new com.ashokvarma.bottomnavigation.TextBadgeItem().setText(total > 99 ? "99+" : String.valueOf(total)));
        }
        mBottomNavigationBar.addItem(messageItem)
                .addItem(new BottomNavigationItem(R.mipmap.tab_work_circle, getString(R.string.tab_work_circle)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_function, getString(R.string.tab_function)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_personal, getString(R.string.tab_personal)))
                .setFirstSelectedPosition(selected)
                .initialise();
    }

    /**
     * A tips dialog; confirming runs the action of actionType (1 opens the notification settings,
     * any other goes to the personal tab).
     */
    void showTipsDialog(String tips, int actionType) {
        CommonDialog dialog = CommonDialog.newInstance();
        dialog.setLayoutId(R.layout.dialog_appeal_tips);
        dialog.setConvertListener(new MainActivity$2(this, tips, dialog, actionType));
        dialog.show(getSupportFragmentManager());
    }

    /** Opens the system settings of this app's notifications. */
    static void access$10600(MainActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    /** Hides every tab in the pending transaction, before one is shown. */
    static void access$10700(MainActivity activity) {
        for (Fragment fragment : new Fragment[]{activity.messageFragment, activity.workQuanFragment, activity.functionFragment, activity.personalFragment}) {
            if (fragment != null) {
                activity.fragmentTransaction.hide(fragment);
            }
        }
    }

    /**
     * The keyboard came up under a work-circle reply: the tapped reply's Y is the target, the top
     * of the keyboard the origin; mIsTop when the reply is still above the keyboard.
     */
    static void access$10800(MainActivity activity) {
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        activity.scrollTargetY = activity.workQuanFragment.getLocationY();
        activity.scrollOriginY = visible.bottom;
        activity.mIsTop = activity.scrollTargetY < activity.scrollOriginY;
    }

    @Override
    public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> map, Map<String, CommentBean> commentBeanMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> list) {
    }
}
