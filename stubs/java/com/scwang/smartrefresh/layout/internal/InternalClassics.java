// Stand-in for SmartRefreshLayout's InternalClassics: the classic header/footer body, an arrow and a
// spinning progress icon left of a centred text column. Subclasses set the texts per state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {
    /**
     * These ids are fixed small numbers here, while the library uses its own resource ids for the
     * title, arrow and progress views.
     */
    protected static final int ID_TEXT_TITLE = 1;
    protected static final int ID_IMAGE_ARROW = 2;
    protected static final int ID_IMAGE_PROGRESS = 3;

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected LinearLayout mCenterLayout;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = DensityUtil.dp2px(20);
        setMinimumHeight(DensityUtil.dp2px(60));
        setPadding(0, pad, 0, pad);

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(View.generateViewId());
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setId(ID_TEXT_TITLE);
        mTitleText.setTextColor(0xff666666);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lpCenter);

        int icon = DensityUtil.dp2px(20);
        mArrowView = new ImageView(context);
        mArrowView.setId(ID_IMAGE_ARROW);
        LayoutParams lpArrow = new LayoutParams(icon, icon);
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, mCenterLayout.getId());
        addView(mArrowView, lpArrow);

        mProgressView = new ImageView(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        mProgressView.setVisibility(GONE);
        LayoutParams lpProgress = new LayoutParams(icon, icon);
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, mCenterLayout.getId());
        addView(mProgressView, lpProgress);
    }

    /** Background colour of the header/footer. */
    public T setPrimaryColor(int color) {
        mBackgroundColor = color;
        setBackgroundColor(color);
        return (T) this;
    }

    /** Colour of the text and icons. */
    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
        }
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        // Here the progress icon always spins by rotating the view, while the library starts the
        // drawable itself when it is Animatable and rotates the view only otherwise.
        mProgressView.animate().rotation(36000).setDuration(100000);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.animate().cancel();
        mProgressView.setRotation(0);
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }
}
