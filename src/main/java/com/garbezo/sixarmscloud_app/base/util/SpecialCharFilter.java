/*
 * Scans a string one UTF-16 unit at a time and returns true at the first character that lies in
 * fixed code point ranges or single values, or that is followed by the keycap combiner; otherwise
 * it returns false.
 */
package com.garbezo.sixarmscloud_app.base.util;

public final class SpecialCharFilter {
    static String idCardRegex = "/^[1-9]\\d{5}(18|19|20|(3\\d))\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$/"; // 身份证号（18位）正则
    static String integerRegex = "^-?[0-9]+"; // 整数正则表达式
    static String specialCharRegex = "/[`~!@#$%^&*()_\\-+=<>?:\"{}|,.\\/;'\\\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘’，。、]/im"; // 包含特殊字符

    public static Boolean containsEmoji(String source) {
        // A null source throws NullPointerException.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {//高位代理项，与下一个字符组合成完整码点
                if (i < source.length() - 1) {
                    // Joins a surrogate pair by the UTF-16 formula. For D83D DE00, 0x3D shifted
                    // left by 10 is 0xF400; adding 0x200 and then 0x10000 gives 0x1F600, which is
                    // inside the tested range. A high surrogate in the last position is skipped.
                    // The low half is not skipped and is checked again through the else branch on
                    // the next pass.
                    int fullCodePoint = ((codePoint - 0xD800) << 10) + (source.charAt(i + 1) - 0xDC00) + 0x10000;
                    if (fullCodePoint >= 0x1D000 && fullCodePoint <= 0x1F77F) {
                        return true;
                    }
                }
            } else {
                if (codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263B) {
                    return true;
                }
                if (codePoint >= 0x2B05 && codePoint <= 0x2B07) {
                    return true;
                }
                if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                    return true;
                }
                if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030
                        || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50
                        || codePoint == 0x231A) {
                    return true;
                }
                // 后跟组合用按键符号
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20E3) {
                    return true;
                }
            }
        }
        return false;
    }
}
