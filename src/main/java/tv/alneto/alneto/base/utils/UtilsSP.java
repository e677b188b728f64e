package tv.alneto.alneto.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import tv.alneto.alneto.RootAPP;

/**
 * SharedPreferences 工具类（文件 "SPData"）
 */
public class UtilsSP {

    public static SharedPreferences getSharedPreference(String name) {
        return RootAPP.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSp() {
        // All values here share one file; other names passed to getSharedPreference stay separate.
        return getSharedPreference("SPData");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is saved.
        getSp().edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).commit();
    }
}
