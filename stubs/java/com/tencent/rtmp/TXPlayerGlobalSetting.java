// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXPlayerGlobalSetting: the global cache settings, kept in memory.
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static long maxCacheSize;
    private static String cacheFolderPath;

    public static long getMaxCacheSize() {
        return maxCacheSize;
    }

    public static void setMaxCacheSize(int size) {
        maxCacheSize = size;
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }
}
