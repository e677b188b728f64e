/*
 * Shows one web page in a WebView, opened through the static start methods, which pass the URL and
 * a header flag as intent extras. init reads those extras, wires the header views and progress
 * bar, gives the WebView a JavaScript bridge, chrome and page clients and a download listener,
 * then loads the URL. Page events come back into the activity: progress moves the bar, page finish
 * hides it and sets the header title, and the bridge stores values in fields or closes and
 * navigates. onActivityResult routes picker, crop and file-chooser results back to the page's
 * pending upload callbacks.
 */
package tv.alneto.alneto.base.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zhihu.matisse.internal.utils.PathUtils;

import com.yalantis.ucrop.UCrop;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ads.CommonDialog;

import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.JSNativeBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.AppBaseActivityWebViewBinding;

import com.zhihu.matisse.Matisse;

/**
 * Implements CustomWebPageView, whose onProgressChanged passes WebView load progress on to the
 * progress bar.
 */
public class CustomWebActivity extends BaseActivity<MainViewModel, AppBaseActivityWebViewBinding> implements CustomWebPageView {
    private WebViewProgress mProgressBar;
    private String mUrl;
    private WebView webView;
    private View ivBack;
    private TextView tvTitle;
    private View containerTitle;
    /**
     * Read from the KEY_H5_SHOW_HEAD extra; false hides the title container.
     */
    private boolean showHead = false;//是否显示标题栏

    private CustomChromeClient mWebChromeClient;
    /**
     * Holds the callback value last sent by the page through the bridge.
     */
    String callback;

    /**
     * These three are overwritten each time the bridge delivers a bean with params; classification
     * and parentId start empty, resourceId starts null.
     */
    public String classification = "";
    public String parentId = "";
    public String resourceId;

    /**
     * 路由跳转
     */
    public static void start(Context context, String url) {
        // Delegates with the header hidden.
        start(context, url, false);
    }

    /**
     * 路由跳转
     */
    public static void start(Context context, String url, boolean showHead) {
        // A null or empty URL starts nothing, so the screen never opens without a page to load.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, CustomWebActivity.class);
        intent.putExtra("KEY_H5_URL", url);
        intent.putExtra("KEY_H5_SHOW_HEAD", showHead);
        context.startActivity(intent);
    }

    /**
     * 路由跳转
     */
    public static void start(Activity activity, String url) {
        // Delegates with the header hidden.
        start(activity, url, false);
    }

    /**
     * 路由跳转
     */
    public static void start(Activity activity, String url, boolean showHead) {
        // Same guard and extras as the Context overload, but started from an Activity, so the page
        // joins the caller's task.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(activity, CustomWebActivity.class);
        intent.putExtra("KEY_H5_URL", url);
        intent.putExtra("KEY_H5_SHOW_HEAD", showHead);
        activity.startActivity(intent);
    }


    @Override
    public void init() {
        setContentView(R.layout.app_base_activity_web_view);

        //适配全面屏
        UtilsApp.initStatusBarFullScreen(this, true);

        // Extras must be read first because initTitle uses showHead and loadUrl uses mUrl;
        // initTitle also finds the WebView that initWebView configures, so these four calls must
        // keep this order.
        getIntentData(getIntent());
        initTitle();
        initWebView();
        loadUrl();
    }

    private void getIntentData(Intent intent) {
        if (intent != null) {
            // mUrl stays null if the extra is missing, and loadUrl then loads nothing.
            mUrl = intent.getStringExtra("KEY_H5_URL");
            showHead = intent.getBooleanExtra("KEY_H5_SHOW_HEAD", false);
            UtilsLog.d("CustomWeb", "mUrl : " + mUrl);
        }
    }

    /**
     * Back walks the WebView history first and closes the screen only when there is no earlier
     * page.
     */
    private void goBack() {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        webView = this.findViewById(R.id.web_View);
        //顶部
        containerTitle = this.findViewById(R.id.back_Layout);
        // GONE rather than INVISIBLE, so a hidden header takes no layout space.
        containerTitle.setVisibility(showHead ? View.VISIBLE : View.GONE);

        ivBack = this.findViewById(R.id.back_Image);
        tvTitle = this.findViewById(R.id.title_Text);
        //顶部结束
        //加载的时候显示
        mProgressBar = this.findViewById(R.id.web_Progress);
        // The bar is shown before any load starts and is hidden again in onPageFinished.
        mProgressBar.show();//显示加载进度条
        // The close button finishes at once, skipping history, unlike the back arrow.
        this.findViewById(R.id.close_Image).setOnClickListener(view -> {
            finish();
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //进行初始化配置
        UtilsWebView.initWebViewSetting(webView);

        // The page reaches this bridge as "native"; its callbacks run on the UI thread, and any
        // bean field that is missing is skipped by the catch.
        webView.addJavascriptInterface(new H5NativeCallBackBean(this, null, new H5NativeCallBack() {
            @Override
            public void callBackData(JSNativeBean bean) {
                // Fields are set in this order, so if params is null the callback is still stored
                // while the three params fields keep their earlier values.
                try {
                    callback = bean.callback;
                    classification = bean.params.classification;
                    parentId = bean.params.parentId;
                    resourceId = bean.params.resourceId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackFinish() {
                // Lets the page close the screen directly.
                finish();
            }

            @Override
            public void callBackGoBack() {
                // A back request from the page follows the same history rule as the back key.
                goBack();
            }

            @Override
            public void callBackReleaseZP(JSNativeBean.ParamsBean bean) {
                try {
                    releaseZP(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }), "native");

        //WebChromeClient 辅助WebView处理Java Script Dialog, 图标, 页面标题, 地址等
        mWebChromeClient = new CustomChromeClient(this);
        // Stored in a field as well as set on the WebView.
        webView.setWebChromeClient(mWebChromeClient);
        // WebViewClient 支持处理各种通知和请求事件
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                UtilsLog.d("CustomWeb", "onPageStarted : ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                UtilsLog.d("CustomWeb", "onPageFinished : " + url);
                // Hides the bar and copies the document title to the header; setTitle blanks it
                // for a few fixed URLs.
                hideProgressBar();
                String mTitle = view.getTitle();
                CustomWebActivity.this.setTitle(mTitle);
            }

            @Override
            public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
                try {
                    UtilsLog.d("CustomWeb", "onReceivedSslError : ");
                    // The error handler is passed to the dialog, whose buttons resolve it.
                    showDialog(handler);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UtilsLog.d("CustomWeb", "shouldOverrideUrlLoading : " + url);
                // For an empty URL, false lets the WebView handle it; any other URL is decided by
                // UtilsWebView.
                if (TextUtils.isEmpty(url)) return false;
                return UtilsWebView.shouldOverrideUrlLoading(CustomWebActivity.this, url, bindingView.webView);
            }
        });

        // Parameters follow DownloadListener order: URL, user agent, content disposition, MIME
        // type and content length; only the URL is used.
        webView.setDownloadListener((s, s1, s2, s3, l) -> {
            // The download listener opens the URL it is given in an external viewer.
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

    }


    private void releaseZP(JSNativeBean.ParamsBean bean) {
    }


    /**
     * Public entry for running script in the loaded page; the work is delegated to UtilsWebView.
     */
    public void callJs(String js) {
        UtilsWebView.evaluateJavascript(webView, js);
    }

    private void loadUrl() {
        try {
            if (!TextUtils.isEmpty(mUrl)) {
                if (mUrl.endsWith("pdf")) {
                    webView.loadUrl("file:///android_asset/index.html?" + mUrl);
                } else {
                    webView.loadUrl(mUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            String path = null;
            // On a cancelled or failed result, only the file-chooser codes 3, 4 and 5 are handled;
            // the array callback is answered with an empty array if pending, otherwise the
            // single-URI one, so the chooser request is completed rather than left open.
            if (resultCode != Activity.RESULT_OK) {
                // 只处理文件选择的取消结果
                if (requestCode != 3 && requestCode != 4 && requestCode != 5) return;
                if (null != mBaseFilePathCallbacks) {
                    mBaseFilePathCallbacks.onReceiveValue(new Uri[0]);
                    mBaseFilePathCallbacks = null;
                } else if (mBaseUploadCallbackBelow != null) {
                    mBaseUploadCallbackBelow.onReceiveValue(data != null ? data.getData() : null);
                    mBaseUploadCallbackBelow = null;
                }
                return;
            }
            switch (requestCode) {
                case 1011: {
                    final List<?> uriList = Matisse.obtainPathResult(data);
                    if (uriList != null) {
                        uriList.size();
                    }
                    break;
                }
                case 100: {
                    final List<?> uriList = Matisse.obtainPathResult(data);
                    // The first picked path is sent to cropping with request code 1012, whose
                    // result arrives in the case below.
                    if (uriList != null && uriList.size() > 0) {
                        path = (String) uriList.get(0);
                        //裁剪
                        UtilsCommon.crop(this, path, 1012);
                    }
                    break;
                }
                case 1012: {//裁剪图片回调
                    // The crop output URI is turned into a filesystem path, and both are logged.
                    final Uri resultUri = UCrop.getOutput(data);
                    UtilsLog.d("CustomWeb", "剪切结果 resultUri ：" + resultUri);
                    if (resultUri != null) {
                        String mResultPath = PathUtils.getPath(this, resultUri);
                        UtilsLog.d("CustomWeb", "剪切结果 path ：" + mResultPath);
                        TextUtils.isEmpty(mResultPath);
                    }
                    break;
                }

                case 3:
                case 4: {
                    new JSONObject();

                    // The array callback takes priority; the single-URI callback is answered only
                    // when no array callback is pending.
                    if (null != mBaseFilePathCallbacks) {

                        Uri[] results = null;
                        if (data == null) {
                            // With no intent data, request 4 answers with the stored
                            // mBaseImageUri.
                            if (requestCode == 4) {
                                results = new Uri[]{mBaseImageUri};
                            } else if (requestCode == 3) {
                                // When requestCode is 3 this branch is reached only with data ==
                                // null, so no file was returned and an empty result is sent.
                                results = new Uri[0];
                            }
                        } else {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
                            // Clip data carries multiple selections, and each item's URI fills one
                            // slot, e.g. three picked files give an array of three.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }

                            // A non-null data string replaces the clip results with one URI, e.g.
                            // three clip items plus a data string send an array of one.
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                        // Data that has neither clip items nor a data string leaves results null,
                        // which is sent as an empty array.
                        if (results == null) {
                            mBaseFilePathCallbacks.onReceiveValue(new Uri[0]);
                        } else {
                            mBaseFilePathCallbacks.onReceiveValue(results);
                        }
                        // Clearing the callback after answering means each chooser request is
                        // answered once.
                        mBaseFilePathCallbacks = null;
                    } else if (mBaseUploadCallbackBelow != null) {
                        Uri result = data.getData();
                        if (result != null) {
                            mBaseUploadCallbackBelow.onReceiveValue(result);
                        } else {
                            mBaseUploadCallbackBelow.onReceiveValue(null);
                        }
                        mBaseUploadCallbackBelow = null;
                    }
                    break;
                }
                case 5: {
                    // Code 5 answers every callback that is pending, both if both are set,
                    // wrapping the single result in a one-element array for the array callback.
                    Uri result = data != null ? data.getData() : null;
                    if (mBaseUploadCallbackBelow != null) {
                        mBaseUploadCallbackBelow.onReceiveValue(result);
                        mBaseUploadCallbackBelow = null;
                    }
                    if (mBaseFilePathCallbacks != null) {
                        mBaseFilePathCallbacks.onReceiveValue(new Uri[]{result});
                        mBaseFilePathCallbacks = null;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception while handling a result is shown as a centered toast with its message.
            ToastUtils.showCenter(e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check covers a lifecycle call before the WebView is found; forwarding onResume
        // and onPause lets the page resume or pause its work with the screen.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * A login success event reloads the current page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        UtilsWebView.reload(webView);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is cleared before super.onDestroy runs.
            UtilsWebView.clearWebView(webView);
            mProgressBar.reset();
        }
        if (mProgressBar != null) {
            mProgressBar.reset();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through goBack; any other key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress is the WebView's 0 to 100 load percentage.
        UtilsLog.d("CustomWeb", "newProgress : " + newProgress);
        if (mProgressBar != null) {
            mProgressBar.setWebProgress(newProgress);
        }
    }


    @Override
    public void setTitle(String mTitle) {
        UtilsLog.d("CustomWeb", "mTitle : " + mTitle);
        // tvTitle is null until initTitle runs, and then the title is only logged.
        if (tvTitle != null) {
            // For the two fixed site URLs and UtilsConstant.H5_URL_ZHU_XIAO, the header text is
            // blanked whatever the page title is.
            if ("https://www.videoapp.example/privacypolicy".equals(mUrl)
                    || "https://www.videoapp.example/termsofservice".equals(mUrl)
                    || UtilsConstant.H5_URL_ZHU_XIAO.equals(mUrl)) {
                mTitle = "";
            }
            tvTitle.setText(mTitle);
        }
    }


    public void hideProgressBar() {
        // Null-safe, since page callbacks can arrive before or after the bar exists.
        if (mProgressBar != null) {
            mProgressBar.hide();
        }
    }

    /**
     * Both listener methods call cancel on the handler, so the page with the certificate error
     * does not load whichever button is pressed.
     */
    public void showDialog(SslErrorHandler mHandler) {
        new CommonDialog.DialogBuilder(this)
                .setTitle(getString(R.string.data_list_risk_title))
                .setMessage(getString(R.string.goods_web_title))
                .setConfirmText(getString(R.string.data_dialog_confirm))
                .setDialogListener(new CommonDialog.DialogListener() {
                    @Override
                    public void doCancle() {
                        mHandler.cancel();
                    }

                    @Override
                    public void doConfirm() {
                        mHandler.cancel();
                    }
                }).build().show();
    }

}
