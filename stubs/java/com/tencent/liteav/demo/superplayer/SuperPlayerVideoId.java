// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.SuperPlayerVideoId (demo source, not a served artifact): a VOD file id and its signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
