/*
 * Holds one home-page content item as public fields with no logic of its own, plus a nested tag
 * type; code that reads or fills it sets the fields directly.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class HomeItemBean implements Serializable {
    public String type;
    public String id;
    public String seriesId;
    public String coverLink;
    public String videoUrl;
    public String videoSign;
    public String nameWw;
    public int contentSource;
    public String trailerLaunchTime;
    /**
     * 标签列表
     */
    public List<TagBean> tags;
    /**
     * 系列剧简介
     */
    public String synopsis;
    /**
     * 总集数
     */
    public String totalEpisodes;
    /**
     * 已更新集数
     */
    public String currentEpisodes;
    /**
     * 是否喜欢
     */
    public boolean likeFlag;
    /**
     * 预约首播时间
     */
    public String trailerLaunchDateTime;
    /**
     * true是app首页精选本地数据，不是manager配置的数据（前两个Item）
     */
    public boolean isSelectAPPLocal;
    /**
     * 番剧记录- 观看时间
     */
    public String watchTime;
    /**
     * 是否新上架 true，显示new 角标；false 或null不显示
     */
    public boolean newFlag;
    /**
     * 系列剧视频文件ID
     */
    public String fileId;

    /**
     * 集数
     */
    public String episodes;
    /**
     * 分区内容ID
     */
    public String sectionsContentsId;

    /**
     * Serializable like its parent, because serializing a HomeItemBean also serializes each
     * TagBean in tags; UpComingDetailBean reuses this type for its tags.
     */
    public static class TagBean implements Serializable {
        public String tagName;

        /**
         * Returns this so a tag can be created and named in one expression.
         */
        public TagBean setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }
    }
}
