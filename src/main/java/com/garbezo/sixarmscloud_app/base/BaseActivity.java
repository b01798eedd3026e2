/*
 * Base screen that subclasses build on. onCreate shows a shared layout with a title toolbar, a
 * side drawer and a content frame. It inflates the subclass layout from getLayoutId into that
 * frame, binds views with ButterKnife, builds the presenter and model from the type arguments, and
 * then calls initView. From onStart to onDestroy each instance is on ActivityStack and the default
 * EventBus: an "eventReLogin" string opens the offline dialog, and a "flutterEngineDestroy" string
 * destroys the engine that setFlutterCache made. Each start passes startActivitySelfCheck, which
 * drops a repeat start of the same target within 1500 ms.
 */
package com.garbezo.sixarmscloud_app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.magicasakura.widgets.TintToolbar;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.ActivityUtil;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.GenericUtil;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.base.util.NetworkUtils2;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.SwipeBackLayout;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.view.guideview.GuideBuilder;
import com.garbezo.sixarmscloud_app.view.guideview.GuideComponent;
import com.garbezo.sixarmscloud_app.view.guideview.GuideHelper;
import com.tencent.mars.xlog.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

/**
 * A subclass must give concrete types for T and E, because onCreate asks GenericUtil for instances
 * by type-argument position; it must also supply getLayoutId and initView.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    /**
     * Set by initTitleBarLayout after the subclass layout is inflated, and unbound in onDestroy.
     */
    public Unbinder mBinder;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;
    private TintToolbar mToolbar;
    public Context mContext;// 当前上下文
    public Dialog mDialog;   // 加载对话框
    /**
     * Set only by setFlutterCache; until then it is null, which setFlutterEngineDestroy checks
     * before destroying anything.
     */
    public FlutterEngine mFlutterEngine;

    /**
     * swipeBackLayout and ivShadow are created only by the deprecated setContentView(int) and stay
     * null if that is never called.
     */
    private SwipeBackLayout swipeBackLayout;
    private ImageView ivShadow;
    public T mPresenter;
    public E mModel;
    /**
     * Class name or action of the last start that was let through, with its uptime in
     * mActivityJumpTime; only startActivitySelfCheck reads and writes these two fields.
     */
    private String mActivityJumpTag;
    private long mActivityJumpTime;

    // 侧边栏布局
    private DrawerLayout mDrawerLayout;

    /**
     * Drawer pane that setOpenDrawerLayoutContent inflates into.
     */
    private FrameLayout mFrameLayoutDrawerContent;

    /**
     * Whole-text pattern for emojiFilter: one or more characters from the listed Unicode range,
     * space, the listed punctuation, Latin letters and digits. It is public, so a subclass can
     * change it, and the filter reads it on every edit.
     */
    public String reg = "[\\u4e00-\\u9fa5 ，。！?？、……a-zA-Z\\d]+";

    /**
     * Returning "" replaces the inserted text with nothing, and returning null keeps it as typed.
     * Any surrogate half (a character outside the Basic Multilingual Plane, where most emoji lie)
     * or any OTHER_SYMBOL character rejects the whole inserted chunk, so pasting two letters plus
     * one emoji inserts nothing.
     */
    public InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }

        // The match is tested on the whole source, not only start..end. A deletion brings an empty
        // source, which fails the + pattern, but the "" returned is still an empty replacement, so
        // deleting keeps working.
        if (!source.toString().matches(reg)) {
            return "";
        }

        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState == null ? null : null);
        // The base layout must be set before initDrawerLayout and initTitleBarLayout, because both
        // look up their views in it. This goes straight to super, so the overriding setContentView
        // below is not used here.
        super.setContentView(R.layout.layout_base_title_bar);
        initDrawerLayout();
        initTitleBarLayout();

        ActivityUtil.init(this, true);

        mContext = this;
        ActivityStack.getInstance().push(this);
        // Index 0 and 1 follow the order of the type parameters T and E. Either result may be
        // null, and the presenter is attached only when this activity also implements
        // PresenterView.
        mPresenter = GenericUtil.getInstance(this, 0);
        mModel = GenericUtil.getInstance(this, 1);
        if (this instanceof PresenterView && mPresenter != null) {
            mPresenter.attach(this, mModel);
        }
        // initView runs last, so a subclass sees bound views and an attached presenter.
        initView();

        Log.e("BaseActivity", "当前运行的activity：" + this.getClass().getSimpleName());
    }

    private void initDrawerLayout() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mFrameLayoutDrawerContent = (FrameLayout) findViewById(R.id.frame_layout_drawer_content);
        // The drawer starts locked closed, so it can't be swiped open until a subclass changes the
        // lock mode.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * 需要设置主页面内容布局
     */

    public void setOpenDrawerLayoutContent() {
        // Inflates the layout returned by getDrawerLayoutId; the base value is 0, so a subclass
        // must override that method before calling this.
        LayoutInflater.from(this).inflate(getDrawerLayoutId(), mFrameLayoutDrawerContent);
    }

    /**
     * 返回DrawerLayout供外部使用
     */
    public DrawerLayout getDrawerLayout() {
        // Looks the drawer up again when it is called before initDrawerLayout has run.
        if (mDrawerLayout == null) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        }

        return mDrawerLayout;
    }

    /**
     * 返回DrawerLayout直接继承的layout唯一id值供子类调用
     */
    public int getDrawerLayoutId() {
        return 0;
    }

    public void setFlutterCache() {
        // The engine starts the default Dart entry point at once and is put in FlutterEngineCache
        // under "engine_id", so a Flutter screen can pick up the already running engine by that
        // key.
        mFlutterEngine = new FlutterEngine(mContext);
        // 设置入口点
        mFlutterEngine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );
        // 缓存引擎
        FlutterEngineCache.getInstance()
                .put("engine_id", mFlutterEngine);
    }

    //绑定基类布局
    public void initTitleBarLayout() {
        mTvTitle = (TextView) this.findViewById(R.id.tv_title);
        mTvRight = (TextView) this.findViewById(R.id.tv_right);
        mIvRight = (ImageView) this.findViewById(R.id.iv_right);
        mToolbar = (TintToolbar) this.findViewById(R.id.toolbar);

        FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.frame_layout_title_content);
        // The subclass layout is inflated into the title-bar frame before ButterKnife.bind, so its
        // bound fields can find their views.
        LayoutInflater.from(this).inflate(getLayoutId(), frameLayout);

        mBinder = ButterKnife.bind(this);
    }

    /**
     * 显示/隐藏 标题控件
     */
    public void setShowTitleBar(boolean showTitleBar, boolean showOriginTwoTitle) {
        if (showTitleBar) {
            mToolbar.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        // Only when showOriginTwoTitle is true does the toolbar become the support action bar with
        // an up arrow; its home click then reaches onOptionsItemSelected and acts as back.
        if (showOriginTwoTitle) {
            setBar(mToolbar);
        }
    }

    /**
     * 初始化标题栏文本内容
     *
     * @param title
     * @param position 0左侧， 1 右侧
     */
    public void setTitleBarText(boolean showTitleBar, String title, int position, int drawableId, int compoundDrawablePadding, int textSize) {
        if (showTitleBar) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        // textSize is used only when it is positive, in scaled pixels, as
        // TextView.setTextSize(float) takes it.
        if (textSize > 0) {
            mTvTitle.setTextSize(textSize);
        }

        // A position below 0 leaves the icons unchanged and never reads drawableId. 0 puts the
        // drawable left of the title and above 0 puts it right; for example, position 1 with
        // padding 8 shows the icon 8 px right of the text.
        if (position < 0) {
            return;
        }

        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        if (position > 0) {// 右边
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {// 左边
            mTvTitle.setCompoundDrawables(drawable, null, null, null);
        }
        mTvTitle.setCompoundDrawablePadding(compoundDrawablePadding);
    }

    public TextView getTitleBarTextView() {
        if (mTvTitle == null) {
            mTvTitle = (TextView) findViewById(R.id.tv_title);
        }

        return mTvTitle;
    }

    public TintToolbar getTitleBarView() {
        if (mToolbar == null) {
            mToolbar = (TintToolbar) findViewById(R.id.toolbar);
        }

        return mToolbar;
    }

    /**
     * colorId goes to setBackgroundColor as a color value, not a resource id, so callers must pass
     * a resolved ARGB int; the same holds for setTitleTextColor.
     */
    public void setTitleBarColor(int colorId) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(colorId);
        }
    }

    public void setTitleTextColor(int colorId) {
        if (mTvTitle != null) {
            mTvTitle.setTextColor(colorId);
        }
    }

    /**
     * 初始化标题栏右侧文本内容
     *
     * @param title
     * @param position        0左侧， 1 右侧
     * @param compoundDrawablePadding 文本距图标距离
     */
    public void setTitleBarRightText(boolean showTitleBar, String title, int position, int drawableId, int compoundDrawablePadding, int textSize) {
        if (showTitleBar) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(title);
        } else {
            mTvRight.setVisibility(View.GONE);
        }

        if (textSize > 0) {
            mTvRight.setTextSize(textSize);
        }

        // Same position, drawable and textSize rules as setTitleBarText, applied to the right-hand
        // text view.
        if (position < 0) {
            return;
        }

        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        if (position > 0) {// 右边
            mTvRight.setCompoundDrawables(null, null, drawable, null);
        } else {// 左边
            mTvRight.setCompoundDrawables(drawable, null, null, null);
        }
        mTvRight.setCompoundDrawablePadding(compoundDrawablePadding);
    }

    public TextView getTitleBarRightTextView() {
        if (mTvRight == null) {
            mTvRight = (TextView) findViewById(R.id.tv_right);
        }

        return mTvRight;
    }

    public void setTitleBarRightImg(boolean showTitleBar, int resId) {
        // When hidden, resId is ignored and the old image stays set.
        if (showTitleBar) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(resId);
        } else {
            mIvRight.setVisibility(View.GONE);
        }
    }

    public ImageView getTitleBarRightImageView() {
        if (mIvRight == null) {
            mIvRight = (ImageView) findViewById(R.id.iv_right);
        }

        return mIvRight;
    }

    @Override
    protected void onStart() {
        // onStart runs each time the activity returns to the foreground, while unregister happens
        // only in onDestroy, so this check keeps EventBus from rejecting a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStart();
    }

    protected void setBar(Toolbar mToolBar) {
        // The theme must have no action bar of its own; otherwise setSupportActionBar throws.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LocaleUtils.applyLocale();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching a screen that is being torn down. The
        // loading dialog is dismissed here because a Dialog still showing when its activity goes
        // away leaks its window.
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().finishActivity(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (mBinder != null) {
            mBinder.unbind();
        }

        if (mPresenter != null) {
            // Asks the presenter's rxManager to drop every subscription it holds for this screen.
            mPresenter.rxManager.unsubscribeAll();
        }

        super.onDestroy();
    }

    /**
     * 判断是否有大于0的点评结果
     */
    protected boolean moreThanOneAppraised(Map<String, AppraiseSubmitCommandNew.ItemListBean> appraiseResultMap) {
        // Returns true as soon as any item's mAppraiseResult is above 0, and false otherwise,
        // including for an empty map. For results 0, -1, 2 the loop skips the first two and
        // returns true at the third.
        Collection<AppraiseSubmitCommandNew.ItemListBean> mItemList = appraiseResultMap.values();
        List<Integer> mAppraiseList = new ArrayList<>();
        for (AppraiseSubmitCommandNew.ItemListBean itemListBean : mItemList) {
            mAppraiseList.add(itemListBean.mAppraiseResult);
        }

        for (int i = 0; i < mAppraiseList.size(); i++) {
            if (mAppraiseList.get(i) <= 0) {
                continue;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the up arrow set by setBar as back, then still passes the item on to the super
        // class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Layout resource that initTitleBarLayout inflates into the title-bar frame during onCreate.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @Deprecated
    public void setContentView(int content) {
        // Replaces the whole window content, base title-bar layout included, with a container that
        // holds the given layout in a SwipeBackLayout above a gray shadow view. onCreate doesn't
        // use this path, so it applies only when a subclass calls setContentView(int) itself. The
        // white background makes the shadow show only where the page has been dragged away.
        super.setContentView(getContainer());
        View view = LayoutInflater.from(this).inflate(content, null);
        view.setBackgroundResource(R.color.colorWhite);
        swipeBackLayout.addView(view);
    }

    @Deprecated
    private View getContainer() {
        RelativeLayout container = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        ivShadow = new ImageView(this);
        ivShadow.setBackgroundColor(getResources().getColor(R.color.colorLLGray));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(ivShadow, params);
        container.addView(swipeBackLayout);
        // The shadow fades as the page is dragged: a swipe value of 0.25 gives an alpha of 0.75.
        swipeBackLayout.setOnSwipeBackListener((v, value) -> ivShadow.setAlpha(1 - value));
        return container;
    }

    public void showToast(String msg) {
        // A null or empty message is dropped instead of showing an empty toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clz, int resId) {
        // resId is used as the request code, so the result returns to onActivityResult with that
        // value. The enter animation is set right after the start call, as
        // overridePendingTransition requires.
        super.startActivityForResult(new Intent(this, clz), resId);
        overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    public void startActivity(Intent intent, int resId) {
        super.startActivityForResult(intent, resId);
        overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The exit animation is set right after super.onBackPressed has finished the activity,
        // which is when overridePendingTransition takes effect.
        overridePendingTransition(R.anim.activiyt_out_enter, R.anim.activity_out_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity sends its other startActivity and startActivityForResult forms through this
        // method, so the repeat-start check covers every start.
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    protected boolean startActivitySelfCheck(Intent intent) {
        Log.e("BaseActivity", "startActivitySelfCheck: result" + true);
        String tag;
        // The target is keyed by component class name, or else by action. An intent with neither
        // is always let through and is not recorded.
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            return true;
        }
        // A start is blocked when its key matches the last allowed one within 1500 ms of uptime.
        // Example: allowed at 10000; a repeat at 11200 gives 10000 >= 9700 and is dropped; one at
        // 11600 gives 10000 >= 10100, which is false, so it is allowed and the time resets.
        // Dropped starts don't update the time, and a different key is allowed at once.
        if (tag.equals(mActivityJumpTag) && mActivityJumpTime >= SystemClock.uptimeMillis() - 1500) {
            Log.e("BaseActivity", "startActivitySelfCheck: result" + true);
            return false;
        } else {
            mActivityJumpTag = tag;
            mActivityJumpTime = SystemClock.uptimeMillis();
            return true;
        }

    }

    /**
     * 获取照片保存路径
     */
    public String getParentPhotoDir() {
        // getExternalFilesDir returns null when shared storage isn't available, and this call then
        // throws.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * 点击EditText控件外部，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so a tap outside the
        // focused EditText both hides the keyboard and still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 弹出软键盘
     *
     * @param focusedView
     */
    public void popupInputMethodWindow(final View focusedView) {
        Handler popupHandler = new Handler();
        // A 0 ms post delays the call until the current message finishes, such as the pass that
        // gives the view focus. toggleSoftInput flips the keyboard state, so if the keyboard is
        // already open this hides it.
        popupHandler.postDelayed(new Runnable() {

            private InputMethodManager imm;

            @Override
            public final void run() {
                imm = (InputMethodManager) focusedView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 0);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focused view, or none, keeps the keyboard as
        // it is.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Both positions are in window coordinates, with strict bounds, so the edges count as
            // outside. Example: an EditText at (40, 200), sized 300 by 50, spans x 40..340 and y
            // 200..250; a touch at (100, 220) keeps the keyboard, and a touch at (100, 300) hides
            // it.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public boolean isNetConnected() {
        return NetworkUtils2.isNetworkConnected(this);
    }

    /**
     * 查看大图
     *
     * @param container
     * @param path
     */
    public void seeMaxImage(int container, String path) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_see_larage_image, null);
        PhotoView seeImage = (PhotoView) rootView.findViewById(R.id.see_image);
        TextView fileNameView = (TextView) rootView.findViewById(R.id.fileName);
        // The text between the last "/" and the last "." is taken as the file name, so path must
        // have a "." after its last "/"; otherwise substring throws.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        String dateString = "";
        try {
            // The name is read as a timestamp in the yyyyMMddHHmmssSSS form and shown as
            // yyyy-MM-dd HH:mm:ss. A name that doesn't parse leaves dateString empty, so the label
            // is blank.
            Date recordTime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).parse(fileName);
            dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(recordTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fileNameView.setText(ObjectUtils.isEmpty(path) ? "" : dateString);
        Glide.with(this)
                .load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .into(seeImage);

        View rootreportView = LayoutInflater.from(this).inflate(container, null);
        // Focusable popup filling the screen; the empty BitmapDrawable background is what lets
        // outside touches and the back key dismiss it on older Android versions.
        final PopupWindow pw = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw.setOutsideTouchable(true);

        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);

        pw.showAtLocation(rootreportView, Gravity.CENTER, 0, 0);
        // The status bar is hidden while the image shows. The dismiss listener restores it however
        // the popup closes: photo tap, outside touch or back.
        BarUtils.setStatusBarVisibility(this, false);
        seeImage.setOnPhotoTapListener((view, x, y) -> pw.dismiss());
        pw.setOnDismissListener(() -> BarUtils.setStatusBarVisibility(this, true));
    }

    /**
     * 查看大图不显示时间
     *
     * @param container
     * @param path
     */
    public void seeMaxImageNoTime(int container, String path) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_see_larage_image, null);
        PhotoView seeImage = (PhotoView) rootView.findViewById(R.id.see_image);
        TextView fileNameView = (TextView) rootView.findViewById(R.id.fileName);
        // The label is cleared so no time shows; otherwise this is the same popup as seeMaxImage.
        fileNameView.setText("");
        Glide.with(this)
                .load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .into(seeImage);

        View rootreportView = LayoutInflater.from(this).inflate(container, null);
        final PopupWindow pw = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw.setOutsideTouchable(true);

        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);

        pw.showAtLocation(rootreportView, Gravity.CENTER, 0, 0);
        BarUtils.setStatusBarVisibility(this, false);
        seeImage.setOnPhotoTapListener((view, x, y) -> pw.dismiss());
        pw.setOnDismissListener(() -> BarUtils.setStatusBarVisibility(this, true));
    }

    /**
     * 查看大图
     *
     * @param container
     * @param path
     */
    public void seeMaxImageNoDescribe(int container, String path) {
        // Same popup as seeMaxImage, but path is not parsed and the file-name label is left as the
        // layout sets it.
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_see_larage_image, null);
        PhotoView seeImage = (PhotoView) rootView.findViewById(R.id.see_image);
        Glide.with(this)
                .load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                .into(seeImage);

        View rootreportView = LayoutInflater.from(this).inflate(container, null);
        final PopupWindow pw = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw.setOutsideTouchable(true);

        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);

        pw.showAtLocation(rootreportView, Gravity.CENTER, 0, 0);
        BarUtils.setStatusBarVisibility(this, false);
        seeImage.setOnPhotoTapListener((view, x, y) -> pw.dismiss());
        pw.setOnDismissListener(() -> BarUtils.setStatusBarVisibility(this, true));
    }

    /**
     * 显示以下提示信息
     */
    public void reLogin() {
        // Skipped for a finishing activity, whose window can no longer host a dialog.
        if (isFinishing()) {
            return;
        }

        Log.w("DialogUtil", "BaseActivity1 = " + this.getClass().getSimpleName());

        DialogUtils.showCustomDialog(
                this,
                R.drawable.warn_icon,
                getString(R.string.offlineNotifaction),
                App.getInstance().getString(R.string.offLine),
                getString(R.string.strRoger),
                getString(R.string.cancel_login),
                false,
                new DialogUtils.OnDialogButtonListener() {
                    @Override
                    public final void onPositive() {
                        // Both buttons do the same: close every activity in ActivityStack, save a
                        // user with the same username and an empty second field, and open the
                        // login route.
                        ActivityStack.getInstance().finishAll();
                        AppPreferences.setUser(new _User(AppPreferences.getUser().username,""));
                        ARouter.getInstance().build("/main/LoginActivity").navigation();
                    }

                    @Override
                    public final void onNegative() {
                        ActivityStack.getInstance().finishAll();
                        AppPreferences.setUser(new _User(AppPreferences.getUser().username,""));
                        ARouter.getInstance().build("/main/LoginActivity").navigation();
                    }
                },
                false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReLogin(String event) {
        Log.w("DialogUtil", "BaseActivity2 = " + this.getClass().getSimpleName());
        // EventBus delivers every posted String to this method and to setFlutterEngineDestroy on
        // each registered instance, so each method checks for its own value.
        if ("eventReLogin".equals(event)) {
            reLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFlutterEngineDestroy(String event) {
        // Only an engine made by this instance's setFlutterCache is destroyed; an instance without
        // one ignores the event.
        if ("flutterEngineDestroy".equals(event)) {
            if (mFlutterEngine != null) {
                mFlutterEngine.destroy();
            }
        }
    }

    /**
     * 弹出 确认 加载框
     *
     * @param
     */
    public void showPD(String message, boolean cancelable) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.dialog_loading_view);
        TextView textView = (TextView) inflate.findViewById(R.id.tipTextView);// 提示文字
        textView.setText(message);
        // The dialog window is set up only when mDialog is first created here; later calls reuse
        // that dialog and its settings, and just show it if it is hidden. cancelable controls
        // closing on an outside touch.
        if (mDialog == null) {

            mDialog = new Dialog(this, R.style.LoadingDialogStyle);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(cancelable);

            mDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));

            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is the screen height minus the status bar, for example 2340 - 80 = 2260
            // px, so the full-width dialog covers the area below the status bar. Dim 0 keeps the
            // page behind undimmed.
            lp.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this);

            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setAttributes(lp);
            dialogWindow.setDimAmount(0.0f);
            dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyleAlphaIn);
        }


        // The isFinishing check keeps show from running on a closing window, and isShowing avoids
        // a repeat show.
        if (!isFinishing() && !mDialog.isShowing()) {
            // 显示Dialog
            mDialog.show();
        }

    }

    /**
     * 弹出 确认 加载框
     *
     * @param content
     */
    public void showPD(String content) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tipTextView);// 提示文字
        textView.setText(content);

        // mDialog is shared with the other showPD, dismissPD and onDestroy. This form sets the
        // content view and window on every call, so the new text replaces the old one even when
        // the dialog is reused, and outside touches never close it.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.LoadingDialogStyle);
        }

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.setContentView(inflate, new LinearLayout.LayoutParams(-1, -1));

        Window dialogWindow = mDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0.0f);

        if (!isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

    /**
     * 关闭 确认 加载框
     */
    public void dismissPD() {
        // Does nothing when no dialog was made or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 查看当前日志图片
     */
    public void seeMaxImage(int view_id, int root_view_id, Bitmap path) {
        // Same popup flow as seeMaxImage, but view_id must contain a PhotoView with id see_image,
        // and the bitmap is set directly, with no loader and no label.
        View rootView = LayoutInflater.from(this).inflate(view_id, null);
        PhotoView seeImage = (PhotoView) rootView.findViewById(R.id.see_image);
        seeImage.setImageBitmap(path);
        View rootreportView = LayoutInflater.from(this).inflate(root_view_id, null);
        final PopupWindow pw = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw.setOutsideTouchable(true);

        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);


        pw.showAtLocation(rootreportView, Gravity.CENTER, 0, 0);

        BarUtils.setStatusBarVisibility(this, false);
        seeImage.setOnPhotoTapListener((view, x, y) -> pw.dismiss());
        pw.setOnDismissListener(() -> BarUtils.setStatusBarVisibility(this, true));
    }

    /**
     * 对返回的对话框进行操作
     *
     * @param dialog
     */
    protected void clazzForDialog(AlertDialog dialog) {
        // 内容
        TextView tip_msg = (TextView) dialog.findViewById(android.R.id.message);
        // Must run after dialog.show(): before that the message view and buttons aren't created,
        // and these lookups return null.
        tip_msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // 取消
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorLLGray));
        // 确定
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color_primary));

        // 标题
        try {
            Field mAlert = null;
            // AlertDialog doesn't expose its title view, so it is reached through the private
            // mAlert controller and its mTitleView field. If either field is missing, the
            // exception is printed and the title keeps its default look.
            mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);
            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            if (mTitleView != null) {
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mTitleView.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 显示新手引导
     */
    private GuideHelper mGuide;

    /**
     * mGuide is a field because the tip click lambda must dismiss the guide that is built after
     * the lambda is set. Each call replaces mGuide with the new guide.
     */
    public void showGuideView(View guideView, String tipText, int tip, int tipTextStyle, final GuideClickListener listener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideView)
                .setShowOnce()
                .setShowSkip()
                .setOutsideTouchable()
                .setHighlightCorner()
                .setHighlightPadding();

        builder.setGuideListener(new GuideBuilder.GuideListener() {
        });

        GuideComponent tipComponent = new GuideComponent();//文本引导组件
        tipComponent.setTipResource(tip);//设置tip资源
        tipComponent.setTextStyle(tipTextStyle);//设置文字资源
        tipComponent.setTipText(tipText);
        // 点击提示后关闭引导
        tipComponent.setOnTipClickListener(view -> mGuide.dismiss());

        builder.addComponent(tipComponent);

        mGuide = builder.createGuide();
        mGuide.prepare();
        mGuide.show(this);
    }

    /**
     * 新手引导点击监听
     */
    public interface GuideClickListener {
    }
}
