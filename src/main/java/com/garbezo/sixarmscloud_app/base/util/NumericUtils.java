/*
 * Tests whether a string consists only of the ASCII digits 0 to 9.
 */
package com.garbezo.sixarmscloud_app.base.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description：数字工具类
 */
public final class NumericUtils {
    static Pattern sPattern = Pattern.compile("[0-9]*");

    /**
     * 判断str是否全部是数字
     */
    public static boolean isNumeric(String str) {
        // matches() requires the whole string to fit. Because of "*", an empty string returns
        // true, while "-1" and "1.5" return false.
        Matcher isNum = sPattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

}
