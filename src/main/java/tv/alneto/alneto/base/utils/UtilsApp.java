/*
 * Static helpers used across the app: process detection, status bar and screen metrics, keyboard
 * and clipboard access, string, number, list and color parsing with fallback values, bitmap and
 * file saving, and conversion of video models into player sources. The largest flow is launch
 * attribution. disPatchDeepLink unwraps an incoming URI, opens the video or book it names, logs
 * analytics events and then calls uploadGuiYin. After a delay, uploadGuiYin reads the clipboard,
 * may open content from it, and reports the launch to the server, whose reply can also open
 * content. Both paths share the stored EVENT_IS_FIRST_INSTALL_ADS flag and pass language hints
 * through dealLanguage, and most methods catch and print their own exceptions, returning a
 * fallback value.
 */
package tv.alneto.alneto.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import tv.alneto.alneto.R;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.qcloud.tuiplayer.core.api.model.TUISubtitleSource;

import io.reactivex.Observable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.chapter.ChapterManager;
import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.MyTUIVideoSource;
import tv.alneto.alneto.bean.OpenAppBean;
import tv.alneto.alneto.bean.PastingBean;
import tv.alneto.alneto.bean.event.EventSwitchLanguage;
import tv.alneto.alneto.db.UtilsEvent;

public class UtilsApp {
    /**
     * Process-wide mutable strings; nothing in this class reads or writes them, so their meaning
     * is set by callers elsewhere.
     */
    public static String userCoinsAPP = "";
    public static String userBonusAPP = "";

    /***
     * 动态获取进程的名称
     */

    @RequiresApi(api = Build.VERSION_CODES.P)
    private static String getProcessNameByApplication() {
        // Available only from API 28, which is why isMainProcess takes this path only when SDK_INT
        // is at least 28.
        return Application.getProcessName();
    }

    /**
     * Fallback for older API levels: calls the hidden static ActivityThread.currentProcessName
     * through reflection. Any failure, including the method being absent or blocked, is printed
     * and yields null.
     */
    private static String getProcessNameByReflection() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi") Method declaredMethod = Class.forName("android.app.ActivityThread", false,
                    Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            // A non-String result is ignored, so the method returns null rather than a value of
            // the wrong type.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return processName;
    }

    /**
     * Tells whether this is the app's main process by comparing the process name with the package
     * name. A null name from the reflection path counts as not main, while an exception thrown
     * here counts as main.
     */
    public static boolean isMainProcess() {
        try {
            String str;
            if (Build.VERSION.SDK_INT >= 28) {
                str = getProcessNameByApplication();
                UtilsLog.d("getProcessNameByApplication1 : " + str);
            } else {
                str = getProcessNameByReflection();
                UtilsLog.d("getProcessNameByApplication2 : " + str);
            }
            // A secondary process runs under a name that differs from the bare package name, so it
            // gets false here.
            return "tv.alneto.alneto".equals(str);
        } catch (Exception e) {
            e.printStackTrace();
            // Failing towards true keeps main-process work running when the name cannot be
            // checked.
            return true;
        }
    }

    /**
     * Makes content draw under a transparent status bar. The first child of the content frame
     * stops fitting system windows so it gets no top padding. isDarkTheme true adds the
     * light-status-bar flag, which gives dark icons; false adds LAYOUT_STABLE instead.
     */
    public static void initStatusBarFullScreen(Activity activity, boolean isDarkTheme) {
        try {
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            View contentView = rootView.getChildAt(0);
            contentView.setFitsSystemWindows(false);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    isDarkTheme ? (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            : (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the platform navigation_bar_height dimension, returning 0 when the resource id is 0 or
     * reading fails. The value is the configured size whether or not a bar is shown.
     */
    public static int getNavBarHeight() {
        try {
            Resources res = Resources.getSystem();
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            return id != 0 ? res.getDimensionPixelSize(id) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same lookup as the no-argument overload but through the given context; a missing resource id
     * gives 0 here rather than a dp fallback.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Sets a white status bar with light mode on so its icons stay visible against white; failures
     * are only printed.
     */
    public static void initStatusBar(Activity activity) {
        try {
            StatusBarCompat.setStatusBarColor(activity, UtilsApp.getColor(R.color.white));
            StatusBarCompat.setStatusBarLightMode(activity, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取全面屏尺寸
     */
    public static int[] getFullScreenDpi(Activity activity) {
        // Default 1080 x 1920 is kept when both lookups fail or return non-positive sizes.
        // Display.getRealMetrics is called reflectively for the full physical size; if that
        // throws, the system resources' display metrics are used. Each dimension is checked on its
        // own, so a valid width can pair with the default height.
        int[] dpi = {1080, 1920};
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            Class<?> c = Class.forName("android.view.Display");
            @SuppressLint("DiscouragedPrivateApi")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, outMetrics);
            dpi[0] = outMetrics.widthPixels;
            dpi[1] = outMetrics.heightPixels;

        } catch (Exception e) {
            e.printStackTrace();
            try {
                dpi[0] = Resources.getSystem().getDisplayMetrics().widthPixels;
                dpi[1] = Resources.getSystem().getDisplayMetrics().heightPixels;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (dpi[0] <= 0) {
            dpi[0] = 1080;
        }
        if (dpi[1] <= 0) {
            dpi[1] = 1920;
        }
        return dpi;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // If the status_bar_height id is 0, getDimensionPixelSize throws and the catch leads to
        // the 26 dp fallback below; at density 3.0 that gives 78 px.
        try {
            Resources res = Resources.getSystem();
            return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UtilsApp.dp2px(26);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(Activity activity) {
        // Hides the soft keyboard using the decor view's window token, so it works whichever view
        // has focus; a missing input service is skipped.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空剪切板内容
     */
    public static void clearPasteString() {
        // Sets the current clip back, then replaces it with an empty plain-text clip. uploadGuiYin
        // calls this after reading a matching payload, so the same payload is not handled again.
        ClipboardManager cm = (ClipboardManager) RootAPP.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                ClipData data = cm.getPrimaryClip();
                cm.setPrimaryClip(data);
                cm.setPrimaryClip(ClipData.newPlainText("", ""));  // 清空
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理剪切板内容
     */
    public static String dealPasteString(Activity activity) {
        // Uses only the text of the first clip item. Returns "" when there is no clip, no items or
        // empty text, or when an exception occurs.
        String txt = "";
        try {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = cm.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                CharSequence str = data.getItemAt(0).getText();
                if (!TextUtils.isEmpty(str)) {
                    txt = String.valueOf(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UtilsLog.d("AppUtils", "剪切板内容: " + txt);
        return txt;
    }

    /**
     * 如果字符串为null ，就显示空串
     */
    public static String getStrShowText(String text) {
        // Treats null, "" and the literal "null" in any case as missing and returns "" for them;
        // any other text is returned unchanged.
        return isNullString(text) ? "" : text;
    }

    /**
     * The missing-value check runs before trimming, so " null" is not treated as missing and comes
     * back as "null".
     */
    public static String getStringTrim(String text) {
        if (isNullString(text)) return "";
        return text.trim();
    }

    /**
     * 复制点击的内容
     */
    public static void copy(Activity activity, String text) {
        // Empty text is ignored; otherwise the trimmed text goes to the clipboard and a centered
        // toast confirms it. The activity is used only to read the toast string.
        try {
            if (TextUtils.isEmpty(text)) return;
            ClipboardManager cm = (ClipboardManager) RootAPP.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text.trim());
            ToastUtils.showCenter(activity.getResources().getString(R.string.copy_link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开 link
    public static void openLink(Context activity, String siteUrl) {
        // Starts an ACTION_VIEW intent for the URL. Any failure, such as no app handling the URI,
        // is only printed.
        try {
            Uri uri = Uri.parse(siteUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" for null input and otherwise removes every whitespace character, so "a b\tc"
     * becomes "abc".
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    /**
     * Treats null and "" as equal, so isEquals(null, "") is true. When only str1 is empty, the
     * result is false because str2 is non-empty there.
     */
    public static boolean isEquals(String str1, String str2) {
        try {
            if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
                return true;
            }
            if (TextUtils.isEmpty(str1)) {
                return str2.equals(str1);
            } else {
                return str1.equals(str2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("AppUtils", "isEquals : " + e.getMessage());
        }
        return false;
    }

    /**
     * Resolves a color resource through the application's resources, so no activity context is
     * needed.
     */
    public static int getColor(int color) {
        return UtilsApp.getResoure().getColor(color);
    }

    public static Resources getResoure() {
        return RootAPP.getInstance().getResources();
    }

    /**
     * Returns a fixed label for any non-empty input and "" otherwise; the input's content is not
     * otherwise examined.
     */
    public static String getActionStr(String strBool) {
        if (TextUtils.isEmpty(strBool)) return "";
        return "点赞了";
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives
     * 27.5 + 0.5, which becomes 28 px. Uses the system display metrics, not an activity's.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: at density 2.75, 100 px gives 36.36 + 0.5,
     * truncated to 36 dp.
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getDisplayHeight(Activity activity) {
        // Delegates to getFullScreenDpi, which already falls back to 1920; this default matters
        // only if that call itself throws.
        int windowHeight = 1920;
        try {
            windowHeight = getFullScreenDpi(activity)[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowHeight;
    }

    public static int getDisplayWidth(Activity activity) {
        // Width counterpart of getDisplayHeight, with the same 1080 default.
        int windowWidth = 1080;
        try {
            windowWidth = getFullScreenDpi(activity)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowWidth;
    }


    /**
     * 隐藏状态栏信息
     * 全屏，状态蓝透明
     */
    public static void fullscreen(boolean enable, Activity activity) {
        // enable true clears FLAG_FULLSCREEN and LAYOUT_NO_LIMITS, so the status bar shows and
        // layout stays inside the system bars. enable false sets both flags, so the window covers
        // the whole screen.
        WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
        if (enable) {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(winParams);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(winParams);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * Non-empty and not the literal "null" in any case, so "NULL" counts as null. isNullString is
     * its exact negation.
     */
    public static boolean isNotNullString(String text) {
        return !TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text);
    }

    public static boolean isNullString(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    /**
     * True when at least one character lies in the range checked by isChineseChar; null or empty
     * input gives false.
     */
    public static boolean isChinese(String txt) {
        if (txt == null) return false;
        char[] arr = txt.toCharArray();
        for (char c : arr) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChineseChar(char c) {
        // Range U+4E00 to U+9FA5, the main CJK Unified Ideographs block; characters from extension
        // blocks and CJK punctuation do not count.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    public static Bitmap getBitmapByView(View view) {
        // Destroying the cache first makes buildDrawingCache render the view's current state. The
        // returned bitmap belongs to the view's cache and the next call here destroys it, so keep
        // a copy if it must outlive that.
        view.destroyDrawingCache();
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Null and empty lists both count as empty; isListNull is the exact negation, and getListSize
     * returns 0 for either.
     */
    public static boolean isListNotNull(List list) {
        return null != list && list.size() > 0;
    }

    public static boolean isListNull(List list) {
        return null == list || list.size() == 0;
    }

    public static int getListSize(List list) {
        if (isListNotNull(list)) {
            return list.size();
        }
        return 0;
    }

    public static void showSoftInput(Activity activity, EditText view) {
        try {
            // Runs after 200 ms, then makes the field focusable, moves the cursor to the end of
            // any existing text and asks for the keyboard.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        if (!TextUtils.isEmpty(view.getText())) {
                            view.setSelection(view.getText().toString().length());
                        }
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a system chooser for sharing plain text, with title shown on the chooser; a null
     * activity returns after logging, and the title is not put into the intent as a subject.
     */
    public static void startShare(Activity activity, String title, String content) {
        try {
            UtilsLog.d("startShare title : " + title + " content:" + content);
            if (activity == null) return;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap decodeBase64Image2Bitmap(String base64Code) {
        Bitmap bitmap = null;
        // Strips a header before a comma, so "data:image/png;base64,AAAA" becomes "AAAA"; only
        // input splitting into exactly two parts is changed. Input must be non-null. Returns null
        // when decoding fails or the bytes are not an image.
        if (base64Code.contains(",")) {
            String[] splits = base64Code.split(",");
            if (splits.length == 2) {
                base64Code = splits[1];
            }
        }
        try {
            byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static synchronized void decodeBase64Image(String base64Code, String targetPath) {
        // Skips the save when UtilsAntiShake.check reports true for this path. Decoding and
        // writing run on a background thread, so the method returns before the file exists, and
        // failures there are only printed.
        if (UtilsAntiShake.check(targetPath)) return;
        if (base64Code.contains(",")) {
            String[] splits = base64Code.split(",");
            if (splits.length == 2) {
                base64Code = splits[1];
            }
        }
        String finalBase64Code = base64Code;
        UtilsThread.runOnSubThread(() -> {
            try {
                byte[] buffer = Base64.decode(finalBase64Code, Base64.DEFAULT);
                // 保存
                FileOutputStream out = new FileOutputStream(targetPath);
                out.write(buffer);
                out.flush();
                out.close();
                // 保存图片后发送广播通知更新数据库
                RootAPP.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetPath))));
                ToastUtils.showCenter("图片保存成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 保存图片
     */
    public static synchronized String saveBitmap(Bitmap bm, String path) {
        // Creates the folder if needed and writes a PNG named by the current time to the
        // millisecond, so successive saves get distinct names. The absolute path is returned even
        // when the write step caught an exception; "" comes back only when an exception reaches
        // the outer catch.
        String absolutePath = "";
        try {
            //指定我们想要存储文件的地址
            File fileFolder = new File(path);
            if (!fileFolder.exists()) { //如果目标目录不存在，则创建
                fileFolder.mkdirs();
            }
            //指定我们想要存储文件的地址
            String fileName = "image_" + UtilsTime.getCurDateToString("yyyy_MM_dd_HH_mm_ss_SSS") + ".png";
            File file = new File(path, fileName);
            UtilsLog.d("AppUtils", "保存图片路径 ： " + file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // The quality argument has no effect for PNG, which is lossless.
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {  //当try中抛异常时也执行finally的代码
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 保存图片后发送广播通知更新数据库
            try {
                RootAPP.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            absolutePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return absolutePath;
    }

    /**
     * Returns an empty Book for null input. seriesId goes through getLongByString, so a
     * non-numeric or negative id becomes 0.
     */
    public static Book getBookWithHomeItemBean(HomeItemBean itemBean) {
        Book book = new Book();
        if (itemBean != null) {
            book.bookId = getLongByString(itemBean.seriesId);
            book.coverLink = itemBean.coverLink;
            book.nameWw = itemBean.nameWw;
            book.synopsis = itemBean.synopsis;
            book.newFlag = itemBean.newFlag;
        }
        return book;
    }

    /**
     * Cover, app id and video URL are always copied, while file id and signature are set only when
     * the URL is empty. An exception stops copying at that point, and the partly filled source is
     * still returned; a null model gives a source with no fields set.
     */
    public static synchronized MyTUIVideoSource transToSource(VideoModel videoModel, String fromPage) {
        MyTUIVideoSource source = new MyTUIVideoSource();
        try {
            source.setCoverPictureUrl(videoModel.coverUrl);
            String sign = videoModel.videoSign;
            source.setAppId(videoModel.appId);
            // A signature starting with "gis_" and longer than that prefix has the remainder
            // decrypted with UtilsAES; other signatures pass through unchanged.
            if (UtilsApp.isNotNullString(sign) && sign.startsWith("gis_") && sign.length() > 4) {
                sign = UtilsAES.decrypt(sign.substring(4), UtilsAES.getTemp());
            }
            source.setVideoURL(videoModel.videoUrl);
            if (TextUtils.isEmpty(videoModel.videoUrl)) {
                source.setFileId(videoModel.fileId);
                source.setPSign(sign);
            }

            // Sources built for the main short list always autoplay; elsewhere autoplay follows
            // the model's unlockFlag.
            if (UtilsApp.isEquals(fromPage, "PAGE_FROM_MAIN_SHORT_LIST")) {
                source.setAutoPlay(true);
            } else {
                source.setAutoPlay(videoModel.unlockFlag);
            }

            // An external subtitle is attached only when the URL has a supported suffix; otherwise
            // the source has none.
            String subUrl = videoModel.subtitleUrl;
            if (UtilsApp.isNotNullString(subUrl)) {
                UtilsLog.e("AppUtils", "subtitleUrl ： " + subUrl);
                List<TUISubtitleSource> subtitles = new ArrayList<>();
                TUISubtitleSource webVTTSubtitleSource = getTuiSubtitleSource(subUrl);
                if (webVTTSubtitleSource != null) {
                    subtitles.add(webVTTSubtitleSource);
                    source.setExternalSubtitle(subtitles);
                }
            } else {
                UtilsLog.e("AppUtils", "subtitleUrl ： " + "null");
            }
            // Series and episode fields are copied last, so an earlier exception leaves them
            // unset.
            source.seriesId = videoModel.seriesId;
            source.episodes = videoModel.episodes;
            source.chargeFlag = videoModel.chargeFlag;
            source.seriesEpisodesId = videoModel.seriesEpisodesId;
            source.fromPage = fromPage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    @Nullable
    private static TUISubtitleSource getTuiSubtitleSource(String subUrl) {
        // Chooses the MIME type from the URL suffix: ".vtt" gives text/vtt and ".srt" gives
        // text/x-subrip. Any other suffix, including upper-case ".VTT", gives null.
        if (UtilsApp.isNullString(subUrl)) return null;
        TUISubtitleSource webVTTSubtitleSource = null;
        if (subUrl.endsWith(".vtt")) {
            webVTTSubtitleSource = new TUISubtitleSource(subUrl, "NAME_VIDEO_SUB_TITLE_SOURCE", "text/vtt");
        }
        if (subUrl.endsWith(".srt")) {
            webVTTSubtitleSource = new TUISubtitleSource(subUrl, "NAME_VIDEO_SUB_TITLE_SOURCE", "text/x-subrip");
        }
        return webVTTSubtitleSource;
    }


    /**
     * Converts each model in order with the single-model overload. The list itself must be
     * non-null, and the output always has one entry per input.
     */
    public static synchronized List<MyTUIVideoSource> transToSource(List<VideoModel> models, String fromPage) {
        List<MyTUIVideoSource> sources = new ArrayList<>();
        for (VideoModel videoModel : models) {
            sources.add(transToSource(videoModel, fromPage));
        }
        return sources;
    }

    /**
     * Empty or unparseable input gives 0; the double version below follows the same rule.
     */
    public static float getFloatByString(String a) {
        float b = 0;
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        try {
            b = Float.parseFloat(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static double getDoubleByString(String a) {
        double b = 0;
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        try {
            b = Double.parseDouble(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Same rule as the float version; "3.5" gives 0 because parseInt rejects decimals.
     */
    public static int getIntByString(String a) {
        int b = 0;
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        try {
            b = Integer.parseInt(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Like getIntByString, but negatives are clamped: "-5" parses and then becomes 0, and "abc"
     * gives 0.
     */
    public static long getLongByString(String a) {
        long b = 0;
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        try {
            b = Long.valueOf(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (b < 0) {
            b = 0;
        }
        return b;
    }

    /**
     * Normalizes a decimal string: "1.500" gives "1.5" and "100.00" gives "100", because
     * toPlainString avoids the 1E+2 form that stripTrailingZeros produces. Null or non-numeric
     * input is returned as is.
     */
    public static String getNumberByString(String a) {
        try {
            return new BigDecimal(a).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * Only for logged-in users: sends whether notifications are enabled, with no loading view or
     * network-error UI, and ignores the reply.
     */
    public static void updateUserSetting() {
        if (UtilsLogin.isLogin()) {
            // 上报用户信息
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("notifyOpenFlag", UtilsNotifications.isNotificationEnabled());
            Observable<BaseResultBean> observable = HttpClient.Builder.getService().updateUserSetting(HttpPostJson.getData(baseForm.toJson()));
            HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), observable, new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean desResult) {
                }
            });
        }
    }

    /**
     * Replaces the file, then writes a "file '<entry>'" line and a "duration 3" line for each
     * entry, with no newline after the last. For ["a.jpg","b.jpg"] the content is "file
     * 'a.jpg'\nduration 3\nfile 'b.jpg'\nduration 3". An empty list leaves an empty file.
     */
    public static void writeTxtFile(String filePath, List<String> list) {
        try {
            File file = new File(filePath);
            if (file.exists()) file.delete();
            boolean isSuccess = file.createNewFile();//是否创建成功
            FileWriter fileWriter = new FileWriter(file);//输入写入的流
            BufferedWriter bw = new BufferedWriter(fileWriter);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append("file " + "'" + list.get(i) + "'");
                    sb.append("\n");
                    sb.append("duration 3");
                } else {
                    sb.append("file " + "'" + list.get(i) + "'");
                    sb.append("\n");
                    sb.append("duration 3");
                    sb.append("\n");
                }
            }
            bw.write(new String(sb));
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a color, adding "#" when missing, so "FF5500" becomes "#FF5500". An empty color
     * parses defaults as given, without adding the prefix. Any parse failure returns -1, which is
     * opaque white.
     */
    public static int getColor(String color, String defaults) {
        int colorParse = -0x1;
        try {
            if (TextUtils.isEmpty(color)) {
                colorParse = Color.parseColor(defaults);
            } else {
                if (!color.startsWith("#")) {
                    color = "#" + color;
                }
                colorParse = Color.parseColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorParse;
    }

    /**
     * Returns an empty PackageInfo rather than null when the lookup fails, so callers read default
     * field values instead of crashing.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = new PackageInfo();
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Runs on the UI thread after UtilsConstant.APP_PASTING_TIME. isPlayAfterTarget true means a
     * deep link already opened content, so the server reply is not used to open anything.
     */
    public static void uploadGuiYin(Uri data, Activity mActivity, boolean isPlayAfterTarget, boolean isOnNewIntent) {
        UtilsLog.d("AppUtils", " uploadGuiYin");
        int miniPasting = UtilsConstant.APP_PASTING_TIME;
        UtilsThread.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String pasting = UtilsApp.dealPasteString(mActivity);
                    PastingBean pastingBean = UtilsGson.fromJson(pasting, PastingBean.class);
                    // The clipboard counts as a payload only when it parses into a PastingBean
                    // whose appName matches the expected name, ignoring case. Anything else leaves
                    // isShearPlate false and the clipboard untouched.
                    boolean isShearPlate = pastingBean != null && "Gishort".equalsIgnoreCase(pastingBean.appName);
                    UtilsLog.d("AppUtils", " 是否是剪切板: " + isShearPlate);
                    if (isShearPlate) {
                        UtilsApp.clearPasteString();
                    }
                    // 剪切板跟其他新跳转一致
                    if (isShearPlate && !isPlayAfterTarget) {
                        String sid = pastingBean.sid;
                        String mediaSource = pastingBean.mediaSource;
                        String adSetName = pastingBean.adSetName;
                        int contentSource = pastingBean.contentSource;
                        UtilsApp.dealLanguage(pastingBean.language);
                        if (UtilsConstant.contentSourceVideo == contentSource) {
                            VideoListActivity.launchWithEpisodes(mActivity, sid, pastingBean.sno, pasting, pasting);
                        }
                        if (UtilsConstant.contentSourceNovel == contentSource) {
                            ChapterManager.getInstance().openBook(mActivity, UtilsApp.getLongByString(sid), "shearPlate : " + pasting);
                        }

                        //AAA流程通知
                        Map<String, Object> mapHideLogin = new HashMap<>();
                        mapHideLogin.put("mode", "clipboard");
                        mapHideLogin.put("media_source", mediaSource);
                        mapHideLogin.put("clipboard_time", System.currentTimeMillis() - MainActivity.lastStartTime);
                        mapHideLogin.put("show_id", sid);
                        mapHideLogin.put("clipboard_content", pasting);
                        UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, mapHideLogin);

                        //自动播放事件
                        Map<String, Object> autoMaplMaps = new HashMap<>();
                        autoMaplMaps.put("mode", "auto_playing");
                        autoMaplMaps.put("media_source", mediaSource);
                        autoMaplMaps.put("auto_playing_time", System.currentTimeMillis() - MainActivity.lastStartTime);
                        autoMaplMaps.put("show_id", sid);
                        autoMaplMaps.put("clipboard_content", pasting);
                        UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, autoMaplMaps);


                        // The install event is sent only while the stored flag is missing; the
                        // flag is stored first so later launches do not send it again.
                        if (UtilsApp.isNullString(MmkvUtils.decodeString("EVENT_IS_FIRST_INSTALL_ADS"))) {
                            MmkvUtils.encode("EVENT_IS_FIRST_INSTALL_ADS", "EVENT_IS_FIRST_INSTALL_ADS");
                            Map<String, Object> maplMaps = new HashMap<>();
                            maplMaps.put("utm_campaign", adSetName); //广告组英文
                            maplMaps.put("short_url_key", sid);
                            maplMaps.put("short_url_target", pasting);
                            UtilsEvent.event(UtilsEvent.AppInstall_ADs, UtilsEvent.AppInstall_ADs_CN, maplMaps);
                        }

                        // app_start
                        Map<String, Object> map = new HashMap<>();
                        if (isOnNewIntent) {
                            map.put("scene", "热启动");
                        } else {
                            map.put("scene", "冷启动");
                        }
                        map.put("utm_campaign", adSetName); //广告组英文
                        UtilsEvent.event(UtilsEvent.AppStart_ADs, UtilsEvent.AppStart_ADs_CN, map);
                    }

                    BaseForm baseForm = new BaseForm();
                    // The deep link is reported only on the deep-link path, and the clipboard text
                    // only for a matching payload; otherwise both fields are empty strings.
                    baseForm.addParam("deepLink", isPlayAfterTarget && data != null ? "" + data.toString() : "");
                    baseForm.addParam("shearPlate", isShearPlate ? pasting : "");
                    UtilsLog.d("AppUtils", "openApp");
                    Observable<BaseResultBean<OpenAppBean>> observable = HttpClient.Builder.getService().openApp(HttpPostJson.getData(baseForm.toJson()));
                    HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), observable, new CusObserver<BaseResultBean<OpenAppBean>>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Completion also stores the install flag, so after a finished request
                            // no path sends the install event again.
                            MmkvUtils.encode("EVENT_IS_FIRST_INSTALL_ADS", "EVENT_IS_FIRST_INSTALL_ADS");
                        }

                        @Override
                        public void onNext(BaseResultBean<OpenAppBean> baseResultBean) {
                            // The server's attribution is used only when neither clipboard nor
                            // deep link opened content and the call succeeded; the reply then
                            // chooses series, episode and language. deep_link_time here uses the
                            // server's attributeTime rather than the current time.
                            if (!isShearPlate && !isPlayAfterTarget && baseResultBean.isSuccess()) {
                                OpenAppBean openApp = baseResultBean.data;
                                if (openApp != null && UtilsApp.isNotNullString(openApp.seriesId)) {
                                    String sid = openApp.seriesId;
                                    String mediaSource = openApp.mediaSource;
                                    String adSetName = openApp.groupName;
                                    UtilsApp.dealLanguage(openApp.language);

                                    if (UtilsConstant.contentSourceVideo == openApp.contentSource) {
                                        VideoListActivity.launchWithEpisodes(mActivity, sid, openApp.episode, adSetName, adSetName);
                                    }
                                    if (UtilsConstant.contentSourceNovel == openApp.contentSource) {
                                        ChapterManager.getInstance().openBook(mActivity, UtilsApp.getLongByString(sid), "groupName : " + adSetName);
                                    }


                                    Map<String, Object> mapHideLogin = new HashMap<>();
                                    mapHideLogin.put("mode", "attribution_app_success");
                                    mapHideLogin.put("media_source", mediaSource);
                                    mapHideLogin.put("deep_link_time", openApp.attributeTime - MainActivity.lastStartTime);
                                    mapHideLogin.put("show_id", sid);
                                    UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, mapHideLogin);

                                    //自动播放事件
                                    Map<String, Object> autoMaplMaps = new HashMap<>();
                                    autoMaplMaps.put("mode", "auto_playing");
                                    autoMaplMaps.put("media_source", mediaSource);
                                    autoMaplMaps.put("auto_playing_time", System.currentTimeMillis() - MainActivity.lastStartTime);
                                    autoMaplMaps.put("show_id", sid);
                                    UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, autoMaplMaps);

                                    if (UtilsApp.isNullString(MmkvUtils.decodeString("EVENT_IS_FIRST_INSTALL_ADS"))) {
                                        MmkvUtils.encode("EVENT_IS_FIRST_INSTALL_ADS", "EVENT_IS_FIRST_INSTALL_ADS");
                                        Map<String, Object> maplMaps = new HashMap<>();
                                        maplMaps.put("utm_campaign", adSetName); //广告组英文
                                        maplMaps.put("short_url_key", sid);
                                        maplMaps.put("short_url_target", "");
                                        UtilsEvent.event(UtilsEvent.AppInstall_ADs, UtilsEvent.AppInstall_ADs_CN, maplMaps);
                                    }
                                    // app_start
                                    Map<String, Object> map = new HashMap<>();
                                    if (isOnNewIntent) {
                                        map.put("scene", "热启动");
                                    } else {
                                        map.put("scene", "冷启动");
                                    }
                                    map.put("utm_campaign", adSetName); //广告组英文
                                    UtilsEvent.event(UtilsEvent.AppStart_ADs, UtilsEvent.AppStart_ADs_CN, map);
                                }
                                // Stores the flag even when the reply carried no series id.
                                MmkvUtils.encode("EVENT_IS_FIRST_INSTALL_ADS", "EVENT_IS_FIRST_INSTALL_ADS");
                            }
                        }
                    });
                } catch (Exception e) {
                    UtilsLog.e("AppUtils", " 是否是剪切板: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, miniPasting);
    }

    /**
     * Returns true when, after unwrapping, the URI uses the app's own scheme. It returns false for
     * null input, for other schemes and on an exception. A link on the checked host, or one with
     * the app's scheme, is replaced by its deep_link_value parameter when that is set.
     */
    public static boolean disPatchDeepLink(Uri data, Activity mActivity, boolean isOnNewIntent) {
        try {
            if (data == null) return false;
            if (UtilsApp.isNotNullString(data.getHost()) && "links.example".equalsIgnoreCase(data.getHost())) {
                String deepLinkValue = data.getQueryParameter("deep_link_value");
                if (UtilsApp.isNotNullString(deepLinkValue)) {
                    data = Uri.parse(deepLinkValue);
                }
            } else if ("gishort".equalsIgnoreCase(data.getScheme())) {
                String deepLinkValue = data.getQueryParameter("deep_link_value");
                if (UtilsApp.isNotNullString(deepLinkValue)) {
                    data = Uri.parse(deepLinkValue);
                }
            }
            String scheme = data.getScheme();
            String host = data.getHost();
            String path = data.getPath();

            String language = data.getQueryParameter("lang");
            String adSetName = data.getQueryParameter("adSetName");
            String mediaSource = data.getQueryParameter("mediaSource");
            // Host "player" opens a video and "reader" opens a book; the id is the path without
            // its leading slash, so "/123" gives "123". Other hosts or paths still run the
            // language step and uploadGuiYin.
            if ("gishort".equalsIgnoreCase(scheme)) {
                UtilsApp.dealLanguage(language);
                if ("player".equals(host) || "reader".equals(host)) {
                    if (UtilsApp.isNotNullString(path) && path.startsWith("/")) {
                        boolean isPlayer = "player".equals(host);
                        String sid = path.substring(1, path.length());
                        if (isPlayer) {
                            // A missing or non-numeric episoder parameter gives episode 0 through
                            // getIntByString.
                            int episoder = UtilsApp.getIntByString(data.getQueryParameter("episoder"));
                            String str = data.toString();
                            VideoListActivity.launchWithEpisodes(mActivity, sid, episoder, str, str);
                        } else {
                            String chapter = data.getQueryParameter("chapter");
                            ChapterManager.getInstance().openBook(mActivity, UtilsApp.getLongByString(sid), data.toString());
                        }

                        Map<String, Object> mapHideLogin = new HashMap<>();
                        mapHideLogin.put("mode", "deep_link");
                        mapHideLogin.put("media_source", mediaSource);
                        mapHideLogin.put("deep_link_time", System.currentTimeMillis() - MainActivity.lastStartTime);
                        mapHideLogin.put("show_id", sid);
                        mapHideLogin.put("deep_link", data.toString());
                        UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, mapHideLogin);

                        Map<String, Object> autoMaplMaps = new HashMap<>();
                        autoMaplMaps.put("mode", "auto_playing");
                        autoMaplMaps.put("media_source", mediaSource);
                        autoMaplMaps.put("auto_playing_time", System.currentTimeMillis() - MainActivity.lastStartTime);
                        autoMaplMaps.put("show_id", sid);
                        autoMaplMaps.put("deep_link", data.toString());
                        UtilsEvent.event(UtilsEvent.attribution_analysis, UtilsEvent.attribution_analysis_cn, autoMaplMaps);

                        if (UtilsApp.isNullString(MmkvUtils.decodeString("EVENT_IS_FIRST_INSTALL_ADS"))) {
                            MmkvUtils.encode("EVENT_IS_FIRST_INSTALL_ADS", "EVENT_IS_FIRST_INSTALL_ADS");
                            Map<String, Object> maplMaps = new HashMap<>();
                            maplMaps.put("utm_campaign", adSetName); //广告组英文
                            maplMaps.put("short_url_key", sid);
                            maplMaps.put("short_url_target", data.toString());
                            UtilsEvent.event(UtilsEvent.AppInstall_ADs, UtilsEvent.AppInstall_ADs_CN, maplMaps);
                        }
                        // app_start
                        Map<String, Object> map = new HashMap<>();
                        if (isOnNewIntent) {
                            map.put("scene", "热启动");
                        } else {
                            map.put("scene", "冷启动");
                        }
                        map.put("utm_campaign", adSetName); //广告组英文
                        UtilsEvent.event(UtilsEvent.AppStart_ADs, UtilsEvent.AppStart_ADs_CN, map);
                    }
                }
                // Reached for every URI with the app's scheme; isPlayAfterTarget is true, so the
                // server report cannot open content a second time.
                uploadGuiYin(data, mActivity, true, isOnNewIntent);
                return true;
            }
        } catch (Exception e) {
            UtilsLog.e("AppUtils", " 是否是剪切板: " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, filled white, with the original drawn on
     * top at the origin, so transparent pixels come out white. The input is left unchanged, and
     * null input gives null.
     */
    public static Bitmap addWhiteBackgroundToBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) return null;
        //生成一个新的Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //生成画布
        Canvas canvas;
        try {
            //加载画布
            canvas = new Canvas(newBitmap);
            //填充颜色
            canvas.drawColor(Color.WHITE);
            //绘制原图
            canvas.drawBitmap(bitmap, 0, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBitmap;
    }

    /**
     * matchTxt is compiled as a case-insensitive regular expression, so regex characters in it act
     * as operators, and an invalid pattern leaves the text unstyled. For "Hello hello" and
     * "hello", both words are colored, at 0–5 and 6–11.
     */
    public static SpannableString matchSearchText(int color, String txt, String matchTxt) {
        SpannableString spannableString = new SpannableString(txt);
        try {
            Pattern p = Pattern.compile(matchTxt, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // 对象用来指定span应用在什么范围上，
                // span包括：字体风格、颜色、浮雕(上图中红色字体)、下划线、背景、变形(仿射)还是内嵌制作链接等。
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * isChangeLang is cleared first, so it ends up true only when this call switched language.
     * Nothing happens when the code equals UtilsCommon.getAppLanguage() ignoring case. Otherwise
     * "th" or "th-Th" stores "th", and any other code, including "en", stores "en"; each switch
     * posts EventSwitchLanguage. For example, current "th" and input "fr" stores "en".
     */
    public static void dealLanguage(String language) {
        try {
            UtilsConstant.isChangeLang = false;
            if (isNotNullString(language)) {
                if (!UtilsCommon.getAppLanguage().equalsIgnoreCase(language)) {
                    if ("th".equalsIgnoreCase(language) || "th-Th".equalsIgnoreCase(language)) {
                        MmkvUtils.encode("KEY_LANGUAGE", "th");
                        UtilsConstant.isChangeLang = true;
                        EventBus.getDefault().post(new EventSwitchLanguage());
                        return;
                    }
                    if ("en".equalsIgnoreCase(language)) {
                        MmkvUtils.encode("KEY_LANGUAGE", "en");
                        UtilsConstant.isChangeLang = true;
                        EventBus.getDefault().post(new EventSwitchLanguage());
                        return;
                    }

                    MmkvUtils.encode("KEY_LANGUAGE", "en");
                    UtilsConstant.isChangeLang = true;
                    EventBus.getDefault().post(new EventSwitchLanguage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
