/*
 * Converts date-time strings into epoch milliseconds, by default with the yyyy-MM-dd HH:mm:ss
 * pattern in format, and compares them with each other or with the clock. The comparisons go
 * through date2TimeStamp, which turns any failure into 0, so a bad string acts as the epoch
 * instant. isSameDay parses on its own and answers false on failure.
 */
package com.elrelia.yzt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String format = "yyyy-MM-dd HH:mm:ss";

    /**
     * 将字符串按指定格式转为时间戳，解析失败返回 0
     */
    public static long date2TimeStamp(String time, String format) {
        try {
            // A fresh SimpleDateFormat per call means no parser state is shared across threads;
            // building it inside the try means a bad pattern also yields 0.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 将字符串转为时间戳 yyyy-MM-dd HH:mm:ss，解析失败返回 0
     */
    public static long date2TimeStamp(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 时间是否大于当前系统时间
     */
    public static final boolean isThanToday(String d1) {
        long now = System.currentTimeMillis();
        return date2TimeStamp(d1) > now;
    }

    /**
     * d2 是否晚于 d1 时间
     */
    public static final boolean isThan(String d1, String d2) {

        long timeMillis0 = date2TimeStamp(d1);
        long timeMillis1 = date2TimeStamp(d2);

        // If only d1 fails to parse it counts as 0, so any valid d2 after the epoch reads as
        // later.
        return timeMillis1 - timeMillis0 > 0;
    }

    /**
     * d2 是否比 d1 晚超过一天
     */
    public static final boolean isThanOneDay(String d1, String d2) {

        long timeMillis0 = date2TimeStamp(d1);
        long timeMillis1 = date2TimeStamp(d2);

        // Times exactly 24 hours apart give false; one millisecond more gives true.
        return timeMillis1 - timeMillis0 - android.text.format.DateUtils.DAY_IN_MILLIS > 0;
    }

    /**
     * 是否存在同一天
     */
    public static final boolean isSameDay(String d1, String d2) {

        boolean reply = false;

        // This local shadows the static field, hence the qualified name for the pattern.
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.format);
        try {
            Date time1 = format.parse(d1);
            Date time2 = format.parse(d2);

            reply = time1.getYear() == time2.getYear() && time1.getMonth() == time2.getMonth() && time1.getDate() == time2.getDate();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reply;
    }

}
