package com.garbezo.sixarmscloud_app.view.guideview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A tip shown next to the highlighted view: a text, optionally on a background image and in a
 * text appearance, placed on one side of the highlight ({@link #setAnchor}) and aligned along that
 * side ({@link #setFitPosition}).
 */
public class GuideComponent {

    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_BOTTOM = 4;
    public static final int ANCHOR_OVER = 5;

    public static final int FIT_START = 16;
    public static final int FIT_CENTER = 32;
    public static final int FIT_END = 48;

    private int tipResource;
    private int textStyle;
    private String tipText;
    private int anchor = ANCHOR_BOTTOM;
    private int fitPosition = FIT_CENTER;
    private View.OnClickListener onTipClickListener;

    /** Background image of the tip (a drawable resource); 0 for none. */
    public GuideComponent setTipResource(int resId) {
        this.tipResource = resId;
        return this;
    }

    /** Text appearance style of the tip text; 0 keeps the default white text. */
    public GuideComponent setTextStyle(int styleRes) {
        this.textStyle = styleRes;
        return this;
    }

    public GuideComponent setTipText(String text) {
        this.tipText = text;
        return this;
    }

    /** One of the ANCHOR_* constants; other values fall back to {@link #ANCHOR_BOTTOM}. */
    public GuideComponent setAnchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    /** One of the FIT_* constants; other values fall back to {@link #FIT_CENTER}. */
    public GuideComponent setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
        return this;
    }

    public GuideComponent setOnTipClickListener(View.OnClickListener listener) {
        this.onTipClickListener = listener;
        return this;
    }

    public int getAnchor() {
        return anchor;
    }

    public int getFitPosition() {
        return fitPosition;
    }

    /**
     * This makes a new view on every call; GuideHelper.prepare calls it once per component.
     */
    View createView(Context context) {
        TextView tip = new TextView(context);
        // The padding is 8 dp on every side, truncated rather than rounded; at density 2.0 that is
        // 16 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(pad, pad, pad, pad);
        // White is set before the text appearance, so a style given by setTextStyle can override
        // it.
        tip.setTextColor(0xFFFFFFFF);
        if (textStyle != 0) {
            tip.setTextAppearance(textStyle);
        }
        if (tipResource != 0) {
            tip.setBackgroundResource(tipResource);
        }
        tip.setText(tipText);
        // Without a listener the tip is not clickable, so taps on it reach the overlay's own touch
        // handling.
        if (onTipClickListener != null) {
            tip.setOnClickListener(onTipClickListener);
        }
        return tip;
    }
}
