// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy (TUIPlayerKit not served): the live playing strategy and its builder.
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;

public class TUIPlayerLiveStrategy {
    private boolean retainPreLive;
    private int renderMode;
    private TUIConstants.TUIPrePlayStrategy prePlayStrategy;
    private TUIPlayerVodStrategy.DisplayViewFactory displayViewFactory;

    public boolean isRetainPreLive() { return retainPreLive; }
    public int getRenderMode() { return renderMode; }
    public TUIConstants.TUIPrePlayStrategy getPrePlayStrategy() { return prePlayStrategy; }
    public TUIPlayerVodStrategy.DisplayViewFactory getDisplayViewFactory() { return displayViewFactory; }

    public static class Builder {
        private final TUIPlayerLiveStrategy s = new TUIPlayerLiveStrategy();

        public Builder setIsRetainPreLive(boolean retain) { s.retainPreLive = retain; return this; }
        public Builder setRenderMode(int renderMode) { s.renderMode = renderMode; return this; }

        public TUIPlayerLiveStrategy build() {
            return s;
        }
    }
}
