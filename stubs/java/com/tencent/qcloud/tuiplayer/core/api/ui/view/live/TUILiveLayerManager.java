// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager (TUIPlayerKit not served): adds layers to a live page through its TUILayerManger.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.live;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;

public class TUILiveLayerManager {
    private final TUILayerManger layerManger;

    public TUILiveLayerManager(TUILayerManger layerManger) {
        this.layerManger = layerManger;
    }

    public void addLayer(ITUILayer layer) {
        layerManger.addLayer(layer);
    }
}
