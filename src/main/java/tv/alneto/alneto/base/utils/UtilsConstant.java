package tv.alneto.alneto.base.utils;

import java.util.List;

import tv.alneto.alneto.bean.BookRecommendBean;

/**
 * 常量与全局开关
 */
public class UtilsConstant {

    /**
     * UtilsSP key of the server base URL chosen in the settings (debug) screen.
     */
    public static final String KEY_CONFIG_LOCAL_SERVER_URL = "KEY_CONFIG_LOCAL_SERVER_URL";
    /**
     * Ends with a slash, unlike URL_H5, whose paths are added with a leading slash.
     */
    private static final String URL_SERVER = "https://www.videoapp.example/";
    private static final String URL_H5 = "https://www.videoapp.example";

    public static final String H5_URL_ZHU_XIAO = URL_H5 + "/deleteaccount";
    public static final String app_email = "support@videoapp.example";

    /**
     * Delay before the clipboard is read for attribution, in ms.
     */
    public static int APP_PASTING_TIME = 1000;
    /**
     * Event upload period and the exposure time that counts as watched, in ms.
     */
    public static int APP_UPLOAD_TIME = 30 * 1000;

    // 阅读记录 key 前缀 + uid + bookId
    public static final String READ_RECORD = "READ_RECORD";
    public static final String READ_RECORD_INDEX = "READ_RECORD_INDEX";

    // contentSource
    public static final int contentSourceVideo = 1;
    public static final int contentSourceNovel = 2;

    /**
     * Mutable globals shared across screens. They are not persisted and start over with the
     * process.
     */
    public static List<BookRecommendBean> bookRelateList;
    public static boolean LordNext = false;
    public static boolean isChangeLang = false;
    public static boolean needSafe = false;

    /**
     * The server set in the settings screen, else the release server.
     */
    public static String getUrlServer() {
        // A missing or empty saved value falls back to the release server. A saved URL is used
        // exactly as entered.
        String url = UtilsSP.getString(KEY_CONFIG_LOCAL_SERVER_URL, "");
        return UtilsApp.isNullString(url) ? URL_SERVER : url;
    }

    public static String getUrlH5() {
        return URL_H5;
    }

    public static String getUrlShare() {
        // Shared links use the same base as the H5 pages.
        return URL_H5;
    }
}
