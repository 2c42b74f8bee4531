/*
 * Parses a date string into epoch milliseconds; the one-argument form always uses yyyy-MM-dd
 * HH:mm:ss.
 */
package com.elrelia.yzt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtils {
    /**
     * 将时间按指定格式转化为时间戳，解析失败返回 0
     */
    public static long getTimeStamp(String date,String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            // Only ParseException is caught and turned into 0; a null date, or an invalid pattern
            // at construction, throws to the caller.
            return simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static final String DateFormat="yyyy-MM-dd HH:mm:ss";

    public static long getTimeStamp(String date) {
        return getTimeStamp(date,"yyyy-MM-dd HH:mm:ss");
    }
}
