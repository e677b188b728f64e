// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger (TUIPlayerKit not served): adds layers to one page view and registers them as its listeners.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;

import java.util.ArrayList;
import java.util.List;

public class TUILayerManger {
    private final TUIPlayerVodStrategy strategy;
    private final List<ITUILayer> layers = new ArrayList<>();
    private TUIBaseVideoView videoView;

    public TUILayerManger(Context context, TUIPlayerVodStrategy strategy) {
        this.strategy = strategy;
    }

    public void bindVideoView(TUIBaseVideoView videoView) {
        this.videoView = videoView;
        videoView.bindLayerManager(this);
    }

    public void addLayer(ITUILayer layer) {
        if (videoView == null || layers.contains(layer)) return;
        layers.add(layer);
        layer.attach(this, videoView);
        if (layer instanceof TUIVideoViewListener) videoView.addVideoViewListener((TUIVideoViewListener) layer);
    }

    public void removeAllLayer() {
        for (ITUILayer layer : layers) {
            if (videoView != null && layer instanceof TUIVideoViewListener) videoView.removeVideoViewListener((TUIVideoViewListener) layer);
            layer.detach();
        }
        layers.clear();
    }

    public TUIPlayerVodStrategy getStrategy() {
        return strategy;
    }

    public TUIBaseVideoView getVideoView() {
        return videoView;
    }
}
