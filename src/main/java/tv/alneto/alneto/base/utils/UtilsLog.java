package tv.alneto.alneto.base.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class UtilsLog {

    private static final String TAG = "UtilsLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // valueOf turns a null message into the text "null", since Log does not accept a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
