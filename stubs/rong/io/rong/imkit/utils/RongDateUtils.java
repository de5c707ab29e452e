// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {
    /** True when the two times are more than intervalSeconds apart. */
    public static boolean isShowChatTime(long currentTime, long preTime, int intervalSeconds) {
        return Math.abs(currentTime - preTime) > intervalSeconds * 1000L;
    }

    /** "HH:mm" today, "昨天 HH:mm" yesterday, else "yyyy-MM-dd HH:mm". */
    public static String getConversationFormatDate(long time, Context context) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = day.getTimeInMillis();
        String clock = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        if (time >= today) {
            return clock;
        }
        if (time >= yesterday) {
            return "昨天 " + clock;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
