// Stand-in for Android-PickerView's WheelView: a vertical list of text items with one selected item
// in the centre row; dragging up/down moves the selection by one item per row height.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private String label;
    private boolean centerLabel = true;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private DividerType dividerType = DividerType.FILL;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private OnItemSelectedListener listener;
    private float lastY;
    private float dragged;

    /**
     * This stub has only the Context constructor; Android-PickerView's WheelView also takes an
     * AttributeSet, which is needed to inflate it from XML.
     */
    public WheelView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xff2a2a2a);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xffa8a8a8);
        dividerPaint.setColor(0xffd5d5d5);
        setTextSize(18 * density);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        setCurrentItem(currentItem);
    }

    public List<String> getItems() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        int count = items.size();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextSize(float sizePx) {
        centerPaint.setTextSize(sizePx);
        outerPaint.setTextSize(sizePx * 0.8f);
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier >= 1f) {
            lineSpacingMultiplier = multiplier;
        }
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int offset) {
        int count = items.size();
        int index = currentItem + offset;
        if (cyclic && count > 0) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            String text = items.get(index);
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            if (label != null && (offset == 0 || !centerLabel)) {
                text = text + label;
            }
            canvas.drawText(text, x, centerY + offset * row + paint.getTextSize() / 3f, paint);
        }
        float left = dividerType == DividerType.WRAP ? getWidth() * 0.15f : 0f;
        float right = dividerType == DividerType.WRAP ? getWidth() * 0.85f : getWidth();
        canvas.drawLine(left, centerY - row / 2f, right, centerY - row / 2f, dividerPaint);
        canvas.drawLine(left, centerY + row / 2f, right, centerY + row / 2f, dividerPaint);
    }

    /**
     * In this stub, a drag moves the selection one row at a time while the finger is still moving
     * and calls the listener immediately; there is no fling or settling scroll after release as in
     * Android-PickerView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / rowHeight());
                if (steps != 0) {
                    dragged -= steps * rowHeight();
                    int next = cyclic ? indexAt(steps) : currentItem + steps;
                    int before = currentItem;
                    setCurrentItem(next);
                    if (before != currentItem && listener != null) {
                        listener.onItemSelected(currentItem);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

}
