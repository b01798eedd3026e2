/*
 * Clips the image drawing to a rounded rectangle that covers the whole view. The rectangle is
 * rebuilt from the current size on every draw, so it follows size changes.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rounded rectangle.
 */
public class RoundImageView extends AppCompatImageView {

    private static final float DEFAULT_RADIUS_DP = 4f;

    protected final RectF bounds = new RectF();
    private final Path clipPath = new Path();
    protected float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp is converted to pixels with the display density; radius and bounds are protected,
        // so subclasses can read or change them.
        radius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring afterwards limits the clip to this image's drawing,
        // so later drawing on the same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
