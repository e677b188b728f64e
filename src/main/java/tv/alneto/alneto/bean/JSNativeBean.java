/*
 * Carries one call from JavaScript to the app: a function name, a callback name and a params
 * object whose fields cover several request kinds, grouped by the comments below.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * JS 转 APP数据
 */
public class JSNativeBean implements Serializable {
    public String callback;
    public String function;
    public ParamsBean params;

    /**
     * Every value here is a String, even forceBack; any field a message does not set stays null.
     */
    public static class ParamsBean implements Serializable {
        public String uid;
        public String tabName;
        public String url;
        public String copyContent;
        public String forceBack;
        public String type;

        //EVENT_TARGET_VIDEO_FEED ：首页；
        //EVENT_TARGET_VIDEO_FAVORITE：追剧；
        //EVENT_TARGET_VIDEO_MINE：钱包。
        public String contentId;
        //分享
        public String shareImage;
        public String shareTitle;
        public String shareUrl;
        //举报
        public String reportedId;
        public String classification;
        //举报评论、不喜欢
        public String code;
        public String parentId;
        public String resourceId;
        public String reportType;
        public String cid;
        //不喜欢——评论——隐藏/取消隐藏用户的所有评论
        public String claimId;
        public String imageData;
        public String shareDesc;
    }
}
