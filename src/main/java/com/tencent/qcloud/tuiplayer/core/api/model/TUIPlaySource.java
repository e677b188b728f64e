/*
 * Holds the data every playable source shares: an extra info object, a legacy view-type integer
 * and one observer. A view registers through attachView, and setExtInfoAndNotify then stores new
 * info and calls that observer back with this source.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuiplayer.core.model.ITUISourceObserver;
import com.tencent.qcloud.tuiplayer.core.model.ITUIVideoSourceDelegate;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class TUIPlaySource implements ITUIVideoSourceDelegate, Cloneable {

    private static final String TAG = "TUIPlaySource";

    private ITUISourceObserver mObserver;

    @Deprecated
    public int extViewType      = -1;
    protected Object extInfo   = new Object();

    @Override
    public void attachView(ITUISourceObserver observer) {
        TUIPlayerLog.i(TAG, "attachView:" + observer);
        // Only one observer is kept, so a later attachView replaces the earlier one, and passing
        // null detaches it.
        mObserver = observer;
    }

    public Object getExtInfo() {
        return extInfo;
    }

    public int getExtViewType() {
        return extViewType;
    }

    public void setExtInfoAndNotify(Object info) {
        this.extInfo = info;
        TUIPlayerLog.i(TAG, "setExtInfoAndNotify:" + info);
        // The field is read once into a local, so the null check and the callback use the same
        // observer even if attachView runs in between.
        ITUISourceObserver observer = mObserver;
        if (observer != null) {
            observer.onExtInfoChanged(this);
        }
    }

    public void setExtViewType(int extViewType) {
        this.extViewType = extViewType;
    }

    @Override
    @NonNull
    public TUIPlaySource clone() {
        TUIPlaySource source;
        try {
            // Object.clone copies fields shallowly, so the copy shares the observer and the
            // extInfo object with the original.
            source = (TUIPlaySource)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("clone failed, source:" + this + ",error: " + e);
        }
        return source;
    }
}
