// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView (TUIPlayerKit not served): the base page view: holds its layers' listeners and its controller.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodViewListener;

import java.util.ArrayList;
import java.util.List;

public abstract class TUIBaseVideoView extends FrameLayout implements ITUIVideoView {
    protected final List<TUIVideoViewListener> mTUIVideoViewListeners = new ArrayList<>();
    protected TUIPlayerController mController;

    public TUIBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addVideoViewListener(TUIVideoViewListener listener) {
        if (!mTUIVideoViewListeners.contains(listener)) mTUIVideoViewListeners.add(listener);
    }

    public void removeVideoViewListener(TUIVideoViewListener listener) {
        mTUIVideoViewListeners.remove(listener);
    }

    /** Tells the VOD layers a (pre-rendering) player is attached, so they can observe it. */
    @Override
    public void attachBinder(TUIPlayerController controller) {
        for (TUIVideoViewListener l : new ArrayList<>(mTUIVideoViewListeners)) {
            if (l instanceof TUIVodViewListener) ((TUIVodViewListener) l).onPlayerAttached(controller);
        }
    }

    public abstract void bindLayerManager(TUILayerManger layerManger);
    public abstract void bindVideoModel(TUIPlaySource source);
    public abstract void createDisplayView();
    public abstract void createDisplayView(TUIVideoRenderView displayView);
    public abstract void onViewDestroyed();
    public abstract void onViewRecycled();
}
