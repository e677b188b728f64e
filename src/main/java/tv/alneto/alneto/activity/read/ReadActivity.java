/*
 * Runs the novel reading screen. init() sets up the window, then initViews() builds the chapter
 * list and drawer, and initData() takes the current book and chapter from the ChapterManager
 * singleton. initData() also applies the theme settings, wires the page loader callbacks and
 * starts the product, watch-history and related-book requests. While reading, a locked page goes
 * one of two ways: unlockChapter asks the server directly, or loadProductDetail(true) opens the
 * top-up dialog first. The flags chapterUnlocked, autoUnlock, bookCanUnlock, purchasePending and
 * topUpSucceeded are shared by those callbacks, the EventBus handlers and the dialog dismiss
 * listeners, and they pick between the two paths. The retain offer and its floating countdown use
 * values stored through UtilsUser. They are refreshed on resume, when a dialog is dismissed and
 * after a top-up.
 */
package tv.alneto.alneto.activity.read;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.ScreenBrightness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.popup.RetainDialog;

import org.greenrobot.eventbus.EventBus;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;

import reader.settings.SettingDialog;

import topup.TopUpDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.ai.AIActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.read.contents.ContentsItemAdapter;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.activity.read.page.PageMode;
import tv.alneto.alneto.activity.read.page.PageView;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.activity.read.page.ReadPageView;
import tv.alneto.alneto.activity.read.recommend.ReadRecommendActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.MyShape;
import tv.alneto.alneto.base.utils.ScreenSizeUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.BookChapter;
import tv.alneto.alneto.bean.BookRelateList;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.UnlockBean;
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.event.EventCloseReadDrawer;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventReadLikeFlag;
import tv.alneto.alneto.bean.event.EventUnLockSuccess;
import tv.alneto.alneto.bean.event.EventWatchHistoryBean;
import tv.alneto.alneto.databinding.ActivityReadBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CustomerServiceView;

/**
 * Full-screen novel reader: shows a book's pages, chapter drawer, top and bottom bars, pay and
 * retain dialogs, and a countdown float. Unlock, purchase and follow requests go through the view
 * model, and results are published on the EventBus.
 */
public class ReadActivity extends BaseActivity<MainViewModel, ActivityReadBinding> implements View.OnClickListener {

    // Basic variables
    private AnimationDrawable loadingAnim;
    /**
     * Last product list from loadProductDetail. While it is non-null, loadProductDetail(true)
     * opens the pay dialog from it without a new request, and showPayList reads its tagId for
     * analytics.
     */
    ProductListBean productDetail;
    /**
     * Set from ChapterManager in initData. Several request methods return early while it is null.
     */
    public Book book;
    /**
     * Copy of book.bookId. toggleFollow sends it as seriesId and puts it in the EventFollowBean it
     * posts.
     */
    public long seriesId;
    String logTag = "ReadActivity : ";
    /**
     * Loader returned by pageView.initLoader. onDestroy sets it to null, and several callbacks
     * check it before use.
     */
    public ReadPageView readerPage;
    /**
     * Created on the first settings click and reused afterwards. Its dismiss listener is set again
     * on every open.
     */
    private SettingDialog settingDialog;
    /**
     * Intent extra "source_from_category1", passed on to initLoader.
     */
    String sourceFrom;
    /**
     * The retain countdown started by startCountdown. startFloatCountdown cancels it before
     * starting a new one.
     */
    ComTimeCount countdownTimer;
    protected int screenWidth;
    public int screenHeight;
    /**
     * Whether the top bar and nav panel are shown. showBars and hideBars act only when this
     * differs from the wanted state, so repeated calls do not replay the animations.
     */
    private Boolean barsVisible = false;
    /**
     * Checked in onNextPageChecked. While it is false, reaching the end of an unlocked chapter may
     * open the recommendation screen.
     */
    public boolean recommendShown = false;
    /**
     * Starts as the opening chapter's unlockFlag. The first unlock exposure on a locked chapter
     * sets it true and unlocks directly without a purchase check. Later exposures follow the
     * auto-unlock rules.
     */
    boolean chapterUnlocked = false;
    /**
     * Set to true when the day/night toggle is used.
     */
    public boolean readTouched = false;
    /**
     * page_name value sent with every analytics event in this activity.
     */
    String pageName = "NovelReaderPage";
    /**
     * Mirrors onWindowFocusChanged. In scroll mode the end-of-book recommendation is skipped while
     * the window has no focus.
     */
    boolean windowFocused = false;

    // Contents
    List chapters = new ArrayList();
    /**
     * Drawer adapter. Its currentChapterId marks the highlighted row and is updated on every
     * chapter jump.
     */
    ContentsItemAdapter contentsAdapter;
    // Retain
    public ProductRetainBean retainBean;
    /**
     * Created on first use and reused, so its product list is rebound only while it is not
     * showing.
     */
    TopUpDialog payDialog;
    RetainDialog retainDialog;
    /**
     * Set true each time the pay dialog is prepared, and false just before the dialog is dismissed
     * after a successful top-up.
     */
    boolean showPayList = true;
    /**
     * Set after a successful top-up event. The next unlock click or auto-unlock exposure skips the
     * purchase check once and clears it.
     */
    boolean purchasePending = false;
    /**
     * Read from UtilsSP in initData and flipped by page callback type 3. Its value is written back
     * to UtilsSP on each unlockChapter call.
     */
    public boolean autoUnlock = false;
    /**
     * Copied from productDetail.canUnLock, or forced true by a subscription top-up. While it is
     * true, unlock requests go straight to the server instead of through the pay dialog.
     */
    boolean bookCanUnlock = false;
    /**
     * Once a top-up succeeds this stays true for the life of the activity, so shouldShowRetain
     * returns false from then on.
     */
    boolean topUpSucceeded = false;
    /**
     * ReadSettings singleton that supplies theme, night mode, page mode and brightness.
     */
    protected ReadSettings readerSettings;

    /**
     * Retain dialog is offered only if no top-up has succeeded here, an offer is loaded, the float
     * is hidden, and the offer's startTime is set and already reached. For example, startTime 0
     * never shows it, and a startTime one minute ahead waits until then. Any exception gives
     * false.
     */
    private boolean shouldShowRetain() {
        try {
            if (topUpSucceeded) return false;
            return retainBean != null
                    && bindingView.customerServiceView.getVisibility() != View.VISIBLE
                    && retainBean.startTime > 0
                    && System.currentTimeMillis() >= retainBean.startTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Exceptions are swallowed so the EventBus handler and the chapter click can call this at any
     * time.
     */
    private void closeDrawer() {
        try {
            bindingView.drawerLayout.closeDrawer(Gravity.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Data loading
    private void loadRetainEntry(String entry) {
        // Fetches the retain offer for the given entry. A successful reply replaces retainBean; an
        // error or unsuccessful reply keeps the previous offer. The loading dialog is closed in
        // both cases.
        BaseForm bf = new BaseForm();
        bf.addParam("entry", entry);
        viewModel.loadBackDialogData(this, bf.toJson(), new CusObserver<BaseResultBean<ProductRetainBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean<ProductRetainBean> bean) {
                closeLoadDialog();
                if (bean.isSuccess()) {
                    retainBean = bean.data;
                }
            }
        });
    }


    /**
     * Stores the related books in the app-wide UtilsConstant.bookRelateList, which
     * onNextPageChecked checks before opening recommendations. An error or unsuccessful reply sets
     * it to null, so no list from an earlier book remains.
     */
    private void loadRelatedBooks(boolean highLoading) {
        if (book == null)
            return;
        BaseForm bf = new BaseForm();
        bf.addParam("bookId", book.bookId);
        viewModel.loadBookRelate(this, highLoading, bf.toJson(), new CusObserver<BaseResultBean<BookRelateList>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UtilsConstant.bookRelateList = null;
            }

            @Override
            public void onNext(BaseResultBean<BookRelateList> bean) {
                if (bean.isSuccess()) {
                    UtilsConstant.bookRelateList = bean.data.bookRelateList;
                } else {
                    UtilsConstant.bookRelateList = null;
                }
            }

        });

    }

    /**
     * Works in two passes. With autoPay and a cached productDetail it opens the pay dialog at
     * once. Otherwise it fetches the list, caches it and, when autoPay is true, calls itself again
     * so the second pass finds the cache and opens the dialog. With autoPay false it only
     * refreshes the cache, bookCanUnlock and the wallet.
     */
    private synchronized void loadProductDetail(boolean autoPay) {
        if (book == null)
            return;
        if (autoPay && productDetail != null) {
            closeLoadDialog();
            showPayList();
        } else {
            BaseForm bf = new BaseForm();
            bf.addParam("entry", "bookDetail");
            bf.addParam("seriesId", book.bookId);
            viewModel.loadProductList(this, autoPay, bf.toJson(), new CusObserver<BaseResultBean<ProductListBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    closeLoadDialog();
                }

                @Override
                public void onNext(BaseResultBean<ProductListBean> bean) {
                    closeLoadDialog();
                    if (bean.isSuccess()) {
                        productDetail = bean.data;
                        bookCanUnlock = productDetail.canUnLock;
                        // productDetail is set by now, so this call takes the cached branch and
                        // shows the pay dialog.
                        if (autoPay) {
                            loadProductDetail(true);
                        }
                        // Copies the balances into the app-wide fields first, because
                        // refreshCachedWallet reads them from there.
                        UtilsApp.userBonusAPP = productDetail.acctInfo.bonus;
                        UtilsApp.userCoinsAPP = productDetail.acctInfo.coins;
                        refreshCachedWallet();
                    } else {
                        // Only user-driven loads (autoPay) show the server message; silent
                        // refreshes fail quietly.
                        if (autoPay) {
                            ToastUtils.showCenter(bean.msg);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatches on the clicked view's id. The whole switch is wrapped so a failure in any
            // branch is only printed.
            switch (view.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.icon_collect:
                    toggleFollow();
                    break;
                case R.id.icon_catalog:
                    // UtilsAntiShake.check returns early for a repeated quick click on the same
                    // id.
                    if (UtilsAntiShake.check(view.getId()))
                        return;
                    // Highlights the current chapter, then scrolls after layout. Row index is
                    // chapterNumber - 1, so chapter 12 goes to row 11 when the list starts at
                    // chapter 1.
                    if (ChapterManager.getInstance().currentChapter != null && contentsAdapter != null) {
                        contentsAdapter.currentChapterId = ChapterManager.getInstance().currentChapter.chapterId;
                        contentsAdapter.notifyDataSetChanged();
                        // post() delays the scroll until after the refresh from
                        // notifyDataSetChanged has been laid out.
                        bindingView.pageRecycler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bindingView.pageRecycler.scrollToPosition(ChapterManager.getInstance().currentChapter.chapterNumber - 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    bindingView.ttsText.setText(UtilsApp.getStrShowText(book.author));
                    // The drawer is normally locked closed (see setupDrawer), so it is opened only
                    // here.
                    bindingView.drawerLayout.openDrawer(Gravity.START);
                    hideBars();
                    // event:novels_catalog_entrance_click
                    Map map = new HashMap<>();
                    map.put("page_name", pageName);
                    map.put("novels_id", book.bookId);
                    map.put("chapter_number", "" + ChapterManager.getInstance().currentChapter.chapterNumber);
                    UtilsEvent.event(UtilsEvent.novels_catalog_entrance_click, UtilsEvent.novels_catalog_entrance_click_cn, map);

                    // event:novels_catalog_popup_exposure
                    Map map1 = new HashMap<>();
                    map1.put("page_name", pageName);
                    map1.put("novels_id", book.bookId);
                    map1.put("chapter_number", "" + ChapterManager.getInstance().currentChapter.chapterNumber);
                    UtilsEvent.event(UtilsEvent.novels_catalog_popup_exposure, UtilsEvent.novels_catalog_popup_exposure_cn, map1);

                    break;
                case R.id.btn_chapter:
                    if (UtilsAntiShake.check(view.getId()))
                        return;
                    // Opens AIActivity and hides the bars.
                    AIActivity.start2(this);
                    hideBars();
                    // event:chat_entrance_click
                    Map<String, Object> m = new HashMap<>();
                    m.put("page_name", pageName);
                    UtilsEvent.event(UtilsEvent.chat_entrance_click, UtilsEvent.chat_entrance_click_cn, m);
                    break;
                case R.id.icon_setting:
                    if (UtilsAntiShake.check(view.getId()))
                        return;
                    // Reuses the dialog. The dismiss listener below is attached again on every
                    // open.
                    if (settingDialog == null) {
                        settingDialog = new SettingDialog(this, book);
                    }
                    settingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Releases the ImmersionBar state bound to this dialog when it closes.
                            ImmersionBar.destroy(ReadActivity.this, settingDialog);
                            UtilsLog.d("TAG_READ", "mSettingDialog onDismiss");
                        }
                    });
                    settingDialog.show();
                    // Pushes the current page mode and theme into the dialog after it is shown,
                    // then redraws its style to match.
                    settingDialog.pageMode = readerSettings.getPageMode();
                    settingDialog.theme = readerSettings.getTheme();
                    settingDialog.refreshStyle();
                    // Hides the system bars inside the dialog's window as well.
                    ImmersionBar.with(this, settingDialog).hideBar(BarHide.FLAG_HIDE_BAR).init();
                    hideBars();
                    break;
                case R.id.top_layout:
                    ReadDetailActivity.startByBookId(this, book.bookId);
                    break;
                case R.id.btn_theme:
                    // 500 ms debounce so a fast double tap does not flip night mode twice.
                    if (UtilsAntiShake.checkWithTime(view.getId(), 500))
                        return;
                    readTouched = true;
                    // Flips night mode in the settings, then refreshReader applies it to the page
                    // and panels.
                    readerSettings.setNightMode(!readerSettings.isNightMode());
                    refreshReader();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends night mode to the page view and re-themes the bars and drawer panel. Call it after
     * changing readerSettings.
     */
    public void refreshReader() {
        readerPage.setNightMode(readerSettings.isNightMode());
        applyThemeIcons();
        applyReadTheme();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Kept for the scroll-mode check in onNextPageChecked. The status bar is hidden again
        // every time focus returns.
        windowFocused = hasFocus;
        if (hasFocus) {
            hideStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // After one second, restarts the float countdown unless the retain dialog is showing.
            // Posting on customerServiceView runs this on the UI thread.
            bindingView.customerServiceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UtilsUser.isShowingDialog(retainDialog)) {
                        return;
                    }
                    startFloatCountdown();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Marks the catalog not ready and drops the loader before super.onDestroy(). Throwable
            // is caught so a teardown failure is only logged.
            if (readerPage != null) {
                readerPage.markCatalogNotReady();
                readerPage = null;
            }
            super.onDestroy();
        } catch (Throwable e) {
            UtilsLog.e("TAG_READ", logTag + " onDestroy2 : " + e.getMessage());
        }
    }

    private void hideStatusBar() {
        // Hides the system bars with ImmersionBar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * Rebuilds the chapter list from ChapterManager on each call, including from onNewIntent.
     * clear() comes first so rows are not added twice. Load-more is turned off because the whole
     * list is given at once.
     */
    private void setupContents() {
        chapters.clear();
        chapters.addAll(ChapterManager.getInstance().chapters);
        LinearLayoutManager so = new LinearLayoutManager(this);
        bindingView.pageRecycler.setLayoutManager(so);
        bindingView.pageRecycler.setNestedScrollingEnabled(false);
        bindingView.pageRecycler.setHasFixedSize(true);
        bindingView.pageRecycler.setFocusable(false);
        contentsAdapter = new ContentsItemAdapter(this, chapters);
        bindingView.pageRecycler.setAdapter(contentsAdapter);
        contentsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        contentsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (ChapterManager.getInstance().currentChapter != null) {
            contentsAdapter.currentChapterId = ChapterManager.getInstance().currentChapter.chapterId;
        }
        contentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                try {
                    // 1500 ms debounce keyed by a fixed string, so taps on different rows share
                    // one window.
                    if (UtilsAntiShake.checkWithTime(logTag + "mContentsItemAdapter", 1500))
                        return;
                    BookChapter chapter = (BookChapter) chapters.get(position);
                    long chapterId = chapter.chapterId;
                    boolean skipEpisode = false;
                    try {
                        // Marks a jump of more than one chapter. From chapter 5, tapping 8 gives
                        // |3| > 1, so true; tapping 6 gives false. If there is no current chapter,
                        // the exception leaves it false.
                        if (Math.abs(chapter.chapterNumber - ChapterManager.getInstance().currentChapter.chapterNumber) > 1) {
                            skipEpisode = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // a locked chapter can only be opened when the one before it is unlocked
                    if (chapter.unlockFlag || position <= 0 || ((BookChapter) chapters.get(position - 1)).unlockFlag) {
                        contentsAdapter.currentChapterId = chapterId;
                        contentsAdapter.notifyDataSetChanged();
                        // Opens the tapped chapter in the reader, then closes the drawer and logs
                        // the jump with its free and skip flags.
                        ChapterManager.getInstance().openChapter(true, chapter, readerPage);
                        closeDrawer();
                        // event:novels_chapter_select_click
                        Map map = new HashMap<>();
                        map.put("page_name", pageName);
                        map.put("novels_id", book.bookId);
                        map.put("chapter_number", "" + chapter.chapterNumber);
                        map.put("is_free", !chapter.chargeFlag);
                        map.put("is_skip_episode", skipEpisode);
                        UtilsEvent.event(UtilsEvent.novels_chapter_select_click, UtilsEvent.novels_chapter_select_click_cn, map);
                    } else {
                        // Locked chapter whose previous chapter is also locked: only a toast is
                        // shown.
                        ToastUtils.showCenter(getResources().getString(R.string.chapter_unlock));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Silent product refresh with no dialog; exceptions are logged.
     */
    private void reloadProductDetail() {
        try {
            loadProductDetail(false);
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Reads the offer stored in UtilsUser, not retainBean, so nothing shows until setProductRetain
     * has stored one. isOpenDialog is false when called from the pay dialog's dismissal and true
     * when the float is tapped. Dismissal restarts the float countdown and fetches a new offer.
     */
    private void showRetainDialog(Activity activity, boolean isOpenDialog) {
        try {
            ProductRetainBean retainCur = UtilsUser.getProductRetain();
            UtilsLog.d("devlog", "挽留弹框数据缓存 ： " + retainCur);
            if (retainCur == null)
                return;
            if (retainDialog == null) {
                retainDialog = new RetainDialog(activity);
            }
            // The dismiss listener is set after showWithData on every call, replacing any earlier
            // listener.
            retainDialog.showWithData(retainCur, isOpenDialog);
            retainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        ImmersionBar.destroy(ReadActivity.this, retainDialog);
                        startFloatCountdown();
                        loadRetainEntry("bookDetail");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ImmersionBar.with(this, retainDialog).hideBar(BarHide.FLAG_HIDE_BAR).init();
            // Hides the countdown float while the dialog is up; it comes back on dismissal.
            UtilsUser.hideFloat(bindingView.customerServiceView, countdownTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs productDetail and readerPage.currentChapter; any exception is logged. Products are
     * rebound only while the dialog is closed, so an open dialog keeps its current list.
     */
    private void showPayList() {
        try {
            if (book == null)
                return;
            showPayList = true;
            if (payDialog == null) {
                payDialog = new TopUpDialog(this, "bookDetail");
            }
            if (!payDialog.isShowing()) {
                payDialog.bindProducts(2, productDetail,
                        "" + readerPage.currentChapter.chapterId, "" + book.bookId,
                        readerPage.currentChapter.chapterNumber, readerPage.currentChapter.bonusUnlockAble);
            }
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        ImmersionBar.destroy(ReadActivity.this, payDialog);
                        UtilsLog.e("TAG_AD", "mPayListDialog ： onDismiss");
                        // Closing the pay dialog can lead into the retain dialog. retainBean is
                        // stored in UtilsUser first, because showRetainDialog reads from there.
                        if (shouldShowRetain()) {
                            UtilsUser.setProductRetain(retainBean);
                            showRetainDialog(ReadActivity.this, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ImmersionBar.with(this, payDialog).hideBar(BarHide.FLAG_HIDE_BAR).init();
            // Fetches a new retain offer each time the pay dialog is prepared, so its dismissal
            // checks recent data.
            loadRetainEntry("bookDetail");
            // event:novelreader_topup_popup_exposure
            Map map = new HashMap<>();
            map.put("page_name", pageName);
            map.put("recharge_tier_id", productDetail.tagId);
            map.put("novels_id", book.bookId);
            map.put("chapter_number", "" + readerPage.currentChapter.chapterNumber);
            UtilsEvent.event(UtilsEvent.novelreader_topup_popup_exposure, UtilsEvent.novelreader_topup_popup_exposure_cn, map);
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Locked closed so an edge swipe cannot open it. It is unlocked while open so a swipe can
     * close it, then locked again once closed.
     */
    private void setupDrawer() {
        bindingView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindingView.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                bindingView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                bindingView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Returns true only when the bars were visible and are now hidden. isPageTurnEnabled uses this
     * so a tap while the bars are shown hides them instead of turning the page.
     */
    private boolean hideBars() {
        if (barsVisible) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
            Animation fadeOutTop = AnimationUtils.loadAnimation(this, R.anim.fade_out_top);
            Animation fadeOutBottom = AnimationUtils.loadAnimation(this, R.anim.fade_out_bottom);
            // Each bar is animated out only if it is visible. Both are then set GONE whatever
            // their state.
            if (bindingView.navPanel.getVisibility() == View.VISIBLE)
                bindingView.navPanel.startAnimation(fadeOutBottom);
            if (bindingView.topBar.getVisibility() == View.VISIBLE)
                bindingView.topBar.startAnimation(fadeOutTop);
            bindingView.navPanel.setVisibility(View.GONE);
            bindingView.topBar.setVisibility(View.GONE);
            barsVisible = false;
            return true;
        }
        return false;
    }

    /**
     * Flips likeFlag and redraws the follow icon before the request is sent. Only a successful
     * reply posts EventFollowBean with the new flag.
     */
    private void toggleFollow() {
        if (book == null)
            return;
        BaseForm bf = new BaseForm();
        // The assignment inside addParam flips book.likeFlag and sends the new value in one step.
        bf.addParam("likeFlag", book.likeFlag = !book.likeFlag);
        bf.addParam("seriesId", seriesId);
        bf.addParam("contentSource", UtilsConstant.contentSourceNovel);
        applyThemeIcons();
        viewModel.loadSeriesLike(this, bf.toJson(), new CusObserver<BaseResultBean<Object>>() {
            @Override
            public void onNext(BaseResultBean<Object> bean) {
                if (bean.isSuccess()) {
                    EventBus.getDefault().post(new EventFollowBean().setSeriesId("" + seriesId).setLikeFlag(book.likeFlag));
                }
            }

        });
    }

    private void showBars() {
        if (!barsVisible) {
            // Two ImmersionBar calls: the first shows the bars, the second hides the navigation
            // bar again, both in full-screen mode.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).fullScreen(true).init();
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fullScreen(true).init();
            Animation fadeInTop = AnimationUtils.loadAnimation(this, R.anim.fade_in_top);
            Animation fadeInBottom = AnimationUtils.loadAnimation(this, R.anim.fade_in_bottom);
            bindingView.navPanel.startAnimation(fadeInBottom);
            bindingView.topBar.startAnimation(fadeInTop);
            bindingView.navPanel.setVisibility(View.VISIBLE);
            bindingView.topBar.setVisibility(View.VISIBLE);
            barsVisible = true;
        }
    }

    /**
     * Saves the auto-unlock choice, syncs chapterText and asks the server to unlock the chapter.
     * On success the page is unlocked and redrawn. Reply code "50009" leads to the pay dialog and
     * clears subscribeFlag. Any other failure shows the server message.
     */
    private void unlockChapter(BookChapter chapter, boolean autoPay) {
        if (book == null || chapter == null)
            return;
        if (autoUnlock) {
            // Saved as one of two string values. initData compares against "KEY_AUTO_UN_LOCK" to
            // read it back.
            UtilsSP.putString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK");
        } else {
            UtilsSP.putString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK_NO");
        }
        // chapterText is hidden while auto-unlock is on. onUnlockExposed returns early while it is
        // visible.
        if (autoUnlock) {
            bindingView.chapterText.setVisibility(View.GONE);
            bindingView.chapterText.setSelected(true);
        } else {
            bindingView.chapterText.setVisibility(View.VISIBLE);
            bindingView.chapterText.setSelected(false);
        }
        BaseForm bf = new BaseForm();
        bf.addParam("seriesEpisodesId", chapter.chapterId);
        bf.addParam("seriesId", book.bookId);
        bf.addParam("contentSource", UtilsConstant.contentSourceNovel);
        bf.addParam("unlockFlag", false);
        showloadDialog();
        viewModel.unlockSeries2(this, bf.toJson(), new CusObserver<BaseResultBean<UnlockBean>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean<UnlockBean> bean) {
                if (bean.isSuccess()) {
                    // The loading dialog is closed here only on success. In the "50009" branch it
                    // stays open until loadProductDetail's reply closes it.
                    closeLoadDialog();
                    stopLoadingAnim();
                    readerPage.unlockCurrentChapters();
                    // Scroll mode scrolls back to the now-unlocked chapter and redraws if the
                    // scroll moved forward. Page mode reopens the chapter.
                    if (readerPage.pageMode == PageMode.SCROLL) {
                        readerPage.scrollToChapter(readerPage.currentChapter.chapterId, new ReadPageView.OnScrollFinished() {
                            @Override
                            public void onFinished(boolean isNext) {
                                if (isNext) {
                                    bindingView.pageView.drawCurrentPage(false);
                                }
                            }
                        });
                    } else {
                        ChapterManager.getInstance().openChapter(true, chapter, readerPage);
                    }
                    // Refreshes book detail and products, then tells other screens about the
                    // unlock through EventUnLockSuccess.
                    ChapterManager.getInstance().refreshBookDetail(book.bookId);
                    reloadProductDetail();
                    EventBus.getDefault().post(new EventUnLockSuccess());
                    // event:novelreader_chapter_unlock_success
                    Map map = new HashMap<>();
                    map.put("page_name", pageName);
                    map.put("novels_id", book.bookId);
                    map.put("chapter_number", "" + chapter.chapterNumber);
                    map.put("is_auto_unlock", autoUnlock);
                    // unlock_method comes from the server reply and is logged with the auto-unlock
                    // flag.
                    map.put("unlock_method", "" + bean.data.unlockMethod);
                    map.put("is_unlock_successful", true);
                    UtilsEvent.event(UtilsEvent.novelreader_chapter_unlock_success, UtilsEvent.novelreader_chapter_unlock_success_cn, map);
                } else if ("50009".equals(bean.code)) {
                    loadProductDetail(true);
                    if (book != null)
                        book.subscribeFlag = false;
                } else {
                    closeLoadDialog();
                    if (!bean.isSuccess()) {
                        ToastUtils.showCenter(bean.msg);
                    }
                }
            }

        });
    }

    /**
     * Writes the app-wide bonus and coin values into the cached user page stored under the user's
     * uid. If there is no cache or no wallet, nothing is changed.
     */
    private void refreshCachedWallet() {
        try {
            UserPageBean bean = UtilsCache.getCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, UserPageBean.class);
            if (bean != null) {
                if (bean.userWalletResp != null) {
                    bean.userWalletResp.bonus = UtilsApp.getStrShowText(UtilsApp.userBonusAPP);
                    bean.userWalletResp.coins = UtilsApp.getStrShowText(UtilsApp.userCoinsAPP);
                    UtilsCache.setCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, bean);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Opens the reader with the source tag that initData reads back and passes to initLoader. The
     * book and chapter must already be set in ChapterManager.
     */
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, ReadActivity.class);
        intent.putExtra("source_from_category1", from);
        activity.startActivity(intent);
    }

    /**
     * BG_0 and BG_1 get a light drawer panel with dark text; every other theme gets the dark panel
     * and night icon. The adapter is notified first so chapter rows redraw for the new theme.
     */
    private void applyReadTheme() {
        ReadPageTheme theme = readerSettings.getTheme();
        if (contentsAdapter != null)
            contentsAdapter.notifyDataSetChanged();
        switch (theme) {
            case BG_0:
                bindingView.notePanel.setBackground(MyShape.setMyshape(0, UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0,
                        ContextCompat.getColor(this, R.color.color_read1)));
                bindingView.nightText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.ttsText.setTextColor(getColor(R.color.color_FF93949C));
                bindingView.bookmarkText.setTextColor(getColor(R.color.color_FF93949C));
                bindingView.nightIcon.setImageResource(R.mipmap.icon_light);
                break;
            case BG_1:
                bindingView.notePanel.setBackground(MyShape.setMyshape(0, UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0,
                        ContextCompat.getColor(this, R.color.color_FFFAFAFA)));
                bindingView.nightText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.ttsText.setTextColor(getColor(R.color.color_FF93949C));
                bindingView.bookmarkText.setTextColor(getColor(R.color.color_FF93949C));
                bindingView.nightIcon.setImageResource(R.mipmap.icon_light);
                break;
            default:
                bindingView.notePanel.setBackground(MyShape.setMyshape(0, UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0,
                        ContextCompat.getColor(this, R.color.color_FF16171A)));
                bindingView.nightText.setTextColor(getColor(R.color.color_FF2F3038));
                bindingView.ttsText.setTextColor(getColor(R.color.color_FF6F707A));
                bindingView.bookmarkText.setTextColor(getColor(R.color.color_FF2F3038));
                bindingView.nightIcon.setImageResource(R.mipmap.icon_night);
                break;
        }
    }

    /**
     * Always hides the float first. It is shown again only if a start time and an offer are stored
     * and time remains. Remaining time is timeStart + countdown * 1000 - now. For example, start
     * 1,000,000 ms, countdown 600 s and now 1,300,000 ms leave 300,000 ms.
     */
    private synchronized void startFloatCountdown() {
        try {
            long timeStart = UtilsUser.getTimeStartCur();
            ProductRetainBean retainCur = UtilsUser.getProductRetain();
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            bindingView.customerServiceView.setVisibility(View.GONE);
            if (timeStart > 0 && retainCur != null) {
                // The 1000L factor makes the product a long, so large second counts do not
                // overflow int.
                long countdown = timeStart + retainCur.countdown * 1000L - System.currentTimeMillis();
                if (countdown > 0) {
                    startCountdown(countdown);
                    // Posted so the saved drag position from "KEY_FLOAT" is applied after the view
                    // has been laid out. A missing or unparsable value keeps the default place.
                    bindingView.customerServiceView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String floatDrag = MmkvUtils.decodeString("KEY_FLOAT");
                                if (UtilsApp.isNotNullString(floatDrag)) {
                                    FloatBean bean = UtilsGson.fromJson(floatDrag, FloatBean.class);
                                    if (bean != null) {
                                        bindingView.customerServiceView.setFrameLayoutLocation(bean.left, bean.top, bean.right, bean.bottom);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    bindingView.customerServiceView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                // 1000 ms debounce on float taps; a tap opens the retain dialog
                                // with isOpenDialog true.
                                if (UtilsAntiShake.checkWithTime(bindingView.customerServiceView, 1000))
                                    return;
                                showRetainDialog(ReadActivity.this, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires ChapterManager.book and currentChapter to be set before the activity starts. Runs
     * after initViews on first start and again from onNewIntent.
     */
    public void initData() {
        sourceFrom = getIntent().getStringExtra("source_from_category1");
        // The default equals the compared string, so a missing preference reads as auto-unlock on.
        autoUnlock = "KEY_AUTO_UN_LOCK".equals(UtilsSP.getString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK"));
        if (autoUnlock) {
            bindingView.chapterText.setVisibility(View.GONE);
            bindingView.chapterText.setSelected(true);
        } else {
            bindingView.chapterText.setVisibility(View.VISIBLE);
            bindingView.chapterText.setSelected(false);
        }
        screenHeight = ScreenSizeUtils.getInstance(this).getScreenHeight();
        screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        book = ChapterManager.getInstance().book;
        seriesId = book.bookId;
        chapterUnlocked = ChapterManager.getInstance().currentChapter.unlockFlag;
        readerSettings = ReadSettings.getInstance();
        bindingView.titleView.setText(UtilsApp.getStrShowText(book.nameWw));
        bindingView.nightText.setText(UtilsApp.getStrShowText(book.nameWw));
        bindingView.ttsText.setText(UtilsApp.getStrShowText(book.author));
        // completionStatus "2" shows the complete label; any other value, null included, shows
        // ongoing.
        String statusStr = "2".equals(book.completionStatus) ? getResources().getString(R.string.complete)
                : getResources().getString(R.string.ongoing);
        // For example, 120 total chapters gives "120 <chapters> | <status>".
        String str = book.totalChapters + " " + getString(R.string.chapters) + " | " + statusStr;
        bindingView.bookmarkText.setText(str);
        UtilsGlide.load(this, book.coverLink, (ImageView) findViewById(R.id.iv_cover));
        // The saved brightness is applied only outside night mode.
        if (!ReadSettings.getInstance().isNightMode()) {
            ScreenBrightness.setBrightness(this, readerSettings.getBrightness());
        }
        applyReadTheme();
        applyThemeIcons();

        applyStatusTheme(readerSettings.getTheme());
        // The loader is created with the book and source tag, then its page cache is cleared
        // before drawing.
        readerPage = bindingView.pageView.initLoader(this, book, sourceFrom);
        readerPage.clearPageCache();
        // Runs when a locked chapter's unlock area is shown. Checks in order: a 1 s debounce;
        // nothing while chapterText is visible; the first exposure unlocks directly; with
        // auto-unlock on, a direct unlock when the book is null, unlockable, subscribed or pending
        // after a top-up; otherwise the pay dialog opens after 500 ms.
        readerPage.setUnlockListener(new ReadPageView.UnlockExposureListener() {
            @Override
            public void onUnlockExposed(BookChapter currentChapter) {
                try {
                    UtilsLog.d("TAG_READ", logTag + "drawPurchase1 : 触发自动解锁购买");
                    if (UtilsAntiShake.checkWithTime("drawPurchase", 1000))
                        return;
                    if (bindingView.chapterText.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (!chapterUnlocked) {
                        chapterUnlocked = true;
                        unlockChapter(readerPage.currentChapter, false);
                        return;
                    }
                    if (autoUnlock) {
                        if (book == null || bookCanUnlock || book.subscribeFlag || purchasePending) {
                            purchasePending = false;
                            unlockChapter(readerPage.currentChapter, false);
                            return;
                        }
                    }
                    UtilsThread.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadProductDetail(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // The unlock-all label is formatted with book.needCoins.
        bindingView.pageCountText.setText(getString(R.string.unlock_all_chapter, book.needCoins));
        setupPageListener();
        reloadProductDetail();
        recordWatchHistory();
        loadRelatedBooks(false);
    }

    /**
     * Page view callbacks: end-of-chapter recommendation, a tap that hides the bars, unlock button
     * actions and showing the bars.
     */
    protected void setupPageListener() {
        bindingView.pageView.setReaderCallback(this, new PageView.PageCallback() {
            @Override
            public void onNextPageChecked(boolean isStart, boolean isEnd) {
                // Only for an unlocked chapter while recommendShown is false and isStart is false.
                // A 1500 ms debounce stops repeated opens. ReadRecommendActivity opens only when
                // the related list is non-empty.
                if (!isStart && !recommendShown && readerPage.currentChapter.unlockFlag) {
                    UtilsLog.d("TAG_READ", logTag + "暂时注释 打开末尾推荐页" + windowFocused);
                    if (!UtilsAntiShake.checkWithTime("最后一页", 1500)) {
                        UtilsLog.d("TAG_READ", logTag + " 最后一页");
                        if (!windowFocused && PageMode.SCROLL == ReadSettings.getInstance().getPageMode())
                            return;
                        if (UtilsApp.isListNotNull(UtilsConstant.bookRelateList)) {
                            ReadRecommendActivity.start(ReadActivity.this, book.bookId);
                        }
                    }
                }
            }

            @Override
            public boolean isPageTurnEnabled() {
                // The first tap while the bars are shown only hides them; page turns resume after
                // that.
                return !hideBars();
            }

            @Override
            public void onPrevPageChecked() {
            }

            @Override
            public void cancel(boolean cancelSlide) {
            }

            @Override
            public void unlockChapter(int type) {
                UtilsLog.d("TAG_READ", logTag + "clickView type : " + type);
                UtilsLog.d("TAG_SCROLL", logTag + "clickView type : " + type);
                // Debounced per type value, so different buttons do not block each other.
                if (UtilsAntiShake.check(type))
                    return;
                switch (type) {
                    case 2:
                        // rewards entry
                        RewardsActivity.start(ReadActivity.this);
                        // event:reward_entrence_click
                        Map<String, Object> m = new HashMap<>();
                        m.put("page_name", pageName);
                        UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, m);
                        break;
                    case 1:
                        // unlock button of a locked chapter
                        if (readerPage != null && readerPage.currentChapter != null) {
                            // Opens the pay dialog unless the book can be unlocked, is subscribed
                            // or has a top-up pending. Otherwise it clears the pending flag and
                            // unlocks directly.
                            if (book != null && !bookCanUnlock && !book.subscribeFlag && !purchasePending) {
                                loadProductDetail(true);
                            } else {
                                purchasePending = false;
                                ReadActivity.this.unlockChapter(readerPage.currentChapter, false);
                            }
                            // event:novelreader_chapter_unlock_click
                            Map<String, Object> map = new HashMap<>();
                            map.put("page_name", pageName);
                            map.put("novels_id", ChapterManager.getInstance().book.bookId);
                            map.put("chapter_number", readerPage.currentChapter.chapterNumber);
                            UtilsEvent.event(UtilsEvent.novelreader_chapter_unlock_click, UtilsEvent.novelreader_chapter_unlock_click_cn, map);
                        }
                        break;
                    case 3:
                        // auto-unlock toggle
                        bindingView.chapterText.setSelected(!bindingView.chapterText.isSelected());
                        // autoUnlock follows the toggle's new state, and the page redraw reflects
                        // it. It is saved only on the next unlockChapter call.
                        autoUnlock = bindingView.chapterText.isSelected();
                        bindingView.pageView.drawCurrentPage(false);
                        break;
                }
            }

            @Override
            public void turnPage(boolean isCancel) {
                // The bars are shown only when the callback reports a cancel.
                if (isCancel) {
                    showBars();
                }
            }
        });
    }

    // Build view
    public void initViews() {
        // Builds the chapter list before the drawer listeners. initData runs after this and may
        // refresh the adapter.
        setupContents();
        setupDrawer();
    }

    @Override
    public void init() {
        // Sets the layout, keeps the screen on while reading and hides the system bars before
        // views and data are set up.
        setContentView(R.layout.activity_read);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideStatusBar();
        initViews();
        initData();
    }

    // Loading animation
    public void startLoadingAnim() {
        // menuIcon's drawable must be an AnimationDrawable. It is cached on first use and then
        // made visible and started if not already running.
        if (loadingAnim == null) {
            loadingAnim = (AnimationDrawable) bindingView.menuIcon.getDrawable();
        }
        if (bindingView.menuIcon.getVisibility() == View.GONE)
            bindingView.menuIcon.setVisibility(View.VISIBLE);
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    // Retain countdown
    public void startCountdown(long millisInFuture) {
        // Shows the float with the full time at once, ticks every second and hides the float on
        // finish. Any earlier timer is not cancelled here; startFloatCountdown does that.
        try {
            bindingView.brightnessText.setText(UtilsTime.getDateTaskStr2(millisInFuture));
            bindingView.customerServiceView.setVisibility(View.VISIBLE);
            countdownTimer = new ComTimeCount(millisInFuture, 1000L, new ComTimeCount.OnListener() {

                @Override
                public void onFinish() {
                    bindingView.customerServiceView.setVisibility(View.GONE);

                }

                @Override
                public synchronized void onTick(long millisUntil) {
                    bindingView.brightnessText.setText(UtilsTime.getDateTaskStr2(millisUntil));
                }

            });
            countdownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the animation if it is running and hides menuIcon; safe to call when startLoadingAnim
     * never ran.
     */
    public void stopLoadingAnim() {
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();

        }
        if (bindingView.menuIcon.getVisibility() == View.VISIBLE)
            bindingView.menuIcon.setVisibility(View.GONE);

    }

    /**
     * BG_0 and BG_1 use dark text and black icons with the next icon shown; every other theme uses
     * light text and white icons with the catalog icon shown.
     */
    public void applyStatusTheme(ReadPageTheme themeType) {
        try {
            switch (themeType) {
                case BG_0:
                case BG_1:
                    bindingView.prevIcon.setVisibility(View.GONE);
                    bindingView.nextIcon.setVisibility(View.VISIBLE);
                    bindingView.catalogIcon.setVisibility(View.GONE);
                    UtilsGlide.loadLocalRes(this, R.mipmap.bright_black, bindingView.brightIcon);
                    bindingView.progressBar.setBackgroundResource(R.drawable.bg_read_progress_black);
                    bindingView.pageCountText.setTextColor(getColor(R.color.color_FF16171A));
                    bindingView.themeNameText.setTextColor(getColor(R.color.color_FF16171A));
                    bindingView.chapterText.setTextColor(getColor(R.color.color_FF16171A));
                    break;
                default:
                    bindingView.prevIcon.setVisibility(View.GONE);
                    bindingView.nextIcon.setVisibility(View.GONE);
                    bindingView.catalogIcon.setVisibility(View.VISIBLE);
                    UtilsGlide.loadLocalRes(this, R.mipmap.bright_white, bindingView.brightIcon);
                    bindingView.progressBar.setBackgroundResource(R.drawable.bg_read_progress);
                    bindingView.pageCountText.setTextColor(getColor(R.color.color_FFFAFAFA));
                    bindingView.themeNameText.setTextColor(getColor(R.color.color_FFFAFAFA));
                    bindingView.chapterText.setTextColor(getColor(R.color.color_FFFAFAFA));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BG_1, BG_2 and the default theme each set the top bar, nav panel, icons and font labels. The
     * follow icon depends on book.likeFlag, so this is called again whenever the flag changes.
     */
    public void applyThemeIcons() {
        ReadPageTheme theme = readerSettings.getTheme();
        boolean isNightMode = readerSettings.isNightMode();
        // The more icon depends only on night mode, not on the theme.
        bindingView.moreIcon.setImageResource(isNightMode ? R.mipmap.icon_more_night : R.mipmap.icon_more);

        switch (theme) {
            case BG_1:
                bindingView.topBar.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(this, R.color.color_FFFAFAFA)));
                bindingView.titleView.setTextColor(getColor(R.color.color_FF16171A));
                UtilsGlide.loadLocalRes(this, R.mipmap.back, bindingView.backIcon);

                UtilsGlide.loadLocalRes(this, R.mipmap.font, bindingView.fontIcon);
                UtilsGlide.loadLocalRes(this, !book.likeFlag ? R.mipmap.icon_follow_4
                        : R.mipmap.icon_follow2, bindingView.downloadIcon);

                bindingView.navPanel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0, 0,
                        ContextCompat.getColor(this, R.color.color_FFFAFAFA)));

                UtilsGlide.loadLocalRes(this, R.mipmap.search, bindingView.searchIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.software_close, bindingView.closeIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.icon_bookmark, bindingView.bookmarkIcon);

                bindingView.fontSizeText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.fontNameText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.fontNameText.setText(getString(R.string.barlow_regular));
                bindingView.dayNightText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.autoTurnText.setTextColor(getColor(R.color.color_FF16171A));
                break;
            case BG_2:
                bindingView.topBar.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(this, R.color.color_FF16171A)));
                bindingView.titleView.setTextColor(getColor(R.color.color_FFFAFAFA));
                UtilsGlide.loadLocalRes(this, R.mipmap.icon_back_night, bindingView.backIcon);

                UtilsGlide.loadLocalRes(this, R.mipmap.font_night, bindingView.fontIcon);
                UtilsGlide.loadLocalRes(this, !book.likeFlag ? R.mipmap.icon_follow
                        : R.mipmap.icon_follow2, bindingView.downloadIcon);

                bindingView.navPanel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0, 0,
                        ContextCompat.getColor(this, R.color.color_FF16171A)));

                UtilsGlide.loadLocalRes(this, R.mipmap.search_white, bindingView.searchIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.software_close_white, bindingView.closeIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.icon_bookmark_night, bindingView.bookmarkIcon);

                bindingView.fontSizeText.setTextColor(getColor(R.color.color_FF2F3038));
                bindingView.fontNameText.setTextColor(getColor(R.color.color_FF2F3038));
                bindingView.fontNameText.setText(getString(R.string.font));
                bindingView.dayNightText.setTextColor(getColor(R.color.color_FF2F3038));
                bindingView.autoTurnText.setTextColor(getColor(R.color.color_FF2F3038));
                break;
            default:
                bindingView.topBar.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(this, R.color.color_read1)));
                bindingView.titleView.setTextColor(getColor(R.color.color_FF16171A));
                UtilsGlide.loadLocalRes(this, R.mipmap.back, bindingView.backIcon);

                UtilsGlide.loadLocalRes(this, R.mipmap.font, bindingView.fontIcon);
                UtilsGlide.loadLocalRes(this, !book.likeFlag ? R.mipmap.icon_follow_4
                        : R.mipmap.icon_follow2, bindingView.downloadIcon);

                bindingView.navPanel.setBackground(MyShape.setMyshape(UtilsApp.dp2px(20.0F), UtilsApp.dp2px(20.0F), 0, 0,
                        ContextCompat.getColor(this, R.color.color_FFFAFAFA)));
                UtilsGlide.loadLocalRes(this, R.mipmap.search, bindingView.searchIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.software_close, bindingView.closeIcon);
                UtilsGlide.loadLocalRes(this, R.mipmap.icon_bookmark, bindingView.bookmarkIcon);

                bindingView.fontSizeText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.fontNameText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.fontNameText.setText(getString(R.string.barlow_regular));
                bindingView.dayNightText.setTextColor(getColor(R.color.color_FF16171A));
                bindingView.autoTurnText.setTextColor(getColor(R.color.color_FF16171A));
                break;
        }

    }

    // User action tracking
    public void recordWatchHistory() {
        try {
            BaseForm bf = new BaseForm();
            bf.addParam("seriesId", book.bookId);
            bf.addParam("contentSource", UtilsConstant.contentSourceNovel);
            viewModel.uploadWatchRecord2(this, bf.toJson(), new CusObserver<BaseResultBean<Object>>() {
                @Override
                public void onNext(BaseResultBean<Object> bean) {
                    if (bean.isSuccess()) {
                        EventBus.getDefault().post(new EventWatchHistoryBean());
                    }
                }

            });
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseReadDrawer data) {
        try {
            closeDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventReadLikeFlag data) {
        try {
            book.likeFlag = data.likeFlag;
            applyThemeIcons();
            bindingView.ttsText.setText(UtilsApp.getStrShowText(book.author));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess data) {
        try {
            topUpSucceeded = true;
            startFloatCountdown();
            if (retainDialog != null) {
                retainDialog.closeDialog();
            }
            if (book != null && data.isSub) {
                book.subscribeFlag = true;
                bookCanUnlock = true;
            }
            if (readerPage != null) {
                purchasePending = true;
                if (payDialog != null) {
                    // showPayList is cleared before dismissSafely, which fires the pay dialog's
                    // dismiss listener.
                    showPayList = false;
                    payDialog.dismissSafely();
                }
                reloadProductDetail();
                if (!readerPage.currentChapter.unlockFlag) {
                    unlockChapter(readerPage.currentChapter, false);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            initViews();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Saves the reading position and refreshes the book detail every time the screen leaves
        // the foreground.
        super.onPause();
        try {
            if (readerPage != null) {
                readerPage.saveRecord();
            }
            ChapterManager.getInstance().refreshBookDetail(book.bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
