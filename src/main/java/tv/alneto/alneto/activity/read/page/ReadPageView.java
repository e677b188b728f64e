/*
 * Splits a chapter's text into pages that fit the screen and draws the current page onto bitmaps
 * owned by a PageView. It keeps the paginated pages of the current, previous and next chapter, so
 * page turns can cross chapter boundaries and can be undone. Subclasses decide whether a chapter
 * can be opened and supply its text reader; loadPageList feeds that reader to paginate, which
 * measures every line with the content and title paints. The open, resize, font-size and page-turn
 * methods all share curPages, currentPage, status and the two chapter ids, and they report changes
 * through PageChangeListener. prepareDisplay must set the screen size before pages can be built,
 * and saveRecord stores the reading position locally and uploads it.
 */
package tv.alneto.alneto.activity.read.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;
import image.ViewBitmapUtils;
import app.util2.DimensionUtils;
import app.util2.TextFormatUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.MyShape;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.BookChapter;
import tv.alneto.alneto.databinding.ActivityReadBinding;
import tv.alneto.alneto.db.UtilsEvent;

public abstract class ReadPageView {
    /**
     * The same list object that ChapterManager held when prepareLoader ran. Here it is only
     * checked for emptiness and used for index lookups in scrollToChapter.
     */
    protected List chapters;
    /**
     * The page being shown; its index is its position in curPages. When a chapter fails to load it
     * becomes a fresh PageInfo, and it is read without null checks in several turn methods.
     */
    public PageInfo currentPage;
    /**
     * Raw list of PageInfo for the chapter in currentChapterId. After loadChapterAndNotify it
     * always holds at least one page, because an empty result gets a blank page added.
     */
    public List curPages;
    /**
     * Set by the load callback in parseNextChapter; the method polls it until it turns true.
     */
    boolean nextLoaded;
    String logPrefix = "PageLoader : ";
    protected ReadActivity activity;
    protected Book book;
    public BookChapter currentChapter;
    public String sourceFrom;
    protected boolean catalogReady;
    /**
     * Id of the chapter whose pages are in curPages. It is swapped with previousChapterId when a
     * chapter move is cancelled.
     */
    public long currentChapterId;
    /**
     * 当前的电池电量
     */
    private int batteryLevel = 0;
    /**
     * SCROLL mode changes both the line spacing used when paginating and the way backgrounds are
     * cleared when drawing.
     */
    public PageMode pageMode;
    public boolean nightMode;
    // 初始化前一章与后一章的数据
    private List prevChapterPages;
    private List nextChapterPages;
    /**
     * Id of the chapter left on the last move across chapters; the cancel methods swap back to it.
     */
    private long previousChapterId;
    private boolean prevLoaded;
    /**
     * Page shown before the last turn. revertPage restores it when a turn inside one chapter is
     * cancelled.
     */
    private PageInfo previousPage;
    public PageView pageView;
    /**
     * Equals the status that openChapter sets while the catalog is not ready, so drawContent
     * starts the loading animation until pages exist.
     */
    private final int defaultState = 1;
    private ReadSettings readConfig;

    //初始化数据
    private boolean englishText;
    /**
     * Line-spacing multiplier from the settings. paragraphSpacing and titleSpacing are derived
     * from it by applyLineSpacing.
     */
    private float fontScale;
    private int fontColor;
    private int bgColor;
    private int marginWidth;
    private int marginHeight;

    /**
     * Pixel gaps used both when paginating (line cost, page-break threshold) and when drawing
     * (baseline steps).
     */
    int titleGap = UtilsApp.dp2px(28.0F);
    int pageGap = UtilsApp.dp2px(24.0F);

    /**
     * Pixel size converted from the sp value in the settings; titleTextSize is always 4sp larger.
     */
    private int textSize;
    private int titleTextSize;
    private int paragraphSpacing;
    private int titleSpacing;

    //屏幕的尺寸
    private int displayWidth; //显示屏宽度
    private int displayHeight; //显示屏高度
    /**
     * Height budget for one page. resetVisibleHeight sets it to displayHeight, and it stays 0
     * until prepareDisplay has run.
     */
    private int visibleHeight;//绘制区域的高度
    /**
     * Width passed to breakText, so every line fits between the two side margins.
     */
    private int contentWidth; //内容宽度

    //绘制
    private Paint backgroundPaint;
    private Paint footerPaint;
    private Paint coverPaint;
    private Paint drawPaint;
    private Paint titlePaint;
    private TextPaint contentPaint;
    //绘制的格式相关
    private int padding;
    private int footerMargin;
    private int timeTextWidth;
    private int titleBotton;
    private int titleBaseline;
    private int lineOffset;
    private int lineWidth;
    private float footerBaseline;
    /**
     * Shared load state. It is 2 after pages were built, 4 after an empty or failed pagination, 7
     * for an empty catalog and 1 while waiting for the catalog. drawContent, drawBackground and
     * the turn methods branch on it.
     */
    public int status = defaultState;
    public boolean firstOpen = true;  //控制刚进入时的一次性加载处理，防止出现页面混乱
    private RectF bodyRect = new RectF();
    private RectF titleRect = new RectF();
    /**
     * Bounds of the end-of-content view, set only when drawContent draws that view; null before
     * then.
     */
    public RectF purchaseRect;

    /**
     * Copied from the book; zero hides the page counter in drawBackground.
     */
    private int totalChapters;

    /**
     * Draws the title and body text of currentPage onto the given bitmap, using textStartX as the
     * running y baseline. Any status other than 2 draws no text. For locked chapters it stops
     * after about 200 characters and then posts the purchase banner. Exceptions are logged, and
     * readTouched is cleared afterwards in every case.
     */
    private synchronized void drawContent(Bitmap bitmap) {
        try {
            final Canvas canvas = new Canvas(bitmap);
            // Only scroll mode wipes and refills this bitmap here. In the other modes the page
            // colour comes from drawBackground on the separate background bitmap.
            if (pageMode == PageMode.SCROLL) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                UtilsLog.d("TAG_READ", logPrefix + "drawContent 绘制背景 : ");
                canvas.drawColor(bgColor);
            }
            //没有章节的情况
            if (status != 2) {
                UtilsLog.e("TAG_READ", logPrefix + "drawContent 绘制背景 : mStatus != STATUS_FINISH mStatus : " + status);
                // Status 1 only starts the loading animation and draws nothing. Any other status
                // that is not 2 (4 or 7) draws a snapshot of the contentReadEnd view, stretched
                // into that view's own layout bounds.
                if (status == 1) {
                    activity.startLoadingAnim();
                } else {
                    applyTextViewColors();
                    Bitmap b = ViewBitmapUtils.getBitmapFromView(activity.bindingView.contentReadEnd);
                    purchaseRect = new RectF(activity.bindingView.contentReadEnd.getLeft(), activity.bindingView.contentReadEnd.getTop(), activity.bindingView.contentReadEnd.getRight(), activity.bindingView.contentReadEnd.getBottom());
                    canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), purchaseRect, drawPaint);
                    activity.stopLoadingAnim();
                }

            } else {
                activity.stopLoadingAnim();
                //绘制标题
                //内容的Y轴
                float textStartX = 0.0f;
                // count is the number of title lines at the head of items, copied from paginate's
                // titleLineCount. Only pages that hold title lines draw a title and fire these
                // events, and every redraw of such a page fires them again.
                if (currentPage.count != 0) {
                    for (int j = 0; j < currentPage.count; ++j) {
                        // Both branches step by the same amount. For example, with titleTextSize
                        // 60 and titleGap 84 the title baselines fall at 144 and 288.
                        if (j == 0)
                            textStartX += titleTextSize + titleGap;
                        else
                            textStartX += titleTextSize + titleGap;
                        canvas.drawText(UtilsApp.getStringTrim((String) currentPage.items.get(j)), marginWidth, textStartX, titlePaint);
                    }

                    Map<String, Object> readPageMap = new HashMap<>();
                    readPageMap.put("page_name", "NovelReaderPage");
                    readPageMap.put("source_from_category1", sourceFrom);
                    readPageMap.put("novels_id", ChapterManager.getInstance().book.bookId);
                    readPageMap.put("chapter_number", currentChapter.chapterNumber);
                    UtilsEvent.event(UtilsEvent.novelreader_pv, UtilsEvent.novelreader_pv_cn, readPageMap);
                    Map<String, Object> chapterMap = new HashMap<>();
                    chapterMap.put("page_name", "NovelReaderPage");
                    chapterMap.put("source_from_category1", sourceFrom);
                    chapterMap.put("novels_id", ChapterManager.getInstance().book.bookId);
                    chapterMap.put("chapter_number", currentChapter.chapterNumber);
                    chapterMap.put("is_free", !currentChapter.chargeFlag);
                    UtilsEvent.event(UtilsEvent.novelreader_chapter_start, UtilsEvent.novelreader_chapter_start_cn, chapterMap);
                }
                //绘制正文内容
                if (currentPage.items != null && !currentPage.items.isEmpty()) {
                    StringBuilder freeContent = null;
                    StringBuilder chapterContent = null;
                    // For a chapter that is not unlocked, both builders exist and act as the
                    // trigger for the truncation below; for unlocked chapters they stay null and
                    // every line is drawn whole.
                    if (!currentChapter.unlockFlag) {
                        freeContent = new StringBuilder();
                        chapterContent = new StringBuilder();
                    }

                    for (int m = currentPage.count; m < currentPage.items.size(); ++m) {
                        String fixContent = (String) currentPage.items.get(m);
                        if (chapterContent != null) {
                            chapterContent.append(fixContent);
                            // Once the accumulated text reaches 200 characters, the current line
                            // loses its last three characters (when it has at least six) and gets
                            // "..." added; the loop then breaks after drawing it. With
                            // 30-character lines, the seventh line brings the total to 210, so it
                            // is drawn as 27 characters plus "...".
                            if (chapterContent.length() >= 200) {
                                //有数据就裁剪掉最后三位
                                if (UtilsApp.isNotNullString(fixContent) && fixContent.length() >= 6) {
                                    fixContent = fixContent.substring(0, fixContent.length() - 3);
                                }
                                fixContent += "...";
                            }
                        }
                        UtilsLog.d("TAG_READ", logPrefix + "绘制章节内容 drawText : " + fixContent);
                        // The first body line gets textSize + titleGap in paged modes when the
                        // page has no title lines (m is 0). Otherwise, and in scroll mode, it gets
                        // textSize + paragraphSpacing, like every following line.
                        if (m == currentPage.count) {
                            int firstIndex = PageMode.SCROLL != pageMode && m == 0 ? textSize + titleGap : textSize + paragraphSpacing;
                            textStartX = textStartX + firstIndex;
                            canvas.drawText(UtilsApp.getStringTrim(fixContent), marginWidth, textStartX, contentPaint);
                        } else {
                            textStartX = textStartX + textSize + paragraphSpacing;
                            canvas.drawText(UtilsApp.getStringTrim(fixContent), marginWidth, textStartX, contentPaint);
                        }

                        if (freeContent != null) {
                            freeContent.append(fixContent);
                            // 未解锁章节只绘制试读部分
                            if (chapterContent.length() >= 200) {
                                break;
                            }
                        }
                    }

                    // paginate keeps only one page for a locked chapter, so the banner appears on
                    // that single page.
                    if (!currentChapter.unlockFlag && currentPage.index == 0) {
                        drawPurchase2(canvas);
                        // Because readTouched is cleared at the end of every draw, the exposure
                        // callback and event are skipped only for the draw that directly follows a
                        // setter such as updateFontSize.
                        if (unlockListener != null && !activity.readTouched) {
                            unlockListener.onUnlockExposed(currentChapter);
                            Map<String, Object> chapterMap = new HashMap<>();
                            chapterMap.put("page_name", "NovelReaderPage");
                            chapterMap.put("novels_id", ChapterManager.getInstance().book.bookId);
                            chapterMap.put("chapter_number", currentChapter.chapterNumber);
                            UtilsEvent.event(UtilsEvent.novelreader_chapter_unlock_exposure, UtilsEvent.novelreader_chapter_unlock_exposure_cn, chapterMap);
                        }
                    }
                }
            }
        } catch (
                Exception e) {
            UtilsLog.e("TAG_READ", logPrefix + "drawContent : " + e.getMessage());
            e.printStackTrace();
        }

        // Runs even after a caught exception, so the flag covers exactly one draw.
        if (activity != null) {
            activity.readTouched = false;
        }

    }

    /**
     * onChapterRequested receives a page index here, not a chapter id. An index outside curPages
     * throws, so callers clamp it first.
     */
    private PageInfo getPageAt(int index) {
        if (pageChangeListener != null) {
            pageChangeListener.onChapterRequested(index);
        }
        return (PageInfo) curPages.get(index);
    }

    /**
     * With no current page or no pages it returns a new empty PageInfo rather than null, so
     * nextPage treats it as a page to show. null means the current page is the chapter's last one.
     */
    private PageInfo getNextPage() {
        if (currentPage == null || curPages == null || curPages.isEmpty()) {
            return new PageInfo();
        }
        int pos = currentPage.index + 1;
        if (pos >= curPages.size()) {
            return null;
        }

        if (pageChangeListener != null) {
            pageChangeListener.onChapterRequested(pos);
        }

        return (PageInfo) curPages.get(pos);
    }

    /**
     * Assumes currentPage is set; null at index 0 tells the caller to move to the previous
     * chapter.
     */
    private PageInfo getPreviousPage() {
        int pos = currentPage.index - 1;
        if (pos < 0) {
            return null;
        }
        if (pageChangeListener != null) {
            pageChangeListener.onChapterRequested(pos);
        }
        return (PageInfo) curPages.get(pos);
    }

    /**
     * Used right after switching to the previous chapter, so reading goes back onto its last page;
     * an empty curPages would throw.
     */
    private PageInfo getPrevLastPage() {
        int pos = curPages.size() - 1;
        UtilsLog.d("TAG_READ", logPrefix + "getPrevLastPage pos : " + pos);
        if (pageChangeListener != null) {
            pageChangeListener.onChapterRequested(pos);
        }
        return (PageInfo) curPages.get(pos);
    }


    /**
     * Stores the new mode in the settings and the view, then resets the chapter's watchPosition to
     * 0 before onChapterReady rebuilds it. saveRecord then writes the current page index back into
     * watchPosition.
     */
    public void setPageModeWithChapter(PageMode mode, PageMode prevMode, BookChapter chapter) {
        try {
            resetVisibleHeight();
            //设置翻页的模式
            pageMode = mode;
            readConfig.setPageMode(mode);
            pageView.setPageMode(pageMode);
            //重新计算当前页
            chapter.watchPosition = 0;
            onChapterReady(chapter);
            saveRecord();
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "setPageMode2 : " + e.getMessage());
        }

    }


    /**
     * All setup happens in prepareLoader, which callers can also run again to rebind the loader.
     */
    public ReadPageView(ReadActivity activity, PageView pageView, Book book, String sourceFrom) {
        prepareLoader(activity, pageView, book, sourceFrom);
    }

    /**
     * Order matters here. currentChapter must be set before its content picks the script. Settings
     * and text size must exist before the paints. initPaints sets bgColor through setNightMode
     * before updatePageView reads it, and initTextMetrics measures with footerPaint. This requires
     * ChapterManager to hold a current chapter.
     */
    public void prepareLoader(ReadActivity activity, PageView pageView, Book book, String sourceFrom) {
        chapters = ChapterManager.getInstance().chapters;
        this.sourceFrom = sourceFrom;
        // 初始化当前章节
        updateCurBookChapter(ChapterManager.getInstance().currentChapter, "PageLoader : ");
        this.pageView = pageView;
        this.activity = activity;
        this.book = book;
        totalChapters = book.totalChapters;
        // Decided once from the current chapter. It controls the serif typeface, whether
        // whitespace is kept and whether lines break at word boundaries for every chapter this
        // loader paginates.
        englishText = !UtilsApp.isChinese(currentChapter.content);
        initReadParams();
        initPaints();
        updatePageView();
        updateChapterId();
        initTextMetrics();
    }

    /**
     * Pixel sizes for the header and footer: the chapter title baseline sits at 2 × padding
     * (20dp), and the divider bottom sits one line width above it.
     */
    private void initTextMetrics() {
        padding = DimensionUtils.dp2px(10);
        footerMargin = DimensionUtils.dp2px(6);
        timeTextWidth = (int) footerPaint.measureText("00:00");
        titleBaseline = padding * 2;
        lineWidth = DimensionUtils.dp2px(1);
        titleBotton = padding * 2 - lineWidth;
        lineOffset = padding;

    }

    /**
     * Fills the purchase layout before drawPurchase2 snapshots it: the description picks one of
     * two strings with book.needCoins, depending on purchaseChapter.bonusUnlockAble. Themes BG_0
     * and BG_1 get gray text and all other themes get white.
     */
    public void initPurchaseLayout() {
        try {
            UtilsLog.d("TAG_READ", logPrefix + "initPurchaseLayout : ");

            ReadPageTheme theme = ReadSettings.getInstance().getPageTheme();
            if (purchaseChapter != null && book != null) {
                //设置购买布局
                if (purchaseChapter.bonusUnlockAble) {
                    activity.bindingView.tvPurchaseDesc.setText(activity.getString(R.string.uk_purchase_desc_2, book.needCoins));
                } else {
                    activity.bindingView.tvPurchaseDesc.setText(activity.getString(R.string.uk_purchase_desc_3, book.needCoins));
                }

            }

            switch (theme) {
                case BG_1:
                case BG_0:
                    activity.bindingView.tvPurchaseDesc.setTextColor(activity.getColor(R.color.gray_530));
                    activity.bindingView.tvPurchaseTitle.setTextColor(activity.getColor(R.color.gray_530));
                    activity.bindingView.tvPurchaseTip.setTextColor(activity.getColor(R.color.gray_530));
                    break;
                default:
                    activity.bindingView.tvPurchaseDesc.setTextColor(activity.getColor(R.color.white));
                    activity.bindingView.tvPurchaseTitle.setTextColor(activity.getColor(R.color.white));
                    activity.bindingView.tvPurchaseTip.setTextColor(activity.getColor(R.color.white));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "initPurchaseLayout : " + e.getMessage());
        }
    }

    //绘制购买按钮
    public void drawPurchase2(Canvas canvas) {
        try {
            UtilsLog.d("TAG_READ", logPrefix + "drawPurchase(Canvas canvas)");
            initPurchaseLayout();
            activity.bindingView.purchaseLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Bitmap b = ViewBitmapUtils.createBitmapFromView(activity.bindingView.purchaseLayout);
                        if (b != null) {
                            Rect topSrcRect = new Rect(0, 0, b.getWidth(), b.getHeight());
                            int top = displayHeight - b.getHeight();
                            Rect topTargetRect = new Rect(0, top, displayWidth, top + b.getHeight());
                            canvas.drawBitmap(b, topSrcRect, topTargetRect, drawPaint);
                            pageView.invalidate();
                            // The snapshot is recycled right after it is copied onto the page
                            // canvas.
                            b.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UtilsLog.e("TAG_READ", logPrefix + " drawPurchase :" + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + " drawPurchase :" + e.getMessage());
        }
    }

    public interface UnlockExposureListener {
        void onUnlockExposed(BookChapter chapter);
    }

    /**
     * dispatchPageChange fires onChapterChanged and onPagesUpdated together, and the page getters
     * pass a page index to onChapterRequested.
     */
    public interface PageChangeListener {
        void onChapterChanged(BookChapter chapter);

        void onChaptersLoaded(List list);

        void onPagesUpdated(int count);

        void onChapterRequested(long position);
    }

    /**
     * Called by setPageModeWithChapter after the mode has changed, with the chapter's
     * watchPosition already reset to 0.
     */
    public abstract void onChapterReady(BookChapter chapter);

    public abstract void clearPageCache();

    /**
     * Reads the page mode, spacing and text size from ReadSettings and sets fixed margins of 15dp
     * and 28dp. fontScale must be set before applyTextSize, because that call derives spacing from
     * it. Needs activity to be set for the battery service.
     */
    private void initReadParams() {
        // 初始化页面样式
        readConfig = ReadSettings.getInstance();
        pageMode = readConfig.getPageMode();
        marginWidth = DimensionUtils.dp2px(15);
        marginHeight = DimensionUtils.dp2px(28);

        UtilsLog.d("TAG_READ", logPrefix + " mMarginWidth  : " + marginWidth);
        UtilsLog.d("TAG_READ", logPrefix + " mMarginHeight  : " + marginHeight);

        fontScale = readConfig.getLineSpacing();
        applyTextSize(readConfig.getTextSize());

        // 读取电池电量
        BatteryManager batteryManager = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
        // Battery capacity as a percentage, read once here and not refreshed.
        batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

    }

    /**
     * Spacing is half the multiplier times the font size, truncated to int. With textSize 48 and
     * spacing 1.5, paragraphSpacing is 36; with titleTextSize 60, titleSpacing is 45.
     */
    private void applyLineSpacing(float spacing) {
        this.fontScale = spacing;
        paragraphSpacing = (int) (textSize * spacing / 2.0F);
        titleSpacing = (int) (spacing * titleTextSize / 2.0F);
    }

    /**
     * Re-derives both spacings with the current fontScale, so a size change keeps the chosen line
     * spacing.
     */
    private void applyTextSize(int size) {
        textSize = DimensionUtils.sp2px(size);
        titleTextSize = textSize + DimensionUtils.sp2px(4);
        applyLineSpacing(fontScale);
    }

    private int getVisibleHeight() {
        return visibleHeight;
    }

    private void updatePageView() {
        pageView.setPageMode(pageMode);
        pageView.setBgColor(bgColor);
    }

    /**
     * Paints are created with whatever fontColor holds at that point; the closing setNightMode
     * call applies the theme colours to all of them. That call has to come last, because
     * applyTheme writes to these paints.
     */
    private void initPaints() {
        footerPaint = new Paint();
        footerPaint.setColor(fontColor);
        footerPaint.setTextAlign(Paint.Align.LEFT);
        footerPaint.setTextSize(DimensionUtils.sp2px(10));
        footerPaint.setAntiAlias(true);
        footerPaint.setSubpixelText(true);

        contentPaint = new TextPaint();
        contentPaint.setColor(fontColor);
        contentPaint.setTextSize(textSize);
        contentPaint.setAntiAlias(true);
        if (englishText) {
            contentPaint.setTypeface(Typeface.SERIF);
        }

        titlePaint = new TextPaint();
        titlePaint.setColor(fontColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setAntiAlias(true);
        if (englishText) {
            titlePaint.setTypeface(Typeface.SERIF);
        } else {
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);

        coverPaint = new Paint();
        coverPaint.setAntiAlias(true);
        coverPaint.setDither(true);

        setNightMode(readConfig.isNightMode());
    }

    /**
     * Shows the loading state until the catalog is ready, or status 7 for an empty catalog.
     * Otherwise it paginates the current chapter synchronously, picks the starting page and then
     * preloads the neighbours. firstOpen is cleared before the readiness check, so a later
     * prepareDisplay can retry the open.
     */
    public void openChapter() {
        UtilsLog.d("TAG_READ", "openChapter");
        firstOpen = false;
        if (!pageView.isPageReady()) {
            return;
        }

        //在目录加载结束前设置进入加载状态，后期数据都由目录完成才会进行处理
        if (!catalogReady) {
            UtilsLog.d("TAG_READ", "openChapter 如果章节目录没有准备好");
            status = 1;
            pageView.drawCurrentPage(false);
            return;
        }

        if (chapters.isEmpty()) {
            UtilsLog.d("TAG_READ", "openChapter 如果获取到的章节目录为空");
            status = 7;
            pageView.drawCurrentPage(false);
            return;
        }

        parseCurChapter(new ChapterLoadListener() {
            @Override
            public void onResult(boolean success) {
                UtilsLog.d("TAG_READ", "lordOver" + success);
                if (success) {
                    // Restores the saved watchPosition only while recordRestored is false, which
                    // holds initially and after each saveRecord; otherwise it opens at the first
                    // page.
                    if (!recordRestored) {// 恢复记录的页码
                        int position = currentChapter.watchPosition;
                        UtilsLog.d("TAG_READ", "防止记录页的页号，大于当前最大页号 position : " + position);
                        // Clamps a stale position to the last page, so a saved position of 12 in a
                        // chapter that now has 10 pages opens page 9.
                        position = position >= curPages.size() ? curPages.size() - 1 : position;
                        currentPage = getPageAt(position);
                        previousPage = currentPage;
                        recordRestored = true;
                    } else {
                        currentPage = getPageAt(0);
                    }
                } else {
                    currentPage = new PageInfo();
                }
                pageView.drawCurrentPage(false);
            }
        });
        preloadChapters();
    }

    /**
     * The next chapter is preloaded only when the current one is unlocked; the previous one
     * whenever it exists.
     */
    public void preloadChapters() {
        loadAdjacentChapters(isNextChapterAvailable(), hasPreChapter());
    }

    public interface ChapterLoadListener {
        /**
         * 章节加载成功与否回调
         */
        void onResult(boolean success);
    }

    /**
     * Re-paginates whatever chapter currentChapterId names into curPages.
     */
    void parseCurChapter(ChapterLoadListener chapterLoadListener) {
        UtilsLog.d("TAG_READ", "parseCurChapter 加载章节数据");
        loadChapterAndNotify(currentChapterId, chapterLoadListener);
    }

    // 跳转到下一章
    boolean parseNextChapter() {
        long nextId = currentChapter.nextChapterId;
        // A next id of 0 marks the last chapter.
        if (nextId == 0) {
            return false;
        }
        updateCurBookChapter(ChapterManager.getInstance().findChapter(nextId), "parseNextChapter : ");

        previousChapterId = currentChapterId;
        currentChapterId = nextId;

        // 当前章节的上一节点为PrevPage
        prevChapterPages = curPages;

        // 如果有下一页则直接将其设置为当前页
        if (nextChapterPages != null) {
            curPages = nextChapterPages;
            nextChapterPages = null;

            dispatchPageChange();
            return curPages != null && !curPages.isEmpty();
        }
        nextLoaded = false;
        // 如果不包含该章节则需要重新加载，并且再次等待异步线程加载完成
        loadChapterAndNotify(nextId, new ChapterLoadListener() {
            @Override
            public void onResult(boolean success) {
                nextLoaded = true;
            }
        });

        // The load path above calls its listener before returning, so the flag is normally already
        // set when the loop first checks it.
        while (!nextLoaded) {
            try {
                Thread.sleep(400);
            } catch (Exception e) {
                e.printStackTrace();
                UtilsLog.e("TAG_READ", logPrefix + "parseNextChapter" + e.getMessage());
            }
        }
        return curPages != null && !curPages.isEmpty();
    }

    // 加载上一页的时候试图加载上一章
    boolean parsePrevChapter() {
        long preChapterId = currentChapter.preChapterId;
        if (preChapterId == 0) {
            return false;
        }
        updateCurBookChapter(ChapterManager.getInstance().findChapter(preChapterId), "parsePrevChapter : ");

        previousChapterId = currentChapterId;
        currentChapterId = preChapterId;

        nextChapterPages = curPages;

        if (prevChapterPages != null) {
            curPages = prevChapterPages;
            prevChapterPages = null;

            dispatchPageChange();
            return curPages != null && !curPages.isEmpty();
        }

        // 上一章数据不存在时重新加载
        prevLoaded = false;
        loadChapterAndNotify(preChapterId, new ChapterLoadListener() {
            @Override
            public void onResult(boolean success) {
                prevLoaded = true;
            }
        });
        // 等待加载完成
        while (!prevLoaded) {
            try {
                Thread.sleep(400);
            } catch (Exception e) {
                UtilsLog.e("TAG_READ", logPrefix + "parsePrevChapter" + e.getMessage());
                e.printStackTrace();
            }
        }
        return curPages != null && !curPages.isEmpty();
    }

    /**
     * Forward moves need both a next id and an unlocked current chapter, so a locked chapter
     * blocks turning past its preview page.
     */
    private boolean isNextChapterAvailable() {
        UtilsLog.d("TAG_READ", "逐章解锁处理，章节未解锁，禁止翻页");
        if (currentChapter == null) {
            return false;
        }
        return currentChapter.nextChapterId != 0 && currentChapter.unlockFlag;
    }


    // 是否还有前一章
    private boolean hasPreChapter() {
        if (currentChapter == null) {
            return false;
        }
        // Unlike the forward check, going back ignores the unlock flag.
        return currentChapter.preChapterId != 0;
    }

    private void resetVisibleHeight() {
        visibleHeight = displayHeight;
    }

    /**
     * Called with the page view's size. If the record has not been restored yet, it draws the
     * loading state and reopens the chapter when openChapter has already run once. If pages were
     * built, it re-paginates for the new height and keeps the page index: on page 7 with only 5
     * pages after the resize, it moves to page 4.
     */
    void prepareDisplay(int width, int height) {
        displayWidth = width;
        displayHeight = height;
        UtilsLog.d("TAG_READ", logPrefix + "prepareDisplay mDisplayWidth : " + displayWidth + "mDisplayHeight : " + displayHeight);
        contentWidth = displayWidth - marginWidth * 2;
        resetVisibleHeight();
        UtilsLog.d("TAG_READ", logPrefix + "prepareDisplay mVisibleHeight : " + visibleHeight);
        pageView.setPageMode(pageMode);
        if (!recordRestored) {
            pageView.drawCurrentPage(false);
            // firstOpen is false only after openChapter has run, which covers an open that
            // returned early because the page view was not ready.
            if (!firstOpen) {
                openChapter();
            }
        } else if (status == 2) {
            // 尺寸变化后重新分页当前章节
            loadChapterAndNotify(currentChapterId, new ChapterLoadListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        currentPage = getPageAt(Math.min(currentPage.index, curPages.size() - 1));
                        pageView.drawCurrentPage(false);
                    }
                }
            });
        }
    }

    /**
     * 数据加载
     */
    private void loadPageList(long chapterId, PageListListener l) {
        UtilsLog.d("TAG_READ", "loadPageList 二次加工页面列表");
        List pages = new ArrayList();
        try {
            BookChapter chapter = ChapterManager.getInstance().findChapter(chapterId);
            if (!canLoadChapter(chapter)) {
                l.onPageListLoaded(pages);
                return;
            }
            BufferedReader reader = openChapterReader(chapter);
            pages.addAll(paginate(chapter, reader));
            status = pages.isEmpty() ? 4 : 2;

        } catch (Exception e) {
            status = 4;
            UtilsLog.e("TAG_READ", logPrefix + "loadPageList" + e.getMessage());
        }
        try {
            l.onPageListLoaded(pages);
        } catch (Exception e) {
            UtilsLog.e("TAG_READ", logPrefix + "loadPageList LoadPageOver" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Returning false makes loadPageList hand back an empty page list.
     */
    protected abstract boolean canLoadChapter(BookChapter chapter);

    /**
     * 打开章节
     */
    protected abstract BufferedReader openChapterReader(BookChapter chapter) throws FileNotFoundException;

    /**
     * Builds pages of lines, placing the title first when it is not empty and then each line of
     * the reader. Every line costs height out of rHeight, and a page is closed when the remaining
     * height falls to the threshold. A locked chapter returns after its first page. Read errors
     * are logged, and the pages built so far are returned.
     */
    private List paginate(BookChapter chapter, BufferedReader bufferedReader) {
        UtilsLog.d("TAG_READ", logPrefix + "***********单个章节有多少页（TxtPage）start : ");
        UtilsLog.d("TAG_READ", logPrefix + "loadPages 章节内容 : " + chapter);
        List pages = new ArrayList();
        List lines = new ArrayList();

        int rHeight = getVisibleHeight();
        UtilsLog.d("TAG_READ", logPrefix + "loadPages mVisibleHeight : " + visibleHeight + " rHeight: " + rHeight);

        String paragraph;
        int titleLineCount = 0;
        paragraph = chapter.title;
        UtilsLog.d("TAG_READ", logPrefix + "loadPages: 标题 ： " + paragraph);
        boolean isTitle = UtilsApp.isNotNullString(paragraph);
        try {
            // The loop ends when readLine returns null or an exception escapes; the reader is
            // always closed in finally.
            while (true) {
                if (!isTitle) {
                    paragraph = bufferedReader.readLine();
                    if (paragraph == null) {
                        // 剩余内容组成最后一页
                        if (lines.size() != 0) {
                            UtilsLog.d("TAG_READ", logPrefix + "需要创建新页面Page 此处为最后剩余的最后一页，内容预算高度不超过一页： " + rHeight);
                            PageInfo page = new PageInfo();
                            page.index = pages.size();
                            page.label = chapter.title;
                            page.items = new ArrayList(lines);
                            page.count = titleLineCount;
                            // At the end of the text, leftover lines become the final page for
                            // unlocked chapters, or for a locked chapter that has no page yet.
                            if (chapter.unlockFlag || pages.size() < 1) {
                                pages.add(page);
                                lines.clear();
                            }
                        }
                        break;
                    }
                }
                UtilsLog.d("TAG_READ", logPrefix + "重置段落内容: paragraph " + paragraph);
                if (!isTitle) {
                    // Non-English text loses all whitespace; lines left empty are skipped. What
                    // remains is passed to formatParagraph with a two-space indent and a trailing
                    // newline. When the piece left for a line is just that newline, the inner loop
                    // ends the paragraph.
                    paragraph = englishText ? paragraph : paragraph.replaceAll("\\s", "");
                    // 如果只有换行符，那么就不执行
                    if (paragraph.equals("")) continue;
                    if (!englishText)
                        paragraph = TextFormatUtils.formatParagraph("  " + paragraph + "\n");//中文格式处理
                }

                while (paragraph.length() > 0) {
                    //章节首行格式处理
                    int measureSize = isTitle ? textSize + titleGap : textSize + paragraphSpacing;
                    if (PageMode.SCROLL != pageMode) {
                        measureSize = textSize + titleGap + pageGap;
                    }
                    // Closing a page copies the lines and the title-line count, then restarts the
                    // height budget; the paragraph being split continues on the new page.
                    if (rHeight <= measureSize) {
                        UtilsLog.d("TAG_READ", logPrefix + "需要创建新页面Page 内容预算高度超过一页： " + rHeight);
                        PageInfo page = new PageInfo();
                        page.index = pages.size();
                        page.label = chapter.title;
                        page.items = new ArrayList(lines);
                        page.count = titleLineCount;
                        pages.add(page);
                        lines.clear();
                        // 未解锁章节只保留第一页
                        if (!chapter.unlockFlag) {
                            return pages;
                        }
                        rHeight = getVisibleHeight();
                        // With a visible height of zero or less (before prepareDisplay), every
                        // check would close another empty page, so pagination stops after the
                        // first.
                        if (rHeight <= 0) {
                            return pages;
                        }
                        titleLineCount = 0;
                    } else {
                        //重新分段
                        int nextCount;
                        if (isTitle) {
                            // breakText returns how many characters fit in contentWidth with the
                            // paint matching the line type.
                            nextCount = titlePaint.breakText(paragraph, true, contentWidth, null);
                        } else {
                            nextCount = contentPaint.breakText(paragraph, true, contentWidth, null);
                        }

                        String subStr = paragraph.substring(0, nextCount);
                        if (!subStr.equals("\n")) {
                            String rest = paragraph.substring(nextCount);
                            // A body line costs textSize + paragraphSpacing. A title line costs
                            // titleTextSize + titleSpacing, plus pageGap from the second title
                            // line on. With a 2000px budget, 84px per line and a 204px threshold,
                            // the page closes after 22 lines, leaving 152px.
                            rHeight = isTitle ? (++titleLineCount > 1 ? rHeight - titleTextSize - titleSpacing - pageGap : rHeight - titleTextSize - titleSpacing) : rHeight - textSize - paragraphSpacing;
                            // 英文按单词断行
                            if (englishText && rest.length() != 0 && !subStr.endsWith(" ")) {
                                int trim = subStr.lastIndexOf(" ");
                                if (trim > 0) {
                                    subStr = subStr.substring(0, trim);
                                    nextCount = trim;
                                }
                                lines.add(subStr);
                                paragraph = paragraph.substring(nextCount);
                                continue;
                            }

                            lines.add(subStr);
                            paragraph = rest;
                        } else {
                            paragraph = "";  // 换行的时候就跳出当前的循环
                            break;
                        }
                    }
                }
                // Only the first pass handles the title; every later pass reads a line from the
                // reader.
                if (isTitle) isTitle = false;
            }
        } catch (Exception e) {
            UtilsLog.e("TAG_READ", logPrefix + "loadPages1 ： " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e) {
                UtilsLog.e("TAG_READ", logPrefix + "loadPages2 ： " + e.getMessage());
                e.printStackTrace();
            }
        }
        return pages;
    }

    /**
     * Publishes the chapter to ChapterManager after a move across chapters, so code that reads
     * ChapterManager follows the reader.
     */
    private void saveCurrentChapter() {
        ChapterManager.getInstance().currentChapter = currentChapter;
    }

    /**
     * 判断章节列表是否加载完成
     */
    private boolean isChapterReady() {
        if (!catalogReady) {
            return false;
        }
        return true;
    }

    //取消上一页的任务
    private void cancelNextChapter() {
        long temp = previousChapterId;
        previousChapterId = currentChapterId;
        currentChapterId = temp;

        updateCurBookChapter(ChapterManager.getInstance().findChapter(currentChapterId), "cancelNextChapter : ");

        nextChapterPages = curPages;
        curPages = prevChapterPages;
        prevChapterPages = null;

        dispatchPageChange();
        currentPage = getPrevLastPage();
        previousPage = null;
    }

    /**
     * Mirror of cancelNextChapter for a cancelled backward move; it lands on the first page of the
     * restored chapter.
     */
    private void cancelPreChapter() {
        long temp = previousChapterId;
        previousChapterId = currentChapterId;
        currentChapterId = temp;

        updateCurBookChapter(ChapterManager.getInstance().findChapter(currentChapterId), "cancelPreChapter : ");

        prevChapterPages = curPages;
        curPages = nextChapterPages;
        nextChapterPages = null;

        dispatchPageChange();
        currentPage = getPageAt(0);
        previousPage = null;
    }

    private void dispatchPageChange() {
        if (pageChangeListener != null) {
            pageChangeListener.onChapterChanged(currentChapter);
            pageChangeListener.onPagesUpdated(curPages != null ? curPages.size() : 0);
        }
    }

    /**
     * Paints the background bitmap. A full draw fills the page colour (in scroll mode only a
     * titleGap-high strip at the top) and adds the page counter and the chapter title. An update
     * only repaints the right half of the footer strip with bgColor. footerBaseline sits
     * footerMargin above the bottom of the footer font.
     */
    private void drawBackground(Bitmap bitmap, boolean isUpdate) {
        UtilsLog.d("TAG_READ", logPrefix + "drawBackground isUpdate : " + isUpdate + "  mCurPage : " + currentPage);
        footerBaseline = displayHeight - footerPaint.getFontMetrics().bottom - footerMargin;
        Canvas canvas = new Canvas(bitmap);
        if (!isUpdate) {
            if (pageMode == PageMode.SCROLL) {
                // 章节页
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.drawRect(0, 0, displayWidth, titleGap, backgroundPaint);
            } else {
                UtilsLog.d("TAG_READ", logPrefix + "drawBackground 绘制背景 : ");
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                canvas.drawColor(bgColor);
            }

            if (!chapters.isEmpty() && currentPage != null) {
                if (status == 2 && curPages != null && totalChapters != 0) {
                    if (pageMode != PageMode.SCROLL) {
                        UtilsLog.d("TAG_READ", logPrefix + "绘制百分比、页码 : ");
                        // Page numbers are shown one-based, so index 2 of 10 pages prints as "
                        // 3/10".
                        String percent = "  " + (currentPage.index + 1) + "/" + curPages.size();

                        canvas.drawText(percent, padding, footerBaseline, footerPaint);
                    }
                }

            }
            if (!chapters.isEmpty() && currentPage != null) {
                UtilsLog.d("TAG_READ", logPrefix + "绘制左上角章节标题");
                String title = UtilsApp.getStringTrim(currentChapter.title);
                canvas.drawText(title, marginWidth, titleBaseline, footerPaint);
            }

        } else {
            UtilsLog.d("TAG_READ", logPrefix + "drawBackground 擦除电量和显示区域 : ");
            backgroundPaint.setColor(bgColor);
            canvas.drawRect(displayWidth / 2, footerBaseline - padding + lineWidth, displayWidth, displayHeight, backgroundPaint);
        }
    }

    // 给View设置颜色
    private void applyTextViewColors() {
        try {
            if (activity == null)
                return;
            activity.bindingView.contentReadEnd.setBackgroundColor(Color.TRANSPARENT);
            TextView titleView = activity.bindingView.contentReadEnd.findViewById(R.id.tv_update_page_title);//页面标题
            TextView contentView = activity.bindingView.contentReadEnd.findViewById(R.id.tv_update_book_content);//文章正文

            titleView.setTextColor(fontColor);
            contentView.setTextColor(fontColor);

            contentView.setBackground(MyShape.setMyshapeStroke(activity, 40, 1, fontColor, Color.TRANSPARENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids start equal, so a cancel before any chapter move swaps back to the same chapter.
     */
    private void updateChapterId() {
        previousChapterId = currentChapterId = currentChapter.chapterId;
    }

    public boolean isRecordRestored() {
        return recordRestored;
    }

    /**
     * For each requested neighbour, it asks ChapterManager to load the chapter and, on success,
     * paginates it into the matching cache only if that cache is still empty. An empty result is
     * cached as well, and parseNextChapter or parsePrevChapter then report it as failure.
     */
    public void loadAdjacentChapters(boolean hasNext, boolean hasLast) {
        UtilsLog.d("TAG_READ", logPrefix + "lordNextData next: " + hasNext);
        UtilsLog.d("TAG_READ", logPrefix + "lordNextData last: " + hasLast);
        if (hasLast) {
            UtilsConstant.LordNext = false;
            final BookChapter prev = ChapterManager.getInstance().findChapter(currentChapter.preChapterId);
            if (prev != null) {
                ChapterManager.getInstance().loadChapter(prev, new ChapterManager.ChapterLoadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success && prevChapterPages == null) {
                            loadPageList(prev.chapterId, new PageListListener() {
                                @Override
                                public void onPageListLoaded(List pages) {
                                    prevChapterPages = pages;
                                }
                            });
                        }
                    }
                });
            }
        }

        if (hasNext) {
            UtilsConstant.LordNext = false;
            final BookChapter next = ChapterManager.getInstance().findChapter(currentChapter.nextChapterId);
            if (next != null) {
                ChapterManager.getInstance().loadChapter(next, new ChapterManager.ChapterLoadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success && nextChapterPages == null) {
                            loadPageList(next.chapterId, new PageListListener() {
                                @Override
                                public void onPageListLoaded(List pages) {
                                    nextChapterPages = pages;
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * False until openChapter has restored watchPosition; saveRecord sets it back to false, so the
     * next open restores the position again.
     */
    public boolean recordRestored;
    public UnlockExposureListener unlockListener;
    protected PageChangeListener pageChangeListener;
    /**
     * Last chapter passed to updateCurBookChapter that was locked or had no next chapter. It keeps
     * that value while unlocked middle chapters are opened.
     */
    public BookChapter purchaseChapter;

    /**
     * After this, openChapter shows the loading state and both turn methods refuse to move.
     */
    public void markCatalogNotReady() {
        catalogReady = false;
        activity.stopLoadingAnim();
    }

    /**
     * Replaces curPages with a fresh pagination. An empty result gets status 4 and one blank page,
     * so getPageAt(0) still works. The listener therefore always receives true and runs before
     * listeners hear of the change.
     */
    public void loadChapterAndNotify(long chapterId, ChapterLoadListener l) {
        UtilsLog.d("TAG_READ", "dealLoadPageList 加载章节数据");
        loadPageList(chapterId, new PageListListener() {
            @Override
            public void onPageListLoaded(List pages) {
                UtilsLog.d("TAG_READ", "dealLoadPageList LoadPageOver ");
                curPages = pages;
                if (pages.isEmpty()) {
                    status = 4;
                    // 添加一个空页
                    PageInfo page = new PageInfo();
                    page.items = new ArrayList(1);
                    curPages.add(page);
                } else {
                    status = 2;
                }
                l.onResult(curPages != null && !curPages.isEmpty());
                dispatchPageChange();
            }
        });
    }

    public void setUnlockListener(UnlockExposureListener listener) {
        unlockListener = listener;
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * The background goes into the view's own background bitmap; the given bitmap gets content
     * only on a full draw, not on a footer-only update.
     */
    public void drawPage(Bitmap bitmap, boolean isUpdate) {
        try {
            drawBackground(pageView.getBgBitmap(), isUpdate);
            if (!isUpdate) {
                drawContent(bitmap);
            }
            pageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "drawPage" + e.getMessage());
        }
    }

    /**
     * Stores the choice. Night always uses BG_2, and day restores the day theme saved in
     * ReadSettings.
     */
    public void setNightMode(boolean nightMode) {
        readConfig.setNightMode(nightMode);
        this.nightMode = nightMode;
        if (nightMode) {
            applyTheme(ReadPageTheme.BG_2);
        } else {
            applyTheme(ReadSettings.getInstance().getDayTheme());
        }
    }

    /**
     * Pushes the theme colours into every paint and the read icon, then redraws. The paints must
     * already exist, which initPaints guarantees by calling this last.
     */
    public void applyTheme(ReadPageTheme theme) {
        activity.applyStatusTheme(theme);
        readConfig.setPageTheme(theme);
        bgColor = ContextCompat.getColor(activity, theme.getBackgroundRes());
        fontColor = ContextCompat.getColor(activity, theme.getTextRes());
        footerPaint.setColor(fontColor);
        titlePaint.setColor(fontColor);
        contentPaint.setColor(fontColor);
        coverPaint.setColor(fontColor);
        backgroundPaint.setColor(bgColor);
        activity.bindingView.readIcon.setColorFilter(fontColor);
        activity.bindingView.readIcon.setAlpha(0.75f);
        pageView.drawCurrentPage(false);
    }

    /**
     * Stores the sp size, recomputes the pixel sizes and drops both neighbour caches, since they
     * were split with the old size. When pages are loaded it re-paginates the current chapter and
     * clamps the old page's index: index 15 with 12 new pages becomes 11. readTouched stops the
     * redraw from reporting the unlock banner again.
     */
    public void updateFontSize(int textSize) {
        readConfig.setTextSize(textSize);
        applyTextSize(textSize);
        contentPaint.setTextSize(this.textSize);
        titlePaint.setTextSize(titleTextSize);
        nextChapterPages = null;
        prevChapterPages = null;
        // 如果当前页已加载则重新分页
        if (catalogReady && status == 2) {
            activity.readTouched = true;
            loadChapterAndNotify(currentChapterId, new ChapterLoadListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        if (currentPage.index >= curPages.size()) {
                            currentPage.index = curPages.size() - 1;
                        }
                        currentPage = (PageInfo) curPages.get(currentPage.index);
                        pageView.drawCurrentPage(false);
                    }
                }
            });
        }
    }

    /**
     * 跳转到指定章节
     */
    public void openChapterById(long chapterId) {
        catalogReady = true;
        currentChapterId = chapterId;
        updateCurBookChapter(ChapterManager.getInstance().findChapter(chapterId), "openChapterById : ");
        prevChapterPages = null;
        nextChapterPages = null;
        openChapter();
    }

    public interface OnScrollFinished {
        void onFinished(boolean isNext);
    }

    /**
     * Opens the chapter by id again, from its start (scroll mode, after an unlock). isNext is true
     * when it is the current chapter or one after it, so the caller redraws from there.
     */
    public void scrollToChapter(long chapterId, OnScrollFinished listener) {
        BookChapter target = ChapterManager.getInstance().findChapter(chapterId);
        // Compared by catalog position before the jump; an unknown id gives false.
        boolean isNext = target != null && chapters.indexOf(target) >= chapters.indexOf(currentChapter);
        openChapterById(chapterId);
        if (listener != null) {
            listener.onFinished(isNext);
        }
    }

    /**
     * 解锁当前章节和待购买章节
     */
    public void unlockCurrentChapters() {
        if (currentChapter != null) {
            currentChapter.unlockFlag = true;
        }
        if (purchaseChapter != null) {
            purchaseChapter.unlockFlag = true;
        }
    }

    /**
     * position is only a log label. A null chapter is stored as is; purchaseChapter changes only
     * for a locked chapter or one with no next chapter.
     */
    public void updateCurBookChapter(BookChapter currentChapter, String position) {
        try {
            this.currentChapter = currentChapter;
            UtilsLog.d("TAG_READ", logPrefix + "updateCurBookChapter : " + position);
            if (this.currentChapter != null && (!this.currentChapter.unlockFlag || this.currentChapter.nextChapterId <= 0)) {
                // 记录未解锁或最后一章
                purchaseChapter = this.currentChapter;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "updateCurBookChapter : " + position + e.getMessage());
        }
    }

    /**
     * Turns forward inside the chapter when status is 2 and a next page exists, and shows an
     * end-of-book toast when that turn reaches the last page of the last readable chapter.
     * Otherwise it moves to the next chapter's first page, or to an empty page if loading fails.
     * Returns false when the catalog is not ready or no next chapter is available.
     */
    boolean nextPage() {
        if (!isChapterReady()) {
            return false;
        }
        PageInfo page;

        if (status == 2) {
            page = getNextPage();
            if (page != null) {
                previousPage = currentPage;
                currentPage = page;
                pageView.drawNextPage();
                UtilsLog.d("TAG_READ", logPrefix + "判断是否下一页存在 drawNextPage ： true");

                // Looks one page past the new current page; null means this is the chapter's last
                // page.
                PageInfo pe = getNextPage();
                if (pe == null && !isNextChapterAvailable()) {
                    ToastUtils.showCenter(activity.getString(R.string.uk_reach_book_end));
                }
                return true;
            }
        }

        if (!isNextChapterAvailable()) {
            UtilsLog.d("TAG_READ", logPrefix + "判断是否下一页存在 hasNextChapter ： false");
            return false;
        }

        previousPage = currentPage;
        if (parseNextChapter()) {
            currentPage = (PageInfo) curPages.get(0);
        } else {
            currentPage = new PageInfo();
        }

        pageView.drawNextPage();
        saveCurrentChapter();
        UtilsLog.d("TAG_READ", logPrefix + "判断是否下一页存在 next() ： true");

        return true;
    }

    /**
     * Undoes a turn the page view cancelled; nextPage tells which direction it went. A forward
     * turn that now sits on page 0 had crossed into a new chapter, so the previous chapter is
     * restored from the cache or parsed again. A turn inside one chapter just restores
     * previousPage, and backward turns are the mirror image.
     */
    void revertPage(boolean nextPage) {
        if (curPages == null) {
            return;
        }
        PageInfo page;
        if (nextPage) {
            if (currentPage.index == 0) {
                if (prevChapterPages != null) {
                    cancelNextChapter();
                } else if (parsePrevChapter()) {
                    page = getPrevLastPage();
                    currentPage = page;
                } else {
                    currentPage = new PageInfo();
                }
            } else {
                currentPage = previousPage;
            }
        } else {
            if (currentPage.index == curPages.size() - 1) {
                if (nextChapterPages != null) {
                    cancelPreChapter();
                } else if (parseNextChapter()) {
                    page = (PageInfo) curPages.get(0);
                    currentPage = page;
                } else {
                    currentPage = new PageInfo();
                }
            } else {
                currentPage = previousPage;
            }
        }
    }

    /**
     * Backward counterpart of nextPage. It is also blocked while the activity shows its
     * recommendation, and it lands on the last page of the previous chapter.
     */
    boolean moveToPreviousPage() {
        if (!isChapterReady() || activity.recommendShown) {
            return false;
        }

        if (status == 2) {
            PageInfo page = getPreviousPage();
            if (page != null) {
                previousPage = currentPage;
                currentPage = page;
                pageView.drawNextPage();
                return true;
            }
        }

        if (!hasPreChapter()) {
            return false;
        }

        previousPage = currentPage;
        if (parsePrevChapter()) {
            currentPage = getPrevLastPage();
        } else {
            currentPage = new PageInfo();
        }

        pageView.drawNextPage();
        saveCurrentChapter();

        return true;
    }

    /**
     * Returns quietly unless book, catalog, chapter and page are all set. It writes the page index
     * into watchPosition and clears recordRestored. It then stores the chapter id and position in
     * MMKV under keys built from a prefix, the user id and the book id, and uploads the progress
     * without a loading dialog, ignoring the response.
     */
    public void saveRecord() {
        try {
            UtilsLog.d("TAG_READ", logPrefix + "保存记录 saveRecord");
            if (book == null || !catalogReady || currentChapter == null || currentPage == null) {
                return;
            }
            long bookId = book.bookId;
            final long chapterId = currentChapter.chapterId;
            final long chapterNumber = currentChapter.chapterNumber;
            final int position = currentPage.index;

            ChapterManager.getInstance().currentChapter = currentChapter;
            currentChapter.watchPosition = position;
            //记录页码完成标志
            recordRestored = false;

            String keyChapterId = UtilsConstant.READ_RECORD + UtilsUser.getUserInfo().uid + bookId;
            String keyChapterIndex = UtilsConstant.READ_RECORD_INDEX + UtilsUser.getUserInfo().uid + bookId;
            UtilsLog.d("TAG_READ", logPrefix + "保存记录 saveRecord keyChapterId : " + keyChapterId);
            // 存储章节号，和阅读记录数据
            MmkvUtils.encode(keyChapterId, chapterId);
            UtilsLog.d("TAG_READ", logPrefix + "保存记录 saveRecord keyChapterIndex : " + position);
            MmkvUtils.encode(keyChapterIndex, position);


            BaseForm form = new BaseForm();
            form.addParam("bookId", bookId);
            form.addParam("chapterId", chapterId);
            form.addParam("chapterNumber", chapterNumber);
            form.addParam("watchPosition", position);
            Observable observable = HttpClient.Builder.getService().uploadBookProgress(HttpPostJson.getData(form.toJson()));
            HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean o) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "保存记录 saveRecord : " + e.getMessage());
        }
    }

    public interface PageListListener {
        /**
         * 页面加载后调用
         */
        void onPageListLoaded(List pages);
    }
}
