/*
 * Book detail response with the Book, like and subscribe flags, the current chapter and a chapter
 * list.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class BookDetail implements Serializable {


    public Book bookInfo;
    public boolean likeFlag;
    public boolean subscribeFlag;
    public BookChapter bookCurrentChapter;
    public List<BookChapter> bookChapterInfos;
}
