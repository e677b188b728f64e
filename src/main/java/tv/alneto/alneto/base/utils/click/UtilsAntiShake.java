package tv.alneto.alneto.base.utils.click;

import java.util.HashMap;
import java.util.Map;

/**
 * 防抖：同一 key 在间隔内的重复点击返回 true
 */
public class UtilsAntiShake {

    private static final long DEFAULT_TIME = 500;
    /**
     * Entries are never removed, and every key stays referenced for the life of the process.
     */
    private static final Map<Object, Long> lastClickTimes = new HashMap<>();

    public static boolean check(Object key) {
        return checkWithTime(key, DEFAULT_TIME);
    }

    /**
     * True when the previous accepted click on key came less than time ms ago; an accepted click
     * restarts the window.
     */
    public static synchronized boolean checkWithTime(Object key, long time) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        // A rejected click does not move the window. With 500 ms, clicks at 0, 300 and 600 ms give
        // false, true, false.
        if (last != null && now - last < time) {
            return true;
        }
        lastClickTimes.put(key, now);
        return false;
    }
}
