// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.ResolutionSelector (TUIPlayerKit not served): picks a resolution from those a source offers.
package com.tencent.qcloud.tuiplayer.core;

public interface ResolutionSelector {
}
