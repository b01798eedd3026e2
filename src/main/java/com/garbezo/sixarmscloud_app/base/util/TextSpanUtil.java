/*
 * Builds one styled text from a list of maps, each giving a "string" piece and optional style
 * keys. Pieces are appended in order. Each piece's spans start where the piece begins and cover at
 * most strlength characters from there. Any failure in any piece, such as a value of the wrong
 * boxed type, makes the whole call return null instead of partial text.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.util.HashMap;
import java.util.List;

public final class TextSpanUtil {

    public static SpannableStringBuilder buildSpannable(List<HashMap<String, Object>> strspans, int strlength) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("");

        for (int i = 0; i < strspans.size(); i++) {
            HashMap<String, Object> styleMap = strspans.get(i);
            try {
                // 拼item的源字符串
                int start = spannable.length();
                spannable.append((String) styleMap.get("string"));
                // With strlength 3, "ab" is styled from 0 to min(3,2)=2, and a following "cdef"
                // starts at 2 and is styled to min(5,6)=5, covering only "cde". A strlength of 0
                // gives empty spans. A negative value puts end before start, so setSpan throws and
                // the call returns null.
                int end = Math.min(start + strlength, spannable.length());

                // 设置前景颜色
                if (styleMap.containsKey("foregroundColor")) {
                    // The value must be a boxed Integer; any other type throws ClassCastException
                    // and the call returns null. The same holds for backgroundColor, abSize and
                    // style.
                    int value = (int) styleMap.get("foregroundColor");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(value);
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at start takes the span,
                    // but text inserted at end does not.
                    spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 设置背景颜色
                if (styleMap.containsKey("backgroundColor")) {
                    int value = (int) styleMap.get("backgroundColor");
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(value);
                    spannable.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 需要设置字体大小，使用该属性
                if (styleMap.containsKey("abSize")) {
                    int absize = (int) styleMap.get("abSize");

                    // The single-int constructor takes the size in pixels.
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(absize);
                    spannable.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 设置相对文字大小
                if (styleMap.containsKey("relativeSize")) {
                    // Needs a boxed Float; an Integer such as 2 throws, so callers must pass 2f.
                    float value = (float) styleMap.get("relativeSize");
                    RelativeSizeSpan foregroundColorSpan = new RelativeSizeSpan(value);
                    spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 设置文字下划线
                if (styleMap.containsKey("underline")) {
                    // For underline, delete, superscript and subscript only the key's presence
                    // matters; its value is ignored.
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    spannable.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 设置删除线
                if (styleMap.containsKey("delete")) {
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    spannable.setSpan(strikethroughSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 上标
                if (styleMap.containsKey("superscript")) {
                    SuperscriptSpan superscriptSpan = new SuperscriptSpan();
                    spannable.setSpan(superscriptSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 下标
                if (styleMap.containsKey("subscript")) {
                    SubscriptSpan subscriptSpan = new SubscriptSpan();
                    spannable.setSpan(subscriptSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 设置字体类型
                if (styleMap.containsKey("style")) {
                    int absize = (int) styleMap.get("style");
                    // Takes a Typeface style constant such as Typeface.BOLD.
                    StyleSpan absoluteSizeSpan = new StyleSpan(absize);
                    spannable.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // 超链接
                if (styleMap.containsKey("URL")) {
                    String url = (String) styleMap.get("URL");
                    URLSpan underlineSpan = new URLSpan(url);
                    spannable.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                // Discards everything built so far, including pieces that had succeeded.
                return null;
            }
        }
        return spannable;
    }
}
