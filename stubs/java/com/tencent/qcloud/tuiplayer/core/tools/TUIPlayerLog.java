// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog (TUIPlayerKit not served): logging through android.util.Log.
package com.tencent.qcloud.tuiplayer.core.tools;

import android.util.Log;

public class TUIPlayerLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String subTag, String msg) {
        Log.v(tag, subTag + ": " + msg);
    }

    public static void i(String tag, String subTag, String msg) {
        Log.i(tag, subTag + ": " + msg);
    }

    public static void w(String tag, String subTag, String msg) {
        Log.w(tag, subTag + ": " + msg);
    }

    public static void e(String tag, String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}
