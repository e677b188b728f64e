/*
 * Handlers for bridge messages: one receives every parsed message, and the others match its
 * function name.
 */
package tv.alneto.alneto.base.web;

import tv.alneto.alneto.bean.JSNativeBean;

public abstract class H5NativeCallBack {
    abstract public void callBackData(JSNativeBean jsNativeBean);
    abstract public void callBackGoBack();
    abstract public void callBackFinish();
    abstract public void callBackReleaseZP(JSNativeBean.ParamsBean paramsBean);
}
