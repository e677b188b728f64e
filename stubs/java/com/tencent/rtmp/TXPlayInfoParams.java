// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXPlayInfoParams: a play source by URL or by appId/fileId/pSign.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final String url;
    private final int appId;
    private final String fileId;
    private final String pSign;
    private int mediaType;

    public TXPlayInfoParams(String url) {
        this(0, null, null, url);
    }

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this(appId, fileId, pSign, null);
    }

    private TXPlayInfoParams(int appId, String fileId, String pSign, String url) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
        this.url = url;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getUrl() {
        return url;
    }

    public int getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPSign() {
        return pSign;
    }
}
