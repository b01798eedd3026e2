/*
 * Robolectric tests that drive the smart-cash screens against a stub server and check what the
 * screens show and which requests the server recorded. Each test logs in and reaches the
 * shop-picking hub, either from a functions-tab entry or by an ARouter route. It then picks a shop
 * and follows each activity the previous one started, reading request paths and their query or
 * body fields back from the server's store. Some tests seed screenshot and recording lists in
 * FileBeanStore and AppPreferences before opening the file screens, then read those same stores
 * back after deletes or new captures. The helpers at the bottom find rows by text, build ListView
 * rows through the adapter, and measure and lay out RecyclerViews so their view holders exist
 * before they are read.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dl7.player.media.IjkPlayerView;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput.AttritionRateInputActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.EventQueryActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist.EventListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo.EventVideoActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.EventStatisticsActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis.EventAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.EventEquipmentAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis.EventEquipmentDetailAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis.EventPersonDetailAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.EventPersonnerAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.EventRegionAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery.VideoQueryActivity;
import com.google.android.material.tabs.TabLayout;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.PlayBackActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.fragment.VideotapeFragment;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewScreenshotActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews.PreviewVideoActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;

import stubserver.Lists;
import stubserver.Request;

/**
 * Cash-register monitoring, from the functions tab's smart-cash entries.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCashTest extends AppTestSupport {

    @Test
    public void hubListsShopsByLetterSearchesAndOpensTheTypeScreenAlsoFromTheTree() {
        // The realTimeQuery entry is used because choosing a shop on this hub starts
        // RealQueryActivity, which the search and tree paths below both check.
        PickStore2Activity hub = hub(R.string.realTimeQuery);
        ListView list = hub.findViewById(R.id.lv_pick_store);
        // The row views come from the adapter, so the expected layout is read straight from it:
        // shop names at rows 0 and 2, and the letter field "H" at row 1.
        assertEquals("Central Plaza Store(NR-002)", rowText(list, 0, R.id.tv_shopName));
        assertEquals("Riverside Store(NR-001)", rowText(list, 2, R.id.tv_shopName));
        assertEquals("H", rowText(list, 1, R.id.tv_pinyin_pickshop));

        TextView search = hub.findViewById(R.id.et_searchStore);
        search.setText("harb");
        // Setting the text alone does not filter the list; the IME search action on the field
        // triggers the search, after which exactly one row ("harb" matching Harbour Mall) is
        // expected.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        click(row(list, 0).findViewById(R.id.rlRoot));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RealQueryActivity.class.getName(), next.getComponent().getClassName());

        // The title bar's right image opens the organisation tree, which must list the Harbour
        // Mall shop under its region before any node is touched.
        click(hub.getTitleBarRightImageView());
        ShopListActivity tree = startNext(hub, ShopListActivity.class);
        ListView nodes = tree.findViewById(R.id.listView);
        waitUntil(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() > 0);
        assertTrue(hasRow(nodes, "Harbour Mall Store(SR-001)"));
        // The first tap on "South Region" collapses it and hides its shop; the second tap expands
        // it again so the shop row can be clicked.
        clickRow(nodes, "South Region");
        assertFalse(hasRow(nodes, "Harbour Mall Store(SR-001)"));
        clickRow(nodes, "South Region");
        clickRow(nodes, "Harbour Mall Store(SR-001)");
        assertEquals(RealQueryActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventRecordsOfAShopListTodaysEventsPerTabAndByTheFilterDrawer() {
        // The eventBackPlay entry's hub leads to the event record list once a shop is picked.
        PickStore2Activity hub = hub(R.string.eventBackPlay);
        pickShop(hub, "Riverside Store(NR-001)");
        EventListActivity events = startNext(hub, EventListActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The first event-index request must ask for the SCALE tab, which is the tab shown when
        // the screen opens.
        assertEquals("SCALE", server().store().requests("api/smartCash/v1.0/getEventIndex").get(0).query("Tab"));
        // Opens the filter drawer; its kinds list has two entries, and the second is chosen before
        // committing.
        click(events.findViewById(R.id.ll_search));
        RecyclerView kinds = events.findViewById(R.id.recycle_view_content);
        assertEquals(2, kinds.getAdapter().getItemCount());
        click(child(kinds, 1));
        click(events.findViewById(R.id.tv_commit));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Committing the drawer sends the chosen kind as EventIds "32" in the body of the next
        // list request, and the list shrinks from 3 rows to 2.
        assertEquals("32", last("api/smartCash/v1.0/getEventMsgListExt").bodyObject().get("EventIds").getAsString());
        TabLayout tabs = events.findViewById(R.id.tab_layout_event);
        // Switching to tab 1 keeps the filter and sends Tab "POS" in the body, which leaves one
        // row.
        tabs.getTabAt(1).select();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("POS", last("api/smartCash/v1.0/getEventMsgListExt").bodyObject().get("Tab").getAsString());
    }

    @Test
    public void eventVideoPlaysTheRecordingWithItsOverlaysAndSavesAScreenshotListedForTheEvents() {
        PickStore2Activity hub = hub(R.string.eventBackPlay);
        pickShop(hub, "Riverside Store(NR-001)");
        EventListActivity events = startNext(hub, EventListActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 0 of the event list is laid out by child before it is tapped, and the tap opens the
        // event's video.
        click(child(list, 0));
        EventVideoActivity video = startNext(events, EventVideoActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/playordinary").isEmpty());
        Request play = last("api/smartCash/v1.0/playordinary");
        assertEquals("true", play.query("IsEvent"));
        assertEquals("C-0002", play.query("CmrUUId"));
        // For an event, the playback request carries IsEvent true, the event's camera, and a start
        // time ending in 11:05:00.
        assertTrue(play.query("STime").endsWith(" 11:05:00"));
        IjkPlayerView player = video.findViewById(R.id.ijkPlayer);
        // The player's path is built from the stub server's address and port followed by /vod/ and
        // the camera id.
        waitUntil(() -> player.getVideoPath() != null && player.getVideoPath().startsWith("rtmp://127.0.0.1:" + server().port() + "/vod/C-0002"));
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/overlayfile").isEmpty());

        // The player's prepared status is reported to the activity by hand, and the looper is run
        // on for two seconds before the screenshot button is pressed.
        video.videoStatusListener(IjkPlayerView.STATUS_PREPARED);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        click(video.findViewById(R.id.doScreenShot));
        // Saving from the screenshot dialog stores the picture under the event-query key, which
        // the screenshot screen opened next lists as one item.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSave));
        click(video.getTitleBarRightImageView());
        ScreenShotActivity shots = startNext(video, ScreenShotActivity.class);
        RecyclerView grid = shots.findViewById(R.id.recycler_view_image);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The stored screenshot keeps the camera id as its deviceNo.
        assertEquals("C-0002", FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_EVENTQUERY").get(0).deviceNo);
    }

    @Test
    public void liveVideoOfAShopPlaysItsFirstCameraRefusesAScreenshotWithoutPictureAndClosesTheStream() {
        PickStore2Activity hub = hub(R.string.realTimeQuery);
        pickShop(hub, "Harbour Mall Store(SR-001)");
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The started intent is built into an ActivityController rather than going through
        // startNext, so the test can later pause, stop and destroy the screen itself.
        ActivityController<RealQueryActivity> screen = Robolectric.buildActivity(RealQueryActivity.class, next).setup();
        RealQueryActivity live = screen.get();
        IjkPlayerView player = live.findViewById(R.id.ijkPlayer);
        waitUntil(() -> player.getVideoPath() != null);
        // With no camera chosen, the screen plays the shop's first camera, C-0004.
        assertEquals("C-0004", last("api/smartCash/v1.0/playrealtime").query("CmrUUId"));
        assertTrue(player.getVideoPath().startsWith("rtmp://127.0.0.1:" + server().port() + "/live/C-0004"));
        assertTrue(player.isPlaying());
        // Playback starts on SubStream 1. Tapping the quality label asks again with SubStream 0
        // and relabels it as high definition.
        assertEquals("1", last("api/smartCash/v1.0/playrealtime").query("SubStream"));
        click(player.mTvMediaQuality);
        waitUntil(() -> "0".equals(last("api/smartCash/v1.0/playrealtime").query("SubStream")));
        assertEquals(live.getString(R.string.scHeighDefinition), player.mTvMediaQuality.getText().toString());
        click(live.findViewById(R.id.doScreenShot));
        // Without a picture there is nothing to capture, so the screenshot button only shows the
        // fail toast.
        assertEquals(live.getString(R.string.scScreenshotFail), latestToast());

        // The newest entry in scPlayTasks is the live task this screen opened; its TaskId is kept
        // so the same task can be found after the screen is gone.
        String task = server().store().list("scPlayTasks").get(server().store().list("scPlayTasks").size() - 1).get("TaskId").getAsString();
        screen.pause().stop().destroy();
        // Destroying the screen must close that task on the server, seen as its Closed flag
        // turning true.
        waitUntil(() -> server().store().find("scPlayTasks", "TaskId", task).get("Closed").getAsBoolean());
    }

    @Test
    public void recordedVideoOfAShopPlaysTheChosenTimeOfItsCamera() {
        PickStore2Activity hub = hub(R.string.videoQuery);
        pickShop(hub, "Riverside Store(NR-001)");
        VideoQueryActivity recorded = startNext(hub, VideoQueryActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/getshopdevicelist").isEmpty());
        // The device list of Riverside Store is asked for with GrpId 1001.
        assertEquals("1001", last("api/smartCash/v1.0/getshopdevicelist").query("GrpId"));
        IjkPlayerView player = recorded.findViewById(R.id.ijkPlayer);
        waitUntil(() -> player.getVideoPath() != null);
        Request play = last("api/smartCash/v1.0/playordinary");
        assertEquals("C-0001", play.query("CmrUUId"));
        assertEquals("false", play.query("IsEvent"));
        // Recorded video starts as a non-event playback of the first camera from midnight.
        assertTrue(play.query("STime").endsWith(" 00:00:00"));

        // The count before changing the end time lets the wait below detect the new playback
        // request.
        int plays = server().store().requests("api/smartCash/v1.0/playordinary").size();
        TextView end = recorded.findViewById(R.id.tv_endtime);
        click(end);
        // The time picker's submit button is looked up on the window's decor view.
        click(recorded.getWindow().getDecorView().findViewById(R.id.btnSubmit));
        waitUntil(() -> server().store().requests("api/smartCash/v1.0/playordinary").size() > plays);
        // The new request's ETime must end with the time now shown in the end-time field.
        assertTrue(last("api/smartCash/v1.0/playordinary").query("ETime").endsWith(" " + end.getText()));

        TextView record = recorded.findViewById(R.id.doVideoShot);
        click(record);
        // The record label counts up while recording; waiting for 00:00:10 gives ten seconds of
        // looper time before the second tap stops the recording.
        waitUntil(() -> "00:00:10".equals(record.getText().toString()));
        click(record);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSave));
        // The file screen is opened by its route with the video-query key, so it lists the
        // recording just saved.
        ARouter.getInstance().build("/sc/PlayBackActivity").withString("from_activity", "SC_INTENT_FROM_VIDEOQUERY").navigation(recorded);
        PlayBackActivity files = startNext(recorded, PlayBackActivity.class);
        RecyclerView tapes = tapes(files);
        assertEquals(1, tapes.getAdapter().getItemCount());
        click(child(tapes, 0).findViewById(R.id.rl));
        IjkPlayerView preview = startNext(files, PreviewVideoActivity.class).findViewById(R.id.ijkPlayerView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The preview plays the path of the first stored recording, which is the one saved above.
        assertEquals(AppPreferences.getSpScVideotapeFiles().get(0).filePath, preview.getVideoPath());
    }

    /** Two screenshots saved from the video query, then the file screen opened on them. */
    static PlayBackActivity fileScreenWithTwoScreenshots(MainActivity main) {
        // The two screenshots are stored in this order, shot1 then shot2. The screenshot tests
        // below use that order to tell which grid row shows which file.
        java.util.List<FileBean> saved = new java.util.ArrayList<>();
        saved.add(new FileBean("C-0001", "Entrance", "shot1", "/tmp/none/shot1.jpg", "2024-05-20 10:00:00"));
        saved.add(new FileBean("C-0001", "Entrance", "shot2", "/tmp/none/shot2.jpg", "2024-05-20 11:00:00"));
        FileBeanStore.saveScreenshotFiles("SC_INTENT_FROM_VIDEOQUERY", saved);
        // nothing in the app starts this screen (the event video's file button opens ScreenShotActivity): its route
        ARouter.getInstance().build("/sc/PlayBackActivity").withString("from_activity", "SC_INTENT_FROM_VIDEOQUERY").navigation(main);
        return startNext(main, PlayBackActivity.class);
    }

    /** The recordings tab of the file screen. */
    static RecyclerView tapes(PlayBackActivity files) {
        // Tapping the second tab makes the file screen attach its recordings fragment, whose
        // RecyclerView is then fetched from that fragment's own view.
        click(files.findViewById(R.id.llTab2));
        for (androidx.fragment.app.Fragment f : files.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideotapeFragment) {
                return f.getView().findViewById(R.id.rvScreenshot);
            }
        }
        // Reached only when no VideotapeFragment is among the activity's fragments.
        return null;
    }

    @Test
    public void eventStatisticsOpensItsFourAnalysesCountedByTheServerAndTheirDetails() throws InterruptedException {
        // The eventStatistics entry's hub leads to a grid of four analyses; cells 0 to 3 are
        // frequency, region, operators and devices.
        PickStore2Activity hub = hub(R.string.eventStatistics);
        pickShop(hub, "Riverside Store(NR-001)");
        EventStatisticsActivity stats = startNext(hub, EventStatisticsActivity.class);
        android.widget.GridView grid = stats.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/getusergrouplist").isEmpty());

        EventAnalysisActivity frequency = openAnalysis(stats, grid, 0, EventAnalysisActivity.class);
        RecyclerView kinds = frequency.findViewById(R.id.rvTable);
        waitUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() > 0);
        // Riverside Store is S-0001 on the server, so the frequency report is requested for that
        // shop.
        assertEquals("S-0001", last("api/smartCash/v1.0/report/getFreAlsIndex").query("ShopUUId"));

        EventRegionAnalysisActivity region = openAnalysis(stats, grid, 1, EventRegionAnalysisActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/getEventList").isEmpty());

        EventPersonnerAnalysisActivity operators = openAnalysis(stats, grid, 2, EventPersonnerAnalysisActivity.class);
        RecyclerView people = operators.findViewById(R.id.recyclerView);
        waitUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() > 1);
        // The operator table has exactly three rows once it holds more than one.
        assertEquals(3, people.getAdapter().getItemCount());
        // Row 1's llRoot opens that operator's detail, requested with OperatorId OP-1.
        click(child(people, 1).findViewById(R.id.llRoot));
        EventPersonDetailAnalysisActivity oneOperator = startNext(operators, EventPersonDetailAnalysisActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/report/getPsnDetlAlsIndex").isEmpty());
        assertEquals("OP-1", last("api/smartCash/v1.0/report/getPsnDetlAlsIndex").query("OperatorId"));
        RecyclerView kindsOfOne = oneOperator.findViewById(R.id.recyclerView);
        waitUntil(() -> kindsOfOne.getAdapter() != null && kindsOfOne.getAdapter().getItemCount() == 3);
        // a page of rows without ranks shows the table and hides the chart
        operators.showResult(new com.google.gson.Gson().fromJson("{Message:'success',Data:{Data:{List:[{Operator:'Ann',Numb:1}]},Ranks:[]}}",
                com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult.class));
        assertEquals(View.VISIBLE, people.getVisibility());
        assertEquals(View.GONE, operators.findViewById(R.id.barChart).getVisibility());

        EventEquipmentAnalysisActivity devices = openAnalysis(stats, grid, 3, EventEquipmentAnalysisActivity.class);
        RecyclerView tills = devices.findViewById(R.id.recyclerView);
        waitUntil(() -> tills.getAdapter() != null && tills.getAdapter().getItemCount() > 1);
        // The device table has exactly four rows; row 1 opens a detail that asks with DeviceIP
        // 192.168.1.80.
        assertEquals(4, tills.getAdapter().getItemCount());
        click(child(tills, 1).findViewById(R.id.llRoot));
        EventEquipmentDetailAnalysisActivity oneTill = startNext(devices, EventEquipmentDetailAnalysisActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/report/getDevDetlAlsIndex").isEmpty());
        assertEquals("192.168.1.80", last("api/smartCash/v1.0/report/getDevDetlAlsIndex").query("DeviceIP"));
        // The region and till screens only need to have started; this assertion keeps both
        // references in use.
        assertTrue(oneTill != null && region != null);
    }

    @Test
    public void regionAnalysisComparesTheShopsChosenInTheOrganisationTree() throws InterruptedException {
        PickStore2Activity hub = hub(R.string.eventStatistics);
        pickShop(hub, "Riverside Store(NR-001)");
        EventStatisticsActivity stats = startNext(hub, EventStatisticsActivity.class);
        android.widget.GridView grid = stats.findViewById(R.id.gridView);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        EventRegionAnalysisActivity region = openAnalysis(stats, grid, 1, EventRegionAnalysisActivity.class);
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/report/getStoreFreAlsIndex").isEmpty());
        // The first region request compares all three shops, sent as one comma-joined string of
        // shop ids.
        assertEquals("S-0001,S-0002,S-0003", last("api/smartCash/v1.0/report/getStoreFreAlsIndex").bodyObject().get("ShopUUIds").getAsString());
        click(region.findViewById(R.id.tvEventSelect));
        // The event selector opens as a popup window, so its ListView is taken from Robolectric's
        // latest popup rather than from the activity.
        ListView events = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvEventSelect);
        assertEquals("Cash drawer opened without a sale", events.getAdapter().getItem(4));
        // Choosing item 4 of the popup list makes the next request carry EventId "1".
        events.performItemClick(row(events, 4), 4, 4);
        waitUntil(() -> "1".equals(last("api/smartCash/v1.0/report/getStoreFreAlsIndex").bodyObject().get("EventId").getAsString()));

        click(region.findViewById(R.id.iv_shop_select));
        Intent pick = shadowOf(region).getNextStartedActivity();
        OrganizationActivity tree = Robolectric.buildActivity(OrganizationActivity.class, pick).setup().get();
        ListView nodes = tree.findViewById(R.id.lv_shop_list);
        waitUntil(() -> nodes.getAdapter() != null && hasRowContaining(nodes, "Harbour Mall Store"));
        // Clearing every node and confirming is refused with the choose-a-store toast, and no
        // result is set.
        click(tree.findViewById(R.id.btn_clear));
        click(tree.findViewById(R.id.btn_sure));
        assertEquals(tree.getString(R.string.scPleaseChooseStore), latestToast());
        // rowContaining matches on part of the text, so the shop is found without its code suffix,
        // and its select icon is tapped.
        click(row(nodes, rowContaining(nodes, "Harbour Mall Store")).findViewById(R.id.iv_node_select));
        click(tree.findViewById(R.id.btn_sure));
        assertEquals(OrganizationActivity.resultCode, shadowOf(tree).getResultCode());
        // Robolectric does not return a result to the caller by itself, so the tree's result code
        // and intent are handed to the region screen by hand.
        shadowOf(region).receiveResult(pick, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        // After the result, the comparison is asked for again with only S-0003, the Harbour Mall
        // shop.
        waitUntil(() -> "S-0003".equals(last("api/smartCash/v1.0/report/getStoreFreAlsIndex").bodyObject().get("ShopUUIds").getAsString()));
    }

    /**
     * Taps one grid cell of the statistics screen and returns the activity that tap started.
     */
    private static <T extends android.app.Activity> T openAnalysis(EventStatisticsActivity stats, android.widget.GridView grid, int cell, Class<T> type) throws InterruptedException {
        // Thread.sleep advances the wall clock but not Robolectric's looper clock. The 1100 ms
        // pause therefore only matters to code that measures real time between taps.
        Thread.sleep(1100);
        // The cell view is built fresh by the adapter and passed to performItemClick, with the
        // cell index used as both position and id.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        return startNext(stats, type);
    }

    @Test
    public void lossRateIsSavedForLastMonthAndShowsInTheRanking() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The loss-rate input type is opened by route with the type string ATTRITION_RATE_INPUT.
        PickStore2Activity hub = routeHub(main, "ATTRITION_RATE_INPUT");
        pickShop(hub, "Harbour Mall Store(SR-001)");
        AttritionRateInputActivity input = startNext(hub, AttritionRateInputActivity.class);
        // The screen first loads the shop's current rate; the fields are overwritten only after
        // that request is seen.
        waitUntil(() -> !server().store().requests("api/smartCash/v1.0/getShopLossRate").isEmpty());
        ((TextView) input.findViewById(R.id.et_money)).setText("300");
        ((TextView) input.findViewById(R.id.et_saleroom)).setText("0");
        ((TextView) input.findViewById(R.id.et_attrition_rate)).setText("0");
        // With sales of 0 the submit fails with the request-fail toast, and nothing is stored for
        // S-0003.
        click(input.getTitleBarRightTextView());
        waitUntil(() -> input.getString(R.string.requestFail).equals(latestToast()));
        assertEquals(null, server().store().find("scLossRates", "ShopUUID", "S-0003"));
        ((TextView) input.findViewById(R.id.et_saleroom)).setText("10000");
        ((TextView) input.findViewById(R.id.et_attrition_rate)).setText("3");
        // Now 300 of loss against 10000 of sales is 3 percent, which matches the typed rate of 3,
        // and the submit succeeds.
        click(input.getTitleBarRightTextView());
        waitUntil(() -> input.getString(R.string.strSubmitSuccess).equals(latestToast()));
        String month = ((TextView) input.findViewById(R.id.tv_time)).getText().toString();
        assertEquals(3.0, server().store().find("scLossRates", "ShopUUID", "S-0003").get("LsRate").getAsDouble(), 0.001);
        // The stored rate is dated with the month shown in the time field.
        assertEquals(month, server().store().find("scLossRates", "ShopUUID", "S-0003").get("ItDate").getAsString());

        // The rank hub's type string is spelled ATTRATION_RATE_RANK, and it must stay spelled that
        // way here.
        PickStore2Activity rankHub = routeHub(main, "ATTRATION_RATE_RANK");
        pickShop(rankHub, "Harbour Mall Store(SR-001)");
        AttritionRateRankActivity rank = startNext(rankHub, AttritionRateRankActivity.class);
        RecyclerView table = rank.findViewById(R.id.recyclerView);
        // Four rows: row 1 holds Harbour Mall Store, and row 0 is the header checked in the
        // refresh test.
        waitUntil(() -> table.getAdapter() != null && table.getAdapter().getItemCount() == 4);
        assertTrue(withText(child(table, 1), "Harbour Mall Store") != null);
    }

    @Test
    public void savedScreenshotsShowInTheFileScreenAndOneIsDeletedAfterConfirming() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // One recording is seeded so that the recordings tab checked at the end has a row.
        AppPreferences.setSpScVideotapeFiles(java.util.Collections.singletonList(
                new FileBean("C-0001", "Entrance", "tape1", "/tmp/none/tape1.mp4", "2024-05-20 12:00:00")));
        PlayBackActivity files = fileScreenWithTwoScreenshots(main);
        // The looper is drained so the file screen's grid has its adapter filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = files.findViewById(R.id.rvScreenshot);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Grid row 0 shows shot2, the later file: deleting it leaves only shot1 in the store.
        click(child(grid, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_VIDEOQUERY").size());
        assertEquals("/tmp/none/shot1.jpg", FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_VIDEOQUERY").get(0).filePath);
        // After the delete, the remaining row still opens the screenshot preview.
        click(child(grid, 0).findViewById(R.id.picRl));
        PreviewScreenshotActivity preview = startNext(files, PreviewScreenshotActivity.class);
        assertTrue(preview != null);

        RecyclerView tapes = tapes(files);
        assertEquals(1, tapes.getAdapter().getItemCount());
        click(child(tapes, 0).findViewById(R.id.rl));
        PreviewVideoActivity playback = startNext(files, PreviewVideoActivity.class);
        assertTrue(playback != null);
    }

    @Test
    public void lossRateWithAnEmptyAmountIsNotSubmitted() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        PickStore2Activity hub = routeHub(main, "ATTRITION_RATE_INPUT");
        pickShop(hub, "Harbour Mall Store(SR-001)");
        AttritionRateInputActivity input = startNext(hub, AttritionRateInputActivity.class);
        TextView money = input.findViewById(R.id.et_money);
        // The amount field is filled from the server's loss-rate data, so clearing it afterwards
        // really leaves it empty.
        waitUntil(() -> money.getText().length() > 0);
        // Requests are counted before the submit so the test can prove none was sent.
        int commits = server().store().requests("api/smartCash/v1.0/commitShopLossRate").size();
        money.setText("");
        click(input.getTitleBarRightTextView());
        // An empty amount gives the same request-fail toast, and no commit request is recorded.
        assertEquals(input.getString(R.string.requestFail), latestToast());
        assertEquals(commits, server().store().requests("api/smartCash/v1.0/commitShopLossRate").size());
    }

    @Test
    public void lossRateRankingKeepsItsHeaderRowWhenPulledToRefresh() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        PickStore2Activity rankHub = routeHub(main, "ATTRATION_RATE_RANK");
        pickShop(rankHub, "Harbour Mall Store(SR-001)");
        AttritionRateRankActivity rank = startNext(rankHub, AttritionRateRankActivity.class);
        RecyclerView table = rank.findViewById(R.id.recyclerView);
        waitUntil(() -> table.getAdapter() != null && table.getAdapter().getItemCount() > 1);
        // Row count and request count are taken before refreshing, to compare the table after one
        // more list request.
        int rows = table.getAdapter().getItemCount();
        int lists = server().store().requests("api/smartCash/v1.0/report/getShopLsRateList").size();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = rank.findViewById(R.id.refresh);
        // autoRefresh returns true when it starts a refresh; the wait then needs both a new list
        // request and the refresh to have finished.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> server().store().requests("api/smartCash/v1.0/report/getShopLsRateList").size() > lists && !refresh.isRefreshing());
        assertEquals(rows, table.getAdapter().getItemCount());
        // Row 0 still holds the shop header text after the refresh.
        assertTrue(withText(child(table, 0), rank.getString(R.string.scShop)) != null);
    }

    @Test
    public void eventFilterRefusesAPriceThatIsNotANumber() {
        PickStore2Activity hub = hub(R.string.eventBackPlay);
        pickShop(hub, "Riverside Store(NR-001)");
        EventListActivity events = startNext(hub, EventListActivity.class);
        RecyclerView list = events.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        int queries = server().store().requests("api/smartCash/v1.0/getEventMsgListExt").size();
        click(events.findViewById(R.id.ll_search));
        ((TextView) events.findViewById(R.id.et_floor_price)).setText(".");
        click(events.findViewById(R.id.tv_commit));
        assertEquals(events.getString(R.string.price_error_tips), latestToast());
        assertEquals(queries, server().store().requests("api/smartCash/v1.0/getEventMsgListExt").size());
    }

    @Test
    public void deletingALaterScreenshotInThePreviewShowsThePictureBefore() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        PlayBackActivity files = fileScreenWithTwoScreenshots(main);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = files.findViewById(R.id.rvScreenshot);
        // Grid row 1 shows shot1, the earlier file in the store, because the grid lists the later
        // shot first.
        click(child(grid, 1).findViewById(R.id.picRl));
        PreviewScreenshotActivity preview = startNext(files, PreviewScreenshotActivity.class);
        click(preview.findViewById(R.id.ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // With one screenshot left, the preview stays open after deleting. The store now holds
        // only shot2, and the grid drops to one row.
        assertFalse(preview.isFinishing());
        assertEquals("/tmp/none/shot2.jpg", FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_VIDEOQUERY").get(0).filePath);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void allScreenshotsAreDeletedAfterSelectingAll() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        PlayBackActivity files = fileScreenWithTwoScreenshots(main);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = files.findViewById(R.id.rvScreenshot);
        // Laying out row 0 here, and again after selecting all, makes the grid's rows exist around
        // the select-all tap.
        child(grid, 0);
        click(files.findViewById(R.id.cbAllSelected));
        child(grid, 0);
        click(files.findViewById(R.id.ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // Selecting all then deleting empties both the grid and the stored list.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_VIDEOQUERY").size());
    }

    @Test
    public void aScreenshotOfAnEventRecordingKeepsTheEventScreenshots() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // A mutable ArrayList is stored here rather than the immutable singletonList.
        FileBeanStore.saveScreenshotFiles("SC_INTENT_FROM_EVENTQUERY", new java.util.ArrayList<>(java.util.Collections.singletonList(
                new FileBean("C-0002", "Till", "event1", "/tmp/none/event1.jpg", "2024-05-20 10:00:00"))));
        AppPreferences.setSpEventVideotapeFiles(java.util.Collections.singletonList(
                new FileBean("C-0002", "Till", "tape1", "/tmp/none/tape1.mp4", "2024-05-20 12:00:00")));
        ARouter.getInstance().build("/sc/PlayBackActivity").withString("from_activity", "SC_INTENT_FROM_EVENTQUERY").navigation(main);
        PlayBackActivity files = startNext(main, PlayBackActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tapes = tapes(files);
        click(child(tapes, 0).findViewById(R.id.rl));
        PreviewVideoActivity playback = startNext(files, PreviewVideoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The photo button in the recording preview saves a new screenshot under the event-query
        // key.
        click(playback.findViewById(R.id.ivPhoto));
        java.util.List<FileBean> shots = FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_EVENTQUERY");
        assertEquals(2, shots.size());
        // The new shot is added after the existing one: the list grows to two, and event1 stays
        // first.
        assertEquals("/tmp/none/event1.jpg", shots.get(0).filePath);
    }

    @Test
    public void eventFilterHandsBackTheEventDeviceAndPersonPickedFromTheShopsIndex() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The expected choices come from the first POS event of shop S-0001 in the stub server's
        // scEvents.
        JsonObject event = Lists.where(Lists.where(server().store().list("scEvents"), "ShopUUId", "S-0001"), "Tab", "POS").get(0);
        // Only the shop id is set on the group passed in; the filter loads its grid from that.
        ScShopListResult.DeviceGroupData shop = new ScShopListResult.DeviceGroupData();
        shop.shopUUid = "S-0001";
        // nothing in the app starts the event filter (the event records screen has its own drawer): its route
        ARouter.getInstance().build("/sc/EventQueryActivity").withSerializable("ShopData", shop).navigation(main);
        EventQueryActivity filter = startNext(main, EventQueryActivity.class);
        RecyclerView grid = filter.findViewById(R.id.recycleView);
        // The filter's grid starts with four rows.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        click(filter.findViewById(R.id.tvChooseAll));
        // Each heading string is tapped before the value from the chosen event. tapRow lays rows
        // out again on every call, so rows that appear after a tap can still be found.
        tapRow(grid, filter.getString(R.string.p1));
        tapRow(grid, Lists.text(event, "EventName"));
        tapRow(grid, filter.getString(R.string.p3));
        tapRow(grid, Lists.text(event, "DeviceName"));
        tapRow(grid, filter.getString(R.string.p4));
        tapRow(grid, Lists.text(event, "Operator"));
        click(filter.findViewById(R.id.tv_event_search));

        // The search button finishes the filter with result code 2001.
        assertEquals(2001, shadowOf(filter).getResultCode());
        Intent picked = shadowOf(filter).getResultIntent();
        // Each choice comes back as an id extra and a name extra; they are joined with a space so
        // one assertion checks both against the event record.
        assertEquals(Lists.text(event, "EventId") + " " + Lists.text(event, "EventName"),
                picked.getStringExtra("intentExtraEventId") + " " + picked.getStringExtra("intentExtraEventName"));
        assertEquals(Lists.text(event, "DeviceId") + " " + Lists.text(event, "DeviceName"),
                picked.getStringExtra("intentExtraDeviceId") + " " + picked.getStringExtra("intentExtraDeviceName"));
        assertEquals(Lists.text(event, "OperatorId") + " " + Lists.text(event, "Operator"),
                picked.getStringExtra("intentExtraPersonId") + " " + picked.getStringExtra("intentExtraPersonName"));
        // The default passed to getIntExtra is 1, so reading 2 proves the extra was set after the
        // choose-all tap.
        assertEquals(2, picked.getIntExtra("selectAll", 1));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Logs in, opens the functions tab and taps the smart-cash entry with the given name. */
    static PickStore2Activity hub(int entryName) {
        // Every call points the app at the stub server and logs in again before opening the
        // functions tab.
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // withText needs the entry's whole label to match; the climb below goes up to the view
        // that is a direct child of the RecyclerView, the item that takes the click.
        View entry = withText(main.getWindow().getDecorView(), main.getString(entryName));
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        click(entry);
        PickStore2Activity hub = startNext(main, PickStore2Activity.class);
        ListView list = hub.findViewById(R.id.lv_pick_store);
        // Returns only once the hub has at least one shop row, so pickShop can run straight away.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return hub;
    }

    /** Taps the hub's row of the shop. */
    static void pickShop(PickStore2Activity hub, String name) {
        ListView list = hub.findViewById(R.id.lv_pick_store);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // rowTextContains tests whole-text equality through withText, so the name must be the
            // complete label, including the code in brackets.
            if (rowTextContains(list, i, name)) {
                // The first matching row is tapped through its rlRoot view. When no row matches,
                // an AssertionError names the shop.
                click(row(list, i).findViewById(R.id.rlRoot));
                return;
            }
        }
        throw new AssertionError("no shop " + name);
    }

    /** The hub of a type that no functions-tab entry sends, opened by its route. */
    static PickStore2Activity routeHub(MainActivity main, String type) {
        // The hub type is passed as the "type" string extra of the route.
        ARouter.getInstance().build("/sc/PickStore2Activity").withString("type", type).navigation(main);
        PickStore2Activity hub = startNext(main, PickStore2Activity.class);
        ListView list = hub.findViewById(R.id.lv_pick_store);
        // Waits, as hub does, until the shop list has rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return hub;
    }

    /** Taps the laid-out row of a RecyclerView that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // child measures and lays out the list again for each position, and the whole text
            // must match somewhere inside the row.
            if (withText(child(list, i), text) != null) {
                click(child(list, i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Request last(String path) {
        // The latest recorded request for the path. With none recorded the index is -1 and
        // List.get throws, so callers wait for a request first.
        java.util.List<Request> all = server().store().requests(path);
        return all.get(all.size() - 1);
    }

    /** A laid-out child of a RecyclerView. */
    static View child(RecyclerView list, int position) {
        // The list is measured at exactly 1080 by 4000 pixels and laid out at that size. Holders
        // then exist only for the positions that fit in that area; any other position gives a null
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Index of the first row whose texts contain the given text as a substring, or -1 when no row
     * does.
     */
    static int rowContaining(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (containsText(row(list, i), text)) {
                return i;
            }
        }
        return -1;
    }

    static boolean hasRowContaining(ListView list, String text) {
        return rowContaining(list, text) >= 0;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the string. Views
     * that are neither TextView nor ViewGroup count as no match.
     */
    static boolean containsText(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like hasRowContaining, but the whole text must be equal, through withText.
     */
    static boolean hasRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowTextContains(list, i, text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the tree row showing the text, as the list's item click does. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowTextContains(list, i, text)) {
                // The position is also used as the row id, and the looper is drained so a collapse
                // or expand is done before the next check.
                list.performItemClick(row(list, i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that checks the view itself before its children, returning the first
     * TextView whose whole text equals the string, or null.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View row(ListView list, int position) {
        // A new row view is built through the adapter with no view to reuse. It reflects the
        // adapter's data even before the list is laid out, but it is not a child of the list.
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        // The view with the given id in the built row is read as a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static boolean rowTextContains(ListView list, int position, String text) {
        // Despite the name, this tests whole-text equality, not substring, anywhere inside the
        // row.
        return withText(row(list, position), text) != null;
    }
}
