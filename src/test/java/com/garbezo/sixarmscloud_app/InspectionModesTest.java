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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.PickStoreActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime.RealTimeInspectActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;

import com.dl7.player.media.IjkPlayerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The store inspection modes, each reached from the main screen through the store picker and a
 * check list, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionModesTest extends AppTestSupport {

    @Test
    public void realTimeInspectionPlaysTheCameraAndSubmitsAfterRecording() {
        RealTimeInspectActivity screen = open("REALTIME_INSP", RealTimeInspectActivity.class);
        IjkPlayerView player = screen.findViewById(R.id.ipv);
        waitUntil(player::isPlaying);
        assertTrue(player.getVideoPath().startsWith("rtmp://127.0.0.1/live/C-0001_"));
        ListView questions = screen.findViewById(R.id.lv_question_appraise);
        waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getCount() - questions.getFooterViewsCount() == 2);
        click(option(questions, 0, 0));
        assertEquals(screen.getString(R.string.clickStartAppraise), latestToast());
        click(screen.findViewById(R.id.ll_player_video));
        click(option(questions, 0, 0));
        click(screen.findViewById(R.id.btnSubmit));
        assertEquals(screen.getString(R.string.noSubmitAppraise), latestToast());
        click(screen.findViewById(R.id.ll_player_video));
        click(screen.findViewById(R.id.btnSubmit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        JsonObject stored = last("appraisals");
        assertEquals(2, stored.get("AppraiseType").getAsInt());
        assertEquals("S-0001", stored.get("ShopUUID").getAsString());
        // the three questions of the list (the unanswered ones with result 0) and two subject totals
        assertEquals(5, stored.getAsJsonArray("ItemList").size());
        assertEquals(10.0, stored.get("AppraiseScore").getAsDouble(), 0.001);
    }

    @Test
    public void panTiltPanelSendsTheCommandsOfTheLiveCamera() {
        RealTimeInspectActivity screen = open("REALTIME_INSP", RealTimeInspectActivity.class);
        waitUntil(((IjkPlayerView) screen.findViewById(R.id.ipv))::isPlaying);
        click(screen.findViewById(R.id.ll_cloud_controller));
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(5);
        touch(screen.findViewById(R.id.ib_top));
        touch(screen.findViewById(R.id.ib_enlarge));
        touch(screen.findViewById(R.id.ib_auto_control));
        waitUntil(() -> server().store().list("ptzCommands").size() == 6);
        List<String> sent = new java.util.ArrayList<>();
        for (JsonObject c : server().store().list("ptzCommands")) {
            assertEquals("C-0001", c.get("CmrUUID").getAsString());
            sent.add(c.get("Cmd").getAsString());
        }
        assertTrue(sent.containsAll(List.of("Cmd:PTZ_CMD_UP;Speed:5", "Cmd:PTZ_CMD_STOP;Speed:5",
                "Cmd:PTZ_CMD_ZOOM_IN", "Cmd:PTZ_CMD_AUTO_SCAN_START")));
    }

    // ---- the way in ------------------------------------------------------------------------------

    /**
     * Logs in as demo, opens the store picker for the mode (the functions tab for the three modes
     * it lists), taps the first store, picks the first check list and starts the inspection.
     */
    private static <T extends Activity> T open(String mode, Class<T> type) {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        int entry = List.of("ALL_AROUND_PATROL", "RECORD_INSP", "IMAGE_INSP").indexOf(mode);
        if (entry >= 0) {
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
            ARouter.getInstance().build("/main/PickStoreActivity").withString("AppraiseType", mode).navigation(main);
        }
        PickStoreActivity picker = startNext(main, PickStoreActivity.class);
        ListView shops = picker.findViewById(R.id.lv_pick_store);
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        TextView shop = null;
        for (int i = 0; shop == null || !shop.getText().toString().startsWith("Riverside Store"); i++) {
            shop = shops.getAdapter().getView(i, null, shops).findViewById(R.id.tv_shopName);
        }
        click(shop);
        waitUntil(() -> dialog(picker) != null && dialog(picker).getView() != null);
        View dialogView = dialog(picker).getView();
        RecyclerView lists = dialogView.findViewById(R.id.questionnaire_recycler_view);
        lists.measure(0, 0);
        lists.layout(0, 0, 1000, 1000);
        click(lists.findViewHolderForAdapterPosition(0).itemView);
        click(dialogView.findViewById(R.id.tv_start_evaluation));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        return screen;
    }

    /** The option button of a question row of the scoring panel. */
    private static View option(ListView questions, int row, int option) {
        View rowView = questions.getAdapter().getView(row, null, questions);
        RecyclerView grid = rowView.findViewById(R.id.rv_raise_item);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_appraise_result);
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JsonObject last(String collection) {
        List<JsonObject> items = server().store().list(collection);
        return items.get(items.size() - 1);
    }

    private static DialogFragment dialog(PickStoreActivity picker) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
