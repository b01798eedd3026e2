/*
 * Drives the main screen's functions and personal tabs, and the screens they lead to, under
 * Robolectric, logging in against the test server and checking both the views and what the server
 * store recorded. Most tests start from loginAndOpenTab, which logs in, selects a bottom tab and
 * confirms that the tab's fragment is attached. entries lays out every functions grid and returns
 * the entry views in order; ENTRY_SCREENS and the index-based taps depend on that order.
 * startInspection and dialogView handle the store picker's questionnaire dialog, a dialog fragment
 * that may sit inside another fragment. Tests that alter server records, such as a password,
 * removed favourites or a work-circle picture, put them back in finally blocks.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity;
import com.garbezo.sixarmscloud_app.ui.common.aboutus.QrCodeActivity;
import com.garbezo.sixarmscloud_app.ui.common.collect.CollectActivity;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.garbezo.sixarmscloud_app.ui.common.modify.ModifyPwdActivity;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.PickStoreActivity;
import com.garbezo.sixarmscloud_app.ui.common.previewfile.PreviewFileActivity;
import com.garbezo.sixarmscloud_app.ui.common.shopgroup.ShopGroupActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.advert.AdvertActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply.ReplyWorkQuanActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord.RecordInspectActivity;
import com.google.gson.JsonObject;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.Node2;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.ui.common.open.DragPhotoActivity;
import com.garbezo.sixarmscloud_app.ui.common.open.OpenCameraActivity;
import com.garbezo.sixarmscloud_app.ui.common.preview.PreviewActivity;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;

import androidx.appcompat.app.AlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The functions tab, the personal tab and the shared screens they open: store picker and groups,
 * favourites, password change, about and the policy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionsPersonalTest extends AppTestSupport {

    /** The screen each function entry opens, in grid order (patrol, cash register, live view, devices). */
    private static final String[] ENTRY_SCREENS = {
            "ui.common.pickstore.PickStoreActivity", "ui.common.pickstore.PickStoreActivity",
            "ui.common.pickstore.PickStoreActivity", "dt.MyCordovaActivity", "dt.MyCordovaActivity",
            "ui.inspection.appraise.result.AppraiseResultActivity", "ui.inspection.appraise.score.AppraiseScoreActivity",
            "ui.smartcash.shoppick.PickStore2Activity", "ui.smartcash.shoppick.PickStore2Activity",
            "ui.smartcash.shoppick.PickStore2Activity", "ui.smartcash.shoppick.PickStore2Activity",
            "ui.wr.shop.WrShopActivity", "device_manage.ui.DeviceWholeActivity",
            "device_manage.ui.ShopDeviceListActivity"};

    @Test
    public void functionsTabOpensTheScreenOfEveryEntry() {
        // Tab 2 of the bottom bar is the functions tab, and the demo user has the role for every
        // entry.
        MainActivity main = loginAndOpenTab("demo", "demo123", 2, FunctionFragment.class);
        java.util.List<View> entries = entries(main);
        // The count must match the table, so a new function entry also needs a new row in
        // ENTRY_SCREENS.
        assertEquals(ENTRY_SCREENS.length, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            click(entries.get(i));
            int entry = i;
            // The wait only peeks, so the intent stays queued for the get below, which also clears
            // it before the next entry is tapped.
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            // Only the class name's suffix is compared, so the table can leave out the package
            // prefix.
            assertTrue("entry " + entry + ": " + next, next.getComponent().getClassName().endsWith(ENTRY_SCREENS[entry]));
            // Entries 1 and 8 share their screen with neighbouring entries and differ only by the
            // mode extra they pass, so those extras are checked as well.
            if (entry == 1) {
                assertEquals("RECORD_INSP", next.getStringExtra("AppraiseType"));
            } else if (entry == 8) {
                assertEquals("VIDEO_SEARCH", next.getStringExtra("type"));
            }
        }
    }

    /** Native graphics, so that a picture the decoder cannot read shows nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void functionsTabBannerShowsTheAdvertsAndOpensTheTappedOne() {
        // This must run before login, so that the test thread and not a decoder thread is the
        // first to use native graphics.
        startNativeGraphics();
        MainActivity main = loginAndOpenTab("demo", "demo123", 2, FunctionFragment.class);
        com.youth.banner.Banner banner = main.findViewById(R.id.banner_function);
        // The banner becomes visible only once the adverts have loaded.
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        androidx.viewpager.widget.ViewPager pages = banner.getViewPager();
        assertEquals(2, pages.getAdapter().getCount());
        // The pager creates and sizes its page views only after an exact measure and layout; the
        // picture is decoded at that size.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 200);
        // The first page counts as shown once the centre of its decoded picture matches the
        // expected colour within the tolerance that shows allows.
        waitUntil(() -> shows(0x2E7D32, (android.widget.ImageView) pages.getChildAt(0)));
        // performClick is used directly on the page view, and the tapped advert's page opens in
        // AdvertActivity.
        pages.getChildAt(0).performClick();
        AdvertActivity advert = startNext(main, AdvertActivity.class);
        assertEquals("https://adverts.example/spring",
                shadowOf((android.webkit.WebView) advert.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void functionsWithoutTheRoleAreGreyedAndRefused() {
        MainActivity main = loginAndOpenTab("clerk", "clerk123", 2, FunctionFragment.class);
        View patrol = entries(main).get(0);
        // Without the role, the entry shows the _def icon, which is checked by the resource it was
        // created from.
        assertEquals(R.mipmap.ic_all_around_patrol_def,
                shadowOf(((android.widget.ImageView) patrol.findViewById(R.id.iv_func)).getDrawable()).getCreatedFromResId());
        click(patrol);
        assertEquals(main.getString(R.string.function_no_permission), latestToast());
        // A refused entry starts nothing, so the queue of started activities stays empty.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void personalTabShowsTheUserSwitchesPushAndLogsOut() {
        // Tab 3 is the personal tab, which shows the logged-in user's name and the app version.
        MainActivity main = loginAndOpenTab("demo", "demo123", 3, FragmentPersonal.class);
        assertEquals("Demo Manager", ((TextView) main.findViewById(R.id.tvUser)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tvVersion)).getText().toString().startsWith("V"));
        TextView status = main.findViewById(R.id.tv_push_status);
        assertEquals(main.getString(R.string.personal_push_opened), status.getText().toString());
        // The same server record is read after each toggle, so the checks rely on the server
        // updating this object in place.
        JsonObject demo = server().store().user("demo");
        click(main.findViewById(R.id.iv_push_switch));
        // The status label changes only after the server accepts the switch, so the wait is for
        // the closed text.
        waitUntil(() -> main.getString(R.string.personal_push_closed).equals(status.getText().toString()));
        assertFalse(demo.get("IsNotify").getAsBoolean());
        click(main.findViewById(R.id.iv_push_switch));
        // Switching back on leaves the demo user's notifications enabled for the tests that
        // follow.
        waitUntil(() -> demo.get("IsNotify").getAsBoolean());

        click(main.findViewById(R.id.ll_update));
        // The toast is expected to contain the version without its leading V; for example, a label
        // V3.0 is looked for as 3.0.
        assertTrue(latestToast().contains(((TextView) main.findViewById(R.id.tvVersion)).getText().toString().substring(1)));
        click(main.findViewById(R.id.modifyPassword));
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.btn_exit));
        // Logging out asks for confirmation in a dialog fragment, whose view dialogView finds.
        click(dialogView(main).findViewById(R.id.tv_sure));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out reaches LoginActivity with unregister set, ends the server session and
        // clears the stored password.
        assertTrue(next.getBooleanExtra("unregister", false));
        assertTrue(server().store().lastSession().isLoggedOut());
        assertEquals("", AppPreferences.getUser().password);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPasswordThenGoesBackToLogin() {
        pointAppAtServer();
        StartTest.login("clerk", "clerk123");
        // The screen is built directly after login rather than through the personal tab.
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        try {
            // The checks run in this order and answer at once with a toast: fewer than 6
            // characters, then a mismatched repeat, then a new password equal to the old one.
            assertEquals(screen.getString(R.string.notLess6), submitPassword(screen, "clerk123", "abc", "abc"));
            assertEquals(screen.getString(R.string.notEqual), submitPassword(screen, "clerk123", "newpass1", "newpass2"));
            assertEquals(screen.getString(R.string.notPwdSame), submitPassword(screen, "clerk123", "clerk123", "clerk123"));
            // A wrong old password passes the local checks, and only the server rejects it, so the
            // toast is waited for.
            submitPassword(screen, "nope123", "newpass1", "newpass1");
            waitUntil(() -> screen.getString(R.string.oldPwdError).equals(latestToast()));
            // The rejected change leaves the server's password as it was.
            assertEquals("clerk123", server().store().user("clerk").get("Password").getAsString());

            submitPassword(screen, "clerk123", "newpass1", "newpass1");
            // A successful change returns to LoginActivity, and the new password is then used for
            // a fresh login.
            waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Password changed, please log in again", latestToast());
            assertEquals("newpass1", server().store().user("clerk").get("Password").getAsString());
            assertEquals("", AppPreferences.getUser().password);
            assertNotNull(StartTest.login("clerk", "newpass1"));
        } finally {
            // The clerk's password is put back even when an assertion fails, since other tests log
            // in as the clerk with the old one.
            server().store().user("clerk").addProperty("Password", "clerk123");
        }
    }

    /** Native graphics: saving the QR code puts the picture into the media store, which decodes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutPageDialsOpensTheQrCodeAndThePolicyPages() {
        MainActivity main = loginAndOpenTab("demo", "demo123", 3, FragmentPersonal.class);
        click(main.findViewById(R.id.help));
        AboutUsActivity about = startNext(main, AboutUsActivity.class);
        // The phone number opens the dialer with a tel: URI rather than placing a call.
        click(about.findViewById(R.id.tvPhone));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));

        // xzedt opens the QR code screen, which is named by the strAppQrcode string it receives.
        click(about.findViewById(R.id.xzedt));
        QrCodeActivity qr = startNext(about, QrCodeActivity.class);
        assertEquals(about.getString(R.string.strAppQrcode), qr.getIntent().getStringExtra("name"));
        // The DCIM folder is created under external storage before the save from the sheet is
        // tried.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        click(qr.getTitleBarRightImageView());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's button is clicked directly on the dialog view; a successful save shows
        // saveSuccess and closes the sheet.
        sheet.findViewById(R.id.btnSaveLocal).performClick();
        assertEquals(qr.getString(R.string.saveSuccess), latestToast());
        assertFalse(sheet.isShowing());

        // The contract page is loaded as data with a base URL, so the check reads that data rather
        // than a loaded URL.
        click(about.findViewById(R.id.tvServiceContract));
        PreviewFileActivity page = startNext(about, PreviewFileActivity.class);
        waitUntil(() -> shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Service Contract"));
    }

    @Test
    public void pickStoreSearchesAndStartsTheInspectionWithTheChosenQuestionnaire() {
        MainActivity main = loginAndOpenTab("demo", "demo123", 2, FunctionFragment.class);
        // Entry 1 opens the store picker in the record-inspection mode.
        click(entries(main).get(1));
        PickStoreActivity pick = startNext(main, PickStoreActivity.class);
        ListView list = pick.findViewById(R.id.lv_pick_store);
        // The seeded data has three shops; the search below narrows them on the server.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        EditText search = pick.findViewById(R.id.et_searchStore);
        search.setText("harb");
        // The search runs on the keyboard's search action, and each search is sent as a new shop
        // request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        java.util.List<JsonObject> searches = server().store().bodies("api/patrol/v1.0/shop/index");
        // The last shop request carries the typed term in its ShopID field, so the match is made
        // on the server.
        assertEquals("harb", searches.get(searches.size() - 1).get("ShopID").getAsString());

        // getView builds a fresh row for position 0 without any layout; the name shows the shop id
        // in parentheses.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_shopName);
        assertEquals("Harbour Mall Store(1003)", name.getText().toString());
        // Starting from row 0 with the first questionnaire leads to the record inspection screen.
        Intent next = startInspection(pick, 0);
        assertTrue(next.getComponent().getClassName().endsWith("RecordInspectActivity"));
    }

    @Test
    public void pickStoreForTheAlbumOrANewPostGoesOnToThatStep() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The album button of the main screen opens the store picker in openAlbum mode, and that
        // intent is then used to build the picker.
        click(main.findViewById(R.id.iv_start_album));
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("openAlbum", album.getStringExtra("AppraiseType"));
        PickStoreActivity pick = Robolectric.buildActivity(PickStoreActivity.class, album).setup().get();
        ListView list = pick.findViewById(R.id.lv_pick_store);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The shop list is fetched exactly once while the picker opens.
        assertEquals(1, server().store().requests("work/base/shop/info").size());
        // In album mode, tapping a shop name opens the custom album for that shop's id instead of
        // the questionnaire dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_shopName).performClick();
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("CustomAlbumActivity"));
        assertEquals("1002", next.getStringExtra("intentKeyShopId"));

        // The ADD_EVENT mode makes the picker lead on to a new work-circle post.
        Intent post = new Intent(main, PickStoreActivity.class).putExtra("AppraiseType", "ADD_EVENT");
        PickStoreActivity forPost = Robolectric.buildActivity(PickStoreActivity.class, post).setup().get();
        ListView shops = forPost.findViewById(R.id.lv_pick_store);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3);
        shops.getAdapter().getView(2, null, shops).findViewById(R.id.tv_shopName).performClick();
        Intent build = shadowOf(forPost).getNextStartedActivity();
        assertTrue(build.getComponent().getClassName().endsWith("BuildWorkQuanActivity"));
        // The new post receives the chosen shop's UUID rather than its numeric id.
        assertEquals("S-0001", build.getStringExtra("shopUUID"));
    }

    @Test
    public void loginPolicyLinkOpensThePrivacyPage() {
        pointAppAtServer();
        // A fresh LoginActivity shows the policy dialog on start, and its message holds the
        // clickable policy links.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // URLSpans are skipped, so only the app's own span that begins at "Privacy Policy" is
        // clicked, and it opens the page inside the app.
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            if (!(span instanceof android.text.style.URLSpan) && text.getSpanStart(span) == text.toString().indexOf("Privacy Policy")) {
                span.onClick(message);
            }
        }
        PreviewFileActivity page = startNext(login, PreviewFileActivity.class);
        // The privacy link passes its own url extra, which differs from the one the service
        // agreement sends.
        assertEquals("url2", page.getIntent().getStringExtra("url"));
        waitUntil(() -> shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));
    }

    @Test
    public void tappedLoginPolicyLinkOpensTheContractInTheApp() {
        pointAppAtServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // getSpans with a zero-length range at this offset returns the spans that cover it.
        int at = text.toString().indexOf("Service Agreement");
        // A tap runs the first clickable span at its offset, as LinkMovementMethod does.
        text.getSpans(at, at, android.text.style.ClickableSpan.class)[0].onClick(message);
        PreviewFileActivity page = startNext(login, PreviewFileActivity.class);
        assertEquals("url1", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void favouritesListTheCollectedStoresAndRemoveOne() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The favourites screen is reached by its route, as no tab opens it.
        ARouter.getInstance().build("/main/CollectActivity").navigation(main);
        CollectActivity collect = startNext(main, CollectActivity.class);
        ListView list = collect.findViewById(R.id.lv_collect);
        // The demo user has two favourite shops, listed with Harbour Mall first.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Harbour Mall Store", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The star icon on the row removes the favourite on the server, and the list then shrinks
        // to one.
        row.findViewById(R.id.iv_collect_).performClick();
        try {
            waitUntil(() -> list.getAdapter().getCount() == 1);
            assertEquals(1, server().store().requests("shop/collect/delete").size());
        } finally {
            // The server marks removed favourites with a Removed property, so dropping it restores
            // every favourite for later tests.
            for (JsonObject c : server().store().list("collects")) {
                c.remove("Removed");
            }
        }
    }

    @Test
    public void shopGroupsShowTheTreeAndAShopLeafStartsTheInspection() {
        MainActivity main = loginAndOpenTab("demo", "demo123", 2, FunctionFragment.class);
        // Entry 2 opens the store picker in image inspection mode, and that mode is passed on to
        // the groups screen.
        click(entries(main).get(2));
        PickStoreActivity pick = startNext(main, PickStoreActivity.class);
        click(pick.getTitleBarRightImageView());
        ShopGroupActivity groups = startNext(pick, ShopGroupActivity.class);
        assertEquals("IMAGE_INSP", groups.getIntent().getStringExtra("searchType"));
        ListView tree = groups.findViewById(R.id.listView);
        // The unfiltered tree shows five nodes; the search leaves two, the group and its matching
        // shop.
        waitUntil(() -> tree.getAdapter() != null && tree.getAdapter().getCount() == 5);
        EditText search = groups.findViewById(R.id.et_searchStore);
        search.setText("Riverside");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> tree.getAdapter().getCount() == 2);
        // If no leaf matches, leaf stays -1 and getView below fails instead of tapping the wrong
        // node.
        int leaf = -1;
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            Node2 node = (Node2) tree.getAdapter().getItem(i);
            if (node.isLeaf() && "Riverside Store".equals(node.getName())) {
                leaf = i;
            }
        }
        // The position is also passed as the row id, since the tree's click handling receives
        // both.
        tree.performItemClick(tree.getAdapter().getView(leaf, null, tree), leaf, leaf);
        waitUntil(() -> dialogView(groups) != null);
        RecyclerView questionnaires = dialogView(groups).findViewById(R.id.questionnaire_recycler_view);
        // Measuring with zero specs leaves the list unbounded, so the layout that follows creates
        // a holder for each questionnaire.
        questionnaires.measure(0, 0);
        questionnaires.layout(0, 0, 480, 800);
        assertEquals(2, questionnaires.getAdapter().getItemCount());
        // The second questionnaire is chosen, to show that the chosen one and not the first leads
        // on.
        questionnaires.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(dialogView(groups).findViewById(R.id.tv_start_evaluation));
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("ImageInspectActivity"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postPictureOfTheWorkCircleOpensTheImagePreviewWithItsTime() {
        startNativeGraphics();
        // The first media item of post 11 is swapped for a picture served by the test server, and
        // set returns the replaced item so the finally block can put it back.
        com.google.gson.JsonArray pictures = server().store().find("workCircleEvents", "eventId", "11").getAsJsonArray("pic");
        JsonObject picture = com.google.gson.JsonParser.parseString("{eventId:11,resId:399,type:1,url:'"
                + server().baseUrl() + "files/preview/sample.jpg'}").getAsJsonObject();
        com.google.gson.JsonElement video = pictures.set(0, picture);
        try {
            MainActivity main = loginAndOpenTab("demo", "demo123", 1, FragmentWorkQuan.class);
            RecyclerView feed = main.findViewById(R.id.recycler_view);
            waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
            layout(feed);
            View thumbnail = null;
            // The loop stops at the first feed row that has a thumbnail view.
            for (int i = 0; thumbnail == null && i < feed.getChildCount(); i++) {
                thumbnail = feed.getChildAt(i).findViewById(R.id.iv_pic);
            }
            click(thumbnail);
            PreviewImageActivity preview = startNext(main, PreviewImageActivity.class);
            // The preview shows the post's time as the file name, and no upload button is shown
            // when it is opened from the feed.
            assertEquals("2024-05-21 09:11:00", ((TextView) preview.findViewById(R.id.fileName)).getText().toString());
            assertEquals(View.GONE, preview.findViewById(R.id.ivUpload).getVisibility());
            // The picture is served and decoded asynchronously, so the check is polled until the
            // expected colour is shown.
            waitUntil(() -> shows(0x607D8B, preview.findViewById(R.id.iv_viewpager)));
        } finally {
            pictures.set(0, video);
        }
    }

    /** Save as the audit details screen asks for it (deep in the patrol follow-up); no caller asks for edit. */
    @Test
    public void imagePreviewSavesTheImageAndReturnsTheEditedOne() throws Exception {
        pointAppAtServer();
        StartTest.login("demo", "demo123");
        // A new temporary folder lets the save be counted as exactly one new file.
        java.io.File dir = java.nio.file.Files.createTempDirectory("preview").toFile();
        // isUpload 1 shows the save button and isEditImg 1 shows the edit button; uploadTime is
        // shown as the file name.
        Intent intent = new Intent().putStringArrayListExtra("preview",
                new java.util.ArrayList<>(java.util.Collections.singletonList(server().baseUrl() + "files/preview/sample.jpg")))
                .putExtra("isUpload", 1).putExtra("isEditImg", 1).putExtra("uploadTime", "2024-05-20 08:30:00")
                .putExtra("saveImagePath", dir.getAbsolutePath() + "/");
        intent.setClassName(RuntimeEnvironment.getApplication(), PreviewImageActivity.class.getName());
        org.robolectric.android.controller.ActivityController<PreviewImageActivity> controller =
                Robolectric.buildActivity(PreviewImageActivity.class, intent).setup();
        PreviewImageActivity preview = controller.get();
        assertEquals("2024-05-20 08:30:00", ((TextView) preview.findViewById(R.id.fileName)).getText().toString());
        click(preview.findViewById(R.id.ivUpload));
        waitUntil(() -> preview.getString(R.string.saveSuccess).equals(latestToast()));
        // The save downloads the image into saveImagePath, which should then hold exactly one
        // file.
        assertEquals(1, dir.listFiles().length);

        click(preview.findViewById(R.id.btnEditImg));
        // Editing starts the editor for a result; the test hands that result back itself as an
        // edited path.
        Intent editor = shadowOf(preview).getNextStartedActivityForResult().intent;
        shadowOf(preview).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("key_image_path", "/sdcard/edited.jpg"));
        // The result is processed on the main looper, so it is idled before the preview's own
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The preview answers with result code 2001 and passes the edited path on under imgPath.
        assertEquals(2001, shadowOf(preview).getResultCode());
        assertEquals("/sdcard/edited.jpg", shadowOf(preview).getResultIntent().getStringExtra("imgPath"));
    }

    @Test
    public void commentScreenWantsTextThenPostsTheCommentAndCloses() {
        MainActivity main = loginAndOpenTab("demo", "demo123", 2, FunctionFragment.class);
        click(entries(main).get(1));
        PickStoreActivity pick = startNext(main, PickStoreActivity.class);
        ListView shops = pick.findViewById(R.id.lv_pick_store);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 3);
        // Row 2 is started through the picker, and its intent is then used to build the record
        // inspection screen.
        RecordInspectActivity record = Robolectric.buildActivity(RecordInspectActivity.class, startInspection(pick, 2)).setup().get();
        // The questions are read only after the camera stream plays, once the screen has finished
        // loading.
        waitUntil(((com.dl7.player.media.IjkPlayerView) record.findViewById(R.id.ipv))::isPlaying);
        ListView questions = record.findViewById(R.id.lv_question_appraise);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 1);
        // The record button of the first question opens the comment screen in the same RECORD_INSP
        // mode.
        click(questions.getAdapter().getView(0, null, questions).findViewById(R.id.tvRecord));
        OpenCameraActivity screen = startNext(record, OpenCameraActivity.class);
        assertEquals("RECORD_INSP", screen.getIntent().getStringExtra("AppraiseType"));
        // The title bar's right text is the submit button; with an empty comment it only shows
        // commentNotNull.
        click(screen.getTitleBarRightTextView());
        assertEquals(screen.getString(R.string.commentNotNull), latestToast());
        ((EditText) screen.findViewById(R.id.comment)).setText("Shelf is empty");
        click(screen.getTitleBarRightTextView());
        // The catcher is registered before the confirmation, so the CommentBean posted on confirm
        // is received, and it is unregistered in finally.
        CommentCatcher catcher = new CommentCatcher();
        EventBus.getDefault().register(catcher);
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Both the posted comment and the finishing screen are waited for, since the screen
            // closes after it posts.
            waitUntil(() -> catcher.comment != null && screen.isFinishing());
            assertEquals("Shelf is empty", catcher.comment.mComment);
            // The comment keeps the appraiseID that the screen was opened with.
            assertEquals(screen.getIntent().getStringExtra("appraiseID"), catcher.comment.mAppraiseID);
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    @Test
    public void commentScreenReplacesTheTappedPhotoWithItsEdit() {
        java.util.List<AlbumBean> album = new java.util.ArrayList<>();
        album.add(new AlbumBean().setFilePath("/sdcard/first.jpg"));
        album.add(new AlbumBean().setFilePath("/sdcard/second.jpg"));
        // The two photos are stored as JSON under the inspection photo key before the screen
        // opens, together with the comment's two paths.
        SpUtils.putSpValue(RuntimeEnvironment.getApplication(), "spKeyInspectApplyPhotoData", App.getGson().toJson(album));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OpenCameraActivity.class).putExtra("AppraiseType", "RECORD_INSP")
                .putExtra("comment", new CommentBean("Shelf is empty", "", "7", "/sdcard/first.jpg,/sdcard/second.jpg", "", ""));
        OpenCameraActivity screen = Robolectric.buildActivity(OpenCameraActivity.class, open).setup().get();
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        layout(photos);
        // Tapping the first photo opens its edit, and the edited album then arrives as a
        // RefreshPicEvent.
        click(photos.getChildAt(0).findViewById(R.id.iv_image));
        album.set(0, new AlbumBean().setFilePath("/sdcard/first-edited.jpg"));
        EventBus.getDefault().post(new RefreshPicEvent(album, false, 10003));
        // Only the tapped photo's path is replaced; the second keeps its place and path.
        assertEquals(java.util.Arrays.asList("/sdcard/first-edited.jpg", "/sdcard/second.jpg"),
                ((CommonAdapter<?>) photos.getAdapter()).getDatas());
    }

    @Test
    public void replyPicturesOpenTheDragViewAndThePreviewWhoseDeletionTheReplyDrops() throws Exception {
        MainActivity main = loginAndOpenTab("demo", "demo123", 1, FragmentWorkQuan.class);
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        layout(feed);
        // Child 1 of the feed is the first post, below the feed's first row, and tapping it opens
        // the reply screen.
        click(feed.getChildAt(1));
        ReplyWorkQuanActivity reply = startNext(main, ReplyWorkQuanActivity.class);
        // Three pictures are picked, and the returned files give the paths that the final check
        // compares.
        java.util.List<java.io.File> picked = MessagesWorkCircleTest.pickPictures(reply, "a.jpg", "b.jpg", "c.jpg");
        RecyclerView pictures = reply.findViewById(R.id.recyclerView);

        click(reply.findViewById(R.id.pictureSelected));
        // The drag view is made visible because its enter animation runs only on a visible window.
        DragPhotoActivity drag = Robolectric.buildActivity(DragPhotoActivity.class, shadowOf(reply).getNextStartedActivity()).setup().visible().get();
        // 400 ms of looper time lets the enter animation finish before the pages are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        androidx.viewpager.widget.ViewPager pager = drag.findViewById(R.id.fix_viewpager);
        assertEquals(1, pager.getChildCount());
        // Back runs the exit animation, and the screen finishes only once that animation ends.
        drag.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(drag.isFinishing());

        layout(pictures);
        // The picture at position 1 opens the preview for a result, starting on that picture.
        click(pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic));
        Intent open = shadowOf(reply).getNextStartedActivityForResult().intent;
        // the system hands the preview its own copy of the list
        Intent sent = new Intent(open).putStringArrayListExtra("preview", new java.util.ArrayList<>(open.getStringArrayListExtra("preview")));
        // The preview is built from the copied intent, so its deletions change only its own list.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, sent).setup().get();
        androidx.viewpager.widget.ViewPager pages = preview.findViewById(R.id.vp_preview);
        assertEquals(1, pages.getCurrentItem());
        click(preview.findViewById(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getAdapter().getCount());
        click(preview.findViewById(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the last picture left is still shown
        assertFalse(preview.isFinishing());
        assertEquals(1, pages.getAdapter().getCount());
        // Back sets the preview's result to the list that is left, and that result is handed to
        // the reply screen as the system would.
        preview.onBackPressed();
        shadowOf(reply).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // With a, b and c picked, the first delete at position 1 removes b, the second removes c,
        // and only a's path is left in the reply.
        assertEquals(java.util.Arrays.asList(picked.get(0).getPath()), reply.picPaths);
    }

    /** Receives the comment the comment screen posts. */
    public static final class CommentCatcher {
        /**
         * volatile lets a delivery on the posting thread be seen by the test thread that polls
         * this field.
         */
        volatile CommentBean comment;

        @Subscribe
        public void onComment(CommentBean bean) {
            comment = bean;
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static MainActivity loginAndOpenTab(String user, String password, int tab, Class<? extends Fragment> type) {
        pointAppAtServer();
        MainActivity main = StartTest.login(user, password);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(tab);
        // Idling runs the fragment transaction the tab switch posted, so the fragment is attached
        // before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return main;
            }
        }
        // A tab that did not attach the expected fragment stops the test here rather than later at
        // a missing view.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The entries of the functions grid, laid out, in order. */
    private static java.util.List<View> entries(MainActivity main) {
        LinearLayout groups = main.findViewById(R.id.ll_function_groups);
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView grid = groups.getChildAt(g).findViewById(R.id.rv_group);
            // The width is exact at 480 and the height is left unbounded, so the grid grows to
            // hold every entry and creates a holder for each.
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            grid.layout(0, 0, 480, grid.getMeasuredHeight());
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns only laid-out holders, which the
                // unbounded measure above provides.
                out.add(grid.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return out;
    }

    /** Taps the picker's row, the first questionnaire of the dialog and the start button; returns what starts. */
    private static Intent startInspection(PickStoreActivity pick, int row) {
        ListView list = pick.findViewById(R.id.lv_pick_store);
        // Tapping the shop name opens the questionnaire dialog fragment rather than a new screen.
        click(list.getAdapter().getView(row, null, list).findViewById(R.id.tv_shopName));
        waitUntil(() -> dialogView(pick) != null);
        RecyclerView questionnaires = dialogView(pick).findViewById(R.id.questionnaire_recycler_view);
        layout(questionnaires);
        // The first questionnaire is chosen before the start button, which otherwise has no
        // questionnaire to start with.
        questionnaires.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialogView(pick).findViewById(R.id.tv_start_evaluation).performClick();
        // The intent is read from the picker's shadow, so it is null if the dialog started
        // nothing.
        return shadowOf(pick).getNextStartedActivity();
    }

    private static void layout(View view) {
        // A tall exact size lets every row of a short list be laid out and created as a child.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The view of the dialog fragment the activity shows, or null. */
    private static View dialogView(FragmentActivity activity) {
        // Idling first runs any pending fragment transaction, so a dialog that is just being shown
        // is found.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                return f.getView();
            }
            // Child fragments are searched one level deep, which covers a dialog shown from inside
            // a tab's fragment.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof androidx.fragment.app.DialogFragment && child.getView() != null) {
                    return child.getView();
                }
            }
        }
        return null;
    }

    private static String submitPassword(Activity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.oldPwd_Modify)).setText(old);
        ((EditText) screen.findViewById(R.id.newPwd_Modify)).setText(fresh);
        ((EditText) screen.findViewById(R.id.againPwd_Modify)).setText(again);
        // The toast is read right after the click, so it reflects only the local checks; a server
        // answer has to be waited for separately.
        click(screen.findViewById(R.id.sureModify));
        return latestToast();
    }

    /** On Arm the host aborts when a picture decoder's thread is the first to use native graphics. */
    private static void startNativeGraphics() {
        // Creating any bitmap on the calling thread is enough to start native graphics there
        // first.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
    }

    /** Whether the view shows a decoded picture of about this colour (0xRRGGBB) at its centre. */
    private static boolean shows(int rgb, android.widget.ImageView view) {
        // Until a picture has been decoded the drawable is not a BitmapDrawable, so a polling
        // caller simply tries again.
        if (!(view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) {
            return false;
        }
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            // Blue, green and red are compared in turn, each allowed a difference of up to 8; for
            // 0x2E7D32 the green channel of 125 accepts 117 to 133. Alpha is never compared.
            if (Math.abs((pixel >> shift & 0xFF) - (rgb >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }
}
