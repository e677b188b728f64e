/*
 * Thin adapter over a PreloadInfo session that stores a source's url, size and local path, hands
 * back the resulting play source, and resets the source on demand.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class PlaySourceHelper {
    /**
     * Held by reference, so any change made here is seen by whoever else holds the same session;
     * every method reads or writes it.
     */
    private final PreloadInfo session;
    public PlaySourceHelper(PreloadInfo session) {
        this.session = session;
    }

    public void setSource(long size, String path, String url) {
        session.setUrl(url);
        session.setPath(size, path);
    }

    public TUIPlaySource getPlaySource() {
        return session.getSource();
    }

    public long getCurrentTime() {
        return session.getFileSize();
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(session.getCacheKey());
    }

    /**
     * Resets the session only when hasUrl finds a non-empty cache key; otherwise it leaves the
     * session untouched and returns false.
     */
    public boolean playIfReady() {
        if (hasUrl()) {
            session.resetSource();
            return true;
        }
        return false;
    }
}
