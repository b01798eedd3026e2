// Stand-in for QMUI's QMUIProgressBar: a horizontal bar filled to progress / maxValue.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private int mMaxValue = 100;
    private int mValue;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(0xffe5e5e5);
        mProgressPaint.setColor(0xff4c9bf2);
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    /** The bar is redrawn at the new value at once, animated or not. */
    public void setProgress(int progress, boolean animated) {
        mValue = Math.max(0, progress);
        invalidate();
    }

    public int getProgress() {
        return mValue;
    }

    public void setBarColor(int backgroundColor, int progressColor) {
        mBackgroundPaint.setColor(backgroundColor);
        mProgressPaint.setColor(progressColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        float r = (bottom - top) / 2f;
        // The bar is always a rounded horizontal bar with no text, whereas QMUI's bar can also be
        // drawn as a rectangle or a circle with a progress label.
        canvas.drawRoundRect(left, top, left + w, bottom, r, r, mBackgroundPaint);
        if (mMaxValue > 0 && mValue > 0) {
            float fill = w * Math.min(1f, mValue / (float) mMaxValue);
            canvas.drawRoundRect(left, top, left + fill, bottom, r, r, mProgressPaint);
        }
    }
}
