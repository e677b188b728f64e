/*
 * Wraps a single DetailInfoResp holding a series' video, cover, preview, launch time and tag
 * fields.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 即将上线详情
 */
public class UpComingDetailBean implements Serializable {
    public DetailInfoResp detailInfoResp;

    public static class DetailInfoResp implements Serializable {

        public int appId;
        public String seriesId;
        public String fileId;
        public String videoUrl;
        public String videoSign;
        public String videoCoverLink;
        public String previewImg;
        public String coverLink;
        public String nameWw;
        public boolean likeFlag;
        public String synopsis;
        /**
         * The launch time and date-time both stay Strings; no parsing happens here.
         */
        public String trailerLaunchTime;
        public String trailerLaunchDateTime;
        /**
         * Reuses HomeItemBean.TagBean, so a change to that nested class changes these tags too.
         */
        public List<HomeItemBean.TagBean> tags;
        /**
         * 试播物料
         * 0-图片
         * 1-视频
         */
        public int previewResourceType;
    }
}
