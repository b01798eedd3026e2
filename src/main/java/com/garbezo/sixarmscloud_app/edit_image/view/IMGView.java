/*
 * Touches are mapped through mInverse into image pixels, sent by mode to a stroke, the clip frame
 * or a sticker, and then redrawn through mMatrix. mDoodles, mMosaics, mStickers and mClipRect
 * share mImage's pixel space, so each bake (composite, then replaceImage) clears the lists once
 * their pixels are in the new bitmap. Entering clip mode takes a Snapshot: doClip discards it,
 * while cancelClip, resetClip and leaving the mode through setMode restore it. updateMatrix must
 * run again whenever the image or the view size changes, because stroke widths, touch slop and
 * sticker scale are divided by mDisplayScale.
 */
package com.garbezo.sixarmscloud_app.edit_image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garbezo.sixarmscloud_app.edit_image.core.IMGMode;
import com.garbezo.sixarmscloud_app.edit_image.core.IMGText;
import com.garbezo.sixarmscloud_app.edit_image.core.sticker.IMGStickerX;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing canvas for one bitmap. Doodle and mosaic strokes and text stickers are kept in image
 * coordinates and drawn over the image, which is fitted to the view. Clip and rotate bake the
 * current content into a new image; cancelClip/resetClip go back to the state from before the clip
 * mode was entered. saveBitmap renders everything at the image's own size.
 */
public class IMGView extends View {

    /**
     * These are screen sizes in dp; each use divides by mDisplayScale to get image pixels, so a
     * doodle at density 3 and scale 0.5 is 4*3/0.5 = 24 image pixels wide.
     */
    private static final float DOODLE_WIDTH_DP = 4f;

    private static final float MOSAIC_WIDTH_DP = 24f;

    private static final float TOUCH_SLOP_DP = 24f;

    /**
     * Base bitmap; strokes, stickers and mClipRect are all kept in its pixel coordinates.
     */
    private Bitmap mImage;

    /**
     * Pixelated copy of mImage at the same size, used as the mosaic paint's shader; rebuilt for
     * every new image.
     */
    private Bitmap mMosaicImage;

    private IMGMode mMode = IMGMode.NONE;

    private int mPenColor = Color.RED;

    /**
     * Held in drawing order, so the undo methods remove the last stroke made.
     */
    private final List<Stroke> mDoodles = new ArrayList<>();

    private final List<Stroke> mMosaics = new ArrayList<>();

    private final List<IMGStickerX> mStickers = new ArrayList<>();

    /**
     * Non-null only from a DOODLE or MOSAIC down until the up or cancel; moves extend its path.
     */
    private Stroke mCurrentStroke;

    /**
     * Sticker picked by a touch in NONE mode; it shows its frame and follows drags.
     */
    private IMGStickerX mActiveSticker;

    /**
     * Image-to-view transform: fit scale, then a translation that centres the image; mInverse maps
     * touches back.
     */
    private final Matrix mMatrix = new Matrix();

    private final Matrix mInverse = new Matrix();

    /**
     * Image-to-view scale; stays 1 while there is no image or the view has no size yet.
     */
    private float mDisplayScale = 1f;

    private final RectF mClipRect = new RectF();

    /**
     * Set only while in clip mode with an image; it is what cancel, reset and leaving the mode go
     * back to.
     */
    private Snapshot mClipSnapshot;

    // 0 none, 1..4 corners (lt, rt, rb, lb), 5 the whole frame
    private int mClipHandle;

    /**
     * Previous touch point in image pixels, used for move deltas.
     */
    private float mLastX, mLastY;

    private boolean mChanged;

    private final Paint mImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Paint mDoodlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mMosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mClipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mShadePaint = new Paint();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (Paint paint : new Paint[]{mDoodlePaint, mMosaicPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        mClipPaint.setStyle(Paint.Style.STROKE);
        mClipPaint.setColor(Color.WHITE);
        mShadePaint.setColor(0x99000000);
    }

    // -------------------- image --------------------

    public void setImageBitmap(Bitmap image) {
        // Starts a fresh edit; the snapshot is dropped before CLIP is left, so nothing old is
        // restored over the new image.
        mImage = image;
        mDoodles.clear();
        mMosaics.clear();
        mStickers.clear();
        mCurrentStroke = null;
        mActiveSticker = null;
        mClipSnapshot = null;
        mChanged = false;
        if (mMode == IMGMode.CLIP) {
            mMode = IMGMode.NONE;
        }
        // The mosaic source and the fit must match the new size before the next draw.
        buildMosaicImage();
        updateMatrix();
        invalidate();
    }

    public Bitmap getImage() {
        return mImage;
    }

    /**
     * True once anything was drawn, added, clipped or rotated since the image was set.
     */
    public boolean isChanged() {
        return mChanged;
    }

    /**
     * The image with every stroke and sticker drawn on it, at the image's size; null without image.
     */
    public Bitmap saveBitmap() {
        if (mImage == null) {
            return null;
        }
        return composite();
    }

    // -------------------- mode, pen --------------------

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        if (mode == null || mode == mMode) {
            return;
        }
        if (mMode == IMGMode.CLIP) {
            // leaving the clip frame without doClip drops the pending clip
            restoreSnapshot();
            mClipSnapshot = null;
        }
        // The snapshot is taken of the content as it is now, and the frame starts on the whole
        // image; with no image the mode still becomes CLIP, but cancel and reset then have nothing
        // to restore.
        if (mode == IMGMode.CLIP && mImage != null) {
            mClipSnapshot = new Snapshot();
            mClipRect.set(0, 0, mImage.getWidth(), mImage.getHeight());
        }
        mMode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public int getPenColor() {
        return mPenColor;
    }

    // -------------------- stickers --------------------

    /**
     * Adds the text as a sticker in the middle of the shown image, sized as it looks on screen.
     */
    public void addStickerText(IMGText text) {
        if (text == null || text.isEmpty() || mImage == null) {
            return;
        }
        IMGStickerXText sticker = new IMGStickerXText(text);
        // 1/mDisplayScale undoes the fit: at a fit of 0.25 the sticker gets scale 4, so its
        // frame-size drawing shows at natural size on screen.
        sticker.setScale(1f / mDisplayScale);
        sticker.setCenter(mImage.getWidth() / 2f, mImage.getHeight() / 2f);
        mStickers.add(sticker);
        mChanged = true;
        invalidate();
    }

    public List<IMGStickerX> getStickers() {
        return mStickers;
    }

    // -------------------- undo --------------------

    public void undoDoodle() {
        if (!mDoodles.isEmpty()) {
            mDoodles.remove(mDoodles.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mMosaics.isEmpty()) {
            mMosaics.remove(mMosaics.size() - 1);
            invalidate();
        }
    }

    public int getDoodleCount() {
        return mDoodles.size();
    }

    public int getMosaicCount() {
        return mMosaics.size();
    }

    // -------------------- clip --------------------

    public RectF getClipRect() {
        // A copy, so callers cannot move the frame through it.
        return new RectF(mClipRect);
    }

    /**
     * Drops the clip and rotation made in clip mode and goes back to NONE.
     */
    public void cancelClip() {
        if (mMode != IMGMode.CLIP) {
            return;
        }
        // This also undoes rotations made in clip mode, since doRotate keeps the snapshot.
        restoreSnapshot();
        mClipSnapshot = null;
        mMode = IMGMode.NONE;
        invalidate();
    }

    /**
     * Crops the current content to the clip frame; the result becomes the image.
     */
    public void doClip() {
        if (mMode != IMGMode.CLIP || mImage == null) {
            return;
        }
        // Cropping the composite bakes strokes and stickers into the cropped image.
        Bitmap content = composite();
        // Rounded and clamped so the crop is at least 1x1 and inside the content; e.g. on 400x300
        // the frame (-0.4, 10.6, 400.2, 300) gives left 0, top 11, width 400, height 289.
        int left = clamp(Math.round(mClipRect.left), 0, content.getWidth() - 1);
        int top = clamp(Math.round(mClipRect.top), 0, content.getHeight() - 1);
        int right = clamp(Math.round(mClipRect.right), left + 1, content.getWidth());
        int bottom = clamp(Math.round(mClipRect.bottom), top + 1, content.getHeight());
        replaceImage(Bitmap.createBitmap(content, left, top, right - left, bottom - top));
        // Cleared before the mode changes, so nothing is restored afterwards.
        mClipSnapshot = null;
        mMode = IMGMode.NONE;
        invalidate();
    }

    /**
     * Back to the content from before clip mode was entered, still in clip mode, frame on all.
     */
    public void resetClip() {
        if (mMode != IMGMode.CLIP) {
            return;
        }
        // Keeps CLIP mode and the snapshot, so reset can be repeated and cancel still works.
        restoreSnapshot();
        if (mImage != null) {
            mClipRect.set(0, 0, mImage.getWidth(), mImage.getHeight());
        }
        invalidate();
    }

    /**
     * Turns the content 90 degrees clockwise; the clip frame turns with it.
     */
    public void doRotate() {
        if (mImage == null) {
            return;
        }
        // Read before replaceImage swaps mImage; the old height becomes the new width.
        int height = mImage.getHeight();
        Bitmap content = composite();
        Matrix rotate = new Matrix();
        rotate.postRotate(90);
        // With a rotate matrix, this createBitmap overload returns the rotated bounds moved to the
        // origin, so 400x300 content becomes 300x400.
        replaceImage(Bitmap.createBitmap(content, 0, 0, content.getWidth(), content.getHeight(), rotate, true));
        // A point (x, y) goes to (height - y, x); with height 300, the frame (10, 20, 110, 220)
        // becomes (80, 10, 280, 110).
        mClipRect.set(height - mClipRect.bottom, mClipRect.left, height - mClipRect.top, mClipRect.right);
        invalidate();
    }

    // -------------------- drawing --------------------

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage == null) {
            return;
        }
        canvas.save();
        // From here on, drawing is in image pixels.
        canvas.concat(mMatrix);
        drawContent(canvas);
        if (mMode == IMGMode.CLIP) {
            float w = mImage.getWidth(), h = mImage.getHeight();
            // Four bands shade everything outside the frame: top and bottom at full width, left
            // and right only between them.
            canvas.drawRect(0, 0, w, mClipRect.top, mShadePaint);
            canvas.drawRect(0, mClipRect.bottom, w, h, mShadePaint);
            canvas.drawRect(0, mClipRect.top, mClipRect.left, mClipRect.bottom, mShadePaint);
            canvas.drawRect(mClipRect.right, mClipRect.top, w, mClipRect.bottom, mShadePaint);
            // Divided by the fit so the frame line is 2 dp on screen at any scale.
            mClipPaint.setStrokeWidth(dp(2) / mDisplayScale);
            canvas.drawRect(mClipRect, mClipPaint);
        }
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        // Layers from the bottom: image, mosaic strokes, doodles, stickers.
        canvas.drawBitmap(mImage, 0, 0, mImagePaint);
        if (mMosaicImage != null) {
            // The shader bitmap lines up pixel for pixel with mImage, so each mosaic path shows
            // the blocks at that spot; a stroke's colour field is not read here.
            mMosaicPaint.setShader(new BitmapShader(mMosaicImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (Stroke stroke : mMosaics) {
                mMosaicPaint.setStrokeWidth(stroke.width);
                canvas.drawPath(stroke.path, mMosaicPaint);
            }
        }
        for (Stroke stroke : mDoodles) {
            mDoodlePaint.setColor(stroke.color);
            mDoodlePaint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, mDoodlePaint);
        }
        for (IMGStickerX sticker : mStickers) {
            sticker.draw(canvas);
        }
    }

    /**
     * Draws onto a fresh ARGB bitmap at the image's size, with no view transform; used by save,
     * clip and rotate.
     */
    private Bitmap composite() {
        // the picked sticker's frame is not part of the picture
        if (mActiveSticker != null) {
            mActiveSticker.setShowing(false);
            mActiveSticker = null;
        }
        Bitmap out = Bitmap.createBitmap(mImage.getWidth(), mImage.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(out));
        return out;
    }

    // -------------------- touch --------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mImage == null || !isEnabled()) {
            return false;
        }
        // Mapped into image pixels first, so every handler below works in the strokes' coordinate
        // space.
        float[] point = {event.getX(), event.getY()};
        mInverse.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps the parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                onTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel first adds the last point, then clears the stroke and the handle.
                onTouchMove(x, y);
                mCurrentStroke = null;
                mClipHandle = 0;
                break;
            default:
                break;
        }
        // Stored after handling, so each move sees the delta from the previous event; on down this
        // only sets the starting point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    private void onTouchDown(float x, float y) {
        switch (mMode) {
            case DOODLE:
            case MOSAIC:
                boolean doodle = mMode == IMGMode.DOODLE;
                // Mosaic strokes store colour 0; the width is converted from dp to image pixels.
                mCurrentStroke = new Stroke(doodle ? mPenColor : 0,
                        dp(doodle ? DOODLE_WIDTH_DP : MOSAIC_WIDTH_DP) / mDisplayScale);
                mCurrentStroke.path.moveTo(x, y);
                // a tap alone still leaves a dot
                mCurrentStroke.path.lineTo(x + 0.1f, y);
                (doodle ? mDoodles : mMosaics).add(mCurrentStroke);
                mChanged = true;
                break;
            case CLIP:
                // The handle is fixed for the whole gesture; 0 means later moves leave the frame
                // alone.
                mClipHandle = findClipHandle(x, y);
                break;
            default:
                // Each down in NONE first clears the pick, so a touch on empty space leaves
                // nothing picked.
                if (mActiveSticker != null) {
                    mActiveSticker.setShowing(false);
                    mActiveSticker = null;
                }
                // Searched from the end because later stickers are drawn on top, so the top one
                // wins where they overlap.
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    if (mStickers.get(i).contains(x, y)) {
                        mActiveSticker = mStickers.get(i);
                        mActiveSticker.setShowing(true);
                        break;
                    }
                }
                break;
        }
    }

    private void onTouchMove(float x, float y) {
        float dx = x - mLastX, dy = y - mLastY;
        // Checked in this order: a live stroke, then a clip handle, then a sticker drag.
        if (mCurrentStroke != null) {
            mCurrentStroke.path.lineTo(x, y);
        } else if (mMode == IMGMode.CLIP && mClipHandle != 0) {
            moveClip(dx, dy);
        } else if (mMode == IMGMode.NONE && mActiveSticker != null && (dx != 0 || dy != 0)) {
            mActiveSticker.move(dx, dy);
            mChanged = true;
        }
    }

    private int findClipHandle(float x, float y) {
        float slop = dp(TOUCH_SLOP_DP) / mDisplayScale;
        float[][] corners = {{mClipRect.left, mClipRect.top}, {mClipRect.right, mClipRect.top},
                {mClipRect.right, mClipRect.bottom}, {mClipRect.left, mClipRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Each corner is hit inside a square of slop around it; the first match wins, so on a
            // small frame the top-left corner comes first, and a point inside the frame but off
            // the corners returns 5.
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                return i + 1;
            }
        }
        return mClipRect.contains(x, y) ? 5 : 0;
    }

    private void moveClip(float dx, float dy) {
        float w = mImage.getWidth(), h = mImage.getHeight();
        // Smallest frame side: twice the slop in image pixels, capped at the image's shorter side
        // so a small image can still hold it.
        float min = Math.min(dp(TOUCH_SLOP_DP) * 2 / mDisplayScale, Math.min(w, h));
        RectF r = mClipRect;
        switch (mClipHandle) {
            case 1:
                // Each edge is clamped between the image edge and min away from the opposite edge;
                // with right 300 and min 100, dragging left to 250 stops at 200.
                r.left = clamp(r.left + dx, 0, r.right - min);
                r.top = clamp(r.top + dy, 0, r.bottom - min);
                break;
            case 2:
                r.right = clamp(r.right + dx, r.left + min, w);
                r.top = clamp(r.top + dy, 0, r.bottom - min);
                break;
            case 3:
                r.right = clamp(r.right + dx, r.left + min, w);
                r.bottom = clamp(r.bottom + dy, r.top + min, h);
                break;
            case 4:
                r.left = clamp(r.left + dx, 0, r.right - min);
                r.bottom = clamp(r.bottom + dy, r.top + min, h);
                break;
            default:
                // Drags the whole frame, clamped to stay inside the image: at left 10, a dx of -30
                // moves only -10.
                r.offset(clamp(dx, -r.left, w - r.right), clamp(dy, -r.top, h - r.bottom));
                break;
        }
    }

    // -------------------- helpers --------------------

    private void replaceImage(Bitmap image) {
        // Leaves mode and mClipSnapshot alone; callers set those.
        mImage = image;
        mDoodles.clear();
        mMosaics.clear();
        mStickers.clear();
        mActiveSticker = null;
        mChanged = true;
        buildMosaicImage();
        updateMatrix();
    }

    private void restoreSnapshot() {
        if (mClipSnapshot == null) {
            return;
        }
        // replaceImage clears the lists and sets mChanged, so the saved strokes, stickers and flag
        // are put back after it.
        boolean changed = mClipSnapshot.changed;
        replaceImage(mClipSnapshot.image);
        mDoodles.addAll(mClipSnapshot.doodles);
        mMosaics.addAll(mClipSnapshot.mosaics);
        mStickers.addAll(mClipSnapshot.stickers);
        mChanged = changed;
    }

    private void buildMosaicImage() {
        if (mImage == null) {
            mMosaicImage = null;
            return;
        }
        int w = mImage.getWidth(), h = mImage.getHeight();
        // Block size is the shorter side / 48, at least 4: a 1200x900 image gives 18-pixel blocks
        // (66x50 shrunk), while 100x100 gives 4 (25x25). Scaling without filtering keeps the
        // blocks hard-edged.
        int block = Math.max(4, Math.min(w, h) / 48);
        Bitmap small = Bitmap.createScaledBitmap(mImage, Math.max(1, w / block), Math.max(1, h / block), false);
        mMosaicImage = Bitmap.createScaledBitmap(small, w, h, false);
    }

    private void updateMatrix() {
        mMatrix.reset();
        // Identity transforms until both an image and a measured size exist.
        if (mImage == null || getWidth() == 0 || getHeight() == 0) {
            mDisplayScale = 1f;
            mInverse.reset();
            return;
        }
        float iw = mImage.getWidth(), ih = mImage.getHeight();
        // Fits the whole image: 4000x3000 in 1080x1920 gives 0.27, drawn 1080x810 and shifted 555
        // down.
        mDisplayScale = Math.min(getWidth() / iw, getHeight() / ih);
        mMatrix.postScale(mDisplayScale, mDisplayScale);
        mMatrix.postTranslate((getWidth() - iw * mDisplayScale) / 2f, (getHeight() - ih * mDisplayScale) / 2f);
        mMatrix.invert(mInverse);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * When min exceeds max the result is min; moveClip relies on this when the frame is at its
     * smallest.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Path in image pixels; colour is used only for doodles, and width is fixed when the stroke
     * starts.
     */
    private static final class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /**
     * The content as it was when clip mode was entered.
     */
    private final class Snapshot {
        /**
         * Field initialisers read the outer fields when it is created; the lists are copied, so
         * later clears do not empty them, but the Stroke and sticker objects are shared.
         */
        final Bitmap image = mImage;
        final List<Stroke> doodles = new ArrayList<>(mDoodles);
        final List<Stroke> mosaics = new ArrayList<>(mMosaics);
        final List<IMGStickerX> stickers = new ArrayList<>(mStickers);
        final boolean changed = mChanged;
    }
}
