package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Same counts-as-strings layout as BookDetailInfo, without author photo, subscription or author
 * books.
 */
public class BookRecommendBean implements Serializable {

    /**
     * bookId : 100
     * nameWw : 小说名称
     * coverLink : 封面地址
     * author : text
     * completionStatus : 完成度
     * totalViewers : 观看人数
     * totalFavorites : 总点赞数
     * totalWords : 总字数
     * synopsis : 简介
     * tags : [{"tagName":"text"}]
     * likeFlag : false
     */

    public String bookId;
    public String nameWw;
    public String coverLink;
    public String author;
    public String completionStatus;
    public String totalViewers;
    public String totalFavorites;
    public String totalWords;
    public String synopsis;
    public boolean likeFlag;
    public List<TagBean> tags;


    public static class TagBean implements Serializable {
        /**
         * tagName : text
         */

        public String tagName;
    }
}
