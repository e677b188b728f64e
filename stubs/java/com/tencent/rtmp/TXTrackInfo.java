// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXTrackInfo: one audio/subtitle track.
package com.tencent.rtmp;

public class TXTrackInfo {
    public int trackIndex;
    public String name;

    public int getTrackIndex() {
        return trackIndex;
    }

    public String getName() {
        return name;
    }
}
