package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cash-register monitoring, from the functions tab's smart-cash entries.
 */
@RunWith(RobolectricTestRunner.class)
public class Issue7SmartCashTest extends AppTestSupport {

    @Test
    public void hubListsShopsByLetterSearchesAndOpensTheTypeScreenAlsoFromTheTree() {
        PickStore2Activity hub = hub(R.string.realTimeQuery);
        ListView list = hub.findViewById(R.id.lv_pick_store);
        assertEquals("Central Plaza Store(NR-002)", rowText(list, 0, R.id.tv_shopName));
        assertEquals("Riverside Store(NR-001)", rowText(list, 2, R.id.tv_shopName));
        assertEquals("H", rowText(list, 1, R.id.tv_pinyin_pickshop));

        TextView search = hub.findViewById(R.id.et_searchStore);
        search.setText("harb");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        click(row(list, 0).findViewById(R.id.rlRoot));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RealQueryActivity.class.getName(), next.getComponent().getClassName());

        click(hub.getTitleBarRightImageView());
        ShopListActivity tree = startNext(hub, ShopListActivity.class);
        ListView nodes = tree.findViewById(R.id.listView);
        waitUntil(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() > 0);
        int shopRow = -1;
        for (int i = 0; i < nodes.getAdapter().getCount(); i++) {
            if (rowTextContains(nodes, i, "Harbour Mall Store")) {
                shopRow = i;
            }
        }
        assertTrue(shopRow >= 0);
        nodes.performItemClick(row(nodes, shopRow), shopRow, shopRow);
        assertEquals(RealQueryActivity.class.getName(), shadowOf(tree).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Logs in, opens the functions tab and taps the smart-cash entry with the given name. */
    static PickStore2Activity hub(int entryName) {
        pointAppAtServer();
        MainActivity main = StartTest.login("demo", "demo123");
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        View entry = withText(main.getWindow().getDecorView(), main.getString(entryName));
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        click(entry);
        PickStore2Activity hub = startNext(main, PickStore2Activity.class);
        ListView list = hub.findViewById(R.id.lv_pick_store);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return hub;
    }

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
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static boolean rowTextContains(ListView list, int position, String text) {
        return withText(row(list, position), text) != null;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return startNext(from, type);
    }
}
