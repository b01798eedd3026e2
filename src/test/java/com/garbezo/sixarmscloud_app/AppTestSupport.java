package com.garbezo.sixarmscloud_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.ClickThrottle;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * What every test of the app shares: the stand-in server on a loopback port, the app pointed at
 * it as the server screen does, and waiting for the app's background requests.
 */
public abstract class AppTestSupport {
    private static StubServer server;

    /**
     * The server is started lazily on port 0, a free port picked by the system, and shared by
     * every test in the JVM. Synchronized so concurrent callers get a single server.
     */
    protected static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The custom address of the server screen, as a user stores it. */
    protected static void pointAppAtServer() {
        AppPreferences.setDefaultEndpoint(false);
        AppPreferences.setIpPort("127.0.0.1", String.valueOf(server().port()));
    }

    /** Runs the main looper until the condition holds; requests run on background threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is 20 seconds of real time. The main looper is idled each round so callbacks
        // posted by background threads get to run.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Clicks pass the click aspect's one-second throttle only when a second has passed since the last. */
    protected static void click(View view) {
        // The extra 100 ms over the one-second throttle leaves a margin between the throttle's
        // stored time and the clock read here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long wait = last.getLong(null) + 1100 - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started, and a different class name means the wrong
        // screen was started.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        return controller.get();
    }

    /** The text of the last toast; the app's toasts carry their text in a custom view. */
    protected static String latestToast() {
        // Idling for half a second lets a toast posted just before this call be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // The fallback is the first TextView found depth-first in the toast's custom view.
        return text != null ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The click throttle's last click outlives a test, while the host's clock starts again. */
    @Before
    public void resetClickThrottle() throws ReflectiveOperationException {
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // With zero stored, the wait in click is negative, so the first click of a test passes at
        // once.
        last.setLong(null, 0L);
    }

    @After
    public void resetRouter() {
        // The router is torn down after each test so the next test initializes it again.
        ARouter.getInstance().destroy();
    }
}
