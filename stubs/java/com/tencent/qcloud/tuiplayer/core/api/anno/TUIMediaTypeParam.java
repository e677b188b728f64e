// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.anno.TUIMediaTypeParam (TUIPlayerKit not served): int-constant annotation.
package com.tencent.qcloud.tuiplayer.core.api.anno;

public @interface TUIMediaTypeParam {
}
