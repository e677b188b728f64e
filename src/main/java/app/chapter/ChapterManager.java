/*
 * Holds the reader's shared state for one open book: host activity, book, chapter list and the
 * current chapter and its id. openBook gets book detail from a per-user local cache and from the
 * network, and dealBookDetail picks the start chapter from the local reading record or the server.
 * It then calls openCurrentChapter, which loads that chapter through loadChapter and starts
 * ReadActivity. loadChapter serves a chapter from its cached file, or fetches, decrypts and stores
 * it, then prefetches its neighbours. dealBookDetail must run before the other loading methods,
 * because it sets the activity they use for HTTP subscriptions and toast strings.
 */
package app.chapter;

import android.app.Activity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.InterstitialManager;

import app.util2.FileCache;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.activity.read.page.ReadPageView;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.BookChapter;
import tv.alneto.alneto.bean.BookDetail;
import tv.alneto.alneto.bean.event.EventReadLikeFlag;
import tv.alneto.alneto.db.UtilsEvent;

public class ChapterManager {
    /**
     * Lazily created by getInstance; every caller shares this one object and its state.
     */
    private static ChapterManager instance;
    public static String logPrefix = "ChapterManager : ";
    /**
     * Set in dealBookDetail and used as the host for HTTP subscriptions and for string resources
     * in toasts.
     */
    public Activity activity;
    /**
     * Raw list of BookChapter in the order of the server's bookChapterInfos; dealBookDetail
     * replaces it wholesale and findChapter scans it.
     */
    public List chapters = new ArrayList();
    public Book book;

    /**
     * Set only after a chapter's content has loaded, by openCurrentChapter or openChapter.
     */
    public BookChapter currentChapter;

    /**
     * Chapter to open next: taken from the local reading record or the server in dealBookDetail,
     * and updated when openChapter succeeds.
     */
    private long currentChapterId;

    public static ChapterManager getInstance() {
        if (instance == null) {
            instance = new ChapterManager();
        }
        return instance;
    }

    //查找当前阅读的chapter
    public synchronized BookChapter findChapter(long chapterId) {
        UtilsLog.d("TAG_READ", logPrefix + " 从目录中查找对应章节 chapterId  : " + chapterId);
        UtilsLog.d("TAG_READ", logPrefix + " 这里修改源数据  : " + chapterId);
        // Linear scan for the first chapter with a matching id. Any id not in the list falls back
        // to the last chapter, so with ids 1..50 a request for 99 returns chapter 50. The result
        // is null only when the list is empty or null.
        BookChapter nextBookChapter = null;
        if (UtilsApp.isListNotNull(chapters)) {
            for (int i = 0, len = chapters.size(); i < len; i++) {
                BookChapter bookChapter = (BookChapter) chapters.get(i);
                if (bookChapter.chapterId == chapterId) {
                    nextBookChapter = bookChapter;
                    break;
                }
            }
            if (nextBookChapter == null) {
                nextBookChapter = (BookChapter) chapters.get(chapters.size() - 1);
            }
        }

        return nextBookChapter;
    }

    //下载并显示章节（若本地已存在，则直接加载）
    public synchronized void loadChapter(final BookChapter chapter, ChapterLoadCallback callback) {
        // A null chapter, such as findChapter's result on an empty list, fails at once and
        // releases the interstitial.
        if (chapter == null) {
            InterstitialManager.INSTANCE.release();
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // On a cache hit the callback fires synchronously inside this call; a network fetch
        // reports later from onNext.
        boolean isExist = FileCache.isChapterCached(chapter);
        UtilsLog.d("TAG_READ", "本地是否已缓存 PathIsExist ： " + isExist);
        //如果当前记录的章节，如果没有下载，需要加载内容，并显示内容
        //检查文件是否存在缓存
        if (isExist) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else {
            // Offline with no cached file means an immediate failure.
            if (CheckNetwork.isNetworkConnected(RootAPP.getInstance())) {
                UtilsLog.d("TAG_READ", "notfindChapter 网络获取章节数据");
                //加载章节数据
                BaseForm form = new BaseForm();
                form.addParam("bookId", chapter.bookId);
                form.addParam("chapterId", chapter.chapterId);
                Observable<BaseResultBean<BookChapter>> observable = HttpClient.Builder.getService().getChapterInfo(HttpPostJson.getData(form.toJson()));
                HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, new CusObserver<BaseResultBean<BookChapter>>() {
                    @Override
                    public void onNext(BaseResultBean<BookChapter> bean) {
                        if (bean.isSuccess() && bean.data != null) {
                            String content = bean.data.content;
                            if (UtilsApp.isNotNullString(content)) {
                                // Content starting with "gis_" has those 4 characters removed and
                                // the rest decrypted with UtilsAES before it is stored; other
                                // content is stored as is.
                                if (content.startsWith("gis_") && content.length() > 4) {
                                    content = content.substring(4);
                                    content = UtilsAES.decrypt(content, UtilsAES.getTemp());
                                }
                                //保存到本地
                                String PathSave = FileCache.getBookTextPath(chapter);
                                UtilsLog.d("TAG_READ", "章节内容本地存储路径 ： " + PathSave);
                                //存入本地
                                chapter.content = content;
                                FileCache.createFile(PathSave, content.getBytes());
                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        } else {
                            // An unsuccessful response only shows the server message, and the
                            // callback is not called on this path.
                            ToastUtils.showCenter(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows a network toast without calling the callback.
                        ToastUtils.showCenter(activity.getString(R.string.network_er));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Releases the interstitial when the request completes.
                        InterstitialManager.INSTANCE.release();
                    }
                });
            } else {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }
        //发现是第一次进入。默认下载前、后章节
        if (callback != null && CheckNetwork.isNetworkConnected(RootAPP.getInstance())) {
            //当前章节的前、后章节缓存之前一定要判空。
            //前一章
            UtilsLog.d("TAG_READ", logPrefix + "下载章节前、后章节");
            // Prefetch runs only for a top-level call (non-null callback) while online. The
            // neighbour calls pass a null callback, so they don't prefetch further. Each neighbour
            // is resolved through findChapter, so an id that isn't listed loads the last chapter.
            // The prefetch starts even while the current chapter's request is still pending.
            loadChapter(ChapterManager.getInstance().findChapter(chapter.preChapterId), null);
            loadChapter(ChapterManager.getInstance().findChapter(chapter.nextChapterId), null);
        }
        // Set on every call that gets past the null-chapter check, prefetch calls included.
        UtilsConstant.LordNext = true;
    }

    //---打开本地or线上书籍--阅读器独立的逻辑流程
    public synchronized void openBook(final Activity activity, final long bookId, final String fromCategory) {
        // If cached detail exists it opens the reader at once. The network request always runs,
        // but its result opens the reader only when there was no cache; otherwise it just
        // refreshes the cache and the book's subscribeFlag.
        try {
            // The interstitial is preloaded here; the failure paths below release it.
            InterstitialManager.INSTANCE.preload(activity);
            //首先查看本地小说数据
            UtilsLog.d("TAG_READ", "loadChapterList 加载小说列表数据");
            // The cache key joins a fixed prefix, the bookId and the user uid, so each user has
            // their own cached detail per book. The same key is written in onNext and in
            // refreshBookDetail.
            final BookDetail cache = UtilsCache.getCache("KEY_NOVEL_DETAIL2.3.6" + bookId + UtilsUser.getUserInfo().uid, BookDetail.class);
            if (cache != null) {
                dealBookDetail(activity, cache, bookId, fromCategory);
            }
            BaseForm form = new BaseForm();
            form.addParam("bookId", bookId);
            Observable<BaseResultBean<BookDetail>> observable = HttpClient.Builder.getService().bookDetail(HttpPostJson.getData(form.toJson()));
            HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, new CusObserver<BaseResultBean<BookDetail>>() {
                @Override
                public void onNext(BaseResultBean<BookDetail> bean) {
                    if (bean.isSuccess() && bean.data != null) {
                        // Detail is accepted only with a non-null bookInfo and a non-empty chapter
                        // list. Otherwise control falls through to a toast (only when there was no
                        // cache) and a release.
                        if (bean.data.bookInfo != null && UtilsApp.isListNotNull(bean.data.bookChapterInfos)) {
                            BookDetail detail = bean.data;
                            UtilsCache.setCache("KEY_NOVEL_DETAIL2.3.6" + bookId + UtilsUser.getUserInfo().uid, detail);
                            if (cache == null) {
                                dealBookDetail(activity, detail, bookId, fromCategory);
                            }
                            // book may come from the cached detail; only its subscribeFlag is
                            // refreshed here.
                            if (book != null) {
                                book.subscribeFlag = detail.subscribeFlag;
                            }
                            return;
                        }
                    }
                    if (cache == null) {
                        ToastUtils.showCenter(bean.msg);
                    }
                    InterstitialManager.INSTANCE.release();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (cache == null) {
                        ToastUtils.showCenter(activity.getString(R.string.network_er));
                    }
                    InterstitialManager.INSTANCE.release();
                }
            });
        } catch (Exception e) {
            // A synchronous failure while setting up, such as a missing user info, releases the
            // interstitial and is only logged.
            UtilsLog.e("TAG_READ", "openBook2 : " + e.getMessage());
            InterstitialManager.INSTANCE.release();
            e.printStackTrace();
        }
    }

    public void openCurrentChapter(final String recordKey, final int watchPosition, final String fromCategory) {
        try {
            // currentChapterId must already be set by dealBookDetail; an unknown id opens the last
            // chapter.
            BookChapter chapter = findChapter(currentChapterId);
            if (chapter != null) {
                // On a cache hit this callback runs before loadChapter returns.
                loadChapter(chapter, new ChapterLoadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        InterstitialManager.INSTANCE.release();
                        if (success) {
                            currentChapter = chapter;
                            // The saved position under recordKey wins, then a positive server
                            // watchPosition, then 0. With nothing saved (decodeInt gives -1) and
                            // watchPosition 120 the result is 120; with a saved 0 and
                            // watchPosition 120 it stays 0.
                            int position = MmkvUtils.decodeInt(recordKey, -1);
                            if (position < 0 && watchPosition > 0) {
                                position = watchPosition;
                            }
                            if (position < 0) {
                                position = 0;
                            }
                            currentChapter.watchPosition = position;
                            //修改原始章节
                            ReadActivity.start(activity, fromCategory);
                            // When the reader was started from ReadDetailActivity, that activity
                            // is finished afterwards.
                            if (activity instanceof ReadDetailActivity) {
                                activity.finish();
                            }
                            // Analytics events are sent only when reading resumes at a non-zero
                            // position.
                            if (position != 0) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("page_name", "NovelReaderPage");
                                map.put("source_from_category1", fromCategory);
                                // getInstance().book and book are the same field here, since this
                                // object is the singleton.
                                map.put("novels_id", getInstance().book.bookId);
                                map.put("chapter_number", currentChapter.chapterNumber);
                                UtilsEvent.event(UtilsEvent.novelreader_pv, UtilsEvent.novelreader_pv_cn, map);

                                Map<String, Object> m = new HashMap<>();
                                m.put("page_name", "NovelReaderPage");
                                m.put("source_from_category1", fromCategory);
                                m.put("novels_id", book.bookId);
                                m.put("chapter_number", currentChapter.chapterNumber);
                                // is_free is the inverse of the chapter's chargeFlag.
                                m.put("is_free", !currentChapter.chargeFlag);
                                UtilsEvent.event(UtilsEvent.novelreader_chapter_start, UtilsEvent.novelreader_chapter_start_cn, m);
                            }
                        } else {
                            ToastUtils.showCenter(activity.getString(R.string.network_er));
                        }
                    }
                });
            } else {
                ToastUtils.showCenter(activity.getString(R.string.network_er));
                InterstitialManager.INSTANCE.release();
            }
        } catch (Exception e) {
            InterstitialManager.INSTANCE.release();
            e.printStackTrace();
            UtilsLog.e("TAG_READ", logPrefix + "openCurrentChapter2 :" + e.getMessage());
        }
    }

    /**
     * Switches chapters inside the reader. On success it records the chapter as current before
     * handing it to pageView, so a later openCurrentChapter reopens it. A null chapter or a failed
     * load shows a network toast and releases the interstitial.
     */
    public void openChapter(final boolean showToast, final BookChapter chapter, final ReadPageView pageView) {
        if (chapter != null) {
            loadChapter(chapter, new ChapterLoadCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    try {
                        if (isSuccess) {
                            currentChapterId = chapter.chapterId;
                            currentChapter = chapter;
                            if (pageView != null) {
                                // Lets the page view lay out the new chapter, then redraws the
                                // current page.
                                pageView.onChapterReady(chapter);
                                pageView.pageView.drawCurrentPage(false);
                            }
                        } else {
                            ToastUtils.showCenter(activity.getString(R.string.network_er));
                            InterstitialManager.INSTANCE.release();
                        }
                    } catch (Exception e) {
                        UtilsLog.e("TAG_READ", logPrefix + "openCurrentChapter1 :" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastUtils.showCenter(activity.getString(R.string.network_er));
            InterstitialManager.INSTANCE.release();
        }
    }

    /**
     * Refreshes the book in the background: the result updates the book's subscribe, like and
     * author fields and rewrites the per-user cache. Failures get no handling beyond CusObserver's
     * own.
     */
    public void refreshBookDetail(final long bookId) {
        try {
            BaseForm form = new BaseForm();
            form.addParam("bookId", bookId);
            Observable<BaseResultBean<BookDetail>> observable = HttpClient.Builder.getService().bookDetail(HttpPostJson.getData(form.toJson()));
            HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, new CusObserver<BaseResultBean<BookDetail>>() {
                @Override
                public void onNext(BaseResultBean<BookDetail> bean) {
                    if (bean.isSuccess() && bean.data != null) {
                        if (bean.data.bookInfo != null && UtilsApp.isListNotNull(bean.data.bookChapterInfos)) {
                            BookDetail detail = bean.data;
                            if (book != null) {
                                book.subscribeFlag = detail.subscribeFlag;
                                book.likeFlag = detail.likeFlag;
                                book.author = detail.bookInfo.author;
                                // Posts the new like state on the default EventBus so subscribers
                                // can update their like display.
                                EventReadLikeFlag event = new EventReadLikeFlag();
                                event.likeFlag = book.likeFlag;
                                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                            }
                            UtilsCache.setCache("KEY_NOVEL_DETAIL2.3.6" + bookId + UtilsUser.getUserInfo().uid, detail);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point once detail is available. It stores the activity and book, copies the like and
     * subscribe flags onto the book, chooses the start chapter, replaces the chapter list and
     * opens the chapter. Any exception releases the interstitial and is logged.
     */
    public void dealBookDetail(Activity activity, BookDetail detail, long bookId, String fromCategory) {
        try {
            this.activity = activity;
            book = detail.bookInfo;
            book.likeFlag = detail.likeFlag;
            book.subscribeFlag = detail.subscribeFlag;
            // The local record is keyed by READ_RECORD plus uid plus bookId, with 1 as the default
            // when nothing is stored.
            long recordChapterId = this.currentChapterId = MmkvUtils.decodeLong(UtilsConstant.READ_RECORD + UtilsUser.getUserInfo().uid + bookId, 1L);
            long currentChapterId = 1;
            int watchPosition = 0;
            if (detail.bookCurrentChapter != null) {
                currentChapterId = detail.bookCurrentChapter.chapterId;
                watchPosition = detail.bookCurrentChapter.watchPosition;
            }
            // Without a local reading record, fall back to the server's current chapter
            if (recordChapterId <= 1 && currentChapterId > 1) {
                this.currentChapterId = currentChapterId;
            }
            // The list must be filled before openCurrentChapter, because findChapter reads it.
            chapters.clear();
            chapters.addAll(detail.bookChapterInfos);
            // The position key uses READ_RECORD_INDEX with the same uid and bookId suffix.
            openCurrentChapter(UtilsConstant.READ_RECORD_INDEX + UtilsUser.getUserInfo().uid + bookId, watchPosition, fromCategory);
        } catch (Exception e) {
            InterstitialManager.INSTANCE.release();
            e.printStackTrace();
            UtilsLog.e("TAG_READ", "dealData : " + e.getMessage());
        }
    }

    //加载章节回调接口
    public interface ChapterLoadCallback {
        /**
         * true means the chapter's content is in its cached file or has just been fetched and
         * written.
         */
        void onResult(boolean success);
    }
}
