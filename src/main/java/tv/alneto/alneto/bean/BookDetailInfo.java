package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every numeric count except authorBookCount is a String, so it is shown as received and is not
 * parsed.
 */
public class BookDetailInfo implements Serializable {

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
     * likeFlag : true
     * authorBookCount : 2
     * authorBooks : [{"bookId":100,"nameWw":"小说名称","coverLink":"封面地址","newFlag":false}]
     */

    public String bookId;
    public String nameWw;
    public String coverLink;
    public String author;
    public String completionStatus;
    public String totalViewers;
    public String totalFavorites;
    public String authorPhotoUrl;
    public String totalWords;
    public String synopsis;
    public boolean likeFlag;
    public boolean subscribeFlag;
    /**
     * May differ from authorBooks.size(); nothing here ties the two together.
     */
    public int authorBookCount;
    public List<TagBean> tags;
    public List<AuthorBookBean> authorBooks;

    public static class TagBean implements Serializable {
        /**
         * tagName : text
         */

        public String tagName;
    }

    /**
     * A slimmer book entry than Book, with only the fields shown in the sample above.
     */
    public static class AuthorBookBean implements Serializable {
        /**
         * bookId : 100
         * nameWw : 小说名称
         * coverLink : 封面地址
         * newFlag : false
         */

        public long bookId;
        public String nameWw;
        public String coverLink;
        public boolean newFlag;
    }
}
