// Stand-in for the LiteAV SDK's com.tencent.live2.V2TXLiveDef: the enums and data types the live player code names.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveFillMode { V2TXLiveFillModeFill, V2TXLiveFillModeFit, V2TXLiveFillModeScaleFill }

    public enum V2TXLiveRotation { V2TXLiveRotation0, V2TXLiveRotation90, V2TXLiveRotation180, V2TXLiveRotation270 }

    public static class V2TXLiveStreamInfo {
        public int width;
        public int height;
        public String url;
    }

    public static class V2TXLiveLocalRecordingParams {
        public String filePath;
    }

    public static class V2TXLiveAudioFrame {
    }

    public static class V2TXLiveVideoFrame {
    }

    public static class V2TXLivePlayerStatistics {
        public int appCpu, systemCpu, width, height, fps, videoBitrate, audioBitrate, audioPacketLoss,
                videoPacketLoss, jitterBufferDelay, audioTotalBlockTime, audioBlockRate, videoTotalBlockTime,
                videoBlockRate, rtt, netSpeed;
    }
}
