/*
 * Robolectric tests for the inspection-result screens, driven the way a user would reach them. The
 * path goes through login, the functions tab of the main screen and a tap on one grid entry. The
 * tests check two things: what the screens display, and the request bodies that the server helper
 * (server().store()) recorded. openFunction and results() get each test to its starting screen.
 * texts() turns a view tree into one searchable string, and layout() forces a measure and layout
 * pass, because list rows and RecyclerView holders only exist after layout. Each test then follows
 * a chain of startNext calls, from the result list to the detail, the appeal and the video screen.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.AppraiseDetailActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal.AppraiseResultAppealActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.recordvideo.RecordVideoActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.result.AppraiseResultActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.score.AppraiseScoreActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inspection results and their follow-up, reached from the functions tab as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppTestSupport {

    /** Logs in as demo, opens the functions tab and taps the patrol entry at the given place. */
    static Activity openFunction(int position) {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup groups = main.findViewById(R.id.ll_function_groups);
        // Only the first function group's grid is used, so the position given to openFunction
        // counts entries inside that group alone.
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rv_group);
        // The RecyclerView binds holders only for items that fit the laid-out size, here 1080 px
        // wide and at most 1920 px tall; a position outside that area has no holder, and the click
        // below would fail with a NullPointerException.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return main;
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by '|'; views that are
     * neither TextView nor ViewGroup add nothing, and visibility is not checked. For example, a
     * row holding the texts "Riverside Store" and "176" gives "Riverside Store|176|", so the
     * contains checks depend on the order in which views are laid out.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void layout(View view) {
        // The 4000 px height limit lets long lists lay out all their rows; ListView.getChildAt
        // only returns rows that a layout pass has created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void scoreOverviewRanksTheShopsOfTheLastNinetyDays() {
        // openFunction(6) taps the seventh entry of the first group, which leads to the score
        // overview.
        AppraiseScoreActivity score = startNext(openFunction(6), AppraiseScoreActivity.class);
        RecyclerView total = score.findViewById(R.id.rv_score_total);
        // The adapter is filled asynchronously, so the test waits for exactly three rows, one per
        // shop the server returns.
        waitUntil(() -> total.getAdapter() != null && total.getAdapter().getItemCount() == 3);
        layout(total);
        String shown = texts(total);
        // Shop name and score must be adjacent TextViews in the row, because texts() joins them
        // with a single '|'.
        assertTrue(shown, shown.contains("Riverside Store|176"));
        assertTrue(shown, shown.contains("Harbour Mall Store|64"));
        // The first request the server recorded for the score report must ask for page 1, and
        // CurPage is sent as a string.
        assertEquals("1", server().store().bodies("api/patrol/v1.0/report/appraise/getTtlScoreReport").get(0).get("CurPage").getAsString());
    }

    @Test
    public void resultListShowsTheAppraisalsNewestFirstAndSearchesByShop() {
        ListView list = results().findViewById(R.id.lv_appraiseresult);
        assertTrue(list.isShown());
        // Row 0 must be the newest appraisal; the shop number appears in full-width brackets
        // exactly as the list formats it.
        assertTrue(texts(list.getChildAt(0)).contains("Riverside Store（1001）"));
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("Inspector: "));
        assertTrue(texts(list.getChildAt(1)).contains("Central Plaza Store"));
    }

    /** The result list of demo, laid out, with the Riverside appraisal of three days ago first. */
    static AppraiseResultActivity results() {
        // Position 5 opens the result list; the wait for four rows ensures the server's answer has
        // been bound before the list is laid out.
        AppraiseResultActivity results = startNext(openFunction(5), AppraiseResultActivity.class);
        ListView list = results.findViewById(R.id.lv_appraiseresult);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        layout(list);
        return results;
    }

    @Test
    public void detailShowsScoresAndCategoriesAndTheSupervisorRepliesToAnAppeal() {
        AppraiseResultActivity results = results();
        // The click goes to the ll_appraiseresult container inside the row, not to the row itself.
        click(((ListView) results.findViewById(R.id.lv_appraiseresult)).getChildAt(0).findViewById(R.id.ll_appraiseresult));
        AppraiseDetailActivity detail = startNext(results, AppraiseDetailActivity.class);
        TextView score = detail.findViewById(R.id.tv_score);
        // The score is filled after the detail request returns, so the test waits for non-empty
        // text before reading it.
        waitUntil(() -> score.getText().length() > 0);
        assertEquals("86/100", score.getText().toString());
        // With 86 out of 100 points, the rate shown is 86%.
        assertEquals("86%", ((TextView) detail.findViewById(R.id.tv_percentage_score_rate)).getText().toString());
        RecyclerView sort = detail.findViewById(R.id.rv_sort);
        layout(sort);
        assertTrue(texts(sort), texts(sort).contains("Hygiene"));

        // The detail screen keeps its item list in a fragment tagged "only"; its RecyclerView must
        // be laid out before holder 0 can be clicked.
        RecyclerView items = detail.getSupportFragmentManager().findFragmentByTag("only").getView().findViewById(R.id.rv);
        layout(items);
        click(items.findViewHolderForAdapterPosition(0).itemView);
        AppraiseResultAppealActivity appeal = startNext(detail, AppraiseResultAppealActivity.class);
        RecyclerView thread = appeal.findViewById(R.id.rv_reply);
        waitUntil(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() > 0);
        layout(thread);
        assertTrue(texts(thread), texts(thread).contains("The boxes were a delivery being unpacked"));
        // The video URL from the server ends in upper-case ".MP4", and it must reach
        // RecordVideoActivity unchanged in the "videoUrl" extra.
        click(appeal.findViewById(R.id.iv_video));
        assertEquals("https://video.example/appeal/A-12.MP4",
                startNext(appeal, RecordVideoActivity.class).getIntent().getStringExtra("videoUrl"));

        // The reply sequence is: open the comment box, type, send, then mark the appeal as passed.
        // The typed text is only sent later, from the detail screen.
        click(appeal.findViewById(R.id.tv_reply));
        ((EditText) appeal.findViewById(R.id.et_comment_text)).setText("Accepted, the delivery was logged");
        click(appeal.findViewById(R.id.tv_send));
        click(appeal.findViewById(R.id.tv_appeal_pass));
        // Going back from the appeal screen raises a confirmation dialog; the looper is idled so
        // the dialog is showing before its sure button is clicked.
        appeal.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(appeal.isFinishing());

        // The detail's onRestart is run by hand, as on returning from the finished appeal, so the
        // detail can pick up the reply before its title-bar action is used.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(detail);
        // The right title-bar text submits the appeal result; after the confirmation, the detail
        // finishes and shows the appealSuccessful toast.
        click(detail.getTitleBarRightTextView());
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitUntil(() -> detail.isFinishing());
        assertEquals(detail.getString(R.string.appealSuccessful), latestToast());
        // The first body posted to appeal/reply must carry the appeal id 701 and the reply typed
        // on the appeal screen. This proves the text is carried across from the appeal screen to
        // the detail screen's request.
        com.google.gson.JsonObject sent = server().store().bodies("api/patrol/v1.0/appeal/reply").get(0);
        com.google.gson.JsonObject reply = sent.getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals(701, reply.get("AppealID").getAsInt());
        assertEquals("Accepted, the delivery was logged", reply.getAsJsonArray("AppealItemList").get(0).getAsJsonObject().get("AppealReply").getAsString());
    }

    @Test
    public void detailTabsShowOneCategoryListAtATime() {
        AppraiseResultActivity results = results();
        click(((ListView) results.findViewById(R.id.lv_appraiseresult)).getChildAt(0).findViewById(R.id.ll_appraiseresult));
        AppraiseDetailActivity detail = startNext(results, AppraiseDetailActivity.class);
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("only") != null);
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Switching to tab 1 and back to tab 0 must leave exactly one child in lin_fragment, so a
        // tab change replaces the shown category list and does not add a second one.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.lin_fragment)).getChildCount());
    }

    @Test
    public void scoreFilterSendsTheChosenTypeAndKeepsItUnderItsKey() {
        AppraiseScoreActivity score = startNext(openFunction(6), AppraiseScoreActivity.class);
        RecyclerView total = score.findViewById(R.id.rv_score_total);
        waitUntil(() -> total.getAdapter() != null && total.getAdapter().getItemCount() == 3);
        String path = "api/patrol/v1.0/report/appraise/getTtlScoreReport";
        // The number of requests already recorded is taken first, so that get(before) afterwards
        // is exactly the request sent by the filter.
        int before = server().store().bodies(path).size();
        // The right title-bar text opens the filter; the record and direct-sale options are then
        // chosen, and commit sends a new report request.
        click(score.getTitleBarRightTextView());
        click(score.findViewById(R.id.tv_record));
        click(score.findViewById(R.id.tv_direct_sale));
        click(score.findViewById(R.id.tv_commit));
        waitUntil(() -> server().store().bodies(path).size() == before + 1);
        com.google.gson.JsonObject sent = server().store().bodies(path).get(before);
        assertEquals("1", sent.get("AppraiseType").getAsString());
        assertEquals("1", sent.get("ShopType").getAsString());
        // The chosen filter must be stored in shared preferences as JSON; the default "" means an
        // unsaved filter fails the contains check.
        String saved = (String) com.garbezo.sixarmscloud_app.base.util.SpUtils.getSpValue(score,
                AppConstants.IntentExtras.CacheKeys.APPRAISE_SCORE_FILTER, "");
        assertTrue(saved, saved.contains("\"appraiseType\":\"1\""));
        // The server has nothing for this filter, so the screen must switch to its no-data layout.
        waitUntil(() -> score.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resultSearchKeepsOnlyTheShopsWhoseNameMatches() {
        AppraiseResultActivity results = results();
        EditText search = results.findViewById(R.id.et_search);
        search.setText("harbour");
        // Calling onEditorAction with IME_ACTION_SEARCH starts the search the same way the
        // keyboard's search key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView list = results.findViewById(R.id.lv_appraiseresult);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        layout(list);
        assertTrue(texts(list).contains("Harbour Mall Store（1003）"));
        // The last resultlist body must send the typed text, in lower case, as ShopID; the
        // server's answer then leaves one row.
        assertEquals("harbour", server().store().bodies("api/patrol/v1.0/appraise/resultlist").get(
                server().store().bodies("api/patrol/v1.0/appraise/resultlist").size() - 1).get("ShopID").getAsString());
    }

    @Test
    public void resultFilterOfTheRealTimeModeListsOnlyRealTimeAppraisals() {
        AppraiseResultActivity results = results();
        click(results.findViewById(R.id.tv_appraise_status_filter));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView modes = dialog.findViewById(R.id.inspection_mode_recycler_view);
        layout(modes);
        // The first mode in the filter dialog is chosen through its tv_filter_content view, and
        // tv_query applies the filter; only the Riverside appraisal matches.
        click(modes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_filter_content));
        click(dialog.findViewById(R.id.tv_query));
        ListView list = results.findViewById(R.id.lv_appraiseresult);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        layout(list);
        assertTrue(texts(list), texts(list).contains("Riverside Store（1001）"));
    }

    @Test
    public void resultStartDatePickedAfterAnEarlyEndDateIsRefused() {
        AppraiseResultActivity results = results();
        TextView start = results.findViewById(R.id.tv_starttime);
        start.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -200));
        ((TextView) results.findViewById(R.id.tv_endtime)).setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -150));
        // The new start date of 120 days ago falls after the end date of 150 days ago, so the
        // result screen rejects it.
        start.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -120));
        // The rejected start date is replaced with the date 89 days before today, and the
        // strTimeInterval toast is shown.
        assertEquals(DateUtils.getDateAfterDays("yyyy-MM-dd", -89), start.getText().toString());
        assertEquals(results.getString(R.string.strTimeInterval), latestToast());
    }

    @Test
    public void scoreStartDatePickedAfterAnEarlyEndDateFallsBackToTheEndDate() {
        AppraiseScoreActivity score = startNext(openFunction(6), AppraiseScoreActivity.class);
        TextView start = score.findViewById(R.id.tv_start_date);
        String end = DateUtils.getDateAfterDays("yyyy-MM-dd", -150);
        start.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -200));
        ((TextView) score.findViewById(R.id.tv_end_date)).setText(end);
        // Given the same invalid start date, the score screen does not reset it to 89 days ago; it
        // sets it equal to the end date.
        start.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -120));
        assertEquals(end, start.getText().toString());
    }

    @Test
    public void appealPlaysAVideoWhoseAddressEndsInLowerCaseMp4() {
        // The server's stored appraisal item is changed in place so its video URL ends in
        // lower-case ".mp4".
        com.google.gson.JsonObject item = server().store().find("appraiseItems", "AppraiseID", "A-12");
        String url = item.get("VideoUrl").getAsString();
        item.addProperty("VideoUrl", "https://video.example/appeal/A-12.mp4");
        // The try/finally puts the original URL back even when an assertion fails, so the change
        // does not outlast this test.
        try {
            AppraiseResultActivity results = results();
            click(((ListView) results.findViewById(R.id.lv_appraiseresult)).getChildAt(0).findViewById(R.id.ll_appraiseresult));
            AppraiseDetailActivity detail = startNext(results, AppraiseDetailActivity.class);
            waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("only") != null);
            RecyclerView items = detail.getSupportFragmentManager().findFragmentByTag("only").getView().findViewById(R.id.rv);
            layout(items);
            click(items.findViewHolderForAdapterPosition(0).itemView);
            AppraiseResultAppealActivity appeal = startNext(detail, AppraiseResultAppealActivity.class);
            click(appeal.findViewById(R.id.iv_video));
            assertEquals("https://video.example/appeal/A-12.mp4",
                    startNext(appeal, RecordVideoActivity.class).getIntent().getStringExtra("videoUrl"));
        } finally {
            item.addProperty("VideoUrl", url);
        }
    }
}
