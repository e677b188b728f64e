/*
 * A lazily created singleton over the SharedPreferences file named SPData, obtained from UtilsSP,
 * with one Editor kept for all writes.
 */
package app.util2;

import android.content.SharedPreferences;

import tv.alneto.alneto.base.utils.UtilsSP;

public class SpUtils {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static SpUtils instance;

    private SpUtils() {
        prefs = UtilsSP.getSharedPreference("SPData");
        editor = prefs.edit();
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously and blocks the calling thread until the value is stored,
        // unlike apply.
        editor.commit();
    }

}
