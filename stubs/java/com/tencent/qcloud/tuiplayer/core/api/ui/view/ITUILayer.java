// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer (TUIPlayerKit not served): a layer drawn over a page: makes its view and is shown or hidden.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class ITUILayer {
    protected TUILayerManger mLayerManger;
    private View mView;

    public abstract View createView(ViewGroup parent);

    public abstract String tag();

    void attach(TUILayerManger layerManger, ViewGroup parent) {
        mLayerManger = layerManger;
        mView = createView(parent);
        if (mView != null) parent.addView(mView);
    }

    void detach() {
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
        mLayerManger = null;
    }

    public View getView() {
        return mView;
    }

    public void onShortVideoDestroyed() {
    }

    public void onViewRecycled(TUIBaseVideoView videoView) {
    }

    public void show() {
        if (mView != null) mView.setVisibility(View.VISIBLE);
    }

    public void hidden() {
        if (mView != null) mView.setVisibility(View.GONE);
    }
}
