/*
 * Keeps chapters prefetched around the reader's current chapter. After each parse step of the base
 * loader (current, next or previous chapter), it picks an index window from the current chapter's
 * position. It drops chapters already in the file cache and passes the rest to the page change
 * listener. Chapter text is read only from that cache, as UTF-8. onChapterReady swaps in the
 * chapter manager's list and reopens by id. clearPageCache opens the chapter and installs a
 * listener that reopens it when a chapter arrives while status is 1.
 */
package tv.alneto.alneto.activity.read.page;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.util2.FileCache;
import app.chapter.ChapterManager;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.BookChapter;

/**
 * 网络章节的页面加载器
 */

public class NetPageLoader extends ReadPageView {
  String logPrefix2 = "NetPageLoader : ";

  //构造方法
  public NetPageLoader(ReadActivity context, PageView pageView, Book book, String firstChapterIndex) { super(context, pageView, book, firstChapterIndex); }

  /**
   * Requests the chapter before, the current one and the one after, clamped to the list. For index
   * 5 of 10 chapters the window is 4..6, and for index 9 it is 8..9. If the current chapter is not
   * in the list, indexOf gives -1 and the window collapses to 0..0.
   */
  private void loadCurrentChapter() {
    UtilsLog.d("TAG_READ", logPrefix2 + "loadCurrentChapter");
    if (pageChangeListener != null) {
      int end, begin = chapters.indexOf(currentChapter);
      if (begin < chapters.size()) {
        end = begin + 1;
        if (end >= chapters.size()) end = chapters.size() - 1;
      } else end = begin;
      if (begin != 0) {
        --begin;
        if (begin < 0) begin = 0;
      }
      requestChapters(begin, end);
    }
  }

  /**
   * Requests only the chapter right after the current one, because end is set equal to begin.
   * Nothing is requested when the current chapter is the last; a missing current chapter (-1)
   * makes begin 0.
   */
  private void loadNextChapters() {
    UtilsLog.d("TAG_READ", logPrefix2 + "loadNextChapter 加载当前页的后两个章节");
    if (pageChangeListener != null) {
      int begin, end;
      begin = chapters.indexOf(currentChapter) + 1;
      if (begin >= chapters.size()) {
        return;
      }
      end = begin;
      if (end > chapters.size()) {
        end = chapters.size() - 1;
      }
      requestChapters(begin, end);
    }
  }

  /**
   * Requests the previous and current chapters, so index 0 gives the window 0..0. If the current
   * chapter is missing (-1), end stays -1 and the loop in requestChapters runs zero times.
   */
  private void loadPrevChapter() {
    UtilsLog.d("TAG_READ", logPrefix2 + " 加载当前页的前面章节 loadPrevChapter");
    if (pageChangeListener != null) {
      int begin, end;
      end = chapters.indexOf(currentChapter);
      begin = end - 1;
      if (begin < 0) begin = 0;
      requestChapters(begin, end);
    }
  }


  /**
   * pageChangeListener is called here without a null check, so callers test it first. The listener
   * hears only about uncached chapters, and only when there is at least one.
   */
  private void requestChapters(int start, int end) {
    UtilsLog.d("TAG_READ", logPrefix2 + "requestChapters");
    if (start < 0) start = 0;
    if (end >= chapters.size()) end = chapters.size() - 1;

    // 收集尚未缓存的章节
    List<BookChapter> requestChapters = new ArrayList<>();
    for (int i = start; i <= end; i++) {
      // chapters is cast element by element, so it must hold only BookChapter objects.
      BookChapter r = (BookChapter) chapters.get(i);
      if (!canLoadChapter(r)) requestChapters.add(r);
    }
    if (!requestChapters.isEmpty()) pageChangeListener.onChaptersLoaded(requestChapters);
  }

  /**
   * 章节数据是否成功缓存
   *
   * @param bookChapter 章节对象
   * @return true or false
   */
  @Override
  protected boolean canLoadChapter(BookChapter bookChapter) {
    UtilsLog.d("TAG_READ", logPrefix2 + "判断小说章节内容是否缓存成功 ： hasChapterData");
    return FileCache.isChapterCached(bookChapter);
  }

  @Override
  public void onChapterReady(BookChapter pageRead) {
    UtilsLog.d("TAG_READ", logPrefix2 + "openChapter : ");
    //刷新currentChapter
    updateCurBookChapter(pageRead, "openChapter : ");
    //加载缓存章节列表
    this.chapters = ChapterManager.getInstance().chapters;
    //按章节ID打开章节
    openChapterById(pageRead.chapterId);
  }

  @Override
  void parseCurChapter(ChapterLoadListener listener) {
    UtilsLog.d("TAG_READ", logPrefix2 + " 装载当前章内容 parseCurChapter");
    //加载当前章内容
    super.parseCurChapter(new ChapterLoadListener() {
      @Override
      public void onResult(boolean res) {
        // Prefetch is started before the caller's listener receives the result.
        if (status == 1) loadCurrentChapter();
        listener.onResult(res);
      }
    });
  }

  @Override
  boolean parseNextChapter() {
    UtilsLog.d("TAG_READ", logPrefix2 + "装载下一章节的内容 parseNextChapter");
    boolean result = super.parseNextChapter();
    // Status is read after the base parse has run, so it reflects that parse: status 2 fetches the
    // neighbour in the direction of travel, and status 1 fetches around the current chapter.
    if (status == 2) loadNextChapters();
    else if (status == 1) loadCurrentChapter();
    return result;
  }

  @Override
  boolean parsePrevChapter() {
    UtilsLog.d("TAG_READ", logPrefix2 + " 装载上一章节的内容 parsePrevChapter");
    boolean result = super.parsePrevChapter();
    if (status == 2) loadPrevChapter();
    else if (status == 1) loadCurrentChapter();
    return result;
  }


  //刷新获取到的章节列表
  @Override
  public void clearPageCache() {
    UtilsLog.d("TAG_READ", logPrefix2 + "refreshChapterList ： ");
    // The catalog is marked ready before opening, and the open is skipped when isRecordRestored
    // reports true.
    catalogReady = true;
    // 打开章节
    if (!isRecordRestored()) openChapter();
    setOnPageChangeListener(new PageChangeListener() {

      @Override
      public void onChapterChanged(BookChapter pos) {
        //当下一章缓存下来之后需要更新mCurPageList以及mCurPage.并且需要重新装载当前Bitmap.
        refreshCurrentChapter();
      }

      @Override
      public void onPagesUpdated(int pos) {
      }

      @Override
      public void onChaptersLoaded(List list) { }

      @Override
      public void onChapterRequested(long chapterId) { }
    });
  }

  /**
   * A chapter finished loading: a page still waiting for it (status 1, loading) is opened now.
   */
  private void refreshCurrentChapter() {
    if (status == 1) openChapter();
  }

  @Override
  protected BufferedReader openChapterReader(BookChapter chapter) throws FileNotFoundException {
    UtilsLog.d("TAG_READ", logPrefix2 + "读取小说章节内容 ： getChapterReader");
    // Uses the same cache check as prefetching, so an uncached chapter yields null. The caller
    // owns the returned reader and must close it.
    if (canLoadChapter(chapter)) {
      String chapterPath = FileCache.getBookTextPath(chapter);
      FileInputStream fis = new FileInputStream(chapterPath);
      return new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
    } else return null;
  }

}
