package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.result.AppraiseResultActivity;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.score.AppraiseScoreActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inspection results and their follow-up, reached from the functions tab as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue6ResultsTest extends AppTestSupport {

    /** Logs in as demo, opens the functions tab and taps the patrol entry at the given place. */
    static Activity openFunction(int position) {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup groups = main.findViewById(R.id.ll_function_groups);
        RecyclerView grid = groups.getChildAt(0).findViewById(R.id.rv_group);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return main;
    }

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
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void scoreOverviewRanksTheShopsOfTheLastNinetyDays() {
        AppraiseScoreActivity score = startNext(openFunction(6), AppraiseScoreActivity.class);
        RecyclerView total = score.findViewById(R.id.rv_score_total);
        waitUntil(() -> total.getAdapter() != null && total.getAdapter().getItemCount() == 3);
        layout(total);
        String shown = texts(total);
        assertTrue(shown, shown.contains("Riverside Store|176"));
        assertTrue(shown, shown.contains("Harbour Mall Store|64"));
        assertEquals("1", server().store().bodies("api/patrol/v1.0/report/appraise/getTtlScoreReport").get(0).get("CurPage").getAsString());
    }

    @Test
    public void resultListShowsTheAppraisalsNewestFirstAndSearchesByShop() {
        AppraiseResultActivity results = startNext(openFunction(5), AppraiseResultActivity.class);
        ListView list = results.findViewById(R.id.lv_appraiseresult);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        layout(list);
        assertTrue(texts(list.getChildAt(0)).contains("Riverside Store（1001）"));
        assertTrue(texts(list.getChildAt(1)).contains("Central Plaza Store"));
    }
}
