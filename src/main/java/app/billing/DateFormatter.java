package app.billing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with a pattern; ASCII digits (Locale.US), as TimeUtils parses the result as a
 * number.
 */
public class DateFormatter {
    public static final DateFormatter instance = new DateFormatter();

    public String format(Date date, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe and the
        // instance is shared.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
