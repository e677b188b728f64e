/*
 * Holds the response callback contract and a singleton created when SingletonHolder is first
 * loaded; the request work itself is done by HttpUrlClient$1.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import java.util.Map;

public final class HttpUrlClient {
    private HttpUrlClient() {
    }

    public interface ResponseCallback {
        void onFail();

        /**
         * Receives the whole body text and a header map keeping the first value of each named
         * header.
         */
        void onSuccess(String response, Map<String, String> headers);
    }

    static final class SingletonHolder {
        public static final HttpUrlClient INSTANCE = new HttpUrlClient();
    }

}
