/*
 * Callback receiving either a failure code or a list of VideoInfo records.
 */
package com.tencent.liteav.demo.vodcommon.entity;

import java.util.List;

public interface GetVideoInfoListListener {
    void onFail(int errCode);

    void onGetVideoInfoList(List<VideoInfo> videoInfoList);
}
