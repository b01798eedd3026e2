/*
 * Adds a delete icon to an EditText and keeps it in sync. updateDeleteIcon shows or hides the icon
 * on every text change and focus change. onTouchEvent treats a release over the icon area as a
 * clear. The other three compound drawables are kept whenever the icon is toggled.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.garbezo.sixarmscloud_app.R;

/**
 * An EditText with a delete icon at its right end. The icon shows while the field has focus and
 * holds text; tapping it clears the text and notifies the {@link OnClearListener}. The icon is the
 * right drawable given in the layout, or {@code R.mipmap.delete_gray}.
 */
public class EditTextWithDel extends AppCompatEditText {

    public interface OnClearListener {
        void onClear();
    }

    private Drawable deleteDrawable;
    private OnClearListener onClearListener;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right
        // drawable from the layout.
        deleteDrawable = getCompoundDrawables()[2];
        if (deleteDrawable == null) {
            deleteDrawable = ContextCompat.getDrawable(context, R.mipmap.delete_gray);
        }
        if (deleteDrawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so bounds are set once
            // here. Otherwise the icon would have zero size and not show.
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This sets the icon's initial state. A new field without focus starts with the icon
        // hidden.
        updateDeleteIcon();
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    private void updateDeleteIcon() {
        if (deleteDrawable == null) {
            return;
        }
        // The icon shows only when the field has focus and is not empty.
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The identity check means a clear happens only while the delete icon is the one showing,
        // not when the right slot is empty.
        if (right != null && right == deleteDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included. For example, width 600, right padding 20 and a 48px icon give iconStart
            // 532, so taps at x 532 to 600 clear the text.
            int iconStart = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth()) {
                // Clearing fires onTextChanged, which hides the icon again.
                setText("");
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
                // The release is consumed, so EditText's default handling does not also process
                // it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
