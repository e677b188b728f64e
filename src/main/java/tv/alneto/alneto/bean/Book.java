/*
 * Serializable book record with id, title, cover link, author, status, chapter count, synopsis,
 * flags, a needCoins string and a tag list. Fields are public and have no setters except
 * TagBean.setTagName. That setter returns the tag, so a tag can be built in one expression.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {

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
     * Prints only bookId, nameWw, coverLink, totalChapters and synopsis; author, the flags,
     * needCoins and tags never appear.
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
