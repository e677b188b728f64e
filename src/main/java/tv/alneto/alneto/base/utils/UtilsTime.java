package tv.alneto.alneto.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class UtilsTime {

    /**
     * Countdown text "HH:mm:ss" for a duration in milliseconds.
     */
    public static String getDateTaskStr2(long millis) {
        // A negative duration shows as 00:00:00. Hours are not capped: 90061000 ms gives 25:01:01.
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Whole minutes of a duration in milliseconds, two digits.
     */
    public static String getDateTaskStrMinute(long millis) {
        // Minutes are not reduced by hours: 3725000 ms gives 62.
        return String.format(Locale.US, "%02d", Math.max(0, millis / 1000) / 60);
    }

    /**
     * Seconds within the minute of a duration in milliseconds, two digits.
     */
    public static String getDateTaskStrSecond(long millis) {
        return String.format(Locale.US, "%02d", Math.max(0, millis / 1000) % 60);
    }

    public static String getCurDateToString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * Parses date with pattern to epoch milliseconds; 0 when it does not parse.
     */
    public static long getDateToLong(String date, String pattern) {
        try {
            // Locale.US keeps digits and month names fixed whatever the device language. The
            // device time zone applies. A null date or pattern also falls to the catch.
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
