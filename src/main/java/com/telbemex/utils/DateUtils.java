package com.telbemex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the app.
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The date the text gives in the pattern, or null when it doesn't parse.
     */
    public static Date parseDate(String text, String pattern) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The weekday of the date, e.g. "星期一".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Today plus the given number of days, as "yyyy-MM-dd"; the days may arrive as "30" or "30.0".
     * Today when the text is no number.
     */
    public static String getCurrentAdd(String days) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.add(Calendar.DATE, (int) Double.parseDouble(days));
        } catch (NumberFormatException | NullPointerException e) {
            // no duration: today
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
