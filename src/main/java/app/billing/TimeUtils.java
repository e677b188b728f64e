package app.billing;

import java.util.Date;

public abstract class TimeUtils {
    /**
     * The key is the local time as digits in yyyyMMddHHmmss order, so later times give larger keys
     * within the same format.
     */
    public static final long currentTimeKey() {
        return Long.parseLong(DateFormatter.instance.format(new Date(), "yyyyMMddHHmmss"));
    }

    // A key stays valid during the second it was made and the following one.
    public static final boolean isKeyExpired(long timeKey) {
        // This uses the same format as currentTimeKey, so the two keys can be compared directly.
        long currentKey = Long.parseLong(DateFormatter.instance.format(new Date(), "yyyyMMddHHmmss"));
        // A key is expired unless it equals the current second or the second before it.
        return (currentKey != timeKey) && (currentKey != timeKey + 1);
    }
}
