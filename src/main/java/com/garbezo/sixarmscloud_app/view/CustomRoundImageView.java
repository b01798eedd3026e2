/*
 * Draws the parent's rounded picture, then strokes a rounded-rectangle border over it in
 * borderPaint's colour. setBorderColor changes that colour and redraws. The border starts
 * transparent, and any fully transparent colour skips the stroke.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A rounded ImageView with a coloured border, used to mark the selected picture in a list.
 */
public class CustomRoundImageView extends RoundImageView {

    private static final float BORDER_WIDTH_DP = 2f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is converted from dp to pixels. For example, 2dp at density 3.0 gives a
        // 6px stroke.
        borderPaint.setStrokeWidth(BORDER_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Border colour as an ARGB value; transparent hides the border.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour with zero alpha would draw nothing, so the stroke is skipped.
        if (Color.alpha(borderPaint.getColor()) == 0) {
            return;
        }
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the view. A 6px stroke gets a 3px inset.
        float inset = borderPaint.getStrokeWidth() / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The border uses the parent's radius, so it follows the same corners as the picture.
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }
}
