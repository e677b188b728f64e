/*
 * Adds the TUI SDK version to a vod player config's ext-info map, and compares dotted version
 * strings part by part as numbers.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.rtmp.TXVodPlayConfig;

import java.util.HashMap;
import java.util.Map;

public class VersionUtils {

    public static void injectSdkVersion(TXVodPlayConfig player) {
        TXVodPlayConfig config = player;
        if (config == null) {
            config = new TXVodPlayConfig();
        }
        Map<String, Object> extInfoMap = config.getExtInfoMap();
        if (extInfoMap == null) {
            extInfoMap = new HashMap<>();
        }
        // The version goes into a nested map stored under the "VOD_KEY_CUSTOM_DATA" entry,
        // replacing anything already stored under that key.
        Map<String, Object> customData = new HashMap<>();
        customData.put("tui_sdk_version", TUIPlayerCore.getSDKVersionStr());
        extInfoMap.put("VOD_KEY_CUSTOM_DATA", customData);
    }

    /**
     * 比较两个版本号
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 如果version1 >= version2返回true，否则返回false
     */
    public static boolean isVersionAtLeast(String version1, String version2) {
        // The strings are split on literal dots, and a missing part counts as 0, so "11.6" and
        // "11.6.0" are equal and give true. Parts compare as integers, so "11.10.0" is newer than
        // "11.6.0". A non-numeric part throws NumberFormatException.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int maxLength = Math.max(v1.length, v2.length);
        for (int i = 0; i < maxLength; i++) {
            int num1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int num2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (num1 > num2) {
                return true;
            } else if (num1 < num2) {
                return false;
            }
        }
        return true; // 版本号相同
    }
}
