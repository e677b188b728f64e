/*
 * Lazily creates one shared factory that builds a service proxy with HttpUtils' builder against
 * UtilsConstant's server URL and keeps it in a single field.
 */
package tv.alneto.alneto.base.http;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.utils.UtilsConstant;

public class BuildFactory {

    private static BuildFactory instance = null;

    public static synchronized BuildFactory getInstance() {

        if (instance == null) {
            instance = new BuildFactory();
        }
        return instance;
    }


    private Object releaseHttps;

    /**
     * 服务对象未创建或标记需要重建时,重新构建
     */
    public synchronized <T> T create(Class<T> c) {
        // Rebuilds on every call while RootAPP.appReady is true, so the server URL is re-read each
        // time the flag stays set.
        if (releaseHttps == null || RootAPP.appReady) {
            releaseHttps = HttpUtils.getInstance().getBuilder(UtilsConstant.getUrlServer()).build().create(c);
        }
        return (T) releaseHttps;
    }


}
