/*
 * Forwards network-status updates to a list of listeners and keeps track of one bound monitor that
 * reports into this dispatcher. Binding a monitor sets this dispatcher as its holder and first
 * detaches any monitor bound before. dispatchNetStatus passes the source and its info bundle to
 * each listener, in the order they were added.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

import java.util.ArrayList;
import java.util.List;

public class NetStatusDispatcher {

    private final List<NetStatusListener> listeners = new ArrayList<>();

    private NetStatusHolderOwner monitor;

    /**
     * The old monitor's holder is cleared before the new one is set, so at most one owner refers
     * back to this dispatcher. The argument must not be null.
     */
    public void bindMonitor(NetStatusHolderOwner nAudioFrameListener) {
        if (this.monitor != null) {
            monitor.setNetStatusHolder(null);
        }
        nAudioFrameListener.setNetStatusHolder(this);
        monitor = nAudioFrameListener;
    }

    public void unbindMonitor() {
        if (monitor != null) {
            monitor.setNetStatusHolder(null);
            monitor = null;
        }
    }

    public void removeListener(NetStatusListener listener) {
        listeners.remove(listener);
    }

    public void dispatchNetStatus(TUIPlaySource source, Bundle progressInfo) {
        for (NetStatusListener listener : listeners) {
            listener.onPlayerNetStatus(source, progressInfo);
        }
    }

    /**
     * Adding a listener that is already present, compared by equals, does nothing, so each
     * listener is called at most once per dispatch.
     */
    public void addListener(NetStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }
}
