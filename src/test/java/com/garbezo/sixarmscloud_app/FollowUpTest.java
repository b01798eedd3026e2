/*
 * Drives the follow-up screens of an inspection end to end under Robolectric: each test logs in or
 * routes straight to a screen, taps real views, waits for server-fed lists to fill, and then
 * checks both what the screens show and what the server's store recorded. The three static helpers
 * chain together: riversideImproved logs in and opens the improved list, recheckOf taps a named
 * row and builds the RecheckActivity from the intent that tap started, and recheck joins the two
 * and waits for the problem text. The recheck, audit and self-check tests all enter through that
 * chain, so a change to its seeded data or row order affects every one of them.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.dt.MyCordovaActivity;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.PatrolResultActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail.PatrolDetailActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.questionimprove.CommitImproveActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.questionimprove.ImproveInfoActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.recheck.RecheckActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details.SelfCheckDetailsActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task.SelfCheckTaskActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit.AuditActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details.AuditDetailsActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.ImprovedOrNeedImproveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Follow-up of an inspection: improvements, rechecks, supervisor audit and self-check. The
 * improvement list and the patrol results open only from the store list fragment, which no screen
 * attaches, so they are reached by its routes with the extras it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest extends AppTestSupport {

    /** The recheck of improvement 902 (Riverside, audit task 88, self-check task 66), from the messages tab. */
    static RecheckActivity recheck() {
        // The row named "Floor is clean" is the improvement the recheck-based tests expect, so all
        // of them see the same problem and detail links.
        RecheckActivity recheck = recheckOf(riversideImproved(), "Floor is clean");
        // the detail links show before the improvement arrives, so the wait is for its problem text
        waitUntil(() -> ((TextView) recheck.findViewById(R.id.tvCommanderComment)).getText().length() > 0);
        return recheck;
    }

    /** Logs in as demo and opens Riverside's improved items from the messages tab's inspection messages. */
    static ImprovedOrNeedImproveActivity riversideImproved() {
        // Each test in this file calls this before StartTest.login, so the helper keeps the same
        // order.
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        FragmentMessage messages = MessagesWorkCircleTest.fragment(main, FragmentMessage.class);
        // tab2 switches the messages fragment to its inspection messages, whose list is the rv_msg
        // read below.
        click(messages.getView().findViewById(R.id.tab2));
        RecyclerView shops = messages.getView().findViewById(R.id.rv_msg);
        // The wait passes only once the adapter reports exactly two shop rows, so a change in the
        // seeded shops makes this wait, and not an assertion, fail.
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would be null.
        MessagesWorkCircleTest.layout(shops);
        click(shops.getChildAt(0).findViewById(R.id.rl_message));
        // The click only asks main to start the next screen; the started
        // ImprovedOrNeedImproveActivity is obtained here.
        ImprovedOrNeedImproveActivity improved = startNext(main, ImprovedOrNeedImproveActivity.class);
        RecyclerView items = improved.findViewById(R.id.rv_improved);
        // At least one row must be bound before recheckOf looks for a name among the children.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        return improved;
    }

    /** Taps the improved item of that name and opens the recheck it starts. */
    static RecheckActivity recheckOf(ImprovedOrNeedImproveActivity improved, String name) {
        RecyclerView items = improved.findViewById(R.id.rv_improved);
        // The list is laid out again so that its rows exist as children to search.
        MessagesWorkCircleTest.layout(items);
        // Every row whose texts contain the name is clicked. If none matches, nothing is clicked,
        // and the intent read below is whatever start is still queued, or null.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (ResultsTest.texts(items.getChildAt(i)).contains(name)) {
                click(items.getChildAt(i).findViewById(R.id.rl_root));
            }
        }
        // The application's shadow is read rather than the activity's, so the start is seen
        // whatever context the row's click handler uses. With several matching rows only the first
        // queued start is taken.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume with the intent the row sent,
        // as the system would when starting it.
        return org.robolectric.Robolectric.buildActivity(RecheckActivity.class, next).setup().get();
    }

    @Test
    public void functionsTabOpensTheAuditAndSelfCheckPages() {
        // Opening function 3 is expected to start the supervisor audit page straight away, which
        // the first queued intent below confirms.
        MainActivity main = (MainActivity) ResultsTest.openFunction(3);
        Intent audit = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCordovaActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("keyDtSupervisorAudit", audit.getStringExtra("keyDtCategory"));
        // The self-check entry is looked up by position in the first group's grid; the lookup
        // returns a holder only if that grid has already been laid out.
        android.view.ViewGroup groups = main.findViewById(R.id.ll_function_groups);
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rv_group);
        // Position 4 of that grid is expected to start the same Cordova page with the self-check
        // category instead of the audit one.
        click(grid.findViewHolderForAdapterPosition(4).itemView);
        assertEquals("keyDtSelfCheck", shadowOf(main).getNextStartedActivity().getStringExtra("keyDtCategory"));
    }

    @Test
    public void shopClerkImprovesAProblemOfItsShopWithAPhotoAndVoice() throws Exception {
        pointAppAtServer();
        MainActivity main = StartTest.login("clerk", "clerk123");
        // The ListBean arguments are given in the order the store list passes them; the second,
        // "1002", is the value later sent on as the shop id.
        ARouter.getInstance().build("/inspection/ImproveInfoActivity")
                .withParcelable("ShopData", new StoreResult.DataBean.ListBean("S-0002", "1002", "Central Plaza Store")).navigation(main);
        ImproveInfoActivity improve = startNext(main, ImproveInfoActivity.class);
        ListView list = improve.findViewById(R.id.lv_improveInfo_list);
        // The clerk's shop has exactly one open problem in the seeded data.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // ListView rows exist as children only after layout, so the texts and getChildAt below
        // depend on this call.
        ResultsTest.layout(list);
        assertTrue(ResultsTest.texts(list), ResultsTest.texts(list).contains("Floor is clean"));
        click(list.getChildAt(0).findViewById(R.id.btn_improveState));
        // peek leaves the intent queued, so startNext below can still bring up the screen it
        // names.
        Intent sent = shadowOf(improve).peekNextStartedActivity();
        // A problem that has not been improved yet is sent on with status 0; -1 would mean the
        // extra was missing.
        assertEquals(0, sent.getIntExtra("improveinfoStatus", -1));
        assertEquals("1002", sent.getStringExtra("intentKeyShopId"));

        CommitImproveActivity commit = startNext(improve, CommitImproveActivity.class);
        TextView comment = commit.findViewById(R.id.tvCommanderComment);
        // The problem text arrives from the server after the screen opens, so the wait is for that
        // text before anything is submitted.
        waitUntil(() -> comment.getText().toString().contains("Wet floor near the door"));
        // The submit checks the reply before the picture: an empty reply is refused first, and
        // only once a reply is typed is the missing picture reported.
        click(commit.findViewById(R.id.tvSubmit));
        assertEquals(commit.getString(R.string.replyNotNull), latestToast());
        ((EditText) commit.findViewById(R.id.etReply)).setText("Mopped and dried");
        click(commit.findViewById(R.id.tvSubmit));
        assertEquals(commit.getString(R.string.rectifyMastScreenshot), latestToast());
        click(commit.findViewById(R.id.ivAddPicture));
        // The photo helper picks a file from the given folder and returns it to the screen as the
        // picked picture.
        MessagesWorkCircleTest.pickPhoto(commit, "1002/远程巡店", "mopped.jpg");
        MessagesWorkCircleTest.record(commit.findViewById(R.id.btnVoiceRecord));
        click(commit.findViewById(R.id.tvSubmit));
        // Finishing the screen is the sign that the upload and submit succeeded; the server record
        // is read only after that.
        waitUntil(commit::isFinishing);
        // The reply is found in the server's store by its text, and its Pic and Voice fields name
        // the uploaded files.
        com.google.gson.JsonObject reply = server().store().find("improveReplies", "Reply", "Mopped and dried");
        // uploaded reads back the stored upload, and a non-empty result shows that the picture's
        // bytes actually reached the server.
        assertTrue(InspectionModesTest.uploaded(reply.get("Pic").getAsString()).length > 0);
        assertTrue(InspectionModesTest.uploaded(reply.get("Voice").getAsString()).length > 0);
        // The rows are rebound when the list reloads, so each poll lays the list out again before
        // reading its texts.
        waitUntil(() -> {
            ResultsTest.layout(list);
            return ResultsTest.texts(list).contains(commit.getString(R.string.alreadyImprove));
        });
    }

    @Test
    public void recheckShowsTheProblemAndExplanationsAndAsksForAPicture() {
        com.google.gson.JsonObject problem = server().store().find("improveInfos", "ImproveinfoID", "902");
        // Two problem pictures are set as one comma-separated value before the screen loads the
        // improvement.
        problem.addProperty("ProblemPic", "files/seed/wet1.jpg,files/seed/wet2.jpg");
        RecheckActivity recheck = recheck();
        waitUntil(() -> ((TextView) recheck.findViewById(R.id.tvCommanderComment)).getText().toString().contains("Wet floor near the door"));
        // After the screen has shown the pictures, the record is overwritten so later loads of
        // improvement 902 do not carry the two pictures.
        problem.addProperty("ProblemPic", "");
        // a problem picture opens the preview of the problem pictures
        RecyclerView problemPictures = recheck.findViewById(R.id.comment_image_recycler_view);
        ResultsTest.layout(problemPictures);
        click(problemPictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        Intent preview = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The comma-separated value reaches the preview as a list of two paths, and index 0 is the
        // tapped picture.
        assertEquals(java.util.List.of("files/seed/wet1.jpg", "files/seed/wet2.jpg"), preview.getStringArrayListExtra("preview"));
        assertEquals(0, preview.getIntExtra("index", -1));
        com.dl7.player.media.IjkPlayerView player = recheck.findViewById(R.id.ijkPlayer);
        waitUntil(player::isPlaying);
        // The live view plays the store camera's stream from the test server's port. Only the
        // prefix up to the device number is checked.
        assertTrue(player.getVideoPath().startsWith("rtmp://127.0.0.1:" + server().port() + "/live/C-0001_"));
        click(recheck.findViewById(R.id.ivScreenShot));
        // Saving from the screenshot dialog stores the shot under the message key together with
        // the camera's device number.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSave));
        assertEquals("C-0001", com.garbezo.sixarmscloud_app.base.util.FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_MESSAGE").get(0).deviceNo);
        RecyclerView explain = recheck.findViewById(R.id.recyclerViewExplain);
        // The explanations load separately from the problem, so the wait is for the single seeded
        // explanation.
        waitUntil(() -> explain.getAdapter().getItemCount() == 1);
        ResultsTest.layout(explain);
        assertTrue(ResultsTest.texts(explain), ResultsTest.texts(explain).contains("Floor dried and a sign put up"));
        // With an empty reply the submit is refused before the pass or fail choice or any picture
        // is checked.
        click(recheck.findViewById(R.id.tvSubmit));
        assertEquals(recheck.getString(R.string.replyNotNull), latestToast());
        ((EditText) recheck.findViewById(R.id.etReply)).setText("Still wet");
        // llNoPass marks the recheck as failed; a failed recheck without a picture is refused with
        // addPicSubmit.
        click(recheck.findViewById(R.id.llNoPass));
        click(recheck.findViewById(R.id.tvSubmit));
        assertEquals(recheck.getString(R.string.addPicSubmit), latestToast());
    }

    @Test
    public void inspectionMessageRechecksAnImprovementAsFailedWithTextVoiceAndAPhoto() throws Exception {
        ImprovedOrNeedImproveActivity improved = riversideImproved();
        RecyclerView items = improved.findViewById(R.id.rv_improved);
        // Riverside has two improved items, and the second one is rechecked here so the first
        // stays for the other tests.
        assertEquals(2, items.getAdapter().getItemCount());
        RecheckActivity recheck = recheckOf(improved, "Entrance mat dirty");
        TextView name = recheck.findViewById(R.id.tv_appraiseName);
        // The item's name arrives after the screen opens, so the form is filled only once that
        // name is shown.
        waitUntil(() -> name.getText().toString().contains("Entrance mat dirty"));
        ((EditText) recheck.findViewById(R.id.etReply)).setText("Mat still dirty");
        click(recheck.findViewById(R.id.llNoPass));
        click(recheck.findViewById(R.id.ivAddPicture));
        MessagesWorkCircleTest.pickPhoto(recheck, "1001/远程巡店", "mat.jpg");
        MessagesWorkCircleTest.record(recheck.findViewById(R.id.btnVoiceRecord));
        // Counting the list loads before the submit lets the wait below tell a reload caused by
        // this submit from earlier loads.
        int loads = server().store().bodies("api/patrol/v1.0/improveinfo/evayalreadyrectify").size();
        click(recheck.findViewById(R.id.tvSubmit));
        // "reviewSuccess" makes the message list load again
        waitUntil(() -> server().store().bodies("api/patrol/v1.0/improveinfo/evayalreadyrectify").size() > loads);
        com.google.gson.JsonObject reply = server().store().find("improveReplies", "Reply", "Mat still dirty");
        // 603 is the id of the "Entrance mat dirty" item, and status 2 is what choosing llNoPass
        // sends.
        assertEquals(603, reply.get("ImproveinfoID").getAsInt());
        assertEquals(2, reply.get("Status").getAsInt());
        assertTrue(InspectionModesTest.uploaded(reply.get("Pic").getAsString()).length > 0);
        assertTrue(InspectionModesTest.uploaded(reply.get("Voice").getAsString()).length > 0);
        // The screen has already finished by the time the list reloads, since the reload follows
        // the success.
        assertTrue(recheck.isFinishing());
        // the failed item leaves the shop's improved list
        waitUntil(() -> items.getAdapter().getItemCount() == 1);
    }

    @Test
    public void auditOfTheRecheckShowsItsStandardAndRoundsWithSignedRequests() {
        RecheckActivity recheck = recheck();
        // The audit link opens the audit of the task the recheck belongs to.
        click(recheck.findViewById(R.id.tvAuditDetail));
        AuditActivity audit = startNext(recheck, AuditActivity.class);
        TextView standard = audit.findViewById(R.id.tvContent);
        // The standard text comes from the server, so the wait is for any text before its exact
        // value is compared.
        waitUntil(() -> standard.getText().length() > 0);
        assertEquals("Food storage follows the cold-chain standard", standard.getText().toString());
        RecyclerView rows = audit.findViewById(R.id.recyclerView);
        ResultsTest.layout(rows);
        assertTrue(ResultsTest.texts(rows), ResultsTest.texts(rows).contains("Cold storage"));
        // tvDetails2 on the first row opens that row's audit rounds, of which the seeded data has
        // exactly one.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetails2));
        AuditDetailsActivity details = startNext(audit, AuditDetailsActivity.class);
        RecyclerView rounds = details.findViewById(R.id.recyclerView);
        waitUntil(() -> rounds.getAdapter() != null && rounds.getAdapter().getItemCount() == 1);
        ResultsTest.layout(rounds);
        assertTrue(ResultsTest.texts(rounds), ResultsTest.texts(rounds).contains("Thermometer fitted"));
    }

    @Test
    public void selfCheckOfTheRecheckListsItsRunsAndTheirItems() {
        RecheckActivity recheck = recheck();
        // The self-check link lists the runs of the recheck's self-check task; the seeded data has
        // one run.
        click(recheck.findViewById(R.id.tvCheckSelfDetail));
        SelfCheckDetailsActivity runs = startNext(recheck, SelfCheckDetailsActivity.class);
        RecyclerView list = runs.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ResultsTest.layout(list);
        // Tapping the whole row of the run opens its task with that run's items.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        SelfCheckTaskActivity task = startNext(runs, SelfCheckTaskActivity.class);
        RecyclerView items = task.findViewById(R.id.recyclerView);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        ResultsTest.layout(items);
        assertTrue(ResultsTest.texts(items), ResultsTest.texts(items).contains("Fridge temperature"));
        // Only the end of the executor line is compared, because the text begins with a label
        // before the name.
        assertTrue(((TextView) task.findViewById(R.id.tvExecutor)).getText().toString().endsWith("Shop Clerk"));
    }

    @Test
    public void patrolResultsOfTheWeekOpenTheirDetailAndAFailedItemIsRechecked() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The route and its ShopData extra are those the store list sends, so the results screen
        // loads the Riverside shop's week.
        ARouter.getInstance().build("/inspection/PatrolResultActivity")
                .withParcelable("ShopData", new StoreResult.DataBean.ListBean("S-0001", "1001", "Riverside Store")).navigation(main);
        PatrolResultActivity results = startNext(main, PatrolResultActivity.class);
        ListView list = results.findViewById(R.id.lv_patrolresult_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ResultsTest.layout(list);
        // The single result row shows its score with the percentage in parentheses.
        assertTrue(ResultsTest.texts(list), ResultsTest.texts(list).contains("70(67%)"));
        click(list.getChildAt(0).findViewById(R.id.ll_patrolResult));

        PatrolDetailActivity detail = startNext(results, PatrolDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.rv_patroldetail);
        waitUntil(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 5);
        ResultsTest.layout(answers);
        assertTrue(ResultsTest.texts(answers), ResultsTest.texts(answers).contains("Promotion poster is current"));
        // The answer at position 2 is one that can be rechecked; tapping it shows a popup window
        // rather than a new screen.
        click(answers.findViewHolderForAdapterPosition(2).itemView);
        android.view.View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.save));
        // Saving with an empty reply is refused before the pass choice is read.
        assertEquals(detail.getString(R.string.replyNotNull), latestToast());
        ((EditText) popup.findViewById(R.id.et_reply)).setText("New poster put up");
        ((android.widget.RadioGroup) popup.findViewById(R.id.rg_appealResult)).check(R.id.pass_recheck);
        click(popup.findViewById(R.id.save));
        // The success toast appears only after the server answers, so the wait is for it before
        // the sent body is read.
        waitUntil(() -> detail.getString(R.string.submitSuccess).equals(latestToast()));
        com.google.gson.JsonObject sent = server().store().bodies("questionnaire/submitrecheck").get(0).getAsJsonObject("Data");
        assertEquals(3012, sent.get("QuestionID").getAsInt());
        // Checking pass_recheck is sent as Answer 0, together with the tapped question's id and
        // the typed reason.
        assertEquals(0, sent.get("Answer").getAsInt());
        assertEquals("New poster put up", sent.get("Reason").getAsString());
    }

    @Test
    public void patrolResultsAfterTheSessionEndedAskForANewLogin() {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // The server ends the login's session, so the next request made with its token is
        // rejected.
        server().store().logout(server().store().lastSession().vToken);
        ARouter.getInstance().build("/inspection/PatrolResultActivity")
                .withParcelable("ShopData", new StoreResult.DataBean.ListBean("S-0001", "1001", "Riverside Store")).navigation(main);
        PatrolResultActivity results = startNext(main, PatrolResultActivity.class);
        // The offline dialog opens only after the results request fails, so the wait is for it to
        // be showing before its text is read.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ResultsTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(results.getString(R.string.offLine)));
    }
}
