package com.vallavel.ruler.utils;

import java.util.Locale;

/**
 * Converts between seconds from midnight and the "HH:mm" labels of the ruler.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * Formats seconds from midnight as "HH:mm"; times past midnight wrap to the next day
     * (86400 gives "00:00").
     */
    public static String format(int seconds) {
        // The double modulo keeps negatives in range: -60 gives 86340, which is "23:59", and 90000
        // gives 3600, which is "01:00".
        int daySeconds = ((seconds % 86400) + 86400) % 86400;
        return String.format(Locale.US, "%02d:%02d", daySeconds / 3600, daySeconds % 3600 / 60);
    }

    /**
     * Parses "HH:mm" or "HH:mm:ss" to seconds from midnight; a malformed text gives 0.
     */
    public static int parse(String time) {
        if (time == null) {
            return 0;
        }
        // Fields are not range checked, so "25:70" gives 94200. An empty field makes parseInt
        // throw, which gives 0.
        String[] parts = time.trim().split(":");
        try {
            int seconds = Integer.parseInt(parts[0]) * 3600;
            if (parts.length > 1) {
                seconds += Integer.parseInt(parts[1]) * 60;
            }
            if (parts.length > 2) {
                seconds += Integer.parseInt(parts[2]);
            }
            return seconds;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
