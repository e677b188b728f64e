// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants (TUIPlayerKit not served): the pre-play strategy enum.
package com.tencent.qcloud.tuiplayer.core.api.common;

public class TUIConstants {
    public enum TUIPrePlayStrategy { TUIPrePlayStrategyNone, TUIPrePlayStrategyPrevious, TUIPrePlayStrategyNext, TUIPrePlayStrategyAdjacent }
}
