// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.download.VideoDownloadModel (demo source, not a served artifact): a download request.
package com.tencent.liteav.demo.superplayer.model.download;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

public class VideoDownloadModel {
    SuperPlayerModel playerModel;
    int qualityId;
    String userName;

    public void setPlayerModel(SuperPlayerModel playerModel) {
        this.playerModel = playerModel;
    }

    public void setQualityId(int qualityId) {
        this.qualityId = qualityId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
