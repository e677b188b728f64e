package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CustomerServiceView;

/**
 * 用户信息与挽留弹窗数据（保存在 MmkvUtils）
 */
public class UtilsUser {

    private static final String KEY_USER_INFO = "KEY_USER_INFO";
    private static final String KEY_PRODUCT_RETAIN = "KEY_PRODUCT_RETAIN";
    private static final String KEY_TIME_START_CUR = "KEY_TIME_START_CUR";
    private static final String KEY_FLOAT = "KEY_FLOAT";

    /**
     * Cache of the stored user. getUserInfo and setUserInfo keep it and MMKV in step under the
     * class lock.
     */
    private static UserInfo userInfo;

    /**
     * Never null: an empty UserInfo when nobody is logged in.
     */
    public static synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = MmkvUtils.decodeString(KEY_USER_INFO);
            userInfo = UtilsApp.isNullString(json) ? null : UtilsGson.fromJson(json, UserInfo.class);
            // Falls back to an empty user so callers never need a null check.
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        // null is stored as "", which getUserInfo reads as no user. The cache then refills on the
        // next read.
        MmkvUtils.encode(KEY_USER_INFO, info == null ? "" : UtilsGson.toJson(info));
    }

    public static String getToken() {
        return getUserInfo().token;
    }

    public static void setToken(String token) {
        // Changes the cached object in place, then saves the whole user.
        UserInfo info = getUserInfo();
        info.token = token;
        setUserInfo(info);
    }

    public static boolean isGuest() {
        return "Guest".equals(getUserInfo().loginType);
    }

    /**
     * Forgets the user, its session key and the retain offer (log out, account deleted, server
     * switched).
     */
    public static void clearUserData(Activity activity) {
        setUserInfo(null);
        // Drops the session key, so later decrypt calls have no usable key until a new one is set.
        UtilsAES.setTemp("");
        clearBackPayData();
    }

    /**
     * Forgets the retain offer, its start time and the floating button position.
     */
    public static void clearBackPayData() {
        setProductRetain(null);
        // 0 means that no retain countdown runs.
        setTimeStartCur(0L);
        MmkvUtils.encode(KEY_FLOAT, "");
    }

    public static ProductRetainBean getProductRetain() {
        String json = MmkvUtils.decodeString(KEY_PRODUCT_RETAIN);
        return UtilsApp.isNullString(json) ? null : UtilsGson.fromJson(json, ProductRetainBean.class);
    }

    public static void setProductRetain(ProductRetainBean bean) {
        MmkvUtils.encode(KEY_PRODUCT_RETAIN, bean == null ? "" : UtilsGson.toJson(bean));
    }

    /**
     * When the retain countdown started (ms), 0 when none runs.
     */
    public static long getTimeStartCur() {
        return MmkvUtils.decodeLong(KEY_TIME_START_CUR, 0L);
    }

    public static void setTimeStartCur(long time) {
        MmkvUtils.encode(KEY_TIME_START_CUR, time);
    }

    /**
     * Hides the floating retain button and stops its countdown.
     */
    public static void hideFloat(CustomerServiceView floatView, ComTimeCount countTimer) {
        // Either may be null when the screen never created it.
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    public static boolean isShowingDialog(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
