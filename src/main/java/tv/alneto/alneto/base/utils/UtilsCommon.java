/*
 * Static helpers for an Android app, reached through the application instance from RootAPP. They
 * render a PDF's pages to saved bitmaps, draw a View into a one-page PDF, launch crop, editor and
 * gallery screens, read resources, choose and apply the app language, build a persistent device
 * id, and compose a feedback mailto intent. PDF-to-image work runs on a worker thread through
 * UtilsThread, and its result is posted back to the UI thread. The permission flows build a
 * permission list by SDK level, show a rationale dialog first, then either continue or open the
 * app's settings page. The device id is kept in UtilsSP under "DEVICE_ID", and the language choice
 * is read from MmkvUtils under "KEY_LANGUAGE".
 */
package tv.alneto.alneto.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.LocaleList;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.request.ExplainScope;

import tv.alneto.alneto.R;
import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.http.download.HttpDownload;

import com.permissionx.guolindev.PermissionX;

public class UtilsCommon {
    /**
     * These are the bounds used by getMaxRecordTime. Because the upper bound equals
     * Integer.MAX_VALUE, only values below MIN_RECORD_TIME are changed.
     */
    private static final int MAX_RECORD_TIME = Integer.MAX_VALUE;
    private static final int MIN_RECORD_TIME = 0;


    /**
     * Opens the file read-only on a worker thread and renders each page into an ARGB_8888 bitmap
     * the size of that page. Each bitmap is saved under the download directory's "images" path.
     * Afterwards it posts exactly one of onSuccess or onFailed to the UI thread. A PDF with zero
     * pages skips the loop and still reports success.
     */
    public static void convertPdfToImages(File pdfFile, OnConvertPdfToImagesCallBack mOnConvertPdfToImagesCallBack) {
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(
                            pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                    PdfRenderer renderer = new PdfRenderer(fileDescriptor);
                    // The page count is read on every pass. Pages are handled strictly in order,
                    // so a failure on page n leaves pages 0 to n-1 already saved.
                    for (int i = 0; i < renderer.getPageCount(); i++) {
                        // PdfRenderer allows only one open page at a time, so the close at the end
                        // of this iteration must run before the next openPage.
                        PdfRenderer.Page page = renderer.openPage(i);

                        // 创建一个新的 Bitmap，并设置背景颜色为纯白色
                        Bitmap bitmap = UtilsApp.addWhiteBackgroundToBitmap(
                                Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));

                        // 将内容渲染到 Bitmap，此时背景已经是白色
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                        // 保存 Bitmap
                        UtilsApp.saveBitmap(bitmap, HttpDownload.getDownloadDirectory() + "images");

                        // Without this close, the next openPage call throws and the whole
                        // conversion goes to onFailed.
                        page.close();
                    }
                    // The renderer is closed before the descriptor it was built from.
                    renderer.close();
                    fileDescriptor.close();
                    // The listener runs on the UI thread so it can touch views. An exception it
                    // throws is caught inside this posted task and only printed.
                    UtilsThread.runOnUiThread(() -> {
                        if (mOnConvertPdfToImagesCallBack != null) {
                            try {
                                mOnConvertPdfToImagesCallBack.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure in opening, rendering or saving lands here. Because e is never
                    // reassigned, the posted lambda can capture it.
                    e.printStackTrace();
                    UtilsThread.runOnUiThread(() -> {
                        if (mOnConvertPdfToImagesCallBack != null) {
                            try {
                                mOnConvertPdfToImagesCallBack.onFailed(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for media or storage permissions, then draws the view into a single PDF page sized to
     * the view's current width and height. The file is written as "test_" plus the current millis
     * plus ".pdf" in the download directory. A view that has not been laid out has zero width, and
     * PageInfo.Builder rejects non-positive sizes, so that case reaches onFailed.
     */
    public static void createPdf(FragmentActivity activity, View view, OnPDFCreateCallBack back) {
        List<String> listPermission = new ArrayList<>();
        // On SDK 33 and above, the per-media read permissions are requested. Below that, the broad
        // external-storage pair is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            listPermission.add(Manifest.permission.READ_MEDIA_IMAGES);
            listPermission.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // explainReasonBeforeRequest shows the rationale dialog, with allow and deny buttons, for
        // the listed permissions before the system prompt appears.
        PermissionX.init(activity).permissions(listPermission).explainReasonBeforeRequest().onExplainRequestReason(
                        (ExplainScope request, List<String> deniedList) -> {
                            request.showRequestReasonDialog(deniedList, "PDF转功能需要您同意以下权限才能正常使用", "允许", "拒绝");
                        })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    try {
                        // If any permission is denied, neither callback fires. The user is sent to
                        // the app's settings page instead.
                        if (allGranted) {
                            // 创建一个 PdfDocument
                            PdfDocument document = new PdfDocument();

                            // 开始一页
                            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(view.getWidth(),
                                    view.getHeight(), 1).create();
                            // Page number 1 is the only page this document ever gets.
                            PdfDocument.Page page = document.startPage(pageInfo);

                            // 绘制 View 的内容到 PDF
                            view.draw(page.getCanvas());

                            // 完成页面
                            document.finishPage(page);

                            // 保存 PdfDocument 到文件
                            String file = HttpDownload.getDownloadDirectory() + "test_" + System.currentTimeMillis() + ".pdf";
                            // A write failure closes the document and is passed on to the catch
                            // below, so onFailed runs instead of onSuccess.
                            try {
                                document.writeTo(new FileOutputStream(new File(file)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                document.close();
                                throw e;
                            }

                            // 关闭 PdfDocument
                            document.close();
                            back.onSuccess();
                        } else {
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs a package URI. It is built
                            // here from UtilsApp.getPackageInfo for this activity.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", UtilsApp.getPackageInfo(activity).packageName, null));
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A null back, or a listener that throws, ends up printed here rather than
                        // crashing the permission callback.
                        try {
                            e.printStackTrace();
                            back.onFailed(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Listener for convertPdfToImages. One of the two methods is posted to the UI thread per call,
     * and only when the listener is non-null.
     */
    public interface OnConvertPdfToImagesCallBack {
        void onSuccess();

        void onFailed(Exception e);
    }

    /**
     * Listener for createPdf. Neither method is called when permission is denied.
     */
    public interface OnPDFCreateCallBack {
        void onSuccess();

        void onFailed(Exception e);
    }

    /**
     * Starts a UCrop screen from a local file path. The output JPEG is named "crop_" plus a
     * millisecond timestamp inside UtilsDataManager.getImageFileDir(), so crops started in
     * different milliseconds never overwrite each other. The result comes back to the activity
     * under requestCode.
     */
    public static void crop(Activity activity, @NonNull String path, int requestCode) {
        Uri source = Uri.fromFile(new File(path));
        String fileName = "crop_" + UtilsTime.getCurDateToString("yyyy_MM_dd_HH_mm_ss_SSS");
        UCrop uCrop = UCrop.of(
                source,
                Uri.fromFile(new File(UtilsDataManager.getImageFileDir(),
                        fileName + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        // The dimmed area outside the crop frame is drawn as a circle.
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false); // 隐藏中间九宫格线条
        // A 62:90 ratio makes the frame taller than it is wide. For example, a 620-pixel-wide crop
        // is 900 pixels high.
        options.withAspectRatio(62f, 90f); // 设置裁剪框比例
        // The toolbar, status bar and control colors come from app resources through
        // getColor(int), so they follow the app's resource configuration.
        options.setToolbarColor(UtilsCommon.getColor(R.color.colorPrimary));
        options.setStatusBarColor(UtilsCommon.getColor(R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(UtilsCommon.getColor(R.color.white));
        // A value of 100 keeps the crop's JPEG output at maximum quality.
        options.setCompressionQuality(100);
        uCrop.withOptions(options);
        uCrop.start(activity, requestCode);
    }

    /**
     * Uses the same options as the Activity version. Starting with the fragment as well as its
     * context sends the result to this fragment under requestCode.
     */
    public static void crop(Fragment fragment, @NonNull String path, int requestCode) {
        Uri source = Uri.fromFile(new File(path));
        String fileName = "crop_" + UtilsTime.getCurDateToString("yyyy_MM_dd_HH_mm_ss_SSS");
        UCrop uCrop = UCrop.of(
                source,
                Uri.fromFile(new File(UtilsDataManager.getImageFileDir(),
                        fileName + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false); // 隐藏中间九宫格线条
        options.withAspectRatio(62f, 90f); // 设置裁剪框比例
        options.setToolbarColor(UtilsCommon.getColor(R.color.colorPrimary));
        options.setStatusBarColor(UtilsCommon.getColor(R.color.colorPrimaryDark));
        options.setActiveControlsWidgetColor(UtilsCommon.getColor(R.color.white));
        options.setCompressionQuality(100);
        uCrop.withOptions(options);
        uCrop.start(fragment.getContext(), fragment, requestCode);
    }

    /**
     * Builds an output URI of "edit_" plus a millisecond timestamp ".jpg" in the image directory.
     * It passes the source and output URIs to l2.a_2.b, then calls c with the activity and the
     * fixed code 1013. Callers matching results must use 1013, because the code is not a
     * parameter.
     */
    public static void toEdit(Activity activity, Uri imageUri) {
        String fileName = "edit_" + UtilsTime.getCurDateToString("yyyy_MM_dd_HH_mm_ss_SSS") + ".jpg";
        l2.a_2 photoEditorIntentBuilder = l2.a_2.b(
                imageUri,
                Uri.fromFile(new File(UtilsDataManager.getImageFileDir(), fileName)));
        photoEditorIntentBuilder.c(activity, 1013);

    }

    /**
     * Same as the Activity version, but it calls d with the fragment and the same fixed code 1013.
     */
    public static void toEdit(Fragment fragment, Uri imageUri) {
        String fileName = "edit_" + UtilsTime.getCurDateToString("yyyy_MM_dd_HH_mm_ss_SSS") + ".jpg";
        l2.a_2 photoEditorIntentBuilder = l2.a_2.b(
                imageUri,
                Uri.fromFile(new File(UtilsDataManager.getImageFileDir(), fileName)));
        photoEditorIntentBuilder.d(fragment, 1013);

    }

    /**
     * 将 11 位手机号的第 4 到第 7 位替换为 ****
     */
    public static String dealPhone(String phone) {
        // Only a non-empty string of exactly 11 characters is masked. For example, "13812345678"
        // becomes "138****5678", because indices 3 to 6 are replaced by four stars and the length
        // stays 11. Null, empty or other lengths are returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            StringBuilder sb = new StringBuilder(phone);
            sb.replace(3, 7, "****");
            sb.substring(7, 11);
            phone = sb.toString();
        }
        return phone;
    }

    private String getDate() {
        Date date = new Date();
        // "dd" gives the two-digit day of month in the default time zone, so the 5th returns "05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");//设置日期格式
        return simpleDateFormat.format(date);// new Date()为获取当前系统时间，也可使用当前时间戳
    }

    public static int getColor(String color) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names. It throws
        // IllegalArgumentException for anything else, and this method does not catch it.
        return Color.parseColor(color);
    }

    public static int getColor(int resIntanceId) {
        // Reads through application resources, so no activity theme is applied to the lookup.
        return getResoure().getColor(resIntanceId);
    }

    public static int randomColor() {
        Random random = new Random();
        // nextInt(150) gives 0 to 149, so each channel falls between 50 and 199. This keeps colors
        // away from near-black and near-white. Color.rgb makes the result fully opaque.
        int red = random.nextInt(150) + 50;
        int green = random.nextInt(150) + 50;
        int blue = random.nextInt(150) + 50;
        int color = Color.rgb(red, green, blue);
        return color;
    }

    /**
     * Returns a fresh model for each call: a 1920x1080 canvas, white text, 48dp converted to
     * pixels by UtilsApp.dp2px, and no bold style.
     */
    public static TXSubtitleRenderModel getTXSubtitleRenderModel() {
        TXSubtitleRenderModel txSubtitleRenderModel = new TXSubtitleRenderModel();
        txSubtitleRenderModel.canvasWidth = 1920;
        txSubtitleRenderModel.canvasHeight = 1080;
        txSubtitleRenderModel.fontColor = Color.WHITE;
        txSubtitleRenderModel.fontSize = UtilsApp.dp2px(48f);
        txSubtitleRenderModel.isBondFontStyle = false;
        return txSubtitleRenderModel;
    }

    /**
     * Returns the default WebView user agent, URL-encoded as UTF-8. For example, "Mozilla/5.0
     * (Linux" becomes "Mozilla%2F5.0+%28Linux". It returns an empty string if the agent is empty
     * or any step throws.
     */
    public static String getDefaultUserAgent() {
        String defaultUserAgent = "";
        try {
            String s = WebSettings.getDefaultUserAgent(RootAPP.getInstance());
            if (!TextUtils.isEmpty(s)) {
                defaultUserAgent = URLEncoder.encode(s, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultUserAgent;
    }

    public static float getDimens(int resIntanceId) {
        // getDimension returns the pixel size, as a float, after applying the display metrics.
        return getResoure().getDimension(resIntanceId);
    }

    public static Drawable getDrawable(int resIntanceId) {
        // The drawable is resolved against the application instance, so theme attributes use the
        // application's theme.
        Drawable mDrawable = ContextCompat.getDrawable(RootAPP.getInstance(), resIntanceId);
        return mDrawable;
    }


    public static Resources getResoure() {
        // The resource helpers in this class all go through here, so RootAPP.getInstance() must be
        // set before any of them runs.
        return RootAPP.getInstance().getResources();
    }

    public static String getString(int resIntanceId) {
        return getResoure().getString(resIntanceId);
    }

    public static String[] getStringArray(int resIntanceId) {
        return getResoure().getStringArray(resIntanceId);
    }

    public static void removeSelfFromParent(View v) {
        // A null view or a view with no parent is a no-op. Detaching first is what lets the view
        // be added to another parent, because addView throws for a child that already has one.
        if (v == null) {
            return;
        }
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(v);
        }
    }


    /**
     * Returns false for null or empty input and for any exception. Otherwise the whole string must
     * match the pattern.
     */
    public static boolean validateEmail(String email) {
        try {
            // 检查邮箱是否为空
            if (TextUtils.isEmpty(email)) {
                return false;
            }

            // 邮箱格式校验的正则表达式
            String emailRegex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
            Pattern pattern = Pattern.compile(emailRegex);
            Matcher matcher = pattern.matcher(email);

            // 判断邮箱是否匹配正则表达式
            return matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Maps the app language to a Locale: "th" or "th-Th", in any case, gives Thai, and anything
     * else gives English. It sets that locale as the process default LocaleList and writes it into
     * the given context's Resources configuration.
     */
    public static void switchLanguage(Context mContext) {
        String appLanguage = getAppLanguage();
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = null;
        if ("th".equalsIgnoreCase(appLanguage) || "th-Th".equalsIgnoreCase(appLanguage)) {
            locale = new Locale("th", "");
        } else {
            locale = Locale.ENGLISH;
        }
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        mContext.createConfigurationContext(config);
        // updateConfiguration changes the context's Resources in place, so later string lookups on
        // this context use the new locale.
        mContext.getResources().updateConfiguration(config, dm);
    }

    /**
     * A stored "KEY_LANGUAGE" value wins and is returned without filtering. Otherwise the system
     * language is kept only if it is "en" or "th". For example, a system language of "fr" yields
     * "en".
     */
    public static String getAppLanguage() {

        String lang = MmkvUtils.decodeString("KEY_LANGUAGE");
        if (UtilsApp.isNullString(lang)) {
            lang = getSysLanguage();
            if ("en".equalsIgnoreCase(lang) || "th".equalsIgnoreCase(lang)) {

            } else {
                lang = "en";
            }
        }
        UtilsLog.d("UtilsCommon", "getAppLanguage: " + lang);
        return lang;
    }

    /**
     * Reads the first locale of the application's configuration and returns its language code,
     * such as "th". It returns an empty string if the lookup throws.
     */
    public static String getSysLanguage() {
        String sysLanguage = "";
        try {
            Resources rs = RootAPP.getInstance().getResources();
            Configuration config = rs.getConfiguration();
            Locale locale = config.getLocales().get(0);
            sysLanguage = locale.getLanguage();
            String sysCountry = locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        UtilsLog.d("UtilsCommon", "sysLanguage: " + sysLanguage);
        return sysLanguage;
    }

    /**
     * Builds a permission list: CAMERA when isViedo is true, since openMatisse then enables
     * capture, plus media or storage permissions by SDK level. It opens the picker only if all are
     * granted. Otherwise it opens this app's settings page, and exceptions are only printed.
     */
    public static void selectImage(Fragment fragment, int requestCode, Set<com.zhihu.matisse.MimeType> mimeTypes, int maxCount, boolean isViedo) {
        List<String> listPermission = new ArrayList<>();
        if (isViedo) {
            listPermission.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            listPermission.add(Manifest.permission.READ_MEDIA_IMAGES);
            listPermission.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionX.init(fragment).permissions(listPermission).explainReasonBeforeRequest().onExplainRequestReason(
                        (ExplainScope request, List<String> deniedList) -> {
                            request.showRequestReasonDialog(deniedList, "开启以下权限，即可进行更换App头像、举报及发布内容等，关闭不影响其他功能的使用", "允许", "拒绝");
                        })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    try {
                        if (allGranted) {
                            openMatisse(fragment, requestCode, mimeTypes, maxCount, isViedo);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", UtilsApp.getPackageInfo(fragment.getContext()).packageName, null));
                            fragment.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Same flow as the Fragment version, but it is driven by the activity. The picker result
     * returns to the activity under requestCode.
     */
    public static void selectImage(AppCompatActivity activity, int requestCode, Set<com.zhihu.matisse.MimeType> mimeTypes, int maxCount, boolean isViedo) {
        List<String> listPermission = new ArrayList<>();
        if (isViedo) {
            listPermission.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            listPermission.add(Manifest.permission.READ_MEDIA_IMAGES);
            listPermission.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionX.init(activity).permissions(listPermission).explainReasonBeforeRequest().onExplainRequestReason(
                        (ExplainScope request, List<String> deniedList) -> {
                            request.showRequestReasonDialog(deniedList, "开启以下权限，即可进行更换App头像、举报及发布内容等，关闭不影响其他功能的使用", "允许", "拒绝");
                        })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    try {
                        if (allGranted) {
                            openMatisse(activity, requestCode, mimeTypes, maxCount, isViedo);
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", UtilsApp.getPackageInfo(activity).packageName, null));
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Static synchronized on the class, as is storeUserPhoneDeviceId, so concurrent first calls
     * create and store the id once. The timestamp default here matters only if the stored value is
     * still empty after storing.
     */
    public static synchronized String getDeviceId() {
        if (TextUtils.isEmpty(UtilsSP.getString("DEVICE_ID", ""))) {
            storeUserPhoneDeviceId();
        }
        return UtilsSP.getString("DEVICE_ID", "" + System.currentTimeMillis());
    }

    /**
     * Picks the first non-empty source. On SDK 29 and above it tries ANDROID_ID first. Then it
     * tries the Wi-Fi MAC, then ANDROID_ID again, and finally the current millis. It appends
     * Build.MANUFACTURER and Build.MODEL. For example, ANDROID_ID "9f2c" with manufacturer "M" and
     * model "N" stores "9f2cMN".
     */
    public static synchronized void storeUserPhoneDeviceId() {
        String deviceId = "";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                deviceId = Settings.Secure.getString(RootAPP.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    WifiManager wifi = (WifiManager) RootAPP.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // A null WifiManager or connection info throws here. That is caught below, and
                    // the search moves on.
                    WifiInfo info = wifi.getConnectionInfo();
                    deviceId = info.getMacAddress();
                    // The code treats this fixed address as having no address and falls through to
                    // ANDROID_ID.
                    if ("02:00:00:00:00:00".equals(deviceId)) {
                        deviceId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    deviceId = Settings.Secure.getString(RootAPP.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The id stays stable across calls because it is read back from UtilsSP. A
            // timestamp-based id changes only when that storage is cleared.
            UtilsSP.putString("DEVICE_ID", (!TextUtils.isEmpty(deviceId) ? deviceId : "" + System.currentTimeMillis()) + Build.MANUFACTURER + Build.MODEL);
        } catch (Exception e) {
            UtilsLog.e("UtilsCommon", "storeUserPhoneDeviceId: " + e.getMessage());
            // If anything outside the inner catches throws, the id is still stored, in the same
            // millis plus manufacturer plus model form.
            UtilsSP.putString("DEVICE_ID", System.currentTimeMillis() + Build.MANUFACTURER + Build.MODEL);
        }
    }

    public static String processRecipients(String recipients) {
        String[] recipientArray = recipients.split(",");
        StringBuilder encodedRecipients = new StringBuilder();
        try {
            for (String recipient : recipientArray) {
                String encodedRecipient = URLEncoder.encode(recipient.trim(), "UTF-8").replace("+", "%20");
                if (encodedRecipients.length() > 0) {
                    encodedRecipients.append(",");
                }
                encodedRecipients.append(encodedRecipient);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedRecipients.toString();
    }

    /**
     * Configures a Matisse picker limited to the given types and maxCount, with numbered selection
     * and no preview. It enables the camera entry only when isViedo is true. The capture authority
     * must match a FileProvider declared for the app, or photo capture cannot produce a URI.
     */
    private static void openMatisse(Fragment fragment, int requestCode, Set<com.zhihu.matisse.MimeType> mimeTypes, int maxCount, boolean isViedo) {
        com.zhihu.matisse.Matisse.from(fragment)
                .choose(mimeTypes, false) // 展示的相册类型
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxCount) // 设置最大选择数量
                .restrictOrientation(-1)
                .thumbnailScale(0.85f) // 缩放比例
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .showPreview(false)
                .capture(isViedo)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(
                        true,
                        "tv.alneto.alneto.fileprovider",
                        "gshort")) // 图片拍照保存路径
                .theme(R.style.MyPhotoPickerActivityTheme)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(requestCode); // 启动
    }

    /**
     * Same configuration as the Fragment version, but the result is delivered to the activity
     * under requestCode.
     */
    private static void openMatisse(AppCompatActivity activity, int requestCode, Set<com.zhihu.matisse.MimeType> mimeTypes, int maxCount, boolean isViedo) {
        com.zhihu.matisse.Matisse.from(activity)
                .choose(mimeTypes, false) // 展示的相册类型
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxCount) // 设置最大选择数量
                .restrictOrientation(-1)
                .thumbnailScale(0.85f) // 缩放比例
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .showPreview(false)
                .capture(isViedo)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(
                        true,
                        "tv.alneto.alneto.fileprovider",
                        "gshort")) // 图片拍照保存路径
                .theme(R.style.MyPhotoPickerActivityTheme)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(requestCode); // 启动
    }

    /**
     * Builds a mailto URI from the encoded recipient, the subject containing the user's uid, and
     * the body. It then starts ACTION_SENDTO. Any exception, such as no app handling mailto, shows
     * a centered toast when activity is non-null.
     */
    public static void sendEmail(Activity activity) {
        try {
            String[] recipients = {UtilsConstant.app_email};
            String subject = "Feedback-" + UtilsUser.getUserInfo().uid + "-version-2.3.6-Android";
            String body = "\n\n\n\n\nNote:\n1. If you encounter any issues, please upload a screenshot or video of the problem so that we can better assist you.\n" +
                    "2. Please check your email responses promptly to ensure that the issue is resolved in a timely manner.";

            String recipientsString = processRecipients(recipients[0]);
            // Subject and body get the same "+" to "%20" swap as processRecipients, so spaces
            // survive in mail apps.
            String encodedSubject = URLEncoder.encode(subject, "UTF-8").replace("+", "%20");
            String encodedBody = URLEncoder.encode(body, "UTF-8").replace("+", "%20");
            Uri uri = Uri.parse("mailto:" + recipientsString + "?subject=" + encodedSubject + "&body=" + encodedBody);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                ToastUtils.showCenter(activity.getString(R.string.feedback_no_email));
            }
        }
    }

    /**
     * Clamps the value to the bounds above. For example, -5 becomes 0, and 30 stays 30.
     */
    public static int getMaxRecordTime(int recordTime) {
        int tempRecordTime = recordTime;
        if (tempRecordTime < MIN_RECORD_TIME) {
            tempRecordTime = MIN_RECORD_TIME;
        } else if (tempRecordTime > MAX_RECORD_TIME) {
            tempRecordTime = MAX_RECORD_TIME;
        }
        return tempRecordTime;
    }

    /**
     * Returns the default time zone's ID, such as "Asia/Bangkok". It logs the raw offset in
     * milliseconds, which excludes daylight saving; for that zone the offset is 25200000, or 7
     * hours.
     */
    public static String getTimeZone() {
        // 获取默认的时区
        TimeZone defaultTimeZone = Calendar.getInstance().getTimeZone();

        // 获取时区ID
        String timeZoneID = defaultTimeZone.getID();
        UtilsLog.d("UtilsCommon", "Time Zone ID: " + timeZoneID);

        // 获取时区的原始偏移量（以毫秒为单位）
        UtilsLog.d("UtilsCommon", "Raw Offset (milliseconds): " + defaultTimeZone.getRawOffset());
        return "" + timeZoneID;
    }

    public static void disPatchPageByThirdWay(Activity activity, String router) {
    }

}
