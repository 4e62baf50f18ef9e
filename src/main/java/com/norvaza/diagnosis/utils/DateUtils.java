/*
 * Converts between date strings and epoch milliseconds with fixed patterns. It also turns a past
 * timestamp into a short relative phrase. Each call builds its own SimpleDateFormat with
 * Locale.CHINA, so no formatter is shared between threads. Parse failures return 0 or the input
 * string instead of throwing.
 */
package com.norvaza.diagnosis.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DAY = "yyyy-MM-dd";
    public static final String FORMAT_HM = "HH:mm";

    /**
     * The three units getTimes divides by, in milliseconds.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 当前时间的毫秒数; 拼在网页地址后面, 使每次打开都不走缓存
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 按format解析date, 返回毫秒数; 解析不了时为0
     */
    public static long getCurrentTime(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 距现在多久: 刚刚 / N分钟前 / N小时前 / N天前
     */
    public static String getTimes(long time) {
        // A time in the future gives a negative diff, which falls under the first branch as "刚刚".
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Division truncates: 90 minutes (5,400,000 ms) divided by HOUR gives 1, so it reads
            // "1小时前".
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * 把fromFormat格式的date转成toFormat格式; 解析不了时原样返回
     */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        try {
            Date d = new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(d);
        } catch (ParseException e) {
            // Only a ParseException lands here; the caller gets the input string back.
            return date;
        }
    }
}
