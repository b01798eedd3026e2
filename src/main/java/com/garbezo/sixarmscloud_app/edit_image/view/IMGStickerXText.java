/*
 * Shows an IMGText as a sticker by laying its text out once in setText and drawing that layout in
 * onDraw. The constructor fixes an anti-aliased 22sp paint, converted with the system display
 * metrics, before setText first runs, so the first layout already uses that size. setText wraps
 * the text at 80% of the screen width and passes the widest line and total height to onMeasure.
 * onDraw then paints the stored layout at the inherited mFrame's top-left corner.
 */
package com.garbezo.sixarmscloud_app.edit_image.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.garbezo.sixarmscloud_app.edit_image.core.IMGText;
import com.garbezo.sixarmscloud_app.edit_image.core.sticker.IMGStickerX;

public class IMGStickerXText extends IMGStickerX {

    /**
     * Shared by every layout this sticker builds; setText recolours it in place rather than
     * creating a new paint.
     */
    private TextPaint mTextPaint;
    /**
     * Rebuilt on each setText call and only read in onDraw, so drawing always shows the most
     * recently set text.
     */
    private StaticLayout mTextLayout;
    private IMGText mText;

    public IMGStickerXText(IMGText text) {
        super();
        mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                Resources.getSystem().getDisplayMetrics()));
        setText(text);
    }

    public void setText(IMGText text) {
        mText = text;
        // The colour must be set before the StaticLayout is built, because the layout draws with
        // this paint.
        mTextPaint.setColor(text.getColor());
        Resources resources = Resources.getSystem();
        // Wrap width is 80% of the system screen width, e.g. 1080 px gives Math.round(864.0f) =
        // 864 px; longer lines break onto new lines.
        mTextLayout = new StaticLayout(text.getText(), mTextPaint,
                Math.round(resources.getDisplayMetrics().widthPixels * 0.8f),
                Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        // The sticker width is the widest laid-out line, not the wrap width, e.g. lines of 500 and
        // 720 px give 720.
        float width = 0;
        for (int i = 0; i < mTextLayout.getLineCount(); i++) {
            width = Math.max(width, mTextLayout.getLineWidth(i));
        }
        onMeasure(width, mTextLayout.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The layout draws from (0,0), so shifting by the frame's top-left places the text inside
        // the sticker; save/restore undoes the shift.
        canvas.translate(mFrame.left, mFrame.top);
        mTextLayout.draw(canvas);
        canvas.restore();
    }
}
