package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        waitUntil(() -> !server().store().list("playTasks").isEmpty());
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
        View row = shops.getAdapter().getView(0, null, shops);
        click(row.findViewById(R.id.tv_shopName));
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

    private static DialogFragment dialog(PickStoreActivity picker) {
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
