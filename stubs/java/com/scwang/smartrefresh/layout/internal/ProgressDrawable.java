// Stand-in for SmartRefreshLayout's ProgressDrawable: a ring of spokes; the view showing it rotates it.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Unlike the library's ProgressDrawable, which is Animatable and spins itself, this stub draws a
 * still ring.
 */
public class ProgressDrawable extends PaintDrawable {
    private static final int SPOKES = 12;

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX(), cy = b.exactCenterY();
        float r = Math.min(b.width(), b.height()) / 2f;
        mPaint.setStrokeWidth(Math.max(1f, r / 5f));
        int alpha = mPaint.getAlpha();
        for (int i = 0; i < SPOKES; i++) {
            mPaint.setAlpha(alpha * (i + 4) / (SPOKES + 3));
            canvas.save();
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r / 2f, mPaint);
            canvas.restore();
        }
        mPaint.setAlpha(alpha);
    }
}
