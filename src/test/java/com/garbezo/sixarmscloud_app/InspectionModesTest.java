/*
 * Drives each store inspection screen end to end under Robolectric. The shared open helper logs
 * in, reaches the store picker either through the functions tab or a router call, taps the
 * "Riverside Store" row and the first check list, and builds the inspection activity from the
 * intent the picker starts. It keeps that activity's controller in a static field so tests can
 * pause, stop or destroy the screen. Each test then taps through the screen and checks what the
 * local server stored in collections such as appraisals, playTasks, ptzCommands and
 * questionnaireAnswers, mostly through last.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.PickStoreActivity;
import com.garbezo.sixarmscloud_app.base.util.FileBeanStore;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.common.open.OpenCameraActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.almighty.AlmightyInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectimage.ImageInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectimageedit.InspectImageEdit;
import com.garbezo.sixarmscloud_app.ui.inspection.questionlist.QuestionListActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime.RealTimeInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord.RecordInspectActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectspot.SpotInspectActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;

import cn.hzw.graffiti.GraffitiActivity;
import com.dl7.player.media.IjkPlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The store inspection modes, each reached from the main screen through the store picker and a
 * check list, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionModesTest extends AppTestSupport {

    /** The controller of the inspection screen last opened. */
    private static ActivityController<? extends Activity> controller;

    /**
     * Covers the real-time mode: the camera stream must play, scoring must be refused until the
     * player area is tapped, a screenshot is saved, and the final submission is stored.
     */
    @Test
    public void realTimeInspectionPlaysTheCameraAndSubmitsAfterRecording() {
        RealTimeInspectActivity screen = open("REALTIME_INSP", RealTimeInspectActivity.class);
        IjkPlayerView player = screen.findViewById(R.id.ipv);
        waitUntil(player::isPlaying);
        // Only the prefix is checked: the local server's port, the live path and camera C-0001, up
        // to the underscore.
        assertTrue(player.getVideoPath().startsWith("rtmp://127.0.0.1:" + server().port() + "/live/C-0001_"));
        ListView questions = screen.findViewById(R.id.lv_question_appraise);
        // The list adapter also counts footer views, so they are subtracted; exactly two question
        // rows are expected.
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() - questions.getFooterViewsCount() == 2);
        // Choosing an option before the player area has been tapped is refused with the
        // clickStartAppraise toast.
        click(option(questions, 0, 0));
        assertEquals(screen.getString(R.string.clickStartAppraise), latestToast());
        click(screen.findViewById(R.id.ll_player_video));
        click(screen.findViewById(R.id.ll_take_picture));
        // The take-picture tap opens a dialog whose tvSave button saves the frame; the newest file
        // stored under the SC_INTENT_FROM_MESSAGE key must be non-empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSave).performClick();
        List<FileBean> shots = FileBeanStore.getScreenshotFiles("SC_INTENT_FROM_MESSAGE");
        assertTrue(new java.io.File(shots.get(shots.size() - 1).getFilePath()).length() > 0);
        // Only the first question is answered here, so the submit tap below is refused with the
        // noSubmitAppraise toast.
        click(option(questions, 0, 0));
        click(screen.findViewById(R.id.btnSubmit));
        assertEquals(screen.getString(R.string.noSubmitAppraise), latestToast());
        // Answers the second row with its third option, then taps the player area again before
        // submitting and confirming.
        click(option(questions, 1, 2));
        click(screen.findViewById(R.id.ll_player_video));
        click(screen.findViewById(R.id.btnSubmit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("appraisals");
        // AppraiseType 2 marks the real-time mode; the other tests expect 1 for recorded video, 3
        // for images and 4 for the all-round patrol.
        assertEquals(2, stored.get("AppraiseType").getAsInt());
        assertEquals("S-0001", stored.get("ShopUUID").getAsString());
        // the three questions of the list (the unanswered ones with result 0) and two subject totals
        assertEquals(5, stored.getAsJsonArray("ItemList").size());
        assertEquals(10.0, stored.get("AppraiseScore").getAsDouble(), 0.001);
    }

    /**
     * Covers the area dialog: picking another area must start camera C-0002 and swap the
     * questions. The pan-tilt pad must send its commands to that camera, and a reply that arrives
     * after the screen is destroyed must not throw.
     */
    @Test
    public void areaSwitchPicksItsCameraAndQuestionsAndPanTiltControlsThatCamera() throws InterruptedException {
        RealTimeInspectActivity screen = open("REALTIME_INSP", RealTimeInspectActivity.class);
        waitUntil(((IjkPlayerView) screen.findViewById(R.id.ipv))::isPlaying);
        ListView questions = screen.findViewById(R.id.lv_question_appraise);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 1);
        // The title bar's right text opens the area dialog; row 2 is built with getView and its
        // llRoot is clicked directly.
        click(screen.getTitleBarRightTextView());
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.areaListView);
        areas.getAdapter().getView(2, null, areas).findViewById(R.id.llRoot).performClick();
        // Picking the area starts a new play task, and the test waits until the newest one names
        // camera C-0002.
        waitUntil(() -> last("playTasks").get("CmrUUID").getAsString().equals("C-0002"));
        // Straight after the switch the question list holds no rows; a subject has to be chosen
        // first.
        assertEquals(0, questions.getAdapter().getCount() - questions.getFooterViewsCount());
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_appraise);
        // A RecyclerView has no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition returns null.
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1000, 2000);
        // Tapping the second subject fills the list with its single question.
        click(subjects.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, questions.getAdapter().getCount() - questions.getFooterViewsCount());
        // Opens the pan-tilt panel; a speed of 5 on the seek bar shows up as "Speed:5" in the
        // commands checked at the end.
        click(screen.findViewById(R.id.ll_cloud_controller));
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(5);
        touch(screen.findViewById(R.id.ib_top));
        touch(screen.findViewById(R.id.ib_enlarge));
        touch(screen.findViewById(R.id.ib_auto_control));
        View below = screen.findViewById(R.id.ib_below);
        // A press that ends in ACTION_CANCEL rather than ACTION_UP.
        below.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        below.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // after the auto scan a press stops the scan, moves, and a cancelled press stops the camera
        waitUntil(() -> server().store().list("ptzCommands").size() == 9);
        // the reply to a press made just before the screen closes is dropped, and crashes nothing
        Throwable[] crash = new Throwable[1];
        // Captures any exception thrown on this thread while the late reply is handled, so the
        // test can assert that none occurred. The previous handler is put back in the finally
        // block so later tests keep their default.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // A press on auto scan, then the screen is destroyed before the server's reply can be
            // handled.
            screen.findViewById(R.id.ib_auto_control).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            controller.pause().stop().destroy();
            // The tenth command shows the request reached the server. The sleep and the looper
            // idle give its reply time to be delivered after the destroy.
            waitUntil(() -> server().store().list("ptzCommands").size() == 10);
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(null, crash[0]);
        List<String> sent = new java.util.ArrayList<>();
        // Every stored command must name C-0002, the camera of the chosen area, and not the first
        // camera.
        for (JsonObject c : server().store().list("ptzCommands")) {
            assertEquals("C-0002", c.get("CmrUUID").getAsString());
            sent.add(c.get("Cmd").getAsString());
        }
        // containsAll checks only that each command was sent, not their order or how often.
        assertTrue(sent.containsAll(List.of("Cmd:PTZ_CMD_UP;Speed:5", "Cmd:PTZ_CMD_STOP;Speed:5",
                "Cmd:PTZ_CMD_ZOOM_IN", "Cmd:PTZ_CMD_AUTO_SCAN_START")));
    }

    /**
     * Covers the recorded-video mode: the first file of the previous day must play, two files must
     * be counted, and the submission is stored with the chosen list.
     */
    @Test
    public void recordedVideoInspectionListsTheDaysFilesPlaysOneAndSubmits() {
        RecordInspectActivity screen = open("RECORD_INSP", RecordInspectActivity.class);
        IjkPlayerView player = screen.findViewById(R.id.ipv);
        waitUntil(player::isPlaying);
        // Subtracting 86400000 ms, one day, gives yesterday's date as eight digits in yyyyMMdd
        // form; it is used to predict the name of the file the player opens.
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        // The expected path is the vod folder, "1_", yesterday's digits and "000000.mp4".
        assertEquals("rtmp://127.0.0.1:" + server().port() + "/vod/1_" + yesterday + "000000.mp4", player.getVideoPath());
        // The total label only has to contain the digit 2.
        assertTrue(((TextView) screen.findViewById(R.id.tv_video_total)).getText().toString().contains("2"));
        ListView questions = screen.findViewById(R.id.lv_question_appraise);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 1);
        click(option(questions, 0, 0));
        // the "NULL" rate of the signboard question submits no score
        click(option(questions, 1, 2));
        click(screen.findViewById(R.id.btnSubmit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("appraisals");
        assertEquals(1, stored.get("AppraiseType").getAsInt());
        // ListID 11 is the check list at position 0 in the picker's dialog.
        assertEquals(11, stored.get("ListID").getAsInt());
    }

    /**
     * Covers the image mode: a failing option opens the image editor, and its remark, edited
     * picture and voice note are submitted with the snapshot's time window.
     */
    @Test
    public void imageInspectionCommentsOnAnEditedSnapshotWithVoiceAndSubmits() throws Exception {
        ImageInspectActivity screen = open("IMAGE_INSP", ImageInspectActivity.class);
        // hasImages is a field of the screen, polled until the pictures have loaded.
        waitUntil(() -> screen.hasImages);
        assertTrue(((TextView) screen.findViewById(R.id.tv_pic_total)).getText().toString().contains("3"));
        ListView questions = screen.findViewById(R.id.lv_question_appraise);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 1);
        // Option 1 of the first row opens the image editor instead of only scoring, so the test
        // waits for a started activity.
        click(option(questions, 0, 1));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        InspectImageEdit editor = startNext(screen, InspectImageEdit.class);
        // The editor receives the snapshot's path, and that file must already hold data.
        assertTrue(new java.io.File(editor.getIntent().getStringExtra("oldImagePath")).length() > 0);
        // The editor starts the doodle screen at once. Robolectric only records started intents,
        // so the doodle activity is built from that intent, and its result is passed back to the
        // editor by hand.
        Intent doodle = shadowOf(editor).getNextStartedActivity();
        GraffitiActivity graffiti = Robolectric.buildActivity(GraffitiActivity.class, doodle).setup().get();
        shadowOf(editor).receiveResult(doodle, shadowOf(graffiti).getResultCode(), shadowOf(graffiti).getResultIntent());
        ((EditText) editor.findViewById(R.id.comment)).setText("Price tag missing");
        // Uses the voice recording helper of the messages test on the editor's record button.
        MessagesWorkCircleTest.record(editor.findViewById(R.id.btnVoiceRecord));
        click(editor.getTitleBarRightTextView());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(editor::isFinishing);
        click(option(questions, 1, 2));
        click(screen.findViewById(R.id.btnSubmit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("appraisals");
        assertEquals(3, stored.get("AppraiseType").getAsInt());
        // Finds the item by searching its JSON text for the remark; if several match, the last one
        // is kept.
        JsonObject item = null;
        for (com.google.gson.JsonElement e : stored.getAsJsonArray("ItemList")) {
            if (e.toString().contains("\"Remark\":\"Price tag missing\"")) {
                item = e.getAsJsonObject();
            }
        }
        // The picture URL is fetched back from object storage and must hold data.
        assertTrue(uploaded(item.get("ProblemPic").getAsString()).length > 0);
        // "#!AMR" is the header of an AMR audio file, so this shows the upload is the recorded
        // voice.
        assertTrue(new String(uploaded(item.get("ImproveVoice").getAsString()), "UTF-8").startsWith("#!AMR"));
        // the snapshot's half hour from the editor
        JsonObject window = stored.getAsJsonArray("AppraiseItemFileMapList").get(0).getAsJsonObject();
        // The strings are compared in lexical order; the message prints the whole window if the
        // assertion fails.
        assertTrue(window.toString(), window.get("EndTime").getAsString().compareTo(window.get("StartTime").getAsString()) > 0);
    }

    /**
     * Covers the questionnaire mode: one question passes and one fails with a typed reason, a
     * photo and a voice note, and the answers are stored per question.
     */
    @Test
    public void questionnaireInspectionAnswersWithAPhotoAndVoiceCommentAndIsStored() throws Exception {
        SpotInspectActivity screen = open("LOCAL_INSP", SpotInspectActivity.class);
        // This screen shows the questionnaire dialog itself rather than going through the picker's
        // dialog.
        waitUntil(() -> dialogOf(screen) != null && dialogOf(screen).getView() != null);
        RecyclerView naires = dialogOf(screen).getView().findViewById(R.id.questionnaire_recycler_view);
        naires.measure(0, 0);
        naires.layout(0, 0, 1000, 1000);
        click(naires.findViewHolderForAdapterPosition(0).itemView);
        ListView questions = screen.findViewById(R.id.lv_question);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 3);
        ((RadioButton) questions.getAdapter().getView(0, null, questions).findViewById(R.id.rb_pass)).setChecked(true);
        ((RadioButton) questions.getAdapter().getView(2, null, questions).findViewById(R.id.rb_noPass)).setChecked(true);
        // Marking row 2 as failed starts the comment screen through the application context, so
        // the intent is taken from the application's shadow rather than from the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OpenCameraActivity comment = Robolectric.buildActivity(OpenCameraActivity.class, next).setup().get();
        ((EditText) comment.findViewById(R.id.comment)).setText("Cashier without badge");
        click(comment.findViewById(R.id.fab_openCamera));
        // Picks badge.jpg from that folder through the messages test's photo helper, after the
        // camera button was tapped.
        MessagesWorkCircleTest.pickPhoto(comment, "1001/远程巡店", "badge.jpg");
        MessagesWorkCircleTest.record(comment.findViewById(R.id.btnVoiceRecord));
        click(comment.getTitleBarRightTextView());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(comment::isFinishing);
        click(screen.getTitleBarRightTextView());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("questionnaireAnswers");
        assertEquals(21, stored.get("QuestionnaireID").getAsInt());
        // Indexes the answers by QuestionID; a repeated ID would keep only the last entry.
        Map<Integer, JsonObject> answers = new HashMap<>();
        for (com.google.gson.JsonElement e : stored.getAsJsonArray("SubjectList")) {
            answers.put(e.getAsJsonObject().get("QuestionID").getAsInt(), e.getAsJsonObject());
        }
        // Row 0 was marked pass and row 2 fail. The stored answers are 0 for question 11, 1 for
        // question 21, and 2 for question 12, which no tap touched.
        assertEquals(0, answers.get(11).get("Answer").getAsInt());
        assertEquals(2, answers.get(12).get("Answer").getAsInt());
        assertEquals(1, answers.get(21).get("Answer").getAsInt());
        assertEquals("Cashier without badge", answers.get(21).get("Reason").getAsString());
        String photoUrl = answers.get(21).getAsJsonArray("ImgList").get(0).getAsJsonObject().get("FilePath").getAsString();
        assertTrue(photoUrl, uploaded(photoUrl).length > 0);
        // The voice note goes to object storage under a key ending in .amr.
        assertTrue(last("storedObjects").get("Key").getAsString().endsWith(".amr"));
    }

    /**
     * Covers the all-round patrol: play tasks follow the screen's lifecycle, question paging and
     * the question grid, a switch to recorded video, and submission.
     */
    @Test
    public void allRoundPatrolStepsThroughQuestionsOnLiveVideoAndSubmits() {
        AlmightyInspectActivity screen = open("ALL_AROUND_PATROL", AlmightyInspectActivity.class);
        waitUntil(((IjkPlayerView) screen.findViewById(R.id.ipv))::isPlaying);
        // tapping live while live keeps the task, which leaving the screen closes and a return replaces
        String live = last("playTasks").get("TaskId").getAsString();
        click(screen.findViewById(R.id.llRealTime));
        // Pausing and stopping the screen must mark the kept live task as closed on the server.
        controller.pause().stop();
        waitUntil(() -> server().store().find("playTasks", "TaskId", live).get("Closed").getAsBoolean());
        // Coming back must open a task with a new TaskId.
        controller.restart().resume();
        waitUntil(() -> !last("playTasks").get("TaskId").getAsString().equals(live));
        TextView index = screen.findViewById(R.id.tvQuestionIndex);
        // The index label ends with the current position over the total, three questions here.
        waitUntil(() -> index.getText().toString().endsWith("1/3"));
        click(screen.findViewById(R.id.tvNext));
        assertTrue(index.getText().toString().endsWith("2/3"));
        click(screen.findViewById(R.id.tvLast));
        assertTrue(index.getText().toString().endsWith("1/3"));
        click(screen.findViewById(R.id.tvSubjuectList));
        // Peeking leaves the intent queued for startNext, and the same intent is needed to deliver
        // the grid's result below.
        Intent gridIntent = shadowOf(screen).peekNextStartedActivity();
        QuestionListActivity grid = startNext(screen, QuestionListActivity.class);
        RecyclerView subjects = grid.findViewById(R.id.recyclerView);
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1000, 2000);
        // The first number in the second section's grid is the third question, as the check after
        // the result shows.
        android.widget.GridView numbers = subjects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gvQuestionNum);
        numbers.getAdapter().getView(0, null, numbers).findViewById(R.id.tvQuestionNum).performClick();
        // Robolectric does not route results between activities, so the grid's result code and
        // intent are handed back to the patrol screen by hand.
        shadowOf(screen).receiveResult(gridIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertTrue(index.getText().toString().endsWith("3/3"));
        // Two steps back from 3/3 return to the first question before switching to recorded video.
        click(screen.findViewById(R.id.tvLast));
        click(screen.findViewById(R.id.tvLast));
        click(screen.findViewById(R.id.llRecordVideo));
        // Switching to recorded video must register a play task of kind "record".
        waitUntil(() -> last("playTasks").get("Kind").getAsString().equals("record"));
        RecyclerView options = screen.findViewById(R.id.recyclerViewQuestionItem);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        // Answers the current question by tapping the text of its first option, after laying out
        // the option list.
        click(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent));
        click(screen.findViewById(R.id.tvSubmit));
        // This screen confirms through its own dialog's tvConfirm view instead of an AlertDialog
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("appraisals");
        assertEquals(4, stored.get("AppraiseType").getAsInt());
        assertEquals(10.0, stored.get("AppraiseScore").getAsDouble(), 0.001);
    }

    /**
     * Covers the stream quality switch: HD must use a new play task with SubStream "0", close the
     * smooth one, send heartbeats on a timer, and close when the screen is destroyed.
     */
    @Test
    public void liveVideoSwitchesToHdSendsHeartbeatsAndClosesItsPlayTasks() {
        RealTimeInspectActivity screen = open("REALTIME_INSP", RealTimeInspectActivity.class);
        waitUntil(((IjkPlayerView) screen.findViewById(R.id.ipv))::isPlaying);
        JsonObject smooth = last("playTasks");
        // The default smooth stream is requested with SubStream "1".
        assertEquals("1", smooth.get("SubStream").getAsString());
        TestScheduler clock = new TestScheduler();
        // With a TestScheduler as the computation scheduler, RxJava timers fire only when the test
        // advances the clock; the finally block resets the hooks so other tests run on real time.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            screen.changeQuality(2);
            waitUntil(() -> last("playTasks").get("SubStream").getAsString().equals("0"));
            JsonObject hd = last("playTasks");
            // The smooth task must be closed on the server once HD has taken over.
            waitUntil(() -> server().store().find("playTasks", "TaskId", smooth.get("TaskId").getAsString())
                    .get("Closed").getAsBoolean());
            // the beat starts once the HD answer is handled, so time moves on while waiting
            waitUntil(() -> {
                // Each poll moves the clock 20 seconds, until at least two heartbeats have reached
                // the newest task.
                clock.advanceTimeBy(20, TimeUnit.SECONDS);
                return last("playTasks").get("Heartbeats").getAsInt() >= 2;
            });
            controller.pause().stop().destroy();
            waitUntil(() -> last("playTasks").get("Closed").getAsBoolean());
            // The newest task after the destroy is still the HD one, so leaving the screen closed
            // it without starting another.
            assertEquals(hd.get("TaskId"), last("playTasks").get("TaskId"));
        } finally {
            RxJavaHooks.reset();
        }
    }

    /**
     * Posts straight to the questionnaire list endpoint with the token "nobody", without the app,
     * and expects Code 6 in the JSON reply.
     */
    @Test
    public void questionnaireListsRefuseAnUnknownTokenWithCodeSix() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + "questionnaire/index").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        // The request body is written as UTF-8 JSON carrying the token in Code and the store in
        // Data.
        c.getOutputStream().write("{\"Code\":\"nobody\",\"Data\":{\"ShopUUID\":\"S-0001\"}}".getBytes("UTF-8"));
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The reply text is passed as the assertion message so a failure shows what the server
        // sent.
        assertTrue(answer, answer.contains("\"Code\":6"));
    }

    // ---- the way in ------------------------------------------------------------------------------

    /**
     * Logs in as demo, opens the store picker for the mode (the functions tab for the three modes
     * it lists), taps the first store, picks the first check list and starts the inspection.
     */
    private static <T extends Activity> T open(String mode, Class<T> type) {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        // Modes missing from the list get -1 and go through the router. For listed modes the index
        // is also their position in the functions grid: 0 for the patrol, 1 for recorded video, 2
        // for images.
        int entry = List.of("ALL_AROUND_PATROL", "RECORD_INSP", "IMAGE_INSP").indexOf(mode);
        if (entry >= 0) {
            ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Keeps the last FunctionFragment found.
            FunctionFragment functions = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof FunctionFragment) {
                    functions = (FunctionFragment) f;
                }
            }
            RecyclerView grid = functions.getView().findViewById(R.id.rv_group);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            click(grid.findViewHolderForAdapterPosition(entry).itemView);
        } else {
            // Other modes open the picker directly, passing the mode as the AppraiseType extra.
            ARouter.getInstance().build("/main/PickStoreActivity").withString("AppraiseType", mode).navigation(main);
        }
        PickStoreActivity picker = startNext(main, PickStoreActivity.class);
        ListView shops = picker.findViewById(R.id.lv_pick_store);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        TextView shop = null;
        // Scans rows from 0, building each with getView, until a shop name starts with "Riverside
        // Store".
        for (int i = 0; shop == null || !shop.getText().toString().startsWith("Riverside Store"); i++) {
            shop = shops.getAdapter().getView(i, null, shops).findViewById(R.id.tv_shopName);
        }
        click(shop);
        // Tapping a shop shows a dialog fragment, whose view exists only once the fragment has
        // been created.
        waitUntil(() -> dialog(picker) != null && dialog(picker).getView() != null);
        View dialogView = dialog(picker).getView();
        RecyclerView lists = dialogView.findViewById(R.id.questionnaire_recycler_view);
        lists.measure(0, 0);
        lists.layout(0, 0, 1000, 1000);
        click(lists.findViewHolderForAdapterPosition(0).itemView);
        click(dialogView.findViewById(R.id.tv_start_evaluation));
        // The picker starts the inspection through the application context; the started class must
        // be the one the test asked for.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume. The controller is overwritten
        // on each call, so it always refers to the screen last opened.
        controller = Robolectric.buildActivity(type, next).setup();
        return type.cast(controller.get());
    }

    /** The option button of a question row of the scoring panel. */
    private static View option(ListView questions, int row, int option) {
        // Passing null as the convertView makes the adapter build a new row, which is not attached
        // to the list and is clicked directly.
        View rowView = questions.getAdapter().getView(row, null, questions);
        // The row's option grid is laid out so that a view holder exists at the asked position.
        RecyclerView grid = rowView.findViewById(R.id.rv_raise_item);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_appraise_result);
    }

    /** What the object storage answers for a URL the app got back from an upload. */
    static byte[] uploaded(String url) throws java.io.IOException {
        // Reads the whole response body; any network or HTTP failure is thrown as an IOException.
        return new java.net.URL(url).openStream().readAllBytes();
    }

    private static void touch(View view) {
        // A down then an up at the origin with zero times, then an idle so the work posted by the
        // press runs before the test goes on.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JsonObject last(String collection) {
        // Returns the newest entry; an empty collection throws IndexOutOfBoundsException.
        List<JsonObject> items = server().store().list(collection);
        return items.get(items.size() - 1);
    }

    private static DialogFragment dialog(PickStoreActivity picker) {
        return dialogOf(picker);
    }

    /**
     * Returns the first DialogFragment among the activity's fragments, or null while none is
     * added, which the waiting callers check for.
     */
    private static DialogFragment dialogOf(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
