/*
 * Stand-in for Alibaba networksdk's anet.channel.util.StringUtils: the blank check the app uses.
 */
package anet.channel.util;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when `str` has at least one non-whitespace character. */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
