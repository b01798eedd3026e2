package com.garbezo.sixarmscloud_app.edit_image.core.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A sticker placed on the image. mFrame is its unscaled box centred on the pivot; draw() scales the
 * canvas by the sticker's scale around that centre before onDraw, so subclasses draw at frame size.
 * While showing (picked by the user) a thin frame is drawn around it.
 */
public class IMGStickerX {

    protected RectF mFrame = new RectF();

    private float mScale = 1f;

    private boolean mShowing = false;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGStickerX() {
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the unscaled size; the centre stays where it was.
     */
    public void onMeasure(float width, float height) {
        float cx = mFrame.centerX(), cy = mFrame.centerY();
        mFrame.set(0, 0, width, height);
        mFrame.offset(cx - mFrame.centerX(), cy - mFrame.centerY());
    }

    public void onDraw(Canvas canvas) {
        if (mShowing) {
            mFramePaint.setStrokeWidth(2f / mScale);
            canvas.drawRect(mFrame, mFramePaint);
        }
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.scale(mScale, mScale, mFrame.centerX(), mFrame.centerY());
        onDraw(canvas);
        canvas.restore();
    }

    public void setCenter(float x, float y) {
        mFrame.offset(x - mFrame.centerX(), y - mFrame.centerY());
    }

    public void move(float dx, float dy) {
        mFrame.offset(dx, dy);
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        if (scale > 0) {
            mScale = scale;
        }
    }

    /**
     * The box the sticker covers once scaled.
     */
    public RectF getBounds() {
        float halfW = mFrame.width() * mScale / 2f, halfH = mFrame.height() * mScale / 2f;
        return new RectF(mFrame.centerX() - halfW, mFrame.centerY() - halfH,
                mFrame.centerX() + halfW, mFrame.centerY() + halfH);
    }

    public boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void setShowing(boolean showing) {
        mShowing = showing;
    }
}
