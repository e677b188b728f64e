package tv.alneto.alneto.base.utils;

import android.view.Gravity;
import android.widget.Toast;

import tv.alneto.alneto.RootAPP;

/**
 * 居中 Toast，可在任意线程调用
 */
public class ToastUtils {

    public static void showCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showCenterLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Null or empty messages show nothing.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // The toast is created and shown on the main thread. From any other thread it is posted
        // and appears later.
        UtilsThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(RootAPP.getInstance(), msg, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
