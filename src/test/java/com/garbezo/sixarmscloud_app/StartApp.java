/*
 * Robolectric walk of the app's start, beginning from whichever activity the manifest declares as
 * launcher. It goes through the splash, the guide pages, the login screen with its privacy dialog,
 * the server-address screen, a real login against server() and each of the four main tabs. Every
 * screen reached is drawn into a PNG under target/screens, numbered in the order visited. NATIVE
 * graphics mode makes the drawing produce real pixels, and the qualifiers fix the screen at
 * 360x640 dp at xhdpi, which is 720x1280 px. next() follows each started activity and save() draws
 * it.
 */
package com.garbezo.sixarmscloud_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host from the manifest's launcher activity, with the stand-in server
 * running, walks the start as a user does and saves a screenshot of each screen it reaches under
 * target/screens. Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestSupport {
    private final File dir = new File("target/screens");
    /**
     * Counts the screenshots so that file names sort in the order the screens were visited:
     * 01-splash, 02-guide-1 and so on.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is resolved through the package manager from the manifest, and the first
        // match is used; with no match, get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // The activity class is loaded by name, and setup() runs it through create, start and
        // resume so it can be drawn.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        save(splash, "splash");

        Activity guide = next(splash);
        save(guide, "guide-1");
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        // Index 2 is the third guide page, which holds the bt_next button clicked below.
        pager.setCurrentItem(2);
        save(guide, "guide-3");
        click(guide.findViewById(R.id.bt_next));

        Activity login = next(guide);
        save(login, "login-privacy");
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tvConsent).performClick();
        click(login.findViewById(R.id.setting_loginView));

        Activity serverSet = next(login);
        click(serverSet.findViewById(R.id.rb_noDefault));
        ((EditText) serverSet.findViewById(R.id.port_server)).setText("127.0.0.1:" + server().port());
        save(serverSet, "server-address");
        // The login screen stays the same instance after the server screen closes, so its fields
        // are filled directly afterwards.
        click(serverSet.findViewById(R.id.sure_server));

        ((EditText) login.findViewById(R.id.username_login)).setText("demo");
        ((EditText) login.findViewById(R.id.password_login)).setText("demo123");
        save(login, "login");
        click(login.findViewById(R.id.login_loginView));
        // Login completes asynchronously. peekNextStartedActivity only looks at the started intent
        // without taking it, so next(login) can still consume it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = next(login);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        String[] tabs = {"main-messages", "main-work-circle", "main-functions", "main-personal"};
        for (int i = 0; i < tabs.length; i++) {
            bar.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The functions tab's banner loads its images asynchronously; without this wait the
            // screenshot would show an empty banner.
            if (i == 2) {
                ViewPager adverts = ((com.youth.banner.Banner) main.findViewById(R.id.banner_function)).getViewPager();
                waitUntil(() -> adverts.getChildCount() > 0 && ((android.widget.ImageView) adverts.getChildAt(0)).getDrawable() != null);
            }
            save(main, tabs[i]);
        }
        System.out.println("Screenshots in " + dir.getAbsolutePath());
    }

    private static Activity next(Activity from) throws ClassNotFoundException {
        // Takes the intent recorded by Robolectric, so a second call for the same start gets
        // nothing, and a null intent fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The new activity is built with the very intent that was started, so extras set by the
        // previous screen reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void save(Activity activity, String name) throws Exception {
        // Idling first runs pending main-thread work, so the drawing shows the screen's latest
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A dialog lives in its own window and is absent from the activity's decor view, so it is
        // drawn on top, centred, but only when it is showing and owned by this activity. For
        // example, a 600x400 dialog on the 720x1280 decor is shifted by (60, 440).
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View dialogView = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The counter is increased before use, so the first file is "01-splash.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
