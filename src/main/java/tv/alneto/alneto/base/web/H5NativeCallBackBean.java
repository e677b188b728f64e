/*
 * Object exposed to page scripts. callNative parses a JSON string into JSNativeBean, then on the
 * UI thread gives every message to callBackData and dispatches it further by its function name.
 */
package tv.alneto.alneto.base.web;

import android.webkit.JavascriptInterface;

import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.JSNativeBean;

public class H5NativeCallBackBean {

    BaseActivity baseActivity;
    BaseFragment baseFragment;
    H5NativeCallBack mH5NativeCallBack;
    boolean isActivityPage;
    /**
     * isActivityPage is true exactly when no fragment is passed.
     */
    public H5NativeCallBackBean(BaseActivity baseActivity, BaseFragment baseFragment,H5NativeCallBack mH5NativeCallBack) {
        this.baseActivity = baseActivity;
        this.baseFragment = baseFragment;
        this.mH5NativeCallBack = mH5NativeCallBack;
        isActivityPage = baseFragment==null;
    }

    /**
     * Called from the WebView's script thread, so the handler calls are posted through
     * runOnUiThread. Function names other than goBack, finish and releaseZP reach only
     * callBackData.
     */
    @JavascriptInterface
    public void callNative(String dataJson) {
        UtilsLog.d("WebLog","callNative dataJson : "+ dataJson);
        JSNativeBean bean = UtilsGson.fromJson(dataJson, JSNativeBean.class);
        baseActivity.runOnUiThread(() -> {
            mH5NativeCallBack.callBackData(bean);
            if ("goBack".equals(bean.function)) {
                mH5NativeCallBack.callBackGoBack();
            } else if ("finish".equals(bean.function)) {
                mH5NativeCallBack.callBackFinish();
            } else if ("releaseZP".equals(bean.function)) {
                mH5NativeCallBack.callBackReleaseZP(bean.params);
            }
        });
    }
}
