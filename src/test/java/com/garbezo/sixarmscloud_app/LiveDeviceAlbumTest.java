/*
 * Drives the logged-in app under Robolectric through screens reached from the main screen: live
 * view, whose play, heartbeat and close requests the server records as play tasks; device
 * statistics screens that hand their data to a Flutter engine over an event channel; Cordova web
 * pages and their user-info plugin; the custom album, fed by JPEG files written into the app's
 * external pictures folder; and the image editor. Each test logs in again and reaches its screen
 * through real clicks, using openFunctionsTab, functionItem and albumOfShop. Results are checked
 * both on the screens and in the server's stored requests.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.dl7.player.media.IjkPlayerView;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.dt.MyCordovaActivity;
import com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity;
import com.garbezo.sixarmscloud_app.edit_image.IMGEditActivity;
import com.garbezo.sixarmscloud_app.edit_image.core.IMGMode;
import com.garbezo.sixarmscloud_app.edit_image.view.IMGView;
import com.garbezo.sixarmscloud_app.edit_image.TakePhotoRecordActivity;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.PickStoreActivity;
import com.garbezo.sixarmscloud_app.device_manage.ui.DeviceShopActivity;
import com.garbezo.sixarmscloud_app.device_manage.ui.DeviceWholeActivity;
import com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity;
import com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status.OrgDeviceStatusActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity;
import com.garbezo.sixarmscloud_app.ui.wr.shop.WrShopActivity;
import com.garbezo.sixarmscloud_app.ui.wr.watchlive.WatchLiveActivity;
import com.garbezo.sixarmscloud_app.ui.wr.wrshopgroup.WrShopGroupActivity;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.CheckBoxTreeHelper;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.DeviceTreeHelper;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.flutter.plugin.common.EventChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Live view, device status, the web-page screen, the custom album and the image editor, each
 * reached from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDeviceAlbumTest extends AppTestSupport {

    /**
     * Runs after every test because the first live-view test swaps the computation scheduler; if
     * the hook stayed, later tests would get timers that only move when that TestScheduler is
     * advanced.
     */
    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    @Test
    public void watchLiveListsShopsAndPlaysTheFirstCameraWithHeartbeatAndClose() {
        MainActivity main = openFunctionsTab();
        // The hook must be in place before the click that opens live view, so the heartbeat timer
        // created there runs on this virtual clock and the test can jump thirty seconds instead of
        // sleeping.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        click(functionItem(main, main.getString(R.string.wrWatchLive)));
        // The click starts the shop list only after a background request answers, so the test
        // waits for the start intent before startNext reads it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WrShopActivity shops = startNext(main, WrShopActivity.class);
        ListView list = shops.findViewById(R.id.lv_pick_store);
        // The server lists three shops; the adapter is set or filled only once the request
        // returns.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        // A row label joins the shop name and its number in parentheses; albumOfShop matches on
        // that suffix.
        assertEquals("Central Plaza Store(1002)", ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());

        // The server object is static and shared by every test, so its play-task list may already
        // hold entries; the count taken here lets the test pick out its own task at index before.
        int before = server().store().list("wrPlayTasks").size();
        // The third row's shop; opening it must post a play task for camera C-0001.
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.tv_shopName));
        // The activity is built from the intent the shop list recorded, and the controller is kept
        // so the test can later drive pause, stop and destroy itself.
        ActivityController<WatchLiveActivity> live = Robolectric.buildActivity(WatchLiveActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup();
        // Opening live view posts exactly one play task.
        waitUntil(() -> server().store().list("wrPlayTasks").size() == before + 1);
        JsonObject task = server().store().list("wrPlayTasks").get(before);
        assertEquals("C-0001", task.get("cmrUuid").getAsString());
        GridView grid = live.get().findViewById(R.id.deviceGridView);
        // The grid fills with the shop's two cameras once the device request answers.
        waitUntil(() -> grid.getAdapter().getCount() == 2);

        // Each poll moves the virtual clock thirty seconds and then checks again; the heartbeat
        // request runs on a background thread, so several polls, and so several heartbeats, may
        // pass before the count shows, hence at least one.
        waitUntil(() -> {
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            return task.get("heartbeats").getAsInt() >= 1;
        });
        // The same JsonObject read earlier is checked again, so the server updates a stored task
        // in place; tearing the activity down must send the close request.
        live.pause().stop().destroy();
        waitUntil(() -> task.get("closed").getAsBoolean());
    }

    @Test
    public void watchLiveClosesTheOldStreamWhenTheQualityChanges() {
        MainActivity main = openFunctionsTab();
        click(functionItem(main, main.getString(R.string.wrWatchLive)));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WrShopActivity shops = startNext(main, WrShopActivity.class);
        ListView list = shops.findViewById(R.id.lv_pick_store);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        int before = server().store().list("wrPlayTasks").size();
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.tv_shopName));
        WatchLiveActivity live = Robolectric.buildActivity(WatchLiveActivity.class,
                shadowOf(shops).getNextStartedActivity()).setup().get();
        IjkPlayerView player = live.findViewById(R.id.ijkPlayer);
        // The player gets a path only after the play task's answer arrives, so the first task
        // exists before the quality click.
        waitUntil(() -> player.getVideoPath() != null);
        JsonObject first = server().store().list("wrPlayTasks").get(before);
        // Switching quality must start a second play task and close the first one.
        click(player.mTvMediaQuality);
        waitUntil(() -> server().store().list("wrPlayTasks").size() == before + 2);
        waitUntil(() -> first.get("closed").getAsBoolean());
        // The task for the new quality stays open.
        assertFalse(server().store().list("wrPlayTasks").get(before + 1).get("closed").getAsBoolean());
    }

    @Test
    public void allDevicesEntryStartsTheFlutterScreenAndHandsItTheTotalsAddress() {
        MainActivity main = openFunctionsTab();
        click(functionItem(main, main.getString(R.string.device_manage_whole)));
        DeviceWholeActivity whole = startNext(main, DeviceWholeActivity.class);
        List<Object> events = new ArrayList<>();
        // Listening as Dart would on the getData channel makes the activity send its request bean
        // as a JSON string.
        whole.getFlutterEngine().getDartExecutor().listenFromDart("getData", null, sink(events));
        // The event is delivered through the main looper, so it is in the list only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject bean = JsonParser.parseString((String) events.get(0)).getAsJsonObject();
        assertEquals("zhengtishebei", bean.get("type").getAsString());
        // The address is the server's base URL plus the statistics path, and the token is the one
        // from the session the login created.
        assertEquals(server().baseUrl() + "api/app-yw/dev/statistics", bean.get("url").getAsString());
        assertEquals(server().store().lastSession().vToken, bean.get("token").getAsString());
        // A pop call arriving from Dart on the message channel must finish the activity.
        whole.getFlutterEngine().getDartExecutor().invokeFromDart("com.pages.your/messageChannel", "pop", "pop", null);
        assertTrue(whole.isFinishing());
    }

    @Test
    public void shopDevicesListCountsSearchesAndOpensTheOrganisationTreeAndAShop() {
        MainActivity main = openFunctionsTab();
        click(functionItem(main, main.getString(R.string.device_manage_shop)));
        ShopDeviceListActivity shops = startNext(main, ShopDeviceListActivity.class);
        ListView list = shops.findViewById(R.id.lv_shop_device_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View central = list.getAdapter().getView(0, null, list);
        assertEquals("Central Plaza Store", text(central, R.id.tv_shop_device_name));
        // Each shop row shows its device total and offline count as returned by the server.
        assertEquals("Total: 1", text(central, R.id.tv_device_total));
        assertEquals("Offline: 1", text(central, R.id.tv_device_offline));
        EditText search = shops.findViewById(R.id.et_searchStore);
        search.setText("harbour");
        // The search runs on the keyboard's search action, not on each typed letter, and narrows
        // the list to one shop.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_shop_device_name));
        // The shop row passes the shop to the next screen as a JSON string extra, checked here by
        // its shopUuid field.
        assertTrue(shadowOf(shops).getNextStartedActivity().getStringExtra("intentKeyShopDeviceStatus").contains("\"shopUuid\":\"S-0003\""));

        // The title bar's right image opens the organisation tree of device status.
        click(shops.getTitleBarRightImageView());
        OrgDeviceStatusActivity orgs = startNext(shops, OrgDeviceStatusActivity.class);
        ListView tree = orgs.findViewById(R.id.lv_org_device);
        waitUntil(() -> tree.getAdapter() != null);
        // The first tree row is a region node with its own total and offline counts; its shops
        // follow below it.
        View north = tree.getAdapter().getView(0, null, tree);
        assertEquals("North Region", text(north, R.id.tv_shop_name));
        assertEquals("Total: 3", text(north, R.id.tv_device_total));
        assertEquals("Offline: 1", text(north, R.id.tv_device_offline));
        assertEquals("Riverside Store", text(tree.getAdapter().getView(1, null, tree), R.id.tv_shop_name));
        // The view argument may be null because only the position is used here; row 1 is Riverside
        // Store, whose screen must receive shop S-0001.
        tree.performItemClick(null, 1, 1);
        DeviceShopActivity shop = startNext(orgs, DeviceShopActivity.class);
        List<Object> events = new ArrayList<>();
        shop.getFlutterEngine().getDartExecutor().listenFromDart("getData", null, sink(events));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((String) events.get(0)).contains("\"shopUuid\":\"S-0001\""));
    }

    /**
     * Depth-first search in child order that tests the root itself first; returns the first view
     * of the class, or null if there is none.
     */
    private static <T extends View> T findByClass(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The editor's button with this text. */
    private static View button(Activity activity, String text) {
        // findViewsWithText fills only an ArrayList, hence the cast through List of wildcard; it
        // matches any text that contains the given words, ignoring case.
        List<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only a shown view whose whole text equals the label counts, so hidden buttons of another
        // editor mode and longer labels holding the same words are skipped.
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * One gesture sent straight to the view: down at the start, a move to the midpoint, a move to
     * the end and up, ten milliseconds apart, all sharing the same down time.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Writes an 8 by 8 JPEG at quality 80 and sets its last-modified time; the album orders photos
     * by that time, newest first.
     */
    private static File photo(File file, long modified) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** File names of the album grid; the take-photo tile has none. */
    private static List<String> names(BaseQuickAdapter<?, ?> adapter) {
        // The tile drawn from a resource has an image resource of zero or more and no file, so it
        // maps to an empty name; a list such as empty, newer.jpg, older.jpg can then be compared
        // by position.
        List<String> names = new ArrayList<>();
        for (Object o : adapter.getData()) {
            AlbumBean bean = (AlbumBean) o;
            names.add(bean.getImageRes() >= 0 ? "" : bean.getFileName());
        }
        return names;
    }

    /**
     * Returns the Dialog of the first DialogFragment the support fragment manager holds, and fails
     * the test if none is showing.
     */
    private static android.app.Dialog dialog(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Width exactly 1080 and height at most 1920, then laid out at that size; a RecyclerView
     * creates its child views only on layout, so getChildAt would return null without this.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The Dart side of an event channel: keeps what the app sends. */
    private static EventChannel.EventSink sink(List<Object> events) {
        // Errors are kept in the same list as AssertionError objects, so a test that casts the
        // first event to String fails instead of passing quietly; end of stream is ignored.
        return new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
                events.add(new AssertionError(code + " " + message));
            }

            @Override
            public void endOfStream() {
            }
        };
    }

    @Test
    public void albumFromTheMessagesTabShowsShopPhotosDeletesSelectedAndTakesPhotos() throws Exception {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The album reads shop number, then module folder, then day folder under the app's
        // external pictures directory; this is shop 1001's folder.
        File day = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1001/远程巡店/2024-05-20");
        day.mkdirs();
        // Modified times 1000, 2000 and 500 fix the order newer, older, other, across both module
        // folders.
        File older = photo(new File(day, "older.jpg"), 1000L);
        photo(new File(day, "newer.jpg"), 2000L);
        File otherDay = new File(day.getParentFile().getParentFile(), "其他/2024-05-19");
        otherDay.mkdirs();
        photo(new File(otherDay, "other.jpg"), 500L);
        CustomAlbumActivity album = albumOfShop(main, "(1001)");
        RecyclerView grid = album.findViewById(R.id.rv_album);
        BaseQuickAdapter<?, ?> photos = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        assertEquals(Arrays.asList("", "newer.jpg", "older.jpg", "other.jpg"), names(photos));
        // The popup's second row limits the grid to the module folder that holds newer and older,
        // dropping other.jpg; row 0 shows every module again.
        chooseModule(album, 1);
        assertEquals(Arrays.asList("", "newer.jpg", "older.jpg"), names(photos));
        chooseModule(album, 0);
        assertEquals(Arrays.asList("", "newer.jpg", "older.jpg", "other.jpg"), names(photos));

        // After layout, child 0 is the take-photo tile, child 1 is newer.jpg and child 2 is
        // older.jpg, the one selected here.
        layout(grid);
        click(grid.getChildAt(2).findViewById(R.id.iv_photo_select));
        click(album.findViewById(R.id.tv_delete_photo));
        // The confirm dialog is a fragment that is added on the main looper, so the looper runs
        // before dialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(album).findViewById(R.id.tv_sure));
        assertFalse(older.exists());
        assertEquals(Arrays.asList("", "newer.jpg", "other.jpg"), names(photos));

        // The take-photo tile opens the camera screen for the album's shop.
        click(grid.getChildAt(0));
        TakePhotoRecordActivity camera = startNext(album, TakePhotoRecordActivity.class);
        assertEquals("1001", camera.getIntent().getStringExtra("intentKeyShopId"));
        // the camera stand-in of the test runtime gives no picture, so its listener gets one as a shot would
        Field listener = JCameraView.class.getDeclaredField("jCameraListener");
        // captureSuccess saves the picture, finishes the camera screen and adds the shot to the
        // album.
        listener.setAccessible(true);
        ((JCameraListener) listener.get(findByClass(camera.getWindow().getDecorView(), JCameraView.class)))
                .captureSuccess(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(camera.isFinishing());
        List<String> shown = names(photos);
        // Tile, new shot, newer.jpg and other.jpg: the shot is newest, so it sits at index 1 and
        // pushes newer.jpg to index 2.
        assertEquals(4, shown.size());
        assertTrue(new File(((AlbumBean) photos.getData().get(1)).getFilePath()).exists());
        assertEquals("newer.jpg", shown.get(2));
    }

    /** Taps the album's module filter in the title bar, then the popup's row at the position. */
    private static void chooseModule(CustomAlbumActivity album, int position) {
        // The title bar's right text opens a popup window; the application's shadow keeps the most
        // recent one.
        click(album.getTitleBarRightTextView());
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The view argument may be null; position and id are both the row index.
        findByClass(popup, ListView.class).performItemClick(null, position, position);
    }

    /** Taps the messages tab's album button, then the store picker's row of the shop. */
    private static CustomAlbumActivity albumOfShop(MainActivity main, String shop) {
        click(main.findViewById(R.id.iv_start_album));
        PickStoreActivity pick = startNext(main, PickStoreActivity.class);
        // This extra makes the store picker open the album once a shop is chosen.
        assertEquals("openAlbumVideo", pick.getIntent().getStringExtra("AlbumType"));
        ListView list = pick.findViewById(R.id.lv_pick_store);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_shopName);
            // Matching on the number in parentheses finds the shop whatever its name and row
            // position.
            if (name.getText().toString().endsWith(shop)) {
                click(name);
                return startNext(pick, CustomAlbumActivity.class);
            }
        }
        throw new AssertionError("no shop " + shop);
    }

    @Test
    public void editorFromTheAlbumDoodlesWritesMosaicsCropsAndSavesANewPhoto() throws Exception {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The only photo in shop 1002's folders, so it is grid child 1, right after the take-photo
        // tile.
        File day = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1002/其他/2024-05-21");
        day.mkdirs();
        photo(new File(day, "shelf.jpg"), 1000L);
        CustomAlbumActivity album = albumOfShop(main, "(1002)");
        RecyclerView grid = album.findViewById(R.id.rv_album);
        layout(grid);
        click(grid.getChildAt(1));
        IMGEditActivity editor = startNext(album, IMGEditActivity.class);
        IMGView canvas = findByClass(editor.getWindow().getDecorView(), IMGView.class);
        // The canvas needs a real size before touch coordinates land on the image.
        layout(canvas);

        // In doodle mode one drag adds one doodle path.
        click(button(editor, editor.getString(R.string.img_doodle)));
        drag(canvas, 10, 10, 200, 200);
        assertEquals(1, canvas.getDoodleCount());
        // Text mode opens an AlertDialog; confirming its text adds one sticker to the canvas.
        click(button(editor, editor.getString(R.string.img_text)));
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findByClass(textDialog.getWindow().getDecorView(), EditText.class).setText("Restock");
        click(textDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, canvas.getStickers().size());
        // In mosaic mode a drag over another area adds one mosaic path.
        click(button(editor, editor.getString(R.string.img_mosaic)));
        drag(canvas, 300, 300, 500, 500);
        assertEquals(1, canvas.getMosaicCount());
        // Clip mode swaps the toolbar for the crop controls, where the confirm button applies the
        // crop.
        click(button(editor, editor.getString(R.string.img_clip)));
        assertEquals(IMGMode.CLIP, canvas.getMode());
        click(button(editor, editor.getString(R.string.sure)));

        // Saving writes a new file into a folder named for today's date, next to the source day
        // folder in the same module folder; its name begins with the source file's name.
        click(button(editor, editor.getString(R.string.save)));
        File[] saved = new File(day.getParentFile(), DateUtils.formatCurrentTime("yyyy-MM-dd")).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("shelf.jpg"));
        // The album grid is refreshed with the saved photo while the editor is still open.
        assertTrue(names((BaseQuickAdapter<?, ?>) grid.getAdapter()).contains(saved[0].getName()));

        // Deleting from the editor, once confirmed, removes the saved file, takes it off the album
        // grid and finishes the editor.
        click(button(editor, editor.getString(R.string.delete)));
        click(dialog(editor).findViewById(R.id.tv_sure));
        assertFalse(saved[0].exists());
        assertFalse(names((BaseQuickAdapter<?, ?>) grid.getAdapter()).contains(saved[0].getName()));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void auditAndSelfCheckPagesLoadTheirBundleWithTheUserInfoPlugin() throws Exception {
        MainActivity main = openFunctionsTab();
        click(functionItem(main, main.getString(R.string.dt_supervisor_audit)));
        MyCordovaActivity audit = startNext(main, MyCordovaActivity.class);
        WebView page = findByClass(audit.getWindow().getDecorView(), WebView.class);
        // The page is loaded from the app's bundled assets.
        assertEquals("file:///android_asset/supervisor_audit_staging/www/index.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws IOException if the bundle is not packaged, so this checks the
        // page exists and not only its address.
        audit.getAssets().open("supervisor_audit_staging/www/index.html").close();
        // The audit page's action answers with the login name.
        assertEquals("demo", callUserInfo(audit, "getSupervisorAuditUserWorkId"));

        click(functionItem(main, main.getString(R.string.foodSecurityFile)));
        MyCordovaActivity selfCheck = startNext(main, MyCordovaActivity.class);
        assertEquals("file:///android_asset/self_check_staging/www/index.html",
                shadowOf(findByClass(selfCheck.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        String vToken = server().store().lastSession().vToken;
        // The self-check action answers with the session token, then C1001, separated by vertical
        // bars.
        assertTrue(callUserInfo(selfCheck, "getSelfCheckUserWorkId").startsWith(vToken + "|C1001|"));
    }

    /** Calls the page's native plugin as cordova.exec does and returns what it answers. */
    private static String callUserInfo(CordovaActivity activity, String action) throws Exception {
        // appView is a private field of CordovaActivity, read here by reflection to reach the
        // plugin manager.
        Field field = CordovaActivity.class.getDeclaredField("appView");
        field.setAccessible(true);
        CordovaWebView webView = (CordovaWebView) field.get(activity);
        List<PluginResult> results = new ArrayList<>();
        // sendPluginResult is overridden to collect answers instead of passing them to the page.
        CallbackContext callback = new CallbackContext("UserInfo1", webView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
        // execute returns true only for an action the plugin handles; the page passes one
        // empty-string argument.
        assertTrue(webView.getPluginManager().getPlugin("UserInfo").execute(action, new JSONArray("[\"\"]"), callback));
        // getStatus returns an int, so it is compared with the ordinal of OK.
        assertEquals(PluginResult.Status.OK.ordinal(), results.get(0).getStatus());
        return results.get(0).getStrMessage();
    }

    @Test
    public void shopGroupTreeOpensTheLiveViewOfAShop() {
        MainActivity main = openFunctionsTab();
        click(functionItem(main, main.getString(R.string.wrWatchLive)));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WrShopActivity shops = startNext(main, WrShopActivity.class);
        click(shops.getTitleBarRightImageView());
        WrShopGroupActivity groups = startNext(shops, WrShopGroupActivity.class);
        ListView tree = groups.findViewById(R.id.listView);
        waitUntil(() -> tree.getAdapter() != null);
        assertEquals("North Region", text(tree.getAdapter().getView(0, null, tree), R.id.tv_shop_name));
        // Walks down the rows until the Harbour Mall Store row; there is no bound, so getView
        // fails past the last row if that shop is missing.
        int row = 0;
        while (!text(tree.getAdapter().getView(row, null, tree), R.id.tv_shop_name).startsWith("Harbour Mall Store")) {
            row++;
        }
        // A shop row of the group tree opens live view directly, passing the row's DataBean as a
        // Parcelable whose orgId is the shop's uuid.
        tree.performItemClick(null, row, row);
        Intent live = shadowOf(groups).getNextStartedActivity();
        assertEquals(WatchLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("S-0003", ((WrShopOrgResult.DataBean) live.getParcelableExtra("ShopData")).orgId);
    }

    @Test
    public void liveViewStaysClosedWhenTheServerRefusesTheModule() {
        pointAppAtServer();
        MainActivity main = StartTest.login("clerk", "clerk123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // Idling lets the functions tab build its grid before functionItem searches it.
        shadowOf(Looper.getMainLooper()).idle();
        click(functionItem(main, main.getString(R.string.wrWatchLive)));
        // The clerk account is refused the module; latestToast idles the looper for half a second
        // on each poll.
        waitUntil(() -> "No permission for this module".equals(latestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bothTreeHelpersTakeIsShopAsIntOrBoolean() throws Exception {
        Gson gson = new Gson();
        // Gson's default parsing accepts unquoted names and single quotes; isShop arrives as the
        // number 1 here and as a boolean below, and both helpers must read either form.
        WrShopOrgResult.DataBean shop = gson.fromJson("{orgName:'A',orgId:'s',fatherId:'g',isShop:1}", WrShopOrgResult.DataBean.class);
        OrgDeviceStatusResult.ContentBean org = gson.fromJson("{orgName:'G',id:'g',fatherId:'',isShop:false}", OrgDeviceStatusResult.ContentBean.class);
        assertTrue(DeviceTreeHelper.getSortedNodes(Collections.singletonList(shop), 1).get(0).isShop());
        assertFalse(DeviceTreeHelper.getSortedNodes(Collections.singletonList(org), 1).get(0).isShop());
        assertTrue(CheckBoxTreeHelper.getSortedNodes(Collections.singletonList(shop), 1).get(0).isShop());
        assertFalse(CheckBoxTreeHelper.getSortedNodes(Collections.singletonList(org), 1).get(0).isShop());
    }

    @Test
    public void albumOfANewPostHandsTheSelectedPhotoBackToThePost() throws Exception {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        File day = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1003/其他/2024-05-22");
        day.mkdirs();
        File door = photo(new File(day, "door.jpg"), 1000L);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The add button of tab 1 starts a new post, which first asks for a store.
        click(main.findViewById(R.id.add));
        PickStoreActivity pick = startNext(main, PickStoreActivity.class);
        ListView shops = pick.findViewById(R.id.lv_pick_store);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3);
        click(shops.getAdapter().getView(1, null, shops).findViewById(R.id.tv_shopName));
        BuildWorkQuanActivity post = startNext(pick, BuildWorkQuanActivity.class);
        RecyclerView files = post.findViewById(R.id.rvFileBuild);
        // After layout, child 0 of the post's file grid is the tile that opens the album.
        layout(files);
        click(files.getChildAt(0));
        CustomAlbumActivity album = startNext(post, CustomAlbumActivity.class);
        // The album is opened with the request code the post passes, which selects hand-back mode.
        assertEquals(10009, album.getIntent().getIntExtra("intentKeyRequestCode", 0));
        RecyclerView grid = album.findViewById(R.id.rv_album);
        layout(grid);
        // In this mode the same bottom button returns the selected photo to the post and finishes
        // the album instead of deleting it.
        click(grid.getChildAt(1).findViewById(R.id.iv_photo_select));
        click(album.findViewById(R.id.tv_delete_photo));
        assertTrue(album.isFinishing());
        // The post's file grid holds two items, with the chosen photo's path first.
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals(door.getPath(), ((BaseQuickAdapter<?, ?>) files.getAdapter()).getData().get(0));
    }

    /** Logs in as demo and shows the functions tab. */
    private static MainActivity openFunctionsTab() {
        // Tab index 2 is the functions tab, and idling builds its groups before a search.
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The item of the functions grid with this title. */
    private static View functionItem(Activity main, String title) {
        // Each function group has its own RecyclerView, measured with unspecified height so that
        // every item is laid out and exists as a child; the whole item is returned because its
        // click handler sits on the item, not on the title.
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
