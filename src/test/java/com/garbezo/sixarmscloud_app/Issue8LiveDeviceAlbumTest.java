package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.wr.shop.WrShopActivity;
import com.garbezo.sixarmscloud_app.ui.wr.watchlive.WatchLiveActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Live view, device status, the web-page screen, the custom album and the image editor, each
 * reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue8LiveDeviceAlbumTest extends AppTestSupport {

    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    @Test
    public void watchLiveListsShopsAndPlaysTheFirstCameraWithHeartbeatAndClose() {
        MainActivity main = openFunctionsTab();
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        click(functionItem(main, main.getString(R.string.wrWatchLive)));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WrShopActivity shops = startNext(main, WrShopActivity.class);
        ListView list = shops.findViewById(R.id.lv_pick_store);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Central Plaza Store(1002)", ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());

        int before = server().store().list("wrPlayTasks").size();
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.tv_shopName));
        ActivityController<WatchLiveActivity> live = Robolectric.buildActivity(WatchLiveActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup();
        waitUntil(() -> server().store().list("wrPlayTasks").size() == before + 1);
        JsonObject task = server().store().list("wrPlayTasks").get(before);
        assertEquals("C-0001", task.get("cmrUuid").getAsString());
        GridView grid = live.get().findViewById(R.id.deviceGridView);
        waitUntil(() -> grid.getAdapter().getCount() == 2);

        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        waitUntil(() -> task.get("heartbeats").getAsInt() == 1);
        live.pause().stop().destroy();
        waitUntil(() -> task.get("closed").getAsBoolean());
    }

    /** Logs in as demo and shows the functions tab. */
    private static MainActivity openFunctionsTab() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The item of the functions grid with this title. */
    private static View functionItem(Activity main, String title) {
        ViewGroup groups = main.findViewById(R.id.ll_function_groups);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView rv = groups.getChildAt(g).findViewById(R.id.rv_group);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView text = rv.getChildAt(i).findViewById(R.id.tv_func);
                if (title.contentEquals(text.getText())) {
                    return rv.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no function " + title);
    }
}
