/*
 * Hosts a web page in a fragment and links it to native code. The fragment loads the page, sending
 * PDF addresses through a bundled asset page, and exposes a "native" JavaScript bridge whose
 * messages fill the callback, classification, parentId and resourceId fields or trigger back
 * navigation. WebView client events drive the progress bar, the title and an SSL warning dialog.
 * Chooser results arrive in onActivityResult, which answers whichever pending upload callback is
 * set and then clears it. Loading waits for login: init loads only when logged in, and a
 * login-success event then loads or reloads depending on isLoadUrl.
 */
package tv.alneto.alneto.base.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.zhihu.matisse.internal.utils.PathUtils;

import com.yalantis.ucrop.UCrop;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ads.CommonDialog;

import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.bean.JSNativeBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.AppBaseFragmentWebViewBinding;

import com.zhihu.matisse.Matisse;

public class CustomWebFragment extends BaseFragment<MainViewModel, AppBaseFragmentWebViewBinding> implements CustomWebPageView {
    /**
     * Set only by newInstance; it decides whether the title bar shows and is passed to URL
     * override handling, while the JS bridge uses getActivity() instead.
     */
    private BaseActivity activity;
    /**
     * Written from each bridge message in callBackData.
     */
    String callback;
    public String classification = "";
    /**
     * Single-Uri upload callback; onActivityResult answers it once and then nulls it so a later
     * result is not delivered twice.
     */
    public ValueCallback<Uri> mBaseUploadCallbackBelow;
    /**
     * Uri-array upload callback; when both callbacks are set, request codes 3 and 4 answer this
     * one first.
     */
    public ValueCallback<Uri[]> mBaseFilePathCallbacks;
    /**
     * Returned as the sole result for request code 4 when the result intent is null.
     */
    public Uri mBaseImageUri;
    private String mUrl;
    public String parentId = "";
    public String resourceId;

    /**
     * mUrl and activity are assigned here and nowhere else in this class.
     */
    public static CustomWebFragment newInstance(BaseActivity activity, String url) {
        CustomWebFragment fragment = new CustomWebFragment();
        fragment.mUrl = url;
        fragment.activity = activity;
        return fragment;
    }

    /**
     * Steps back only within the WebView's own history; on the first page it does nothing.
     */
    private void goBack() {
        try {
            if (bindingView.webView.canGoBack()) {
                bindingView.webView.goBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setContent() {
        return R.layout.app_base_fragment_web_view;
    }


    private void initTitle() {
        // The title bar with back, close and title is visible only when the host is MainActivity.
        if (activity instanceof MainActivity) {
            bindingView.rootLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.rootLayout.setVisibility(View.GONE);
        }
        bindingView.webProgress.show();
        bindingView.backImage.setOnClickListener(v -> goBack());
        // Close clears the history and then reloads mUrl, returning the view to its starting page.
        bindingView.closeImage.setOnClickListener(v -> {
            bindingView.webView.clearHistory();
            loadUrl();
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        UtilsWebView.initWebViewSetting(bindingView.webView);
        // The bridge is visible to page scripts under the name "native"; its callbacks already run
        // on the UI thread because H5NativeCallBackBean posts them there.
        bindingView.webView.addJavascriptInterface(new H5NativeCallBackBean((BaseActivity) getActivity(), this, new H5NativeCallBack() {
            @Override
            public void callBackFinish() {

            }

            @Override
            public void callBackData(JSNativeBean jsNativeBean) {
                // Runs for every bridge message before the function-specific callback. If params
                // is missing, the callback field is still updated but the other three keep their
                // earlier values, because the exception stops the assignments.
                try {
                    callback = jsNativeBean.callback;
                    classification = jsNativeBean.params.classification;
                    parentId = jsNativeBean.params.parentId;
                    resourceId = jsNativeBean.params.resourceId;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callBackGoBack() {
                try {
                    goBack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackReleaseZP(JSNativeBean.ParamsBean paramsBean) {
                try {
                    releaseZP(paramsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }), "native");
        CustomChromeFrgmentClient mClient = new CustomChromeFrgmentClient(this);
        bindingView.webView.setWebChromeClient(mClient);
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                try {
                    UtilsLog.d("WebLog", "onPageFinished : " + s);
                    hideProgressBar();
                    setTitle(view.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                UtilsLog.d("WebLog", "onPageStarted : ");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    UtilsLog.d("WebLog", "onReceivedSslError : ");
                    showDialog(handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UtilsLog.d("WebLog", "shouldOverrideUrlLoading : " + url);
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                return UtilsWebView.shouldOverrideUrlLoading(activity, url, bindingView.webView);
            }
        });
        // Downloads are not fetched in the app; the URL goes to whatever activity handles
        // ACTION_VIEW.
        bindingView.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    private void releaseZP(JSNativeBean.ParamsBean paramsBean) {

    }

    @Override
    public void init() {
        isLoadUrl = false;
        initTitle();
        initWebView();
        if (UtilsLogin.isLogin()) {
            loadUrl();
        }
    }

    boolean isLoadUrl = false;

    public void loadUrl() {
        try {
            isLoadUrl = true;
            if (!TextUtils.isEmpty(mUrl)) {
                if (mUrl.endsWith("pdf")) {
                    bindingView.webView.loadUrl("file:///android_asset/index.html?" + mUrl);
                } else {
                    bindingView.webView.loadUrl(mUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            getActivity();
            List<String> mList = null;
            if (resultCode == Activity.RESULT_OK) {
                // Only the first picked path is cropped; an empty or null list starts nothing.
                if (requestCode == 100) {
                    mList = Matisse.obtainPathResult(data);
                    if (mList != null) {
                        if (mList.size() > 0) {
                            UtilsCommon.crop(this, mList.get(0), 1012);
                        }
                    }
                } else if (requestCode == 1012) {
                    Uri resultUri = UCrop.getOutput(data);
                    UtilsLog.d("WebLog", "剪切结果 resultUri ：" + resultUri);
                    if (resultUri != null) {
                        String path = PathUtils.getPath(getActivity(), resultUri);
                        UtilsLog.d("WebLog", "剪切结果 path ：" + path);
                        if (!TextUtils.isEmpty(path)) {

                        }
                    }
                } else if (requestCode == 1011) {
                    mList = Matisse.obtainPathResult(data);
                    if (mList != null) {
                        for (int i = 0; i < mList.size(); i++) {

                        }
                    }
                } else if (requestCode == 3 || requestCode == 4 || requestCode == 5) {
                    // Code 5 sends one Uri, which is null when no intent came back, to whichever
                    // callbacks are set. The array callback then receives a one-element array
                    // holding that Uri.
                    if (requestCode == 5) {
                        Uri uri = null;
                        if (data != null) {
                            getActivity();
                            if (resultCode == Activity.RESULT_OK) {
                                uri = data.getData();
                            }
                        }
                        if (mBaseUploadCallbackBelow != null) {
                            mBaseUploadCallbackBelow.onReceiveValue(uri);
                            mBaseUploadCallbackBelow = null;
                        }
                        if (mBaseFilePathCallbacks != null) {
                            mBaseFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                            mBaseFilePathCallbacks = null;
                        }
                    } else {
                        // Codes 3 and 4 fill the array callback if it is set and fall back to the
                        // single-Uri callback only otherwise.
                        Uri[] mResults = null;
                        JSONObject o = new JSONObject();
                        if (mBaseFilePathCallbacks != null) {
                            if (data != null) {
                                String dataString = data.getDataString();
                                ClipData clipData = data.getClipData();
                                // A multi-select result fills one Uri per clip item.
                                if (clipData != null) {
                                    mResults = new Uri[clipData.getItemCount()];
                                    for (int i = 0; i < clipData.getItemCount(); i++) {
                                        ClipData.Item item = clipData.getItemAt(i);
                                        mResults[i] = item.getUri();
                                    }
                                }

                                // When the intent also carries a data string, it replaces the clip
                                // results: a clip of 3 items plus a data string yields a single
                                // Uri.
                                if (dataString != null) {
                                    mResults = new Uri[]{Uri.parse(dataString)};
                                }
                            } else if (requestCode == 4) {
                                mResults = new Uri[]{mBaseImageUri};
                            } else if (requestCode == 3) {
                                // No data intent means no file was returned, so an empty result is sent.
                                mResults = new Uri[0];
                            }
                            // A null result, meaning an intent with neither clip data nor a data
                            // string, is sent as an empty array so the page's chooser still
                            // completes.
                            if (mResults == null) {
                                mBaseFilePathCallbacks.onReceiveValue(new Uri[]{});
                            } else {
                                mBaseFilePathCallbacks.onReceiveValue(mResults);
                            }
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
                    }
                }
            } else if (requestCode == 3 || requestCode == 4 || requestCode == 5) {
                // 没获取到文件，也会回调一次
                if (mBaseFilePathCallbacks != null) {
                    mBaseFilePathCallbacks.onReceiveValue(new Uri[]{});
                    mBaseFilePathCallbacks = null;
                } else {
                    if (mBaseUploadCallbackBelow != null) {
                        mBaseUploadCallbackBelow.onReceiveValue(data.getData());
                        mBaseUploadCallbackBelow = null;
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showCenter(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(String s) {
        UtilsLog.d("WebLog", "mTitle : " + s);
        bindingView.titleText.setText(s);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UtilsLog.d("WebLog", className + ":   isVisibleToUser : " + isVisibleToUser);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * Runs a script string in the current page through UtilsWebView.
     */
    public void callJs(String jsFunc) {
        UtilsWebView.evaluateJavascript(bindingView.webView, jsFunc);
    }

    public void hideProgressBar() {
        if (bindingView.webProgress != null) {
            bindingView.webProgress.hide();
        }
    }

    /**
     * Builds the SSL warning dialog shown by onReceivedSslError; the handler is answered only when
     * a button is pressed.
     */
    public void showDialog(final SslErrorHandler mHandler) {
        new CommonDialog.DialogBuilder(getActivity())
                .setTitle(getString(R.string.title_ssl_verify_fail))
                .setMessage(getString(R.string.tip_ssl_error))
                .setConfirmText(getString(R.string.button_confirm))
                .setDialogListener(new CommonDialog.DialogListener() {
                    @Override
                    public void doCancle() {
                        mHandler.cancel();
                    }

                    @Override
                    public void doConfirm() {
                        mHandler.cancel();
                    }
                })
                .build().show();
    }

    /**
     * Delivered on the main thread. If this view has already started loading, the page is
     * reloaded; otherwise the deferred first load runs. For example, when not logged in at init,
     * isLoadUrl is false and this calls loadUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess eventBase) {
        if (isLoadUrl) {
            UtilsWebView.reload(bindingView.webView);
        } else {
            loadUrl();
        }
    }
}
