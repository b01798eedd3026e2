// Stand-in for MagicaSakura's TintImageView: a plain AppCompatImageView (tinting by skin is not done).
package com.bilibili.magicasakura.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TintImageView extends AppCompatImageView {
    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the image with the colour resource. */
    public void setImageTintList(int colorResId) {
        setImageTintList(android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(getContext(), colorResId)));
    }
}
