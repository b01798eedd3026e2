/*
 * Robolectric tests walk the app's start-up path in order: splash, guide, server address, login
 * and main screen, against the local test server returned by server(). Each step's outcome depends
 * on values kept in AppPreferences, so calls inside one test build on each other; the second
 * splash launch, for example, behaves differently from the first. Tests that need a logged-in main
 * screen call pointAppAtServer and then the static login helper, which types the credentials,
 * clicks login and waits for the asynchronous response before starting MainActivity.
 */
package com.garbezo.sixarmscloud_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.common.flash.FlashActivity;
import com.garbezo.sixarmscloud_app.ui.common.flash.guide.GuideActivity;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: splash, guide, server address, login and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void splashOpensGuideOnceThenLoginAndSkipGoesOn() {
        // The first launch of the splash opens the guide, while a second launch in the same test,
        // with preferences carried over, goes straight to login, so the guide appears only once.
        FlashActivity first = Robolectric.buildActivity(FlashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        FlashActivity second = Robolectric.buildActivity(FlashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each intent it returns, so the check after this click
        // sees a new start caused by the skip button, not the one already checked above.
        click(second.findViewById(R.id.btn_skip_splash));
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideShowsThreePagesWithDotsAndLastPageOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        View next = guide.findViewById(R.id.bt_next);
        // The adapter's three pages must match the three dot views inside in_ll.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) guide.findViewById(R.id.in_ll)).getChildCount());
        // The next button stays hidden until the last page; index 2 is the third and last page.
        assertFalse(next.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes itself after opening login, so back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void serverScreenRefusesBadAddressesAndStoresTheCustomOne() {
        ServerSetActivity screen = Robolectric.buildActivity(ServerSetActivity.class).setup().get();
        EditText address = screen.findViewById(R.id.port_server);
        // Choosing the non-default option makes the typed address the one that is checked and
        // saved.
        click(screen.findViewById(R.id.rb_noDefault));
        address.setText("");
        click(screen.findViewById(R.id.sure_server));
        // An empty field is refused with the isNotBenull message before any format check.
        assertEquals(screen.getString(R.string.isNotBenull), latestToast());
        address.setText("127.0.0.1:70000");
        click(screen.findViewById(R.id.sure_server));
        // Port 70000 is above the highest TCP port, 65535, so the address is refused with
        // notLegal.
        assertEquals(screen.getString(R.string.notLegal), latestToast());
        // Both refused inputs must leave the default endpoint in place.
        assertTrue(AppPreferences.isDefaultEndpoint());

        // Using the test server's real port lets the login below reach it through the saved custom
        // address.
        address.setText("127.0.0.1:" + server().port());
        click(screen.findViewById(R.id.sure_server));
        assertFalse(AppPreferences.isDefaultEndpoint());
        assertEquals("127.0.0.1", AppPreferences.getIpPort().mIp);
        assertEquals(String.valueOf(server().port()), AppPreferences.getIpPort().mPort);
        assertTrue(screen.isFinishing());

        // Counting login requests before and after proves the login went to the custom address.
        int before = server().store().requests("api/v1.0/user/login").size();
        MainActivity main = login("demo", "demo123");
        assertEquals(before + 1, server().store().requests("api/v1.0/user/login").size());
        // the main screen's first list lands here, not in the next test after its login is gone
        View messages = MessagesWorkCircleTest.fragment(main, FragmentMessage.class).getView();
        // The adapter is set only once the message list response has arrived.
        waitUntil(() -> ((RecyclerView) messages.findViewById(R.id.rv_msg)).getAdapter() != null);
    }

    @Test
    public void loginAsksForConsentRefusesEmptyFieldsAndShowsServerMessage() {
        // pointAppAtServer sets the endpoint directly instead of going through the server screen.
        pointAppAtServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy dialog opens with the login screen; consenting stores the agreed flag.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tvConsent).performClick();
        assertTrue(AppPreferences.isPrivacyPolicyAgreed());

        // With both fields empty, the username is checked first, so inputAccountName is shown.
        click(login.findViewById(R.id.login_loginView));
        assertEquals(login.getString(R.string.inputAccountName), latestToast());
        ((EditText) login.findViewById(R.id.username_login)).setText("demo");
        click(login.findViewById(R.id.login_loginView));
        assertEquals(login.getString(R.string.inputPassword), latestToast());

        ((EditText) login.findViewById(R.id.password_login)).setText("wrong");
        click(login.findViewById(R.id.login_loginView));
        // The wrong-password text comes from the stored interface messages under user_pwd_error;
        // the server answers asynchronously, so the toast is awaited.
        String wrong = AppPreferences.getInterfaceMessage("user_pwd_error");
        waitUntil(() -> wrong.equals(latestToast()));
        // A failed login starts no screen and keeps the login screen open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void goodLoginStoresTheUserOpensMainAndNextStartLogsInAgain() {
        pointAppAtServer();
        MainActivity main = login("demo", "demo123");
        assertNotNull(main);
        assertEquals("demo", AppPreferences.getUser().username);
        // The stored token must equal the one from the session the server created last.
        assertEquals(server().store().lastSession().vToken, AppPreferences.getLoginResult().mLoginResultData.mVToken);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = again.findViewById(R.id.password_login);
        // The eye button switches the password field to plain visible text.
        click(again.findViewById(R.id.ivEye));
        assertTrue(password.getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        // After one successful login, exactly one saved name, demo, is listed.
        assertEquals(java.util.Collections.singletonList("demo"), AppPreferences.getSpUserNameList());
        click(again.findViewById(R.id.ivArrow));
        // Opening the name list swaps the arrow icon to login_up_arrow.
        assertEquals(R.mipmap.login_up_arrow, shadowOf(((android.widget.ImageView) again.findViewById(R.id.ivArrow)).getDrawable()).getCreatedFromResId());
        // With a stored user the new login screen logs in by itself; the start is asynchronous, so
        // the test waits for it.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenSwitchesItsFourTabsAndOpensTheFilterDrawer() {
        pointAppAtServer();
        MainActivity main = login("demo", "demo123");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        Class<?>[] tabs = {FragmentMessage.class, FragmentWorkQuan.class, FunctionFragment.class, FragmentPersonal.class};
        // Going from the last tab down to the first makes each selectTab call a move away from the
        // tab selected before.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            // Idling the main looper runs the pending fragment transactions before visibility is
            // checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Class<?> tab : tabs) {
                    if (tab.isInstance(f)) {
                        // Only the selected tab's fragment may be shown; fragments of tabs not yet
                        // created are not in the list and are skipped.
                        assertEquals(tab == tabs[i], !f.isHidden());
                    }
                }
            }
        }
        // This string event asks the main screen to open its drawer on the END side.
        EventBus.getDefault().post("show_drawer_layout");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Forty frames of 25 ms give one second for the drawer's settle animation, which
        // computeScroll advances.
        for (int frame = 0; frame < 40; frame++) {
            drawer.computeScroll();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void unreadCountKeepsTheSelectedTab() {
        pointAppAtServer();
        MainActivity main = login("demo", "demo123");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(2);
        // Setting an unread count of 5 must not move the bar away from the third tab, index 2.
        main.setMessageCount(5, 0);
        assertEquals(2, bar.getCurrentSelectedPosition());
    }

    /** Logs in through the login screen, as a user does, and starts the main screen. */
    static MainActivity login(String user, String password) {
        // Agreeing in advance keeps the privacy dialog from blocking the login clicks.
        AppPreferences.setPrivacyPolicyAgreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_login)).setText(user);
        ((EditText) login.findViewById(R.id.password_login)).setText(password);
        click(login.findViewById(R.id.login_loginView));
        // peekNextStartedActivity leaves the intent in place, so startNext can still read it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // startNext receives the intent the login screen started and returns the MainActivity it
        // leads to.
        return startNext(login, MainActivity.class);
    }
}
