/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings, Date values, second counts and formatted text,
 * and sorts file entries by their creation-time strings. Each method builds its own
 * SimpleDateFormat on every call, so no formatter is shared between calls or threads. A
 * ParseException never reaches the caller. Depending on the method, a parse failure yields 0, the
 * current time or an equal comparison.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.annotation.SuppressLint;

import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Description：时间日期操作工具类
 */
public final class DateUtils {

    /**
     * 将标准时间字符转成时分秒的秒数
     * @param timeStr 时间字符串，比如：2018-07-20 13:00:03
     * @return 时分秒的秒数
     */
    public static int parseTimeOfDaySeconds(String timeStr) {
        // Only the time-of-day fields count and the date part is discarded, so "2018-07-20
        // 08:30:15" gives 8*3600 + 30*60 + 15 = 30615. A string that does not fit the pattern
        // returns 0, the same as midnight.
        try {
            //获取格式化时间对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //获取日历对象
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // Both sdf and calendar use the default time zone, so the hour read back matches the
            // hour written in the string.
            calendar.setTime(sdf.parse(timeStr));
            //获取时分秒
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            //计算出时分秒的秒数
            hourOfDay = hourOfDay * 3600 + minute * 60;
            hourOfDay += seconds;
            return hourOfDay;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 将秒数转成小时：分钟：秒 的格式时间
     * @param totalSeconds 秒数，比如：3061
     * @return 小时：分钟：秒 的格式时间，比如：00:51:01
     */
    public static String formatDuration(int totalSeconds) {
        String str = "00:00:00";
        // Zero and negative inputs both show as "00:00:00".
        if (totalSeconds <= 0) {
            return str;
        } else {
            StringBuilder sb = new StringBuilder();
            //秒数转成时分秒
            int hours = totalSeconds / 3600;
            if (hours > 0) {
                totalSeconds -= hours * 3600;
            }
            int min = totalSeconds / 60;
            if (min > 0) {
                totalSeconds = totalSeconds - min * 60;
            }
            int seconds = totalSeconds;
            String hoursStr = hours + "";
            String minStr = min + "";
            String secondsStr = seconds + "";
            //不足两个位数时，在前面补零
            hoursStr = hours >= 10 ? hoursStr : "0" + hoursStr;
            minStr = min >= 10 ? minStr : "0" + minStr;
            secondsStr = seconds >= 10 ? secondsStr : "0" + secondsStr;

            sb.append(hoursStr).append(":").append(minStr).append(":").append(secondsStr);

            return sb.toString();
        }
    }

    /**
     * 获取指定时间之间的相隔的秒数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 间隔的时间的秒数
     */
    public static int secondsBetween(String startTime, String endTime) {
        // Stays 0 when either string fails to parse, so a parse failure reads the same as two
        // equal times.
        long second = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            java.util.Date date = df.parse(startTime);
            cal.setTime(date);

            java.util.Date endDate = df.parse(endTime);

            long start = date.getTime();
            long end = endDate.getTime();

            // Takes the difference of epoch milliseconds and truncates it toward zero to whole
            // seconds. It is negative when endTime is earlier than startTime. From "13:00:00" to
            // "13:01:30" on the same day gives 90000 ms, so 90.
            second = (end - start) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The narrowing to int only holds gaps up to about 68 years.
        return (int) second;
    }

    /**
     * 按创建时间对文件列表进行降序排序
     */
    public static void sortByCreateTimeDesc(List<FileBean> fileBeans) {
        //排序
        Collections.sort(fileBeans, new Comparator<FileBean>() {
            // Orders newest first: a later createTime sorts ahead of an earlier one. A pair that
            // fails to parse, including a null createTime, compares as equal.
            @Override
            public int compare(FileBean o1,
                               FileBean o2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1;
                Date d2;
                try {
                    d1 = sdf.parse(o1.createTime);
                    d2 = sdf.parse(o2.createTime);
                    if (d1.getTime() > d2.getTime()) {
                        return -1;//Desc,降序
                    } else if (d1.getTime() < d2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    /**
     * 按指定格式解析时间字符串，解析失败时返回当前时间
     */
    public static Date parseDate(String datestr, String formatstr) {
        // An invalid pattern makes this constructor throw IllegalArgumentException, which this
        // method does not catch.
        SimpleDateFormat sdf = new SimpleDateFormat(formatstr);
        Date d;
        try {
            d = sdf.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input falls back to the current time rather than null, so the result
            // alone does not show that parsing failed.
            d = new Date();
        }
        return d;
    }


    /**
     * 获取当前时间并格式化，格式：yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        // Uses the device's default time zone and locale.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = sdf.format(date);
        return s;
    }

    /**
     * 获取当前日期，以规定的格式返回
     * @param pattern 格式，比如yyyy-MM-dd HH:mm:s
     * @return 格式化后的时间字符串
     */
    public static String formatCurrentTime(String pattern) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String s = sdf.format(date);
        return s;
    }


    /**
     * @param format 格式，比如yyyy-MM-dd HH:mm:ss
     * @param days   明天传1，昨天传-1，以此类推
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateAfterDays(String format, int days) {
        Date date = new Date();
        Date dateNow = new Date();//取当前时间
        Calendar calendar = Calendar.getInstance();//得到日历
        calendar.setTime(date);//把当前时间赋给日历
        // Adding to DAY_OF_MONTH rolls over month and year boundaries, so days = 1 on 31 December
        // yields 1 January of the next year. Negative days go backwards the same way.
        calendar.add(Calendar.DAY_OF_MONTH, days);  //设置为明天,昨天是-1
        date = calendar.getTime();   //这个时间就是日期往后推days天的结果
        // format must be a valid SimpleDateFormat pattern, or the constructor throws.
        String afterDate = new SimpleDateFormat(format).format(date);
        return afterDate;
    }

}
