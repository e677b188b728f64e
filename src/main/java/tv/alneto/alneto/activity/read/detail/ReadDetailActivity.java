/*
 * Shows a book's detail page: it reads a book id and an origin string from the launching intent,
 * shows any cached detail at once, then asks the view model for fresh detail and binds it. The
 * detail covers title, cover, author, counts, synopsis, tags and the author's other books.
 * bindDetail writes every detail it receives back to a cache keyed by book id plus the current
 * user's uid, so a later open can render before the network answers. The like toggle flips the
 * flag locally, updates the icon and posts an event before the server call, and it reloads only on
 * success. A one-shot layout listener decides whether the synopsis is cut at four lines and drives
 * the expand button.
 */
package tv.alneto.alneto.activity.read.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.BookDetailInfo;
import tv.alneto.alneto.bean.event.EventCloseReadDrawer;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventReadLikeFlag;
import tv.alneto.alneto.databinding.ActivityReadDetailBinding;

/**
 * 书籍详情页
 */
public class ReadDetailActivity extends BaseActivity<MainViewModel, ActivityReadDetailBinding> implements View.OnClickListener {

    /**
     * Stays 0 when the intent carries no "bookId" extra; used in the cache key and in every
     * request.
     */
    long bookId = 0;
    /**
     * Overwritten by readIntent; getStringExtra yields null when the extra is absent, which is why
     * comparisons are written as "FROM_PUSH".equals(from).
     */
    public String from = "";
    /**
     * Last detail passed to bindDetail; null until the first bind, and toggleLike does nothing
     * while it is null.
     */
    BookDetailInfo bookDetail;
    /**
     * The same list instance is handed to tagAdapter, so bindDetail refills it in place instead of
     * replacing it.
     */
    List tags = new ArrayList();
    ReadDetailTagAdapter tagAdapter;
    /**
     * Shared with novelsAdapter; onNovelClick indexes it by adapter position, so both must stay
     * the same list.
     */
    List authorBooks = new ArrayList();
    ReadDetailNovelsAdapter novelsAdapter;
    /**
     * Written by the layout listener in setupEllipsisCheck and read when the expand button is
     * tapped.
     */
    boolean ellipsized = false; //是否被截断
    /**
     * Serves as the collapsed maxLines value and also picks the line checked for ellipsis (index
     * collapsedLineCount - 1, i.e. 3).
     */
    int collapsedLineCount = 4;

    @Override
    public void init() {
        setContentView(R.layout.activity_read_detail);

        // The intent must be read first because the load below builds its request and cache key
        // from bookId.
        readIntent(getIntent());

        // Views and adapters must exist before initLoad, since a cache hit calls bindDetail
        // synchronously, and bindDetail calls setList on both adapters.
        setupViews();
        initLoad();
    }

    private void readIntent(Intent intent) {
        bookId = intent.getLongExtra("bookId", 0);
        from = intent.getStringExtra("from");
    }

    void setupViews() {
        setupScrollBehavior();
        applyTheme(ReadSettings.getInstance().getTheme());
        setupEllipsisCheck();

        setupTagList();
        setupNovelsList();
    }

    private void setupNovelsList() {
        // A span count of 1 with horizontal orientation lays the items out in a single
        // horizontally scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        bindingView.readDetailNovels.setLayoutManager(gridLayoutManager);
        // Lets the enclosing scroll view take vertical drags instead of this list.
        bindingView.readDetailNovels.setNestedScrollingEnabled(false);
        bindingView.readDetailNovels.setHasFixedSize(true);
        bindingView.readDetailNovels.setFocusable(false);

        novelsAdapter = new ReadDetailNovelsAdapter(this, authorBooks);
        bindingView.readDetailNovels.setAdapter(novelsAdapter);
        novelsAdapter.setList(authorBooks);
        novelsAdapter.setOnItemClickListener(this::onNovelClick);
    }

    private void setupTagList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        bindingView.readDetailTags.setLayoutManager(gridLayoutManager);
        bindingView.readDetailTags.setNestedScrollingEnabled(false);
        bindingView.readDetailTags.setHasFixedSize(true);
        bindingView.readDetailTags.setFocusable(false);

        tagAdapter = new ReadDetailTagAdapter(this, tags);
        bindingView.readDetailTags.setAdapter(tagAdapter);

        tagAdapter.setList(tags);
    }

    private void setupScrollBehavior() {
        bindingView.readDetailTitle.setVisibility(View.GONE);
        // The title starts hidden and is shown by onScrollChanged once the page scrolls.
        bindingView.readDetailScroll.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    private void onNovelClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (UtilsAntiShake.check(view)) return;
            // The position maps straight into authorBooks because the adapter displays that same
            // list.
            BookDetailInfo.AuthorBookBean book = (BookDetailInfo.AuthorBookBean) authorBooks.get(position);
            // The drawer close event is posted before the book is opened.
            EventBus.getDefault().post(new EventCloseReadDrawer());
            ChapterManager.getInstance().openBook(this, book.bookId, "");
        } catch(Exception e) {e.printStackTrace();}
    }

    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        UtilsLog.d("zhc", "scrollY " + scrollY);
        // For example, scrollY 0 hides the title and any positive scroll such as 1 shows it.
        bindingView.readDetailTitle.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // The views are reused: new extras replace bookId and from, and the page reloads for
            // the new book.
            readIntent(intent);
            initLoad();
        } catch(Exception e) {e.printStackTrace();}
    }

    /**
     * Leaves "from" unset, so it reads as null and the push branches are skipped.
     */
    public static void startByBookId(Activity activity, long bookId) {
        Intent intent = new Intent(activity, ReadDetailActivity.class);
        intent.putExtra("bookId", bookId);
        activity.startActivity(intent);
    }

    public static void startByBookIdAndFrom(Activity activity, long bookId, String from) {
        Intent intent = new Intent(activity, ReadDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if(vid == R.id.title_bar_left_back) {
            finish();
        }
        else if(vid == R.id.btn_turn_novel) {
            EventBus.getDefault().post(new EventCloseReadDrawer());
            // When opened from a push, it opens the book through ChapterManager; from any other
            // origin the activity just finishes.
            if("FROM_PUSH".equals(from)) {
                ChapterManager.getInstance().openBook(this, bookId, "");
            }
            else {
                finish();
            }
        }
        else if(vid == R.id.ll_tag_right) {
            toggleLike();
        }
        else if(vid == R.id.btn_expand) {
            setupEllipsisCheck();
            if(ellipsized) {
                bindingView.readDetailSynopsis.setMaxLines(Integer.MAX_VALUE);
                bindingView.readDetailSynopsis.setEllipsize(null);
            }
            else {
                bindingView.readDetailSynopsis.setMaxLines(collapsedLineCount);
                bindingView.readDetailSynopsis.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    private void toggleLike() {
        // Nothing to toggle until a detail has been bound.
        if(bookDetail == null) return;
        final BaseForm baseForm = new BaseForm();
        // The flip is applied locally before the request, and it stays whatever the server
        // answers.
        bookDetail.likeFlag = !bookDetail.likeFlag;
        baseForm.addParam("likeFlag", bookDetail.likeFlag);
        baseForm.addParam("seriesId", bookId);
        baseForm.addParam("contentSource", UtilsConstant.contentSourceNovel);
        refreshLikeIcon();
        // Captures the new flag, so the success callback posts the value chosen at tap time even
        // if a reload has replaced bookDetail.
        final EventReadLikeFlag event = new EventReadLikeFlag();
        event.likeFlag = bookDetail.likeFlag;
        EventBus.getDefault().post(event);
        viewModel.loadSeriesLike(this, baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new EventFollowBean().setSeriesId(""+bookId).setLikeFlag(event.likeFlag));
                    // Reloads quietly (no loading indicator) to pick up updated counts and refresh
                    // the cache.
                    loadDetail(false);
                }
            }
        });
    }

    private void initLoad() {
        // A push origin also asks ChapterManager to refresh its own detail for this book.
        if("FROM_PUSH".equals(from)){
            ChapterManager.getInstance().refreshBookDetail(bookId);
        }
        loadDetail(true);
    }

    private void loadDetail(boolean showLoading) {
        // The key is plain string concatenation, e.g. bookId 12 and uid 7 give
        // "KEY_CACHE_READ_DETAIL_PAGE127".
        BookDetailInfo bookDetailInfo = UtilsCache.getCache("KEY_CACHE_READ_DETAIL_PAGE"+ bookId+UtilsUser.getUserInfo().uid,  BookDetailInfo.class);
        if(bookDetailInfo != null) {
            bindDetail(bookDetailInfo);
        }
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("bookId", bookId);
        // The loading indicator shows only when nothing was cached and showLoading is true. A
        // first open with an empty cache shows it; the reload after a like never does.
        viewModel.loadBookInfo(this, bookDetailInfo == null && showLoading, baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                // A successful response is bound and, through bindDetail, replaces the cached
                // copy.
                if(baseResultBean.isSuccess()) bindDetail((BookDetailInfo)baseResultBean.data);
            }
        });
    }

    private void bindDetail(BookDetailInfo bookDetailInfo) {
        // Assigned before the null check, so a null detail clears bookDetail and disables
        // toggleLike.
        this.bookDetail = bookDetailInfo;
        if(bookDetailInfo == null) return;

        bindingView.readDetailTitle.setText(UtilsApp.getStrShowText(bookDetailInfo.nameWw));
        bindingView.readDetailName.setText(UtilsApp.getStrShowText(bookDetailInfo.nameWw));
        UtilsGlide.load(this, bookDetailInfo.coverLink, bindingView.readDetailCover);
        bindingView.readDetailAuthor.setText(UtilsApp.getStrShowText(bookDetailInfo.author));
        bindingView.readDetailWords.setText(UtilsApp.getStrShowText(bookDetailInfo.totalWords));
        bindingView.readDetailViewers.setText(UtilsApp.getStrShowText(bookDetailInfo.totalViewers));
        bindingView.readDetailFavorites.setText(UtilsApp.getStrShowText(bookDetailInfo.totalFavorites));
        // The listener is added before setText, so the layout pass triggered by the new text is
        // the one examined.
        setupEllipsisCheck();
        bindingView.readDetailSynopsis.setText(UtilsApp.getStrShowText(bookDetailInfo.synopsis));
        //Tag
        tags.clear();
        if(UtilsApp.isListNotNull(bookDetailInfo.tags)) tags.addAll(bookDetailInfo.tags);
        tagAdapter.setList(tags);
        //同一作者其他作品
        authorBooks.clear();
        if(UtilsApp.isListNotNull(bookDetailInfo.authorBooks)) authorBooks.addAll(bookDetailInfo.authorBooks);
        novelsAdapter.setList(authorBooks);
        // Hides the whole "same author" section when there are no other books.
        if(UtilsApp.isListNull(authorBooks)) {
            bindingView.readDetailAuthorLayout.setVisibility(View.GONE);
        }
        else
            bindingView.readDetailAuthorLayout.setVisibility(View.VISIBLE);

        //authorPhotoUrl
        UtilsGlide.load(this, bookDetailInfo.authorPhotoUrl, bindingView.readDetailAuthorPhoto);
        bindingView.readDetailAuthorName.setText(UtilsApp.getStrShowText(bookDetailInfo.author));
        String sub = "";
        // A count above 1 uses the plural string; 0 and 1 both use the singular one.
        if(bookDetailInfo.authorBookCount > 1)
            sub = getResources().getString(R.string.str_stories, bookDetailInfo.authorBookCount);
        else
            sub = getResources().getString(R.string.str_story, bookDetailInfo.authorBookCount);

        bindingView.readDetailSub.setText(UtilsApp.getStrShowText(sub));
        refreshLikeIcon();

        // Runs on every bind, including binds that came from the cache itself.
        UtilsCache.setCache("KEY_CACHE_READ_DETAIL_PAGE"+ bookId+UtilsUser.getUserInfo().uid, bookDetailInfo);
    }

    private void setupEllipsisCheck() {
        // Each call adds another listener; each one stays registered until the TextView has a
        // Layout, then removes itself.
        bindingView.readDetailSynopsis.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Layout layout = bindingView.readDetailSynopsis.getLayout();
                    if (layout != null) {
                        ellipsized = false;
                        int lineCount = layout.getLineCount();
                        UtilsLog.d("zhc", "lineCount : " +  lineCount);
                        // With fewer lines than the collapsed limit nothing can be cut. Otherwise
                        // a non-zero ellipsis count on the last visible line (index 3) marks
                        // truncation.
                        if (lineCount >= collapsedLineCount) {
                            int lastLine = collapsedLineCount - 1;
                            int ellipsisCount = layout.getEllipsisCount(lastLine);
                            ellipsized = ellipsisCount > 0;
                        }
                        UtilsLog.d("zhc", "是否被截断 : " +  ellipsized);
                        // The expand button is shown only when truncation is found; otherwise only
                        // the arrow icon changes.
                        if(ellipsized)  {
                            bindingView.btnExpand.setVisibility(View.VISIBLE);
                            bindingView.readDetailExpandIcon.setImageResource(R.drawable.icon_arrow_down2);
                        }
                        else {
                            bindingView.readDetailExpandIcon.setImageResource(R.drawable.icon_arrow_up2);
                        }
                        bindingView.readDetailSynopsis.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch(Exception e) {e.printStackTrace();}
            }
        });
    }

    /**
     * BG_0 and BG_1 differ only in background color. Every other theme falls to the default
     * branch, which also changes the text colors and the back icon.
     */
    public void applyTheme(ReadPageTheme theme) {
        try {
            switch(theme) {
                case BG_0:
                    bindingView.readDetailHeader.setBackgroundColor(getColor(R.color.read_bg_default));
                    bindingView.readDetailTitleBar.setBackgroundColor(getColor(R.color.read_bg_default));
                    bindingView.readDetailRoot.setBackgroundColor(getColor(R.color.read_bg_default));
                    bindingView.readDetailTitle.setTextColor(getColor(R.color.color_333333));
                    bindingView.readDetailName.setTextColor(getColor(R.color.color_262626));
                    bindingView.readDetailAuthor.setTextColor(getColor(R.color.color_333333));
                    UtilsGlide.loadLocalRes(this, R.drawable.icon_back_hei2, bindingView.titleBarLeftBack);
                    break;
                case BG_1:
                    bindingView.readDetailHeader.setBackgroundColor(getColor(R.color.read_bg_1));
                    bindingView.readDetailTitleBar.setBackgroundColor(getColor(R.color.read_bg_1));
                    bindingView.readDetailRoot.setBackgroundColor(getColor(R.color.read_bg_1));
                    bindingView.readDetailTitle.setTextColor(getColor(R.color.color_333333));
                    bindingView.readDetailName.setTextColor(getColor(R.color.color_262626));
                    bindingView.readDetailAuthor.setTextColor(getColor(R.color.color_333333));
                    UtilsGlide.loadLocalRes(this, R.drawable.icon_back_hei2, bindingView.titleBarLeftBack);
                    break;
                default:
                    bindingView.readDetailHeader.setBackgroundColor(getColor(R.color.read_bg_2));
                    bindingView.readDetailTitleBar.setBackgroundColor(getColor(R.color.read_bg_2));
                    bindingView.readDetailRoot.setBackgroundColor(getColor(R.color.read_bg_2));
                    bindingView.readDetailTitle.setTextColor(getColor(R.color.color_FFFFFF));
                    bindingView.readDetailName.setTextColor(getColor(R.color.color_FFFFFF));
                    bindingView.readDetailAuthor.setTextColor(getColor(R.color.color_99ffffff));
                    UtilsGlide.loadLocalRes(this, R.drawable.icon_back, bindingView.titleBarLeftBack);
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshLikeIcon() {
        try {
            // The icon follows bookDetail.likeFlag, so callers must have a bound detail first.
            UtilsGlide.loadLocalRes(this, bookDetail.likeFlag ? R.drawable.icon_collection_selectored : R.drawable.icon_collection_read1, bindingView.readDetailLike);
        }catch(Exception e) {e.printStackTrace();}
    }
}
