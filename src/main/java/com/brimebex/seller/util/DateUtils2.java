/*
 * Compares a date string with today's date, at the precision of the given pattern, using
 * Chinese-locale formatting.
 */
package com.brimebex.seller.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期比较。
 */
public class DateUtils2 {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 按pattern的精度比较今天与date：date早于今天返回1，同一天返回0，晚于今天返回-1。
     * 例如pattern为DATE_PATTERN时，只比较年月日。date无法按pattern解析时返回-1。
     */
    public static int compareDate(String date, String pattern) {
        // Locale.CHINA fixes the month and day names for patterns that spell them out.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Formatting now and parsing it back drops whatever the pattern lacks. With
            // DATE_PATTERN, today becomes midnight, so a target on the same day compares equal.
            Date today = format.parse(format.format(new Date()));
            Date target = format.parse(date);
            return today.compareTo(target);
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse gives -1, the same value as a date after today.
            return -1;
        }
    }
}
