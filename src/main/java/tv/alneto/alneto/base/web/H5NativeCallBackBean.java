package tv.alneto.alneto.base.web;

import android.webkit.JavascriptInterface;

import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.UtilsLog;

public class H5NativeCallBackBean {

    BaseActivity baseActivity;
    BaseFragment baseFragment;
    H5NativeCallBack mH5NativeCallBack;
    boolean isActivityPage;
    public H5NativeCallBackBean(BaseActivity baseActivity, BaseFragment baseFragment,H5NativeCallBack mH5NativeCallBack) {
        this.baseActivity = baseActivity;
        this.baseFragment = baseFragment;
        this.mH5NativeCallBack = mH5NativeCallBack;
        isActivityPage = baseFragment==null;
    }

    @JavascriptInterface
    public void callNative(String dataJson) {
        UtilsLog.d("WebLog","callNative dataJson : "+ dataJson);
    }
}
