/*
 * Runs the app's main screen: a bottom navigation bar switches four tab fragments in one
 * container, and a right-hand drawer edits a message filter. Each tab fragment is created on first
 * use and then hidden or shown. Every switch begins a new transaction in the shared
 * fragmentTransaction field, and hideAllTabs and the tips dialog's confirm handler also act on
 * that field. Drawer taps change the shared searchCondition and the selection flags in
 * conditionList, and refreshSearch posts a copy of that filter over EventBus. The keyboard
 * listeners hide the bar and scroll the work-circle list using the offsets measured when the
 * keyboard appears. Push registration stores the device token, and tapping a custom-action
 * notification opens a routed screen.
 */
package com.garbezo.sixarmscloud_app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bilibili.magicasakura.utils.ThemeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.garbezo.sixarmscloud_app.base.util.color.ThemeColorUtil;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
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
import com.tencent.mars.xlog.Log;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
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
    /**
     * Set in initView and used to begin every tab-switch transaction, including the one in the
     * tips dialog's confirm handler.
     */
    FragmentManager fragmentManager;
    /**
     * Holds the transaction being built; it is replaced on each switch. hideAllTabs acts on
     * whatever this holds, so beginTransaction must run before it.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * The four tab fragments stay null until their tab is first chosen; hideAllTabs and the
     * keyboard listeners skip or check the null ones.
     */
    FragmentMessage messageFragment;
    FragmentWorkQuan workQuanFragment;
    FunctionFragment functionFragment;
    FragmentPersonal personalFragment;
    /**
     * Rebuilt from scratch by setMessageCount, so item order there must match initView's order.
     */
    BottomNavigationBar mBottomNavigationBar;

    DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerView;
    RightDrawerAdapter drawerAdapter;
    /**
     * Three filter groups in a fixed order; onFirstFilterChanged reaches the alarm-level group by
     * index 1, and the drawer adapter is built over this same list, so selection changes show up
     * after notifyDataSetChanged.
     */
    List<SmartCashSearchConditionBean> conditionList = new ArrayList<>();
    /**
     * Holds the drawer choices between taps; message-type taps write deviceId, alarm-level taps
     * write storeId, and status taps write typeFilter and pageIndex.
     */
    SmartCashSearchParams searchCondition = new SmartCashSearchParams();
    /**
     * Captured in onShowDrawer just before the drawer opens and written back in onDrawerClosed;
     * these are 0 until the drawer has been shown once.
     */
    int systemUiFlags;
    int statusBarColor;

    /**
     * Written by measureReplyScroll when the keyboard appears and read again when it hides, so the
     * hide path undoes the same scroll that the show path applied.
     */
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
        // The bar items are added in the order message, work circle, function, personal, so
        // positions 0 to 3 match the cases in TabSelectedListener and selectTab(3) in the confirm
        // handler.
        setShowTitleBar(false, false);
        fragmentManager = getSupportFragmentManager();
        mBottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(new BottomNavigationItem(R.mipmap.tab_message, getString(R.string.tab_message)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_work_circle, getString(R.string.tab_work_circle)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_function, getString(R.string.tab_function)))
                .addItem(new BottomNavigationItem(R.mipmap.tab_personal, getString(R.string.tab_personal)));
        // When the refresher's refreshSpecificView runs, it sets the bar's colors and initialises
        // it at position 0.
        ThemeUtils.refreshUI(this, new ThemeRefresher(this));
        mBottomNavigationBar.setTabSelectedListener(new TabSelectedListener(this));
        // Calls a separate listener instance directly so that the message tab is added and shown
        // at startup without waiting for a bar callback.
        new TabSelectedListener(this).onTabSelected(0);

        setOpenDrawerLayoutContent();
        drawerLayout = getDrawerLayout();
        drawerRecyclerView = findViewById(R.id.drawer_recycler_view);
        // Confirm posts the current filter and closes the end drawer; the drawer listener then
        // restores the window's system UI and locks the drawer again.
        findViewById(R.id.drawer_sure).setOnClickListener(v -> {
            refreshSearch();
            drawerLayout.closeDrawer(Gravity.END);
        });
        // Filled before any slide callback, because FilterDrawerListener builds the adapter from
        // this list on the first slide.
        initSearchConditions();
        drawerLayout.addDrawerListener(new FilterDrawerListener(this));

        // Two independent listeners react to the same keyboard events: one moves the bar and the
        // list, the other only toggles the work-circle active state.
        SoftKeyboardUtil.addSoftKeyboardListener(this, new KeyboardBottomBarListener(this));
        SoftKeyboardUtil.addSoftKeyboardListener(this, new KeyboardActiveStateListener(this));

        // On success the callback saves the device token to preferences; on failure it only logs
        // the code and description.
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new PushRegisterCallback(this));
        pushAgent.setNotificationClickHandler(new PushClickHandler(this));
        // Action type 1 makes the dialog's confirm open this app's notification settings instead
        // of switching tabs.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showTipsDialog(getString(R.string.notificationClosedTips), 1);
        }
    }

    /**
     * The drawer's filter groups: message type, alarm level and message status; the first item of
     * each group means "all".
     */
    private void initSearchConditions() {
        // The groups are numbered 1, 2 and 3, the same type values that onItemClick branches on.
        // Id 0 in each group is the preselected "all" item.
        conditionList.add(new SmartCashSearchConditionBean(getString(R.string.scFilterMessageType), 1, new ArrayList<>(Arrays.asList(
                new SmartCashSearchConditionBean.ItemBean(0, getString(R.string.all), true),
                new SmartCashSearchConditionBean.ItemBean(1, getString(R.string.scFilterEvent), false),
                new SmartCashSearchConditionBean.ItemBean(2, getString(R.string.scFilterReport), false)))));
        // This is the group at list index 1, which onFirstFilterChanged resets to "all".
        conditionList.add(new SmartCashSearchConditionBean(getString(R.string.scFilterAlarmLevel), 2, new ArrayList<>(Arrays.asList(
                new SmartCashSearchConditionBean.ItemBean(0, getString(R.string.all), true),
                new SmartCashSearchConditionBean.ItemBean(1, getString(R.string.scAlarmLevel1), false),
                new SmartCashSearchConditionBean.ItemBean(2, getString(R.string.scAlarmLevel2), false),
                new SmartCashSearchConditionBean.ItemBean(3, getString(R.string.scAlarmLevel3), false),
                new SmartCashSearchConditionBean.ItemBean(4, getString(R.string.scAlarmLevel4), false)))));
        // In onItemClick, status id 1 sets typeFilter "0" with pageIndex 0, and ids 0, 2, 3 and 4
        // set typeFilter "-1" with pageIndex equal to the id.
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
        // Posts a new object instead of searchCondition itself, so later drawer taps do not change
        // what subscribers already received. Only these four fields are copied; any other field
        // keeps whatever its constructor sets.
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
        // Clears storeId, which alarm-level taps write, and marks only id 0 of group index 1. For
        // example, level 3 chosen and then a new message type leaves level "all" selected. The
        // onItemClick call that reaches here redraws the adapter afterwards.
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
        // EventBus hands every posted String to this method, so only this exact value opens the
        // drawer. The UI flags and status bar color are saved before opening so onDrawerClosed can
        // restore them. The drawer is unlocked because onDrawerClosed locks it closed.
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
        // The type parameter indexes messageCounts, so only 0 and 1 are accepted; any other value
        // throws ArrayIndexOutOfBoundsException before the bar changes.
        messageCounts[type] = count;
        // Both types are added together for one badge. For example, 60 plus 45 gives 105, which
        // shows as "99+"; a total of 0 shows no badge.
        int total = messageCounts[0] + messageCounts[1];
        int selected = mBottomNavigationBar.getCurrentSelectedPosition();
        // The bar is cleared and all four items are re-added so the message item's badge can
        // change. The current position is read first and passed to setFirstSelectedPosition, so
        // the highlighted tab stays the same.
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
        // The convert listener fills the dialog's texts and attaches the confirm and cancel
        // handlers, which carry actionType, the dialog and the activity.
        dialog.setConvertListener(new TipsDialogConvertListener(this, tips, dialog, actionType));
        dialog.show(getSupportFragmentManager());
    }

    /** Opens the system settings of this app's notifications. */
    static void openNotificationSettings(MainActivity activity) {
        // Opens the notification settings page for the package named in the extra, which is this
        // app's own package.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    /** Hides every tab in the pending transaction, before one is shown. */
    static void hideAllTabs(MainActivity activity) {
        // Null tabs have not been added yet and are skipped. The tab about to be shown is also
        // hidden, but the show that follows in the same transaction leaves it visible.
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
    static void measureReplyScroll(MainActivity activity) {
        // The visible display frame shrinks when the keyboard is up, so its bottom is where the
        // keyboard starts. The caller checks that workQuanFragment is non-null before calling
        // this.
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        activity.scrollTargetY = activity.workQuanFragment.getLocationY();
        activity.scrollOriginY = visible.bottom;
        // For example, with a target of 1500 and an origin of 1200, mIsTop is false and the list
        // is later scrolled by 50 + 300 = 350 pixels.
        activity.mIsTop = activity.scrollTargetY < activity.scrollOriginY;
    }

    /**
     * Required by BaseFragment.FragmentInteraction; appraisal submissions that reach this activity
     * trigger no action.
     */
    @Override
    public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> map, Map<String, CommentBean> commentBeanMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> list) {
    }

    /**
     * Manages the filter drawer's lifecycle: it builds the list the first time the drawer slides
     * and restores the window when the drawer closes.
     */
    static final class FilterDrawerListener implements DrawerLayout.DrawerListener {
        final MainActivity activity;

        FilterDrawerListener(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * Nothing is captured here because onShowDrawer saves the window state before it opens the
         * drawer.
         */
        @Override
        public final void onDrawerOpened(View drawerView) {
        }

        /**
         * The adapter is built lazily on the first slide callback, and the null check stops it being
         * rebuilt on later slides. Anything that clears drawerAdapter will cause a fresh adapter and
         * listener next time.
         */
        @Override
        public final void onDrawerSlide(View drawerView, float slideOffset) {
            if (activity.drawerAdapter == null) {
                activity.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.drawerAdapter = new RightDrawerAdapter(activity, R.layout.item_right_drawer, activity.conditionList);
                activity.drawerRecyclerView.setAdapter(activity.drawerAdapter);
                // The item listener holds this drawer listener and reaches the activity through
                // it.
                activity.drawerAdapter.setItemClickListener(new FilterItemClickListener(this));
            }
        }

        /**
         * This restores the saved system UI flags and status bar color when the callback fires, then
         * applies mode 1 to the end-gravity drawer (8388613 is Gravity.END).
         */
        @Override
        public final void onDrawerClosed(View drawerView) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(activity.systemUiFlags);
            window.setStatusBarColor(activity.statusBarColor);
            // Once locked closed, the user cannot swipe the drawer open; only onShowDrawer unlocks
            // it and opens it.
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        }

        @Override
        public final void onDrawerStateChanged(int newState) {
        }
    }

    /**
     * Turns a drawer tap into changes to searchCondition and to the selection flags of the tapped
     * group, and triggers an immediate search only for message-type ids 0 and 2.
     */
    static final class FilterItemClickListener implements RightDrawerAdapter.ItemClickListener {
        final FilterDrawerListener listener;

        FilterItemClickListener(FilterDrawerListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onItemClick(int type, SmartCashSearchConditionBean.ItemBean itemBean, int groupPos, int itemPos) {
            // Type 1 is the first filter group. Choosing id 0 or 2 clears the second and third filters
            // and searches at once, so no stale narrower filter survives.
            if (type == 1) {
                // "All" resets every field, so the search that follows carries no alarm-level or
                // status filter left over from earlier choices.
                if (itemBean.id == 0) {
                    this.listener.activity.searchCondition.storeId = "";
                    this.listener.activity.searchCondition.pageIndex = 0;
                    this.listener.activity.searchCondition.deviceId = "";
                    this.listener.activity.searchCondition.typeFilter = "-1";

                    this.listener.activity.refreshSearch();
                } else if (itemBean.id == 2) {
                    // For example, a tap on report (id 2) sets deviceId to "2", pageIndex to 0,
                    // storeId to "" and typeFilter to "-1", then searches at once without waiting
                    // for confirm.
                    this.listener.activity.searchCondition.deviceId = String.valueOf(itemBean.id);
                    this.listener.activity.searchCondition.pageIndex = 0;
                    this.listener.activity.searchCondition.storeId = "";
                    this.listener.activity.searchCondition.typeFilter = "-1";
                    this.listener.activity.refreshSearch();
                } else {
                    // For id 1 the filter waits for the drawer's confirm button. The alarm-level
                    // choice is cleared only if the tapped item was not already selected, so
                    // tapping the current item again keeps it.
                    this.listener.activity.searchCondition.deviceId = String.valueOf(itemBean.id);

                    // isSelected still holds the state from before this tap, because the selection
                    // loop below runs after this check.
                    if (!itemBean.isSelected) {
                        this.listener.activity.onFirstFilterChanged();
                    }
                }
            } else if (type == 2) {
                // Alarm-level taps only change storeId and wait for confirm; for example, level 3
                // stores "3", and "all" stores "".
                if (itemBean.id == 0) {
                    this.listener.activity.searchCondition.storeId = "";
                } else {
                    this.listener.activity.searchCondition.storeId = String.valueOf(itemBean.id);
                }
            } else if (type == 3) {
                // Third-filter id 1 sets flag "0" with id 0. Any other id sets flag "-1" and stores
                // that id.
                if (itemBean.id == 1) {
                    this.listener.activity.searchCondition.typeFilter = "0";
                    this.listener.activity.searchCondition.pageIndex = 0;
                } else {
                    this.listener.activity.searchCondition.typeFilter = "-1";
                    // For example, processed (id 4) gives typeFilter "-1" and pageIndex 4, and
                    // "all" (id 0) gives typeFilter "-1" and pageIndex 0.
                    this.listener.activity.searchCondition.pageIndex = itemBean.id;
                }
            }
            // This makes selection single-choice within the tapped group; other groups keep their
            // state. An itemPos outside the group's range leaves the whole group unselected.
            int i = 0;
            // groupPos and itemPos come from the adapter. A groupPos that matches no group changes
            // no flags, but the notify below still runs.
            while (i < this.listener.activity.conditionList.size()) {
                if (i == groupPos) {
                    for (int j = 0; j < ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.size(); j++) {
                        if (j == itemPos) {
                            ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.get(j).isSelected = true;
                        } else {
                            ((SmartCashSearchConditionBean) this.listener.activity.conditionList.get(i)).itemBeans.get(j).isSelected = false;
                        }
                    }
                }
                i++;
            }
            // The whole adapter is refreshed so that group-index-1 items cleared by
            // onFirstFilterChanged are redrawn along with the tapped group.
            this.listener.activity.drawerAdapter.notifyDataSetChanged();
        }
    }

    // 切换至个人中心片段
    static final class TipsDialogConvertListener implements ConvertViewListener {
        /**
         * Captured when the dialog is created so both button handlers can reach the activity, the
         * dialog, the text and the chosen action.
         */
        final MainActivity activity;
        final String tips;
        final CommonDialog dialog;
        final int actionType;

        /**
         * actionType is passed through to the confirm handler. Value 1 selects the alternate action;
         * any other value switches to the personal fragment.
         */
        TipsDialogConvertListener(MainActivity activity, String tips, CommonDialog dialog, int actionType) {
            this.activity = activity;
            this.tips = tips;
            this.dialog = dialog;
            this.actionType = actionType;
        }

        /**
         * Runs once the dialog's views are bound. It sets the title, message and button labels,
         * and each button's handler receives this listener to reach the shared state.
         */
        @Override
        public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
            ((TextView) holder.getView(R.id.tv_title)).setText(activity.getString(R.string.tiShi));
            ((TextView) holder.getView(R.id.tv_tips_content)).setText(tips);
            TextView sureView = (TextView) holder.getView(R.id.tv_sure);
            TextView cancelView = (TextView) holder.getView(R.id.tv_cancel);
            sureView.setText(activity.getString(R.string.commit));
            cancelView.setText(activity.getString(R.string.cancel));
            sureView.setOnClickListener(new TipsConfirmClickListener(this));
            cancelView.setOnClickListener(new TipsCancelClickListener(this));
        }
    }

    /**
     * The click is passed to SingleClickAspect's around advice as a closure, and the work itself
     * is in onClickBody.
     */
    static class TipsConfirmClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by every click on every instance.
         */
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final TipsDialogConvertListener listener;

        TipsConfirmClickListener(TipsDialogConvertListener listener) {
            this.listener = listener;
        }

        /**
         * This holds the real confirm-click logic and is reached through the click aspect's closure.
         * It always dismisses the dialog first.
         */
        static final void onClickBody(TipsConfirmClickListener instance) {
            instance.listener.dialog.dismissDialog();
            // With actionType 1, the dialog's confirm runs the other action and never switches
            // fragments.
            if (instance.listener.actionType == 1) {
                MainActivity.openNotificationSettings(instance.listener.activity);
                return;
            }
            // Otherwise it mirrors bottom-bar position 3. It adds the personal fragment once, hides
            // the current one via hideAllTabs before showing it, commits, and then resets the
            // work-circle adapter.
            instance.listener.activity.fragmentTransaction = instance.listener.activity.fragmentManager.beginTransaction();
            if (instance.listener.activity.personalFragment == null) {
                instance.listener.activity.personalFragment = new FragmentPersonal();
                instance.listener.activity.fragmentTransaction.add(R.id.container_Main, instance.listener.activity.personalFragment);
            }
            MainActivity.hideAllTabs(instance.listener.activity);
            instance.listener.activity.fragmentTransaction.show(instance.listener.activity.personalFragment).commit();
            if (instance.listener.activity.workQuanFragment != null) {
                instance.listener.activity.workQuanFragment.resetAdapter();
            }
            // Passing false only moves the bar's highlight without calling the tab listener, so no
            // second transaction is built for the tab that was just shown.
            instance.listener.activity.mBottomNavigationBar.selectTab(3, false);
        }

        @Override
        public void onClick(View view) {
            try {
                // The click is routed through ClickAspect.aroundClick, which decides whether
                // onClickBody runs.
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] args = {this, view, joinPoint};
                // Any Throwable raised by the advice or by onClickBody reaches the catch below,
                // including checked ones that onClick could not declare.
                SingleClickAspect.aspectOf().aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow itself throws, and the throw keyword here only tells the compiler that
                // this path ends.
                throw rethrow(throwable);
            }
        }

        /**
         * This rethrows any Throwable without wrapping it, including checked ones, by using an
         * unchecked generic cast.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // The factory is tied to this class, and the static part describes a public void
            // onClick(View) on it.
            Factory factory = new Factory("MainActivity.java", TipsConfirmClickListener.class);
            // The static part records the onClick signature for the join point. The trailing number is
            // the source line reported by the aspect.
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.MainActivity$TipsConfirmClickListener", "android.view.View", "view", "", "void"), 347);
        }
    }

    /**
     * Mirrors the confirm listener: the click goes through the aspect closure, and the body only
     * dismisses the dialog.
     */
    static class TipsCancelClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final TipsDialogConvertListener listener;

        TipsCancelClickListener(TipsDialogConvertListener listener) {
            this.listener = listener;
        }

        /**
         * Cancel only dismisses the dialog; it has no other side effect.
         */
        static final void onClickBody(TipsCancelClickListener instance) {
            instance.listener.dialog.dismissDialog();
        }

        @Override
        public void onClick(View view) {
            try {
                // The join point is built the same way as in the confirm handler: this listener is
                // both object and target, and the view is the argument.
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] args = {this, view, joinPoint};
                // Like the confirm button, the click goes through ClickAspect, so the aspect may
                // suppress a click instead of passing it to onClickBody.
                SingleClickAspect.aspectOf().aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows unchanged anything that the advice or onClickBody raised.
                throw rethrow(throwable);
            }
        }

        /**
         * Same unchecked cast as in the confirm listener: the generic type lets a checked
         * Throwable leave without a declared throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            Factory factory = new Factory("MainActivity.java", TipsCancelClickListener.class);
            // Describes the cancel listener's onClick signature; apart from the class name it
            // matches the confirm static part.
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.MainActivity$TipsCancelClickListener", "android.view.View", "view", "", "void"), 368);
        }
    }

    // Umeng
    static final class PushRegisterCallback implements IUmengRegisterCallback {
        /**
         * Holds the activity, but neither callback uses it.
         */
        final MainActivity activity;

        PushRegisterCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFailure(String errCode, String errDesc) {
            // Only the error code and description are logged; registration is not retried here.
            Log.e("App-initUMeng", (new StringBuilder("\u6ce8\u518c\u5931\u8d25\uff1a-------->  s:")).append(errCode).append(",s1:").append(errDesc).toString());
        }

        @Override
        public final void onSuccess(String deviceToken) {
            // The token is saved with apply, which writes in the background, so a read right after
            // this sees the in-memory value.
            AppPreferences.prefs.edit().putString(AppConstants.IntentExtras2.DEVICE_TOKEN, deviceToken).apply();
            Log.i("App-initUMeng", (new StringBuilder("\u6ce8\u518c\u6210\u529f\uff1adeviceToken\uff1a-------->  ")).append(deviceToken).toString());
        }
    }

    /**
     * Handles taps on push notifications whose action is custom, and opens a routed screen.
     */
    static final class PushClickHandler extends UmengNotificationClickHandler {
        final MainActivity activity;

        PushClickHandler(MainActivity activity) {
            this.activity = activity;
        }

        /**
         * Custom-action notifications open the push screen with flag "1" and the message's custom
         * payload. That payload may be null if the push carries none.
         */
        @Override
        public final void dealWithCustomAction(Context context, UMessage message) {
            // Serialises the whole message with the app's shared Gson before routing, so its full
            // content reaches the log.
            Log.i("App-initUMeng-click", App.getGson().toJson(message));
            // ARouter resolves the target screen from this path string, so the string must match
            // the path registered for that screen.
            ARouter.getInstance().build("/main/UMCustomPushActivity").withString(AppConstants.IntentExtras2.PUSH_FLAG, "1").withString(AppConstants.IntentExtras2.PUSH_CUSTOM, message.custom).navigation();
        }
    }

    // BottomNavigationBar
    static final class TabSelectedListener extends BottomNavigationBar.SimpleOnTabSelectedListener {
        /**
         * Every listener instance works on the same activity fields, which is why the direct call
         * in initView and the bar's callback share state.
         */
        final MainActivity activity;

        TabSelectedListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onTabSelected(int position) {
            // A new transaction is started for each tab change and committed once at the end. Even an
            // unknown position commits an empty transaction.
            activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
            switch (position) {
                case 0: // 消息
                    // Each fragment is created and added only once, on first selection, and later
                    // switches reuse it. hideAllTabs is called before show, so with the fragment
                    // switching all four tabs follow the pattern of hiding the current fragment before
                    // showing the next.
                    if (activity.messageFragment == null) {
                        activity.messageFragment = new FragmentMessage();
                        activity.fragmentTransaction.add(R.id.container_Main, activity.messageFragment);
                    }
                    MainActivity.hideAllTabs(activity);
                    activity.fragmentTransaction.show(activity.messageFragment);
                    break;
                case 1:
                    if (activity.workQuanFragment == null) {
                        activity.workQuanFragment = new FragmentWorkQuan();
                        activity.fragmentTransaction.add(R.id.container_Main, activity.workQuanFragment);
                    }
                    MainActivity.hideAllTabs(activity);
                    activity.fragmentTransaction.show(activity.workQuanFragment);
                    break;

                case 2:
                    if (activity.functionFragment == null) {
                        activity.functionFragment = new FunctionFragment();
                        activity.fragmentTransaction.add(R.id.container_Main, activity.functionFragment);
                    }
                    MainActivity.hideAllTabs(activity);
                    activity.fragmentTransaction.show(activity.functionFragment);
                    break;
                // Same steps as the tips dialog's confirm handler, which also adds the personal
                // fragment once, hides all tabs, and shows it; the two must be kept in step.
                case 3:
                    if (activity.personalFragment == null) {
                        activity.personalFragment = new FragmentPersonal();  // 个人中心
                        activity.fragmentTransaction.add(R.id.container_Main, activity.personalFragment);
                    }
                    MainActivity.hideAllTabs(activity);
                    activity.fragmentTransaction.show(activity.personalFragment);
                    break;
                default:
                    break;
            }
            activity.fragmentTransaction.commit();
            // The work-circle adapter is reset on every tab switch, not only when that tab is chosen.
            if (activity.workQuanFragment != null) {
                activity.workQuanFragment.resetAdapter();
            }
        }
    }

    // -----------------弹出键盘时候底部栏特殊处理-----------
    static final class KeyboardBottomBarListener implements SoftKeyboardUtil.SoftKeyboardListener {
        /**
         * Moves the work-circle list so the tapped reply stays visible and hides the bar while the
         * keyboard is open; it does nothing when the work-circle tab has not been created.
         */
        final MainActivity activity;

        KeyboardBottomBarListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onKeyboardHidden() {
            if (activity.workQuanFragment != null) {
                activity.workQuanFragment.showBottomBar(false);
                Log.w("MainActivity", (new StringBuilder("keyBoardShow: mIsTop = ")).append(activity.mIsTop).toString());
                // Scrolls by the negative of the amount used on show, using the stored mIsTop and
                // offsets. For example, 350 pixels down when the keyboard opens becomes 350 pixels
                // up now. The bar reappears 100 ms later through a task posted on this thread's
                // looper.
                if (!activity.mIsTop)
                    activity.workQuanFragment.scrollRecyclerBy(-(50 + (activity.scrollTargetY - activity.scrollOriginY)));
                (new Handler()).postDelayed(new ShowBottomBarTask(this), 100L);
            }
        }

        @Override
        public final void onKeyboardShown() {
            if (activity.workQuanFragment != null) {
                // Measures first so that mIsTop and both offsets describe this keyboard appearance
                // before they are used below.
                MainActivity.measureReplyScroll(activity);
                activity.workQuanFragment.showBottomBar(true);
                Log.w("MainActivity", (new StringBuilder("keyBoardShow: mIsTop = ")).append(activity.mIsTop).toString());
                if (!activity.mIsTop)
                   activity.workQuanFragment.scrollRecyclerBy(50 + (activity.scrollTargetY - activity.scrollOriginY));
                if (activity.mBottomNavigationBar != null) {
                    // 8 is View.GONE, which hides the bar while the keyboard is up.
                    activity.mBottomNavigationBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Posted with a 100 ms delay after the keyboard hides, so the bar becomes visible again once
     * the delay has passed.
     */
    static final class ShowBottomBarTask implements Runnable {
        final KeyboardBottomBarListener listener;

        ShowBottomBarTask(KeyboardBottomBarListener listener) {
            this.listener = listener;
        }

        @Override
        public final void run() {
            // The delayed task dereferences mBottomNavigationBar without the null check used in
            // onKeyboardShown.
            listener.activity.mBottomNavigationBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only passes the keyboard state to the work-circle fragment as its active flag, and skips the
     * call while that fragment is null.
     */
    static final class KeyboardActiveStateListener implements SoftKeyboardUtil.SoftKeyboardListener {
        final MainActivity activity;

        KeyboardActiveStateListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onKeyboardHidden() {
            if (this.activity.workQuanFragment != null) {
                this.activity.workQuanFragment.setActiveState(false);
            }
        }

        @Override
        public final void onKeyboardShown() {
            if (this.activity.workQuanFragment != null) {
              this.activity.workQuanFragment.setActiveState(true);
            }
        }
    }

    // ------------换肤-----------
    static final class ThemeRefresher implements ThemeUtils.ExtraRefreshable {
        final MainActivity activity;
        /**
         * This guard makes the navigation bar theming apply only once per listener instance.
         */
        boolean themeApplied;

        ThemeRefresher(MainActivity activity) {
            this.activity = activity;
            themeApplied = false;
        }

        /**
         * The first call also sets position 0 and initialises the bar; later calls on the same
         * instance leave the bar as it is.
         */
        @Override
        public final void refreshSpecificView(View view) {
            if (!themeApplied) {
                int color = ThemeColorUtil.getThemeColor(activity.mContext);
                // initialise applies the colors and first position set in this chain.
                activity.mBottomNavigationBar.setActiveColor(color).setInActiveColor(R.color.colorBlack).setFirstSelectedPosition(0).initialise();
                themeApplied = true;
            }
        }

        @Override
        public final void refreshGlobal(Activity refreshedActivity) {
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The color is looked up through ThemeUtils with the theme_color_primary_dark
                // resource, and the result is applied to the refreshed activity's window.
                refreshedActivity.getWindow().setStatusBarColor(ThemeUtils.getColorById(activity, R.color.theme_color_primary_dark));
            }
        }
    }
}
