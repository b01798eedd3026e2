/*
 * Builds a pull-down refresh header on the SmartRefresh InternalClassics base and adds a "last
 * updated" time line below the title. The constructor fills the labels from string resources,
 * applies the styled attributes to the arrow, progress and text views, and sets the first time
 * shown. It takes that time from "now" when the host activity already has fragments, and otherwise
 * from SharedPreferences under a key tied to the context class. onStateChanged swaps the title and
 * arrow for each refresh state. onFinish stamps a new time when a refresh succeeds, and
 * updateLastUpdateTime writes it back to the preferences.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.sixarmscloud_app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 经典下拉头
 */

public class MyClassicsHeader extends InternalClassics implements RefreshHeader {
    //<editor-fold desc="属性">
    protected Date lastUpdateTime;
    protected TextView timeView;

    protected SharedPreferences prefs;
    protected DateFormat dateFormat;

    public String pullingText = null;
    public String refreshingText = null;
    public String loadingText = null;
    public String releaseText = null;
    public String finishText = null;
    public String failedText = null;

    public String timeFormat = null;
    public String secondaryText = null;
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected boolean enableLastTime = true;

    //</editor-fold>

    //<editor-fold desc="构造方法">
    public MyClassicsHeader(Context context) {
        this(context, null);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run after the super constructor returns, so each of these fields is
        // still null here and every label comes from its string resource.
        if (this.pullingText == null) {
            this.pullingText = context.getString(R.string.srl_header_pulling);
        }
        if (this.refreshingText == null) {
            this.refreshingText = context.getString(R.string.srl_header_refreshing);
        }
        if (this.loadingText == null) {
            this.loadingText = context.getString(R.string.srl_header_loading);
        }
        if (this.releaseText == null) {
            this.releaseText = context.getString(R.string.srl_header_release);
        }
        if (this.finishText == null) {
            this.finishText = context.getString(R.string.srl_header_finish);
        }
        if (this.failedText == null) {
            this.failedText = context.getString(R.string.srl_header_failed);
        }

        if (this.timeFormat == null) {
            this.timeFormat = context.getString(R.string.srl_header_update);
        }
        if (this.secondaryText == null) {
            this.secondaryText = context.getString(R.string.srl_header_secondary);
        }
        timeView = new TextView(context);
        timeView.setTextColor(0xff7c7c7c);

        // The time-format resource is used as a SimpleDateFormat pattern in the default locale. A
        // pattern with unknown letters would throw here.
        dateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());

        ImageView p = this.mArrowView;
        TextView timeText = timeView;
        ImageView mProgressView = this.mProgressView;
        ViewGroup mLayout = this.mCenterLayout;

        DensityUtil ts = new DensityUtil();
        // This TypedArray is read through the attribute block below and must be recycled before
        // the method leaves, which happens further down.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        //间隔
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) p.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        LinearLayout.LayoutParams lpUpdateText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lpUpdateText.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, ts.dip2px(0));
        // The arrow and the progress icon share one right margin, 20dp unless the attribute sets
        // it.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, ts.dip2px(20));
        lpArrow.rightMargin = lpProgress.rightMargin;

        //图片大小
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);
        //一些属性
        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        enableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute holds an index into SpinnerStyle.values(). A value outside that range throws while
        // the header is being built.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];

        // When no drawable is supplied, the built-in arrow and spinner drawables are used, tinted
        // the same gray.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            p.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            p.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        // When the attribute is absent, the title is 16 and the time 12 in density-independent
        // units. When it is present, the attribute's pixel size is applied as raw pixels.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DensityUtil.dp2px(16)));
        } else {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, DensityUtil.dp2px(12)));
        } else {
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        // The accent color goes through applyAccentColor, so the time text is tinted as well as
        // the base-class views.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            applyAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }
        ta.recycle();

        // The time view is created in code, so it gets a fixed id before it is added to the center
        // layout under the title.
        timeText.setId(4);
        timeText.setVisibility(enableLastTime ? View.VISIBLE : View.GONE);
        mLayout.addView(timeText, lpUpdateText);//时间

        // In the layout editor preview the header shows the refreshing label instead of the
        // pulling label.
        if (!isInEditMode()) {
            mTitleText.setText(pullingText);
        } else {
            mTitleText.setText(refreshingText);
        }

        // 页面中已有Fragment时直接显示当前时间，否则读取本地缓存的上次更新时间
        try {
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                androidx.fragment.app.FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        // Returning here skips the preferences setup, so prefs stays null. This
                        // header then never persists its time and only shows the current one.
                        updateLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The key is made per context class: the base key followed by the context's class name.
        // Each activity class therefore keeps its own last-refresh time.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        prefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // If nothing is stored yet, the current time is used. updateLastUpdateTime immediately
        // writes it back under the same key.
        updateLastUpdateTime(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis())));
    }
    //</editor-fold>

    //<editor-fold desc="RefreshInternal">
    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Only a successful refresh stamps a new time. A failed refresh keeps the previous time
        // and just shows the failed label.
        if (success) {//成功
            mTitleText.setText(finishText);
            if (lastUpdateTime != null) {
                updateLastUpdateTime(new Date());
            }
        } else {//失败
            mTitleText.setText(failedText);
        }
        // The superclass result is passed straight through as this method's return value to the
        // refresh layout.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView p = this.mArrowView;
        switch (newState) {
            // None has no break, so it restores the time line's visibility and then also runs the
            // PullDownToRefresh steps: the pulling label and an upright, visible arrow.
            case None:
                timeView.setVisibility(enableLastTime ? View.VISIBLE : View.GONE);
            case PullDownToRefresh:
                mTitleText.setText(pullingText);
                p.setVisibility(VISIBLE);
                p.animate().rotation(0f);
                break;
            // While refreshing, the arrow is hidden. The base class is left to show the progress
            // view.
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(refreshingText);
                p.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                // Turning the arrow 180 degrees signals that letting go will start the refresh.
                // Pulling back below the threshold rotates it to 0 again.
                p.animate().rotation(180f);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                p.animate().rotation(0f);
                break;
            // The time line becomes INVISIBLE rather than GONE so that it keeps its space. Any
            // state not listed in this switch leaves the views as they are.
            case Loading:
                p.setVisibility(GONE);
                timeView.setVisibility(enableLastTime ? View.INVISIBLE : View.GONE);
                mTitleText.setText(loadingText);
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="API">

    private MyClassicsHeader updateLastUpdateTime(Date time) {
        // The shown text and the stored value are updated together. Storage happens only when
        // prefs was set up and the view is not in edit mode. apply() writes asynchronously. The
        // method returns this so calls can be chained.
        lastUpdateTime = time;
        timeView.setText(dateFormat.format(time));
        if (prefs != null && !isInEditMode()) {
            prefs.edit().putLong(lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="apply">
    private MyClassicsHeader applyAccentColor(int color) {
        // The color's RGB is kept and its alpha is forced to 0xcc, so the time text is a little
        // fainter than the title. For example, 0xff3366ff becomes 0xcc3366ff.
        int argb = 0xcc000000 | (0x00ffffff & color);
        timeView.setTextColor(argb);
        // Calls the superclass version directly, because calling this.setAccentColor would loop back here.
        return (MyClassicsHeader) super.setAccentColor(color);
    }

    @Override
    public final InternalClassics setAccentColor(int color) {
        return applyAccentColor(color);
    }
}
