/*
 * Glide bitmap transformation that draws the source image into a same-size ARGB_8888 bitmap with
 * its corners rounded. The constructor converts a dp radius into pixels using the system display
 * density. transform() paints the source through a clamped BitmapShader into a rounded rectangle,
 * so pixels outside the corner arcs are not drawn. The disk cache key is derived from the class
 * name only.
 */
package com.garbezo.sixarmscloud_app.base.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 将图片裁剪为圆角
 */
public final class RoundedCornersTransformation extends BitmapTransformation {

    private int cornerRadius;

    /**
     * 默认圆角 4dp
     */
    public RoundedCornersTransformation() {
        // The default radius is 4dp.
        this(4);
    }

    /**
     * @param corner      corner size; unit: dp
     */
    public RoundedCornersTransformation(int corner) {
        // 扩大n倍 * dp
        final int pixelsX = (int) (corner * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        cornerRadius = pixelsX;
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                     int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }

        final Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The output matches the source's size rather than outWidth/outHeight. A pooled bitmap is
        // reused when available, otherwise a new one is created.
        Bitmap croppedBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        if (croppedBitmap == null) {
            croppedBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), config);
        }

        Canvas canvas = new Canvas(croppedBitmap);
        Paint paint = new Paint();
        // Filling the rounded rectangle with a shader of the source image is what clips the
        // corners; the rest of the bitmap stays unpainted.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF hole = new RectF(0.0f, 0.0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(hole, cornerRadius, cornerRadius, paint);

        return croppedBitmap;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.getClass().getName().getBytes());
    }
}
