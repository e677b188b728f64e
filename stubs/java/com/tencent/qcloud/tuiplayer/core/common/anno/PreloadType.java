// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.common.anno.PreloadType (TUIPlayerKit not served): int-constant annotation.
package com.tencent.qcloud.tuiplayer.core.common.anno;

public @interface PreloadType {
}
