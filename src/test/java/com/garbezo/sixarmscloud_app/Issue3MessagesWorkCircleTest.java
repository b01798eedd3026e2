package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.recheck.RecheckActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.ImprovedOrNeedImproveActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport.MessageDetailReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport.MessageReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Lists;
import stubserver.Request;

/**
 * Issue 3: the messages tab and the work-circle tab, reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue3MessagesWorkCircleTest extends AppTestSupport {
    static final String LIST = "api/smartCash/v1.0/getMessageList";

    @Test
    public void messagesTabPagesRefreshesAndCountsUnread() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        RecyclerView events = messages.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        waitUntil(() -> texts(messages.getView()).contains("3"));
        SmartRefreshLayout refresh = messages.getView().findViewById(R.id.refresh);
        refresh.autoLoadMore();
        waitUntil(() -> events.getAdapter().getItemCount() == 25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> events.getAdapter().getItemCount() == 20
                && server().store().requests("api/smartCash/v1.0/getMessageCount").size() > 0);
        waitUntil(() -> texts(messages.getView()).contains("20"));
        assertTrue(texts(main.findViewById(R.id.bottom_navigation_bar)).contains("23"));
    }

    @Test
    public void drawerFilterNarrowsTheEventMessages() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        RecyclerView events = messages.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        EventBus.getDefault().post("show_drawer_layout");
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 40; frame++) {
            drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
        click(option(drawer, main.getString(R.string.scFilterReport)));
        waitUntil(() -> events.getAdapter().getItemCount() == 3);
        Request last = last(LIST);
        assertEquals("2", last.query("DataType"));
        click(option(drawer, main.getString(R.string.scFilterEvent)));
        click(option(drawer, main.getString(R.string.scAlarmLevel2)));
        click(option(drawer, main.getString(R.string.scFilterUnread)));
        click(main.findViewById(R.id.drawer_sure));
        waitUntil(() -> "0".equals(last(LIST).query("IsRead")));
        assertEquals("1", last(LIST).query("DataType"));
        assertEquals("2", last(LIST).query("AlarmLevel"));
        waitUntil(() -> events.getAdapter().getItemCount() == 6);
    }

    @Test
    public void workCircleTabsPageRepliesAndMarksProcessed() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentWorkQuan quan = fragment(main, FragmentWorkQuan.class);
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && items(feed) == 8);
        ((TabLayout) quan.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil(() -> items(feed) == 10);
        SmartRefreshLayout refresh = quan.getView().findViewById(R.id.refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> items(feed) == 12);

        layout(feed);
        View first = feed.getChildAt(1);
        click(first.findViewById(R.id.tv_replies));
        ((EditText) quan.getView().findViewById(R.id.et_reply_content)).setText("On it");
        click(quan.getView().findViewById(R.id.tv_send));
        JsonObject newest = server().store().find("workCircleEvents", "eventId", "11");
        waitUntil(() -> newest.getAsJsonArray("replies").toString().contains("On it"));

        click(first.findViewById(R.id.tv_status));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> newest.get("operateStatus").getAsInt() == 1);
        assertEquals(server().store().lastSession().userId(), Lists.text(newest.getAsJsonArray("replies").get(0).getAsJsonObject(), "fromUserId"));
    }

    static int items(RecyclerView feed) {
        return ((WorkCircleAdapter) feed.getAdapter()).getItems().size();
    }

    @Test
    public void reportsOpenFromTheListAndFromAPushWhoseBackReturnsToMain() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        RecyclerView events = fragment(main, FragmentMessage.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        layout(events);
        click(events.getChildAt(3));
        MessageReportActivity report = startNext(main, MessageReportActivity.class);
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        report.onBackPressed();
        assertTrue(report.isFinishing());
        assertEquals(null, shadowOf(report).getNextStartedActivity());

        AppPreferences.prefs.edit().putString(AppConstants.IntentExtras2.DEVICE_TOKEN, "push-token-1").apply();
        AppPreferences.setClickPushDataJson("{\"Id\":25,\"DataType\":\"Report\",\"ReportType\":2,\"StatMethod\":2,\"Title\":\"Weekly\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("push-token-1", Lists.text(server().store().lastSession().loginBody, "NfyToken"));
        MessageDetailReportActivity detail = startNext(login, MessageDetailReportActivity.class);
        RecyclerView detailRows = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> detailRows.getAdapter().getItemCount() == 3);
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inspectionMessageOpensTheShopsImprovedItems() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        click(messages.getView().findViewById(R.id.tab2));
        RecyclerView shops = messages.getView().findViewById(R.id.rv_msg);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        layout(shops);
        click(shops.getChildAt(0).findViewById(R.id.rl_message));
        ImprovedOrNeedImproveActivity improved = startNext(main, ImprovedOrNeedImproveActivity.class);
        RecyclerView items = improved.findViewById(R.id.rv_improved);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        assertEquals("S-0001", server().store().bodies("api/patrol/v1.0/improveinfo/evayalreadyrectify").get(0).get("ShopUUID").getAsString());
        layout(items);
        click(items.getChildAt(0).findViewById(R.id.rl_root));
        assertEquals(RecheckActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static Request last(String path) {
        List<Request> all = server().store().requests(path);
        return all.get(all.size() - 1);
    }

    static View option(View root, String text) {
        layout(root);
        for (View v : views(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("no option " + text);
    }

    @SuppressWarnings("unchecked")
    static <T> T fragment(MainActivity main, Class<T> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts shown under a view (visible ones). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }
}
