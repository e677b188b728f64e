/*
 * Shows a reader-themed carousel of recommended books and the details of whichever book is centred
 * in it. `init` reads the book id from the intent, builds the views, then fills the banner from
 * `UtilsConstant.bookRelateList`. Paging the banner updates `currentBook`, and `refreshBookInfo`
 * redraws the text, like icon and tag row from it. `books` and `tags` are the same list objects
 * handed to the two adapters, so they are cleared and refilled in place. Liking a book flips its
 * flag at once, posts an event and then reports it to the server.
 */
package tv.alneto.alneto.activity.read.recommend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.listener.OnPageChangeListener;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.BookRecommendBean;
import tv.alneto.alneto.bean.event.EventCloseReadDrawer;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventReadLikeFlag;
import tv.alneto.alneto.databinding.ActivityReadRecommendBinding;

public class ReadRecommendActivity
    extends BaseActivity<MainViewModel, ActivityReadRecommendBinding>
    implements View.OnClickListener {

  /**
   * Stays 0 until `readBookId` runs, which is also the default when the intent carries no "bookId"
   * extra.
   */
  long bookId = 0;
  /**
   * Handed to `tagAdapter`, so `refreshBookInfo` refills this list in place instead of replacing
   * it.
   */
  List<BookRecommendBean.TagBean> tags = new ArrayList<>();
  ReadRecommendTagAdapter tagAdapter;

  /**
   * Handed to `bannerAdapter` and to `setDatas`, and indexed by banner position in
   * `onPageSelected`.
   */
  List<BookRecommendBean> books = new ArrayList<>();
  ReadRecommendBannerAdapter bannerAdapter;

  /**
   * Null until `applyBookList` finds a non-empty list, and every click handler returns early while
   * it is null.
   */
  BookRecommendBean currentBook;

  void initViews() {
    // The theme comes first so the background and text colours are set before any book text is
    // shown.
    applyReadTheme(ReadSettings.getInstance().getTheme());
    initBanner();
    initTagList();
  }

  /**
   * `BG_0` and `BG_1` load the same background image and text colours and differ only in the root
   * shadow colour. Every other theme gets the night image and colours. Any exception, including
   * the one a null theme raises in the switch, is printed and leaves the colours as they were.
   */
  public void applyReadTheme(ReadPageTheme theme) {
    try {
      switch (theme) {
        case BG_0:
          UtilsGlide.loadLocalRes(this, R.drawable.read_preview_bg0,
              bindingView.ivBg);
          bindingView.layoutRoot.setBackgroundColor(
              getColor(R.color.book_mark_shadow_light));

          bindingView.tvName.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvAuthor.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvInfo.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvViewers.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvViewersLabel.setTextColor(getColor(R.color.theme_text_gray));

          bindingView.tvFavorites.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvFavoritesLabel.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvSynopsis.setTextColor(getColor(R.color.theme_text_gray));

          break;
        case BG_1:
          UtilsGlide.loadLocalRes(this, R.drawable.read_preview_bg0,
              bindingView.ivBg);
          bindingView.layoutRoot.setBackgroundColor(
              getColor(R.color.book_mark_shadow_dark));
          bindingView.tvName.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvAuthor.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvInfo.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvViewers.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvViewersLabel.setTextColor(getColor(R.color.theme_text_gray));

          bindingView.tvFavorites.setTextColor(getColor(R.color.theme_text_black));
          bindingView.tvFavoritesLabel.setTextColor(getColor(R.color.theme_text_gray));
          bindingView.tvSynopsis.setTextColor(getColor(R.color.theme_text_gray));
          break;
        default:
          UtilsGlide.loadLocalRes(this, R.drawable.read_preview_bg_night,
              bindingView.ivBg);
          bindingView.layoutRoot.setBackgroundColor(
              getColor(R.color.theme_text_book_mark_shadow));
          bindingView.tvName.setTextColor(getColor(R.color.theme_night_text_a));
          bindingView.tvAuthor.setTextColor(getColor(R.color.theme_night_text_b));
          bindingView.tvInfo.setTextColor(getColor(R.color.theme_night_text_b));
          bindingView.tvViewers.setTextColor(getColor(R.color.theme_night_text_a));
          bindingView.tvViewersLabel.setTextColor(getColor(R.color.theme_night_text_b));

          bindingView.tvFavorites.setTextColor(getColor(R.color.theme_night_text_a));
          bindingView.tvFavoritesLabel.setTextColor(getColor(R.color.theme_night_text_b));
          bindingView.tvSynopsis.setTextColor(getColor(R.color.theme_night_text_b));
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void init() {
    setContentView(R.layout.activity_read_recommend);
    getWindow().setWindowAnimations(R.style.Animation_CusBottomSheet_Read);
    // The order matters: `loadRelateBooks` needs `bindingView.banner` and `tagAdapter`, both of
    // which `initViews` creates. Running it earlier would throw.
    readBookId(getIntent());
    initViews();

    loadRelateBooks();
  }

  private void initBanner() {
    bannerAdapter = new ReadRecommendBannerAdapter(books, this);
    // Turns off automatic paging, so the shown book changes only when the user swipes.
    bindingView.banner.isAutoLoop(false);
    bindingView.banner.setAdapter(bannerAdapter, true)

        .setBannerGalleryEffect(84, 20, 0.84f)
        .addBannerLifecycleObserver(this);

    bannerAdapter.setOnBannerListener(
        (bean, position) -> onBannerClick(bean, position));
    bindingView.banner.addOnPageChangeListener(new OnPageChangeListener() {

      @Override public void onPageScrolled(int position,
          float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        try {
          // An index outside `books` throws here, and the exception is caught, so `currentBook`
          // keeps the previous book and the info panel is not redrawn.
          currentBook = books.get(position);
          refreshBookInfo();

          UtilsLog.d("zhc", "onPageSelected position : " + position);
          UtilsLog.d("zhc",
              "mBanner.getCurrentItem() : "
                  + bindingView.banner.getCurrentItem());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Only logs the tap position; opening a book goes through the read button in `onClick`.
   */
  private static void onBannerClick(BookRecommendBean bean, int position) {
    try {
      UtilsLog.d("zhc", "setOnBannerListener position : " + position);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initTagList() {
    // A one-span grid laid out horizontally gives a single scrolling row of tags.
    GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
    bindingView.rvTags.setLayoutManager(manager);
    bindingView.rvTags.setNestedScrollingEnabled(false);
    bindingView.rvTags.setHasFixedSize(true);
    bindingView.rvTags.setFocusable(false);
    tagAdapter = new ReadRecommendTagAdapter(this, tags);
    bindingView.rvTags.setAdapter(tagAdapter);
    // `tags` is still empty here; it is filled once the first book is shown.
    tagAdapter.setList(tags);
  }

  private void loadRelateBooks() {
    applyBookList(UtilsConstant.bookRelateList);
  }

  /**
   * Empty or null input closes the screen, because there is nothing to recommend. Otherwise the
   * first book becomes current, so the panel matches the banner's first page before any swipe.
   */
  private void applyBookList(List<BookRecommendBean> books) {
    // Clearing first means a reload replaces the old books rather than adding to them.
    this.books.clear();
    if (UtilsApp.isListNotNull(books)) {
      this.books.addAll(books);
      currentBook = this.books.get(0);
      bindingView.banner.setDatas(this.books);
      refreshBookInfo();
    } else {
      //没有可推荐书籍

      finish();
    }
  }

  private void refreshBookInfo() {
    if (currentBook == null) {
      return;
    }

    // book info
    bindingView.tvName.setText(
        UtilsApp.getStrShowText(currentBook.nameWw));
    bindingView.tvAuthor.setText(
        UtilsApp.getStrShowText(currentBook.author));
    String wordsCount = UtilsApp.getStrShowText(currentBook.totalWords);
    String complete;
    // Only the status string "2" counts as completed; null or any other value shows as still
    // updating. For example, totalWords "12000" with status "2" gives "12000 <words label> ·
    // <completed label>".
    if ("2".equals(currentBook.completionStatus)) {
      complete = getString(R.string.find_novel_item_completed);
    } else {
      complete = getString(R.string.chapter_updating);
    }
    String infoStr = wordsCount + " " + getString(R.string.chapter_table_title_words)
        + " · " + complete;
    bindingView.tvInfo.setText(infoStr);
    // viewer & follow & like
    bindingView.tvViewers.setText(
        UtilsApp.getStrShowText(currentBook.totalViewers));
    bindingView.tvFavorites.setText(
        UtilsApp.getStrShowText(currentBook.totalFavorites));
    // The icon follows `likeFlag`, which `likeBook` flips before calling this method, so the icon
    // changes without waiting for the server.
    UtilsGlide.loadLocalRes(this, currentBook.likeFlag ? R.drawable.read_recommend_icon_liked
            : R.drawable.read_recommend_icon_like,
        bindingView.ivLike);
    // summary
    bindingView.tvSynopsis.setText(
        UtilsApp.getStrShowText(currentBook.synopsis));

    // tag
    tags.clear();
    // A book with null or empty tags leaves the row empty instead of showing the previous book's
    // tags.
    if (UtilsApp.isListNotNull(currentBook.tags)) {
      tags.addAll(currentBook.tags);
    }
    tagAdapter.setList(tags);
  }

  private void readBookId(Intent intent) {
    bookId = intent.getLongExtra("bookId", 0);
  }

  /**
   * This extra name must match the one read in `readBookId` and `onNewIntent`.
   */
  public static void start(Activity activity, long bookId) {
    Intent starter = new Intent(activity, ReadRecommendActivity.class);
    starter.putExtra("bookId", bookId);
    activity.startActivity(starter);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    long newBookId = intent.getLongExtra("bookId", 0);
    // The same id leaves the current list and position alone. Only a different id reloads the
    // list, which resets the banner to its first book.
    if (bookId != newBookId) {
      readBookId(intent);
      loadRelateBooks();
    }
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_back) {
      finish();
    } else if (id == R.id.btn_read) {
      if (currentBook == null) {
        return;
      }
      // The close-drawer event is posted before the book opens. The string `bookId` is converted
      // to a long, and the third argument is passed as an empty string.
      EventBus.getDefault().post(new EventCloseReadDrawer());
      ChapterManager.getInstance()
          .openBook(this,
              UtilsApp.getLongByString(currentBook.bookId), "");

    } else if (id == R.id.btn_like) {
      likeBook();
    }
  }

  private void likeBook() {
    if (currentBook == null) {
      return;
    }
    // 提交到后台
    BaseForm form = new BaseForm();
    // The flag is flipped before the form is built, so the request carries the new state. For
    // example, an unliked book sends `likeFlag` true.
    currentBook.likeFlag = !currentBook.likeFlag;
    form.addParam("likeFlag", currentBook.likeFlag);
    form.addParam("seriesId", currentBook.bookId);
    form.addParam("contentSource", UtilsConstant.contentSourceNovel);
    refreshBookInfo();
    EventReadLikeFlag likeFlagEvent = new EventReadLikeFlag();
    likeFlagEvent.likeFlag = currentBook.likeFlag;
    // Listeners hear about the change at once, before the server replies. The follow event below
    // is posted only when the reply reports success.
    EventBus.getDefault().post(likeFlagEvent);
    final BookRecommendBean likedBook = currentBook;
    viewModel.loadSeriesLike(this, form.toJson(), new CusObserver<BaseResultBean>() {
      @Override public void onNext(BaseResultBean resultBean) {
        // 成功
        if (resultBean.isSuccess()) {

          // 派发事件通知其他地方
          EventFollowBean eventFollowBean = new EventFollowBean();
          // The id comes from the book captured when the like was sent, so swiping to another
          // book before the response arrives does not change it. The like flag comes from the
          // captured event, not from currentBook.
          eventFollowBean.setSeriesId(likedBook.bookId);
          eventFollowBean.setLikeFlag(likeFlagEvent.likeFlag);
          EventBus.getDefault().post(eventFollowBean);
        }
      }
    });
  }
}
