package tv.alneto.alneto.base.utils;

import android.content.SharedPreferences;

/**
 * 键值存储（MMKV 的调用方式，数据存放在 SharedPreferences "MmkvData" 中）
 */
public class MmkvUtils {

    private static SharedPreferences getKv() {
        return UtilsSP.getSharedPreference("MmkvData");
    }

    public static void encode(String key, String value) {
        // apply saves in the background; reads in this process see the new value at once.
        getKv().edit().putString(key, value).apply();
    }

    public static void encode(String key, long value) {
        getKv().edit().putLong(key, value).apply();
    }

    public static void encode(String key, int value) {
        getKv().edit().putInt(key, value).apply();
    }

    /**
     * Returns "" when the key is absent (GooglePayManager's order records test isEmpty()).
     */
    public static String decodeString(String key) {
        // A value saved with a number overload comes back as its text; for example, 5 gives "5".
        Object value = getKv().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    /**
     * Reads a number stored with any encode overload; defaultValue when absent or not a number.
     */
    public static long decodeLong(String key, long defaultValue) {
        Object value = getKv().getAll().get(key);
        // This reads a value saved as int or long; for example, encode(key, 3) reads back as 3,
        // while a saved string "3" gives defaultValue.
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public static int decodeInt(String key, int defaultValue) {
        Object value = getKv().getAll().get(key);
        // A saved long is narrowed to an int, so values outside the int range wrap.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
