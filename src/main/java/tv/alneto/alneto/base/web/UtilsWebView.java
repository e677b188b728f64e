/*
 * Static helpers for an Android WebView that set up its settings, run JavaScript on the UI thread,
 * tear the view down and route page navigations. The routing method checks the url against a fixed
 * series of prefixes in order. App-scheme links go to an ACTION_VIEW intent, dial links go to the
 * dialer and pdf links open a bundled asset page. Any other url is loaded in the same WebView. No
 * state is kept between calls, and each method works only on the WebView or Activity passed in.
 */
package tv.alneto.alneto.base.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;

public class UtilsWebView {
    /**
     * The view is emptied and its history cleared, then it is detached from its parent before
     * destroy(), because a WebView should not be destroyed while still attached. Any exception is
     * printed and swallowed, so a failed teardown never reaches the caller.
     */
    public static void clearWebView(WebView webView) {
        try {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The call is posted to the UI thread because WebView methods must run on the thread that owns
     * the view. A null view is checked inside the posted task and silently skipped, and the
     * script's result is discarded because the callback is null.
     */
    public static void evaluateJavascript(final WebView realWebView, final String jsFunc) {
        UtilsThread.runOnUiThread(() -> {
            if (realWebView != null) {
                try {
                    UtilsLog.d("WebLog", "调用js ： " + jsFunc);
                    realWebView.evaluateJavascript(jsFunc, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the text after "name=" in the first &-separated pair that contains name, or "" if
     * none does. For example, url "a?x=1&y=2" with name "y" gives "2".
     */
    private static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        // With no "?", indexOf returns -1, so substring(0) scans the whole url.
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * Enables JavaScript, DOM storage, zoom with visible controls, wide viewport, geolocation and
     * text zoom fixed at 100 percent, so pages lay out consistently.
     */
    public static void initWebViewSetting(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Lets https pages load http subresources instead of having them blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        /* 启动定位 */
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        // Pages may load file urls, but the next two settings stop file-scheme pages from reading
        // other files or reaching other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 是否为APP域名的url
     */
    public static boolean isAPPDomain(String url) {
        // Null or empty input returns false before startsWith, so no null dereference occurs.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(UtilsConstant.getUrlH5());
    }

    /**
     * startActivity throws when no installed app handles the scheme, and each caller catches that
     * to show a toast.
     */
    private static void openExternalAPP(Activity activity,String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }


    public static void reload(WebView webView) {
        if (webView!=null){
            webView.reload();
        }
    }

    /**
     * Returns true for every url it handles, including ones it loads into webView itself. It
     * returns false only when an exception escapes, which lets the WebView load the url normally.
     */
    public static boolean shouldOverrideUrlLoading(Activity activity, final String url,WebView webView) {
        try {
            UtilsLog.d("WebLog", "shouldOverrideUrlLoading url : " + url);

            if (url.startsWith("https://xui.ptlogin2.qq.com/cgi-bin/xlogin")) {
                try {
                    openExternalAPP(activity, url);
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装QQ");
                }
                return true;
            }

            /**
             * 用来调用微信支付宝
             */
            if (url.startsWith("weixin://")) {
                try {
                    openExternalAPP(activity, url);
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装微信app");
                }
                return true;
            }

            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    openExternalAPP(activity, url);
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装支付宝app");
                }
                return true;
            }

            /**
             * 用来调用淘宝
             */
            if (url.startsWith("taobao://oauth.taobao.com") || url.startsWith("tbopen://m.taobao.com")) {
                try {
                    openExternalAPP(activity, url);
                    // finish() runs only if the launch succeeded, since a throw skips straight to
                    // the catch.
                    activity.finish();
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装淘宝app");
                }
                return true;
            }

            /**
             * 用来调用美团
             */
            if (url.startsWith("imeituan://www.meituan.com")) {
                try {
                    openExternalAPP(activity, url);
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装美团app");
                }
                return true;
            }
            /**
             * 用来调用京东
             */
            if (url.startsWith("openapp.jdmobile")) {
                try {
                    openExternalAPP(activity, url);
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装京东app");
                }
                return true;
            }

            /**
             * 用来调用拼多多
             */
            if (url.startsWith("pinduoduo://com.xunmeng.pinduoduo/")) {
                try {
                    openExternalAPP(activity, url);
                    activity.finish();
                } catch (Exception e) {
                    ToastUtils.showCenter("请安装拼多多");
                }
                return true;
            }

            if (url.startsWith("baiduboxapp://")) {
                try {
                    // A launch failure here is ignored without a toast, but the url is still
                    // treated as handled.
                    openExternalAPP(activity, url);
                } catch (Exception e) {

                }
                return true;
            }

            // This uses contains rather than startsWith, so "tel:" anywhere in the url opens the
            // dialer. ACTION_DIAL only fills in the number and does not place the call.
            if (url.contains("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                activity.startActivity(intent);
                return true;
            }
            if (url.endsWith("pdf")) {
                webView.loadUrl("file:///android_asset/index.html?" + url);
                return true;
            }
            // Other urls are loaded explicitly in this view, and true is returned so the WebView
            // does not also start the load itself.
            webView.loadUrl(url);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
