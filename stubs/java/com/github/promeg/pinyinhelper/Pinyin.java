/*
 * Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.Pinyin (Chinese characters to pinyin).
 * NOTE: this stand-in has no pinyin dictionary. CJK characters are KEPT AS THEY ARE (not turned
 * into pinyin); every other character (ASCII letters, digits, ...) is returned as is too. So
 * toPinyin joins the characters of `str` with `separator`, which is what sorting by it relies on.
 */
package com.github.promeg.pinyinhelper;

public final class Pinyin {

    private Pinyin() {
    }

    /** Each character of `str` in turn, `separator` between them; null or "" is returned as is. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        String sep = separator == null ? "" : separator;
        StringBuilder sb = new StringBuilder(str.length() * (1 + sep.length()));
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (i > 0) {
                sb.append(sep);
            }
            sb.appendCodePoint(cp);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
