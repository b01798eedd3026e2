/*
 * Robolectric tests that drive the main screen's messages tab and work-circle tab against the stub
 * server, then check three things: adapter counts, the requests and records the server's store
 * kept, and the intents the screens started. Each test points the app at the server before it logs
 * in, because the login already talks to it. Screens that a click starts are built by hand from
 * the captured intent through startNext or Robolectric. The static helpers at the end lay out
 * views at a fixed size, walk view trees, find fragments and simulate album picks and voice
 * recordings. Most assertions read the store's lists after the app has written to them.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.PickStoreActivity;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.recheck.RecheckActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.CameraRecordActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.ImprovedOrNeedImproveActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport.MessageDetailReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport.MessageReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis.SynopsisFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply.ReplyWorkQuanActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter;
import com.dl7.player.media.IjkPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Lists;
import stubserver.Request;

/**
 * The messages tab and the work-circle tab, reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesWorkCircleTest extends AppTestSupport {
    /**
     * Path of the event-message list request; last(LIST) gives the newest recorded call, so query
     * assertions check the filters of the latest fetch only.
     */
    static final String LIST = "api/smartCash/v1.0/getMessageList";

    @Test
    public void messagesTabPagesRefreshesAndCountsUnread() {
        // The first page holds 20 events. The unread badge must show "4", and texts() needs an
        // exact match, so "14" would not pass.
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        RecyclerView events = messages.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        waitUntil(() -> texts(messages.getView()).contains("4"));
        SmartRefreshLayout refresh = messages.getView().findViewById(R.id.refresh);
        // Load-more appends the next page: 20 + 5 = 25 rows.
        refresh.autoLoadMore();
        waitUntil(() -> events.getAdapter().getItemCount() == 25);
        // Two seconds of looper time let the finished load-more settle. autoRefresh reports
        // whether a refresh started, and assertTrue fails at once if it did not, rather than
        // leaving waitUntil to time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        // A refresh drops back to the first 20 rows and asks the count endpoint again. Both must
        // happen before the badge texts are read.
        waitUntil(() -> events.getAdapter().getItemCount() == 20
                && server().store().requests("api/smartCash/v1.0/getMessageCount").size() > 0);
        waitUntil(() -> texts(messages.getView()).contains("20"));
        // After the refresh the bottom bar's badge is expected to read 24.
        assertTrue(texts(main.findViewById(R.id.bottom_navigation_bar)).contains("24"));
        click(messages.getView().findViewById(R.id.iv_start_album));
        android.content.Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With the demo user's full roles, the album button asks for the video album.
        assertEquals("openAlbumVideo", album.getStringExtra("AlbumType"));
    }

    @Test
    public void albumOfAnInspectionOnlyUserOpensTheInspectionAlbum() {
        pointAppAtServer();
        com.google.gson.JsonObject demo = server().store().user("demo");
        // Cutting the demo user's roles in the shared store to the one value changes which album
        // the button opens.
        demo.addProperty("RoleArray", "212");
        try {
            MainActivity main = StartTest.login("demo", "demo123");
            click(fragment(main, FragmentMessage.class).getView().findViewById(R.id.iv_start_album));
            android.content.Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("openAlbumInspect", album.getStringExtra("AlbumType"));
        } finally {
            // Restored in finally so later demo logins get both roles back, even when the
            // assertion above fails.
            demo.addProperty("RoleArray", "212,146");
        }
    }

    @Test
    public void drawerFilterNarrowsTheEventMessages() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        RecyclerView events = messages.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        // The drawer opens on this EventBus string, not through a view of the fragment.
        EventBus.getDefault().post("show_drawer_layout");
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // computeScroll is stepped by hand each frame to move the drawer's slide. 40 frames × 25
        // ms give one second, so its option rows are in place before option() looks for them.
        for (int frame = 0; frame < 40; frame++) {
            drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
        // Choosing the report filter alone reloads the list at once, without the sure button: 3
        // rows, requested with DataType 2.
        click(option(drawer, main.getString(R.string.scFilterReport)));
        waitUntil(() -> events.getAdapter().getItemCount() == 3);
        Request last = last(LIST);
        assertEquals("2", last.query("DataType"));
        click(option(drawer, main.getString(R.string.scFilterEvent)));
        click(option(drawer, main.getString(R.string.scAlarmLevel2)));
        click(option(drawer, main.getString(R.string.scFilterUnread)));
        click(main.findViewById(R.id.drawer_sure));
        // The wait keys on IsRead because the earlier report-only request lacks it. Once it reads
        // "0", the newest request is the one sent by the sure button with all three filters.
        waitUntil(() -> "0".equals(last(LIST).query("IsRead")));
        assertEquals("1", last(LIST).query("DataType"));
        assertEquals("2", last(LIST).query("AlarmLevel"));
        // Event type, alarm level 2 and unread together leave 6 rows.
        waitUntil(() -> events.getAdapter().getItemCount() == 6);
    }

    /** Logs in as demo and opens the work-circle tab. */
    static FragmentWorkQuan workCircle() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, FragmentWorkQuan.class);
    }

    @Test
    public void workCircleTabsPageRepliesAndMarksProcessed() {
        FragmentWorkQuan quan = workCircle();
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        // The first tab loads 8 posts, the second 10, and load-more on the second adds 2 more,
        // giving 12.
        waitUntil(() -> feed.getAdapter() != null && items(feed) == 8);
        ((TabLayout) quan.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil(() -> items(feed) == 10);
        SmartRefreshLayout refresh = quan.getView().findViewById(R.id.refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> items(feed) == 12);

        layout(feed);
        // After layout, the child at index 1 is the post whose store record has eventId "11", the
        // record fetched below.
        View first = feed.getChildAt(1);
        click(first.findViewById(R.id.tv_replies));
        ((EditText) quan.getView().findViewById(R.id.et_reply_content)).setText("On it");
        click(quan.getView().findViewById(R.id.tv_send));
        JsonObject newest = server().store().find("workCircleEvents", "eventId", "11");
        waitUntil(() -> newest.getAsJsonArray("replies").toString().contains("On it"));

        // The status action asks for confirmation in a dialog; tv_sure confirms, and the store's
        // operateStatus becomes 1.
        click(first.findViewById(R.id.tv_status));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> newest.get("operateStatus").getAsInt() == 1);
        // The reply must carry the id of the user of the latest login session.
        assertEquals(server().store().lastSession().userId(), Lists.text(newest.getAsJsonArray("replies").get(0).getAsJsonObject(), "fromUserId"));
    }

    @Test
    public void feedReplyUploadsItsPicture() throws Exception {
        FragmentWorkQuan quan = workCircle();
        MainActivity main = (MainActivity) quan.getActivity();
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && items(feed) > 0);
        layout(feed);
        click(feed.getChildAt(0).findViewById(R.id.tv_replies));
        click(quan.getView().findViewById(R.id.iv_picture));
        // The first post's shop id names the album folder, so the photo shows up in the album the
        // picture button opened.
        String shop = item(feed).getShopId();
        File photo = pickPhoto(main, shop + "/其他", "shelf.jpg");
        click(quan.getView().findViewById(R.id.tv_send));
        JsonObject event = server().store().find("workCircleEvents", "eventId",
                String.valueOf(item(feed).getEventId()));
        // The reply is matched by the picture's file name in its replies array, and stored()
        // confirms that the upload reached storage too.
        waitUntil(() -> event.getAsJsonArray("replies").toString().contains(photo.getName()));
        assertTrue(stored(photo.getName()));
    }

    @Test
    public void feedReplyDraftStaysWhenTheScreenPausesWithTheKeyboardUp() {
        FragmentWorkQuan quan = workCircle();
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && items(feed) > 0);
        layout(feed);
        click(feed.getChildAt(0).findViewById(R.id.tv_replies));
        EditText reply = quan.getView().findViewById(R.id.et_reply_content);
        reply.setText("On it");
        android.view.ViewTreeObserver window = quan.getActivity().getWindow().getDecorView().getViewTreeObserver();
        // The decor view's global-layout listeners run once at full height and once after the
        // display shrinks by 800 px. That difference reads as a keyboard that came up.
        window.dispatchOnGlobalLayout();
        // the keyboard takes the lower part of the window
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(ShadowDisplay.getDefaultDisplay().getHeight() - 800);
        window.dispatchOnGlobalLayout();
        // Pausing with the keyboard up must leave the typed draft in the reply field.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(quan.getActivity());
        assertEquals("On it", reply.getText().toString());
    }

    @Test
    public void feedReplyKeepsChinesePunctuation() {
        EditText reply = workCircle().getView().findViewById(R.id.et_reply_content);
        // The reply field must keep the full-width punctuation exactly as typed.
        reply.setText("好的、收到。");
        assertEquals("好的、收到。", reply.getText().toString());
    }

    @Test
    public void pictureReplyAfterLoadMoreOpensTheAlbumOfTheTappedPost() {
        FragmentWorkQuan quan = workCircle();
        RecyclerView feed = secondTabFeed(quan);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Load-more on the second tab takes the feed from 10 to 12, so index 3 below is tapped
        // after new rows were bound.
        assertTrue(((SmartRefreshLayout) quan.getView().findViewById(R.id.refresh)).autoLoadMore());
        waitUntil(() -> items(feed) == 12);
        layout(feed);
        click(feed.getChildAt(3).findViewById(R.id.tv_replies));
        click(quan.getView().findViewById(R.id.iv_picture));
        // Child 3 and adapter item 3 are the same post here. The album must get that post's shop,
        // not the first one's.
        String shop = ((EventListResultNew.DataBean.ListBean) ((WorkCircleAdapter) feed.getAdapter()).getItems().get(3)).getShopId();
        assertEquals(shop, shadowOf(quan.getActivity()).getNextStartedActivity().getStringExtra("intentKeyShopId"));
    }

    /**
     * First post of the work-circle adapter; the items list is untyped, hence the cast.
     */
    static EventListResultNew.DataBean.ListBean item(RecyclerView feed) {
        return (EventListResultNew.DataBean.ListBean) ((WorkCircleAdapter) feed.getAdapter()).getItems().get(0);
    }

    /**
     * Number of posts the adapter holds, loaded pages included, as opposed to rows laid out.
     */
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
        // Child 3 of the event list is a report message; it opens MessageReportActivity with 3
        // rows.
        click(events.getChildAt(3));
        MessageReportActivity report = startNext(main, MessageReportActivity.class);
        RecyclerView rows = report.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        report.onBackPressed();
        assertTrue(report.isFinishing());
        // Back from a report opened from the list only finishes it and starts nothing, since the
        // main screen is still below.
        assertEquals(null, shadowOf(report).getNextStartedActivity());

        // A saved device token and a clicked push payload make the next LoginActivity log in by
        // itself and route to the report that the payload names.
        AppPreferences.prefs.edit().putString(AppConstants.IntentExtras2.DEVICE_TOKEN, "push-token-1").apply();
        AppPreferences.setClickPushDataJson("{\"Id\":25,\"DataType\":\"Report\",\"ReportType\":2,\"StatMethod\":2,\"Title\":\"Weekly\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The automatic login sends the saved token as NfyToken.
        assertEquals("push-token-1", Lists.text(server().store().lastSession().loginBody, "NfyToken"));
        MessageDetailReportActivity detail = startNext(login, MessageDetailReportActivity.class);
        RecyclerView detailRows = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> detailRows.getAdapter().getItemCount() == 3);
        detail.onBackPressed();
        // A report opened from a push has no main screen under it, so back starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inspectionMessageOpensTheShopsImprovedItems() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = fragment(main, FragmentMessage.class);
        // tab2 shows inspection messages grouped by shop; the stub has 2 shops.
        click(messages.getView().findViewById(R.id.tab2));
        RecyclerView shops = messages.getView().findViewById(R.id.rv_msg);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        layout(shops);
        click(shops.getChildAt(0).findViewById(R.id.rl_message));
        ImprovedOrNeedImproveActivity improved = startNext(main, ImprovedOrNeedImproveActivity.class);
        RecyclerView items = improved.findViewById(R.id.rv_improved);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        // The first shop's improved-items request is sent with ShopUUID S-0001.
        assertEquals("S-0001", server().store().bodies("api/patrol/v1.0/improveinfo/evayalreadyrectify").get(0).get("ShopUUID").getAsString());
        layout(items);
        click(items.getChildAt(0).findViewById(R.id.rl_root));
        // A row of improved items opens RecheckActivity, seen as the application's next started
        // intent.
        assertEquals(RecheckActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Measures and lays out the view at exactly 1080 × 4000 px, so list views bind their rows and
     * getChildAt can reach them. 4000 px tall leaves room for a dozen rows or more.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void eventVideoPlaysWithOverlayAndSynopsisAndTakesComments() throws Exception {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        RecyclerView events = fragment(main, FragmentMessage.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 20);
        layout(events);
        // Child 2 of the event list is a video event; its player path must name camera C-0003.
        click(events.getChildAt(2));
        MessageVideoActivity video = startNext(main, MessageVideoActivity.class);
        IjkPlayerView player = video.findViewById(R.id.ijkPlayer);
        waitUntil(() -> player.getVideoPath() != null && player.getVideoPath().contains("C-0003"));
        // overlayDataMap is private, so it is read by reflection. Four entries mean the overlay
        // data has loaded.
        java.lang.reflect.Field overlay = MessageVideoActivity.class.getDeclaredField("overlayDataMap");
        overlay.setAccessible(true);
        waitUntil(() -> ((java.util.Map<?, ?>) get(overlay, video)).size() == 4);
        ((android.widget.SeekBar) video.findViewById(R.id.sbPlayerSeek)).setProgress(1);
        assertEquals("Item scanned: 1 x Cherries", player.mTvOverlay1.getText().toString());
        // after a push names another camera, a return from the background reloads that camera
        AppPreferences.setClickPushDataJson("{\"CrmUUId\":\"C-0001\",\"StartTime\":\"2024-05-20 10:00:00\",\"EndTime\":\"2024-05-20 10:05:00\"}");
        // A push naming camera C-0001, plus this EventBus string, makes the screen replay from
        // that camera.
        EventBus.getDefault().post("eventBusPushRefreshData");
        waitUntil(() -> "C-0001".equals(last("api/smartCash/v1.0/playordinary").query("CmrUUId")));
        // The count taken before the restart shows that onRestart sends a fresh playordinary
        // request, and that it keeps C-0001.
        int plays = server().store().requests("api/smartCash/v1.0/playordinary").size();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(video);
        waitUntil(() -> server().store().requests("api/smartCash/v1.0/playordinary").size() > plays);
        assertEquals("C-0001", last("api/smartCash/v1.0/playordinary").query("CmrUUId"));

        SynopsisFragment synopsis = fragment(video, SynopsisFragment.class);
        RecyclerView detail = synopsis.getView().findViewById(R.id.recycler_view_detail);
        waitUntil(() -> detail.getAdapter() != null && detail.getAdapter().getItemCount() == 3);

        CommentFragment comments = fragment(video, CommentFragment.class);
        View page = comments.getView();
        // Waits until the reply list has been requested once, so the comment sent next is not
        // raced by that first load.
        waitUntil(() -> server().store().requests("api/smartCash/v1.0/event/getMsgReplyList").size() > 0);
        click(page.findViewById(R.id.tv_add_comment));
        ((EditText) page.findViewById(R.id.et_comment_text)).setText("Checked with the cashier");
        // With text in the box, tv_status sends it as a comment; the list shows 1 reply.
        click(page.findViewById(R.id.tv_status));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Checked with the cashier", server().store().list("eventReplies").get(0).get("Content").getAsString());

        layout(list);
        // A long press on the comment opens a popup; its withdraw item is confirmed in a dialog,
        // and the store marks the reply MsgType 5.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_comment_withdraw));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> server().store().list("eventReplies").get(0).get("MsgType").getAsInt() == 5);
        // The layout runs inside the wait because the row is rebound after the withdrawal, and
        // texts() only sees laid-out rows.
        waitUntil(() -> {
            layout(list);
            return ResultsTest.texts(list).contains("You withdrew a comment");
        });

        // With the box empty, tv_status plus its dialog change the message status instead; message
        // 22 gets MsgStatus "4".
        click(page.findViewById(R.id.tv_status));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> "4".equals(Lists.text(server().store().find("smartcashMessages", "Id", "22"), "MsgStatus")));

        click(page.findViewById(R.id.iv_picture));
        File photo = pickPhoto(video, "NR-002/视觉防损", "till.jpg");
        // Three replies by now: the withdrawn comment, the status change and the picture, which is
        // stored as MsgType 2.
        waitUntil(() -> server().store().list("eventReplies").size() == 3);
        assertEquals(2, last(server().store().list("eventReplies")).get("MsgType").getAsInt());
        assertTrue(Lists.text(last(server().store().list("eventReplies")), "Content").contains(photo.getName()));
        // Every media file reports a 2000 ms length, which becomes the voice reply's Duration of
        // 2.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(page.findViewById(R.id.iv_speak));
        AudioRecorderImageView recorder = page.findViewById(R.id.iv_voice_record);
        recorder.performLongClick();
        // A press released at once must be refused with the too-short toast and send nothing.
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(video.getString(R.string.recordTooShort), latestToast());
        record(recorder);
        // The held recording becomes the fourth reply, MsgType 3, and both uploads reach storage.
        waitUntil(() -> server().store().list("eventReplies").size() == 4);
        assertEquals(3, last(server().store().list("eventReplies")).get("MsgType").getAsInt());
        assertEquals(2, last(server().store().list("eventReplies")).get("Duration").getAsInt());
        assertTrue(stored(photo.getName()) && stored(".amr"));
    }

    /**
     * Wraps Field.get so it can be used inside waitUntil lambdas, which may not throw
     * IllegalAccessException; the exception is rethrown unchecked.
     */
    static Object get(java.lang.reflect.Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void newPostStartsFromTheAddButtonAndNeedsTextAndAPicture() throws Exception {
        FragmentWorkQuan quan = workCircle();
        BuildWorkQuanActivity build = newPost(quan);
        View submit = build.getTitleBarRightTextView();
        // Submitting empty asks for a description first; with text but no media, it asks for a
        // picture or video.
        click(submit);
        assertEquals(build.getString(R.string.inputEventDes), latestToast());
        ((EditText) build.findViewById(R.id.comment_BWQ)).setText("Fire exit blocked again");
        click(submit);
        assertEquals(build.getString(R.string.addImgOrVideo), latestToast());

        RecyclerView files = build.findViewById(R.id.rvFileBuild);
        layout(files);
        // The first cell of the file grid opens the album.
        click(files.getChildAt(0));
        File photo = pickPhoto(build, "1001/其他", "exit.jpg");
        // A voice note is added as well, so the post carries audioUrl besides its picture.
        record(build.findViewById(R.id.id_recorder_button));
        click(submit);
        waitUntil(build::isFinishing);
        JsonObject post = last(server().store().list("workCircleEvents"));
        // The shop picked as "Riverside Store(1001)" is stored under grpId S-0001.
        assertEquals("S-0001", Lists.text(post, "grpId"));
        assertTrue(Lists.text(post.getAsJsonArray("pic").get(0).getAsJsonObject(), "url").contains(photo.getName()));
        assertTrue(Lists.text(post, "audioUrl").contains(".amr"));
        assertTrue(stored(photo.getName()) && stored(".amr"));
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        // The feed's first item must become the new post, which shows that the tab reloads after
        // the builder finishes.
        waitUntil(() -> feed.getAdapter() != null && items(feed) > 0
                && "Fire exit blocked again".equals(item(feed).getContent()));

        BuildWorkQuanActivity second = newPost(quan);
        ((EditText) second.findViewById(R.id.comment_BWQ)).setText("Exit filmed");
        layout(second.findViewById(R.id.rvFileBuild));
        click(((RecyclerView) second.findViewById(R.id.rvFileBuild)).getChildAt(0));
        // A clip picked the same way is posted with media type 2.
        File clip = pickPhoto(second, "1001/其他", "exit.mp4");
        click(second.getTitleBarRightTextView());
        waitUntil(second::isFinishing);
        JsonObject video = last(server().store().list("workCircleEvents")).getAsJsonArray("pic").get(0).getAsJsonObject();
        assertEquals(2, video.get("type").getAsInt());
        assertTrue(Lists.text(video, "url").contains(clip.getName()) && stored(clip.getName()));
    }

    /** The add button of the work-circle tab, then a shop row of the store picker it opens. */
    static BuildWorkQuanActivity newPost(FragmentWorkQuan quan) {
        // The add button opens the store picker in ADD_EVENT mode. The picker is built from that
        // intent, and its shop row leads to the post builder.
        click(quan.getView().findViewById(R.id.add));
        android.content.Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ADD_EVENT", pick.getStringExtra("AppraiseType"));
        PickStoreActivity picker = Robolectric.buildActivity(PickStoreActivity.class, pick).setup().get();
        ListView shops = picker.findViewById(R.id.lv_pick_store);
        // The picker's shop list loads asynchronously, so the wait covers it before option() looks
        // for the row.
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        click(option(shops, "Riverside Store(1001)"));
        return startNext(picker, BuildWorkQuanActivity.class);
    }

    /** Whether the storage holds an object whose key ends so. */
    static boolean stored(String end) {
        return server().store().list("storedObjects").stream().anyMatch(u -> Lists.text(u, "Key").endsWith(end));
    }

    /** Puts a new photo in the app's album for this shop and module, and picks it in the album the screen opened. */
    static File pickPhoto(android.app.Activity from, String folder, String name) throws java.io.IOException {
        File day = new File(from.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder + "/2024-05-22");
        day.mkdirs();
        File photo = new File(day, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        CustomAlbumActivity album = startNext(from, CustomAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_album);
        layout(grid);
        List<?> beans = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // Linear search of the album's data by file name. If the name is missing, the loop runs
        // off the end and get throws.
        int at = 0;
        while (!name.equals(((com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean) beans.get(at)).getFileName())) {
            at++;
        }
        // Grid child and data index are taken to match; that holds while the photo sits among the
        // rows laid out at 4000 px. tv_delete_photo then ends the pick.
        click(grid.getChildAt(at).findViewById(R.id.iv_photo_select));
        click(album.findViewById(R.id.tv_delete_photo));
        return photo;
    }

    /** Holds the recorder two seconds while the microphone fills the file, then lets go. */
    static void record(AudioRecorderImageView recorder) throws java.io.IOException {
        recorder.performLongClick();
        // Bytes are written to the recorder's current file, so the upload has a non-empty file to
        // send.
        java.nio.file.Files.write(new File(recorder.getAudioManager().getCurrentFilePath()).toPath(), "#!AMR\n".getBytes());
        // Two seconds of looper time pass before the finger lifts, long enough to avoid the
        // too-short toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The idle runs the work queued by the release, such as sending the voice reply.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The work circle's feed once its second tab has loaded its ten posts. */
    static RecyclerView secondTabFeed(FragmentWorkQuan quan) {
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && items(feed) > 0);
        ((TabLayout) quan.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil(() -> items(feed) == 10);
        return feed;
    }

    @Test
    public void postDetailOpensFromTheFeedAndTakesAnAnswerWithAPicture() throws Exception {
        FragmentWorkQuan quan = workCircle();
        MainActivity main = (MainActivity) quan.getActivity();
        RecyclerView feed = secondTabFeed(quan);
        layout(feed);
        click(feed.getChildAt(1));
        ReplyWorkQuanActivity detail = startNext(main, ReplyWorkQuanActivity.class);
        // The description reads label, colon, text; the split takes either colon form with spaces
        // around it, at most 2 parts, and keeps the text.
        assertEquals("Spill near the milk fridge cleaned", ((TextView) detail.findViewById(R.id.card_minute_describe)).getText().toString().split("\\s*[:：]\\s*", 2)[1]);
        waitUntil(() -> server().store().requests("event/defail").size() > 0);
        click(detail.findViewById(R.id.submit));
        // Submitting without media shows the add-picture-or-video toast, and the screen stays
        // open.
        assertEquals(detail.getString(R.string.addImgOrVideo), latestToast());

        java.io.File picture = pickPictures(detail, "shelf.jpg").get(0);
        ((EditText) detail.findViewById(R.id.view_comment)).setText("Floor dry again");
        click(detail.findViewById(R.id.submit));
        waitUntil(detail::isFinishing);
        JsonObject answer = last(server().store().list("workCircleAnswers"));
        assertEquals("Floor dry again", Lists.text(answer, "ReplyContent1"));
        assertTrue(Lists.text(answer, "Pic").endsWith(picture.getName()));
        // The uploaded bytes must equal the picked file byte for byte.
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), InspectionModesTest.uploaded(Lists.text(answer, "Pic")));

        click(feed.getChildAt(1));
        android.widget.ListView answers = startNext(main, ReplyWorkQuanActivity.class).findViewById(R.id.replyList);
        waitUntil(() -> answers.getAdapter() != null && answers.getAdapter().getCount() > 0);
        // Builds the last answer row straight from the adapter, with no convertView, so the
        // ListView need not lay it out.
        View row = answers.getAdapter().getView(answers.getAdapter().getCount() - 1, null, answers);
        assertTrue(ResultsTest.texts(row).contains("Floor dry again"));
        // That row shows exactly one attached file.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rvRelayMoreFile)).getAdapter().getItemCount());
    }

    /**
     * Puts pictures of the given names in the device's camera folder, taps the reply screen's
     * photo button and ticks them in the picker that opens; returns their files.
     */
    static java.util.List<java.io.File> pickPictures(ReplyWorkQuanActivity detail, String... names) throws java.io.IOException {
        java.io.File camera = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        camera.mkdirs();
        java.util.List<java.io.File> files = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File file = new java.io.File(camera, name);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            // Files are backdated 1 s, 2 s and so on by index, so each has its own time. With
            // names a, b: a is now − 1 s and b is now − 2 s.
            file.setLastModified(System.currentTimeMillis() - 1000L * (files.size() + 1));
            files.add(file);
        }
        click(detail.findViewById(R.id.photo));
        android.content.Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        com.zhihu.matisse.ui.MatisseActivity picker = Robolectric.buildActivity(com.zhihu.matisse.ui.MatisseActivity.class, open).setup().get();
        // The picker's page has the list at child 1 and the confirm control at child 0.
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        android.widget.ListView rows = (android.widget.ListView) page.getChildAt(1);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows whose item equals one of the names are ticked; other rows are left alone.
            if (java.util.Arrays.asList(names).contains(rows.getAdapter().getItem(i))) {
                rows.performItemClick(null, i, i);
            }
        }
        page.getChildAt(0).performClick();
        // Without this hand-off the reply screen would never see the picked files.
        shadowOf(detail).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return files;
    }

    @Test
    public void postVideoPlaysAndAnAnswerIsRecordedAsAVideo() throws Exception {
        FragmentWorkQuan quan = workCircle();
        MainActivity main = (MainActivity) quan.getActivity();
        RecyclerView feed = secondTabFeed(quan);
        layout(feed);
        View media = null;
        // Keeps the last view with id iv_pic in the row, in depth-first order.
        for (View v : views(feed.getChildAt(1))) {
            media = v.getId() == R.id.iv_pic ? v : media;
        }
        click(media);
        android.content.Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The played path must be the seed file's relative path as stored.
        assertEquals("files/seed/spill.mp4", play.getStringExtra("url"));
        // The player screen must survive its own setup with that intent and not finish.
        assertFalse(Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get().isFinishing());

        click(feed.getChildAt(1));
        ReplyWorkQuanActivity detail = startNext(main, ReplyWorkQuanActivity.class);
        click(detail.findViewById(R.id.record));
        android.content.Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(CameraRecordActivity.class.getName(), record.getComponent().getClassName());
        java.io.File clip = java.io.File.createTempFile("answer", ".mp4");
        // Writes a few bytes to a temp .mp4 so the returned file is non-empty and its bytes can be
        // compared after upload.
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', (byte) 0xff});
        // The camera screen's result is faked with RESULT_OK and the file path under "file_path".
        shadowOf(detail).receiveResult(record, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("file_path", clip.getPath()));
        click(detail.findViewById(R.id.submit));
        waitUntil(detail::isFinishing);
        assertTrue(Lists.text(last(server().store().list("workCircleAnswers")), "Pic").endsWith(clip.getName()));
        assertArrayEquals(java.nio.file.Files.readAllBytes(clip.toPath()), InspectionModesTest.uploaded(Lists.text(last(server().store().list("workCircleAnswers")), "Pic")));
    }

    @Test
    public void clerkWithoutMessageRolesGetsNoMessageTabsAndCannotPost() {
        pointAppAtServer();
        MainActivity main = StartTest.login("clerk", "clerk123");
        View page = fragment(main, FragmentMessage.class).getView();
        // The clerk has no message roles: an empty view instead of the message pager.
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.viewpager).getVisibility());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentWorkQuan quan = fragment(main, FragmentWorkQuan.class);
        // The clerk has no add button but still sees the 4 posts of their feed.
        assertEquals(View.GONE, quan.getView().findViewById(R.id.add).getVisibility());
        RecyclerView feed = quan.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && items(feed) == 4);
    }

    /**
     * Last element; an empty list makes get(-1) throw.
     */
    static <T> T last(List<T> items) {
        return items.get(items.size() - 1);
    }

    /**
     * Newest recorded request for the path, since the store keeps them in arrival order; it throws
     * if none was made.
     */
    static Request last(String path) {
        List<Request> all = server().store().requests(path);
        return all.get(all.size() - 1);
    }

    /**
     * Lays out first, then returns the first TextView in tree order whose whole text matches and
     * that has a click listener. Plain labels with the same text are skipped; if nothing matches,
     * the test fails.
     */
    static View option(View root, String text) {
        layout(root);
        for (View v : views(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
                return v;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * Searches only the activity's own support fragment manager, so fragments nested inside others
     * are not found; the first one of the type wins.
     */
    @SuppressWarnings("unchecked")
    static <T> T fragment(androidx.fragment.app.FragmentActivity main, Class<T> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Pre-order list of the root and all its descendants, the root included.
     */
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
