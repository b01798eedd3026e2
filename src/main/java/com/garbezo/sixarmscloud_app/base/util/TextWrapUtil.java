/*
 * Rewrites a TextView's text with explicit line breaks, placed where the view's paint says a line
 * would overflow the width inside its padding. A line that fits is kept as it is, and one that
 * does not is broken character by character.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.graphics.Paint;
import android.util.Log;
import android.widget.TextView;

public final class TextWrapUtil {

    /**
     * 强制换行
     * 按 TextView 可用宽度逐字测量，放不下时插入换行符“\n”
     * */
    public static String wrapText(TextView textView) {
        String str = textView.getText().toString();
        Paint tpaint = textView.getPaint();
        // The width comes from the laid-out view. Before layout it is 0, and then every character
        // lands on its own line because of the line-start rule below.
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        float tvHight = textView.getHeight();
        Log.i("AutoTest", "tvHight=" + tvHight);
        // Carriage returns are dropped and the text is split on newlines. split discards trailing
        // empty pieces.
        String[] s = str.replaceAll("\r", "").split("\n");
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : s) {
            if (tpaint.measureText(item) <= width) {//不需要换行的情况
                stringBuilder.append(item);
            } else {//一行中放不完的情况
                float sum = 0;
                // Example: width 100 with every character 30 wide, so "abcd" measures 120. a, b
                // and c bring sum to 90, and d would reach 120. A newline is added, i steps back,
                // and d starts the next line, giving "abc\nd".
                for (int i = 0; i != item.length(); ++i) {
                    String tempText = String.valueOf(item.charAt(i));
                    float currentwidth = tpaint.measureText(tempText);
                    currentwidth += sum;
                    // 行首的字即使放不下也直接放入，避免无限换行
                    if (currentwidth <= width || sum == 0) {
                        sum = currentwidth;
                        stringBuilder.append(item.charAt(i));
                    } else {//一行放不完的情况，进行换行处理
                        sum = 0;
                        stringBuilder.append("\n");
                        i--;//放不完的字再放到下一行
                    }
                }
            }
            stringBuilder.append("\n");
        }
        //原文不以换行符结尾时，移除最后添加的换行符
        if (!str.endsWith("\n")) {
            // An empty text becomes "\n" in the loop, and this removal turns it back into the
            // empty string.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
}
