/*
 * Carries two per-request display flags, for the loading dialog and the network-error notice, both
 * true by default and set through chainable setters.
 */
package tv.alneto.alneto.base.http;

import java.io.Serializable;

/**
 * 功能描述 http帮助者配置
 */
public class HttpHelpConfig implements Serializable {

    private HttpHelpConfig() {

    }

    /**
     * Despite the name, each call returns a new instance, so flags set on one config never affect
     * another.
     */
    public static synchronized HttpHelpConfig getInstance() {

        HttpHelpConfig HttpHelpConfig = new HttpHelpConfig();
        return HttpHelpConfig;
    }

    /**
     * 显示loading弹窗
     */
    private boolean showLoading = true;

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * 显示网络异常提醒
     */
    private boolean showNetError = true;

    public boolean isShowNetError() {
        return showNetError;
    }

    /**
     * 显示loading弹窗
     */
    public HttpHelpConfig setShowLoading(boolean showLoading) {
        // Returns this so calls chain, as in
        // getInstance().setShowLoading(false).setShowNetError(false).
        this.showLoading = showLoading;
        return this;
    }

    /**
     * 显示网络异常提醒
     */
    public HttpHelpConfig setShowNetError(boolean showNetError) {
        this.showNetError = showNetError;
        return this;
    }


}
