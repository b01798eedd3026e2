/*
 * Launch screen that sends the user to the guide on the first run and to login after that.
 * onCreate finishes at once if the activity was only brought to the front; otherwise it shows the
 * splash image and navigates straight away. The skip button leads to the same navigation, but its
 * click first passes through SingleClickAspect's around advice, which receives a SkipClickClosure
 * that calls handleSkipClick and then navigateNext. A "guide" flag in AppPreferences picks the
 * target.
 */
package com.garbezo.sixarmscloud_app.ui.common.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.flash.guide.GuideActivity;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlashActivity extends AppCompatActivity {

    /**
     * Static description of the onClick execution, built once in the static block and reused for
     * every click's join point.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("FlashActivity.java", FlashActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.flash.FlashActivity",
                        "android.view.View", "view", "", "void"), 62);
    }

    private static final String TAG = FlashActivity.class.getSimpleName();
    private Context context;

    private ImageView splashImage;


    // 点击的执行交由切面通知处理
    @OnClick(R.id.btn_skip_splash)
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] state = {this, view, joinPoint};
            // The closure carries this activity in slot 0, which SkipClickClosure reads back.
            SingleClickAspect.aspectOf().aroundClick(new SkipClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called by SkipClickClosure only when the advice lets the click proceed; it is
     * package-private and static so the closure in the same package can reach it.
     */
    static final void handleSkipClick(FlashActivity activity) {
        activity.navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        splashImage = (ImageView) findViewById(R.id.splash);
        // 已在运行中被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
        ImageView img =  (ImageView) findViewById(R.id.splash);
        img.setBackgroundResource(R.mipmap.splash);

        // Navigation runs straight after the splash is set, so the splash stays only until the
        // next activity starts.
        navigateNext();
    }

    private void navigateNext() {
        // The default of true means that when no flag is stored yet, the guide is shown; the flag
        // is written false before GuideActivity starts, so every later launch goes to login.
        boolean guide_yn = AppPreferences.prefs.getBoolean("guide", true);
        if (guide_yn) {
            AppPreferences.prefs.edit().putBoolean("guide", false).apply();
            startActivity(new Intent(context, GuideActivity.class));
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the guide or from login
        // does not return here.
        finish();

    }

    // 不经受检声明重新抛出切面通知中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
