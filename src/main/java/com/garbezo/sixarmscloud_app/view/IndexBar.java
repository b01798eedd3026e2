/*
 * Draws a column of letters, each in an equal-height slot between the top and bottom padding, and
 * maps a finger's vertical position to a slot. Touch handling updates selectedIndex, which onDraw
 * uses to colour and embolden the chosen letter, and it calls the listener only when the slot
 * changes. Lifting or cancelling clears the selection, and setLetters copies the list and resets
 * it.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index letters beside a list. Touching or dragging over it reports the
 * letter under the finger to the {@link OnLetterChangeListener} and highlights it.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        /**
         * @param position index of the letter in the list given to {@link #setLetters}
         * @param letter   the letter itself
         */
        void onLetterChange(int position, String letter);
    }

    private static final float TEXT_SIZE_SP = 12f;

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.GRAY;
    private int selectColor = Color.BLACK;
    private int selectedIndex = -1;
    private OnLetterChangeListener onLetterChangeListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp is converted to pixels with scaledDensity, so the letters follow the user's
        // font-size setting.
        paint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        selectedIndex = -1;
        invalidate();
    }

    /**
     * Colour of the letter under the finger.
     */
    public void setSelecColor(int color) {
        this.selectColor = color;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    private float getItemHeight() {
        int count = letters.size();
        // Zero letters give a height of 0, which onDraw and onTouchEvent treat as nothing to draw
        // or hit. Example: 520 px of height minus 20 px of padding, over 25 letters, gives 20 px
        // per slot.
        return count == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Puts the text's vertical centre at the slot's centre, because (ascent + descent) / 2 is
        // the offset of that centre from the baseline and is negative upward. Example: a 20 px
        // slot with ascent -11 and descent 3 gives 10 - (-4) = 14 px below the slot top.
        float baselineOffset = itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == selectedIndex ? selectColor : textColor);
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(letters.get(i), x, getPaddingTop() + itemHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Finds the slot under the finger and clamps it to a valid index, so drags above
                // or below the bar select the first or last letter. Example: with 20 px slots and
                // 10 px top padding, y = 95 gives (int) 4.25 = 4.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Moves within the same slot neither redraw nor call the listener again.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // The highlight ends with the gesture, and the listener is not told about the
                // reset.
                selectedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
