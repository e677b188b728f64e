// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager (TUIPlayerKit not served): adds layers to a custom page through its TUILayerManger.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.custom;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUILayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;

public class TUICustomLayerManager {
    private final TUILayerManger layerManger;

    public TUICustomLayerManager(TUILayerManger layerManger) {
        this.layerManger = layerManger;
    }

    public void addLayer(ITUILayer layer) {
        layerManger.addLayer(layer);
    }
}
