/*
 * Serializable chapter record whose identity is its chapterId alone: equals and hashCode use only
 * that id. Sets and list lookups such as contains or indexOf therefore treat any two objects with
 * the same chapterId as one chapter.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class BookChapter implements Serializable {

    /**
     * bookId : 100
     * chapterId : 100
     * title : 章节标题
     * content : 章节内容，对应的是章节内容接口数据
     * watchPosition : 当前阅读位置
     * chargeFlag : false
     * unlockFlag : false
     * chapterNumber : 章节序号
     * updatedAt : 更新时间
     * nextChapterId : 下一章节 Id
     * preChapterId : 上一章节 Id
     * bonusUnlockAble  true 可以免费解锁章节
     */

    public long bookId;
    public long chapterId;
    public String title;
    public String content;
    public int watchPosition;
    public boolean chargeFlag;
    public boolean unlockFlag;
    public int chapterNumber;
    public String updatedAt;
    public long nextChapterId;
    public long preChapterId;
    public boolean bonusUnlockAble;

    @Override
    public boolean equals(Object obj) {
        // A null or non-BookChapter argument fails instanceof and yields false.
        if (obj instanceof BookChapter) {
            BookChapter bc = (BookChapter) obj;
            // bookId, title and flags are ignored, so a copy with a changed unlockFlag still
            // matches.
            return chapterId == bc.chapterId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits: chapterId 4294967297 hashes to 1, like chapterId 1.
        // Equal ids still always give equal hashes.
        return (int)chapterId;
    }

    @Override
    public String toString() {
        return "BookChapter{" +
                "chapterId=" + chapterId +
                ", title='" + title + '\'' +
                ", unlockFlag=" + unlockFlag +
                ", nextChapterId=" + nextChapterId +
                ", preChapterId=" + preChapterId +
                ", bonusUnlockAble=" + bonusUnlockAble +
                '}';
    }
}
