/*
 * Serializable banner record with the same public fields as Book, but a separate type, so one
 * cannot be assigned to the other without copying fields. Its nested TagBean is likewise distinct
 * from Book.TagBean, though setTagName chains the same way.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class BookBanner implements Serializable {

    /**
     * bookId : 100
     * nameWw : 小说名称
     * coverLink : 封面地址
     * author : 作者
     * completionStatus : 完成度
     * totalChapters : 总章节数
     * synopsis : 简介
     * newFlag : true
     * tags : [{"tagName":"text"}]
     * likeFlag : false
     */

    public long bookId;
    public String nameWw;
    public String coverLink;
    public String author;
    public String completionStatus;
    public int totalChapters;
    public String synopsis;
    public boolean newFlag;
    public boolean likeFlag;
    public String needCoins;

    public boolean subscribeFlag;
    public List<TagBean> tags;


    /**
     * Prints the label Book{, not BookBanner{, so log output alone does not tell the two types
     * apart.
     */
    @Override
    public String toString() {
        return "Book{" +
                "bookId=" + bookId +
                ", nameWw='" + nameWw + '\'' +
                ", coverLink='" + coverLink + '\'' +
                ", totalChapters=" + totalChapters +
                ", synopsis='" + synopsis + '\'' +
                '}';
    }

    public static class TagBean implements Serializable {
        /**
         * tagName : text
         */

        public String tagName;

        public TagBean setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }
    }
}
