/*
 * Vertical short-video feed: a FrameLayout wrapping a ViewPager2 whose pages are TUIBaseVideoView
 * items backed by a shared TUIPlayerManager. New lists go to the player manager first; only when
 * it returns 0 are they posted to the adapter on the main thread. A page selection flows through
 * PageChangeListener.postHandlePlayCurrent, then startPlayForSelect, then PlayForSelectTask, which
 * binds and starts the player and then pre-renders the neighbours through handleRenderView.
 * PageChangeListener is also the bridge that the player manager, data manager and pre-render
 * processor use to read the playing index and scroll state, to post to the main thread and to
 * report play end. A lifecycle, or an explicit release(), pauses, resumes and tears everything
 * down.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.tools.TUIDataUtils;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.PreRenderProcessor;
import com.tencent.qcloud.tuiplayer.shortvideo.ShortVideoAdapter;
import com.tencent.qcloud.tuiplayer.shortvideo.DataManagerImpl;
import com.tencent.qcloud.tuiplayer.shortvideo.ViewPagerHelper;
import com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager;

import java.util.List;

/**
 * 短视频播放主入口，用{@link ViewPager2}展示滑动列表效果
 * <p>
 * 对外提供调用主要有以下的
 * 1. 设置视频资源，调用{@link #setModels(List, int)}或者{@link #setModels(List)}，入参为
 * {@link com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource}
 * 2. 追加视频资源，调用{@link #appendModels(List)}
 * 3. 自定义列表切换动画与滑动，调用{@link #setItemAnimator(RecyclerView.ItemAnimator)}或者{@link #setPageScroller(LinearSmoothScroller)}
 * 4. 切换视频分辨率，调用{@link #switchResolution(long, int)}
 * 5. 设置回调，调用{@link #setListener(TUIShortVideoListener)}
 * 6. 开始播放视频，调用{@link #startPlayIndex(int)}或者{@link #startPlayIndex(int, boolean)}
 * 7. 销毁播放器，调用{@link #release()}
 * </p>
 */
public class TUIShortVideoView extends FrameLayout implements LifecycleEventObserver, NetStatusListener {
    private static final String TAG = "TUIShortVideoView";

    /**
     * Passed to setOffscreenPageLimit, so the pager keeps one page on each side of the current one
     * laid out.
     */
    private static final int LIST_CACHE_COUNT = 1;
    private ViewPager2 mViewPager;
    private PageChangeListener mPageListener;
    ShortVideoAdapter mAdapter;
    TUIPlayerManager mPlayerManager;
    TUIShortVideoListener mListener;
    private PreRenderProcessor mPreRenderProcessor;
    private ViewPagerHelper mViewPagerHelper;
    private Lifecycle mLifeCycle;
    private TUIShortVideoDataManager mDataManager;

    private boolean isNeedToResume = false; // 标记 onResume 是否要恢复播放器
    /**
     * -1 until the first successful bind in PlayForSelectTask; after that it holds the last played
     * position.
     */
    int mLastPosition = -1;
    // 0：播放器循环当前视频；1：当前视频播放结束后切到下一个
    private int mCurrentPlayMode = 0;
    /**
     * Built with default settings. The same objects are handed to PreRenderProcessor in init;
     * setVodStrategy and setLiveStrategy later replace them everywhere.
     */
    private TUIPlayerVodStrategy mVodStrategy = new TUIPlayerVodStrategy.Builder().build();
    private TUIPlayerLiveStrategy mLiveStrategy = new TUIPlayerLiveStrategy.Builder().build();

    /**
     * Set by release(); from then on PageChangeListener.postOnMain drops every runnable.
     */
    private boolean mIsOnDestroy;
    /**
     * 1 means the user paused with pause(true); resume() resets it to 0. While it is 1, each newly
     * played page is paused immediately.
     */
    int mVideoViewStatus = 0;

    public TUIShortVideoView(Context context) {
        this(context, null);
    }

    public TUIShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TUIShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        TUIPlayerLog.v(TAG, "view start create");
        // Order matters here: the listener must exist before TUIPlayerManager, which receives it,
        // and the adapter before ViewPagerHelper, DataManagerImpl and PreRenderProcessor, which
        // are built on these objects.
        mPageListener = new PageChangeListener(this);
        mPlayerManager = new TUIPlayerManager(getContext(), mPageListener);
        mViewPager = new ViewPager2(context);
        mViewPager.setOffscreenPageLimit(LIST_CACHE_COUNT);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mViewPager.registerOnPageChangeCallback(mPageListener);//设置监听器
        mAdapter = new ShortVideoAdapter();
        mViewPager.setAdapter(mAdapter);//设置适配器
        mViewPagerHelper = new ViewPagerHelper(mViewPager);
        mPlayerManager.addNetListener(this);
        mDataManager = new DataManagerImpl(mAdapter, mPlayerManager, mPageListener);
        mPreRenderProcessor = new PreRenderProcessor(mPageListener, mPlayerManager, mVodStrategy, mLiveStrategy);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 替换数据列表
     *
     * @param modelList 视频列表
     * @param startIndex 开始播放索引，范围 0 - modelList.size() - 1; <=0 不更新起播index
     */
    public <T extends TUIPlaySource> int setModels(List<T> modelList, int startIndex) {
        List copied = TUIDataUtils.copyModels(modelList);
        // The player manager validates and takes the copy first; a non-zero result is returned
        // unchanged and leaves the adapter untouched.
        int ret = mPlayerManager.setModels(copied);
        if (ret == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Pending actions are keyed by position in the old list, so they are dropped
                    // before the models are replaced.
                    mAdapter.clearPendingActions();
                    mAdapter.setModels(copied);
                    // Resetting playingIndex to -1 stops onPageSelected from skipping a page whose
                    // index equals the old one; re-attaching the adapter makes the pager bind its
                    // pages again.
                    if (mPageListener.playingIndex >= 0) {
                        mPageListener.playingIndex = -1;
                        mViewPager.setAdapter(mAdapter);
                    }
                    // Only an index strictly above 0 that fits the new list moves the pager. For
                    // example, 3 with 10 items jumps to page 3 without animation, while 0 or -1
                    // leaves the current item alone.
                    if (startIndex > 0 && startIndex < mAdapter.getItemCount()) {
                        mViewPager.setCurrentItem(startIndex, false);
                    }
                }
            });
        }
        return ret;
    }

    /**
     * 替换数据列表
     *
     * @param modelList 视频列表
     */
    public <T extends TUIPlaySource> int setModels(List<T> modelList) {
        return setModels(modelList,-1);
    }

    /**
     * 追加数据列表
     *
     * @param modelList 视频列表
     */
    public <T extends TUIPlaySource> int appendModels(List<T> modelList) {
        List copied = TUIDataUtils.copyModels(modelList);
        // As in setModels, the adapter is only updated when the player manager accepts the list
        // with 0.
        int ret = mPlayerManager.appendModels(copied);
        if (ret == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.clearPendingActions();
                    mAdapter.addModels(copied);
                    // For example, with page 4 showing, pre-rendering is queued for page 5, which
                    // may be one of the newly appended items and may not have a view yet.
                    int nextPos = mViewPager.getCurrentItem() + 1;
                    mAdapter.addPendingAction(nextPos, new Runnable() {
                        @Override
                        public void run() {
                            mPreRenderProcessor.preRender(findVideoViewByPos(nextPos), nextPos);
                        }
                    });
                }
            });
        }
        return ret;
    }

    /**
     * 设置列表的item动画
     *
     * @param animator item动画
     */
    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        TUIPlayerLog.v(TAG, "called setItemAnimator");
        mViewPagerHelper.setItemAnimator(animator);
    }

    /**
     * 自定义页面切换滑动scroller
     *
     * @param pageScroller 滑动scroller
     */
    public void setPageScroller(LinearSmoothScroller pageScroller) {
        TUIPlayerLog.v(TAG, "called setPageScroller");
        if (pageScroller != null) {
            mViewPagerHelper.setPageScroller(pageScroller);
        }
    }

    /**
     * 设置列表播放模式
     *
     * @param mode 播放模式，0 循环当前视频，1 播放结束后切到下一个
     */
    public void setPlayMode(int mode) {
        TUIPlayerLog.v(TAG, "setPlayMode:" + mode);
        // Applied to the current page at once; later pages pick it up in PlayForSelectTask. Mode 0
        // turns looping on, and any other value turns it off.
        mCurrentPlayMode = mode;
        TUIBaseVideoView view = findVideoViewByPos(mViewPager.getCurrentItem());
        handlePlayerLoopMode(view);
    }

    /**
     * 设置列表是否可滑动
     *
     * @param enabled 是否允许用户滑动
     */
    public void setUserInputEnabled(boolean enabled) {
        if (mViewPager != null) {
            mViewPager.setUserInputEnabled(enabled);
        }
    }

    /**
     * @param listener 回调
     */
    public void setListener(TUIShortVideoListener listener) {
        TUIPlayerLog.v(TAG, "setListener listener to shortVideoView");
        mListener = listener;
        mAdapter.setListener(listener);
    }

    public int pause() {
        // A plain pause does not set mVideoViewStatus, so the next selected page starts playing
        // normally.
        return pause(false);
    }

    public void pausePreload() {
        mPlayerManager.pausePreload();
    }

    public int pause(boolean isUserPause) {
        TUIPlayerLog.v(TAG, "called pause, retainPaused:" + isUserPause);
        if (isUserPause) {
            mVideoViewStatus = 1;
        }
        return mPlayerManager.pauseCurrent();
    }

    public int resume() {
        // Clears the user-pause mark so that later page changes start playback again.
        mVideoViewStatus = 0;
        return mPlayerManager.resumeCurrent();
    }

    public void resumePreload() {
        mPlayerManager.resumePreload();
    }

    /**
     * 切换视频分辨率
     *
     * @param definition 新的分辨率
     * @param targetPos  切换目标，取值范围 -2 到当前数据条数，超出范围时返回 false
     */
    public boolean switchResolution(long definition, int targetPos) {
        TUIPlayerLog.v(TAG, "called switchResolution:"+definition+",type:"+targetPos);
        // The range is inclusive at both ends. With 5 items, -2 to 5 is passed to the player
        // manager, while -3 or 6 returns false without a call.
        if(targetPos < -2 || targetPos > getCurrentDataCount()){
            return false;
        }
        return mPlayerManager.switchResolution(definition,targetPos);
    }

    /**
     * 释放播放器
     * <p>
     * 界面销毁时需要调用
     */
    public void release() {
        TUIPlayerLog.v(TAG, "short video view call release");
        mPlayerManager.releasePlayers();
        mAdapter.destroy();
        mViewPagerHelper.setItemAnimator(null);
        // Makes postOnMain stop posting work. Clearing mListener silences page, scroll, ready and
        // net-status callbacks.
        mIsOnDestroy = true;
        mListener = null;
    }

    /**
     * 设置lifecycle，跟随页面生命周期暂停、恢复和释放播放
     *
     * @param lifeCycle 生命周期
     */
    public void setActivityLifecycle(Lifecycle lifeCycle) {
        // Setting the same lifecycle again does nothing; null only detaches from the previous one.
        if (mLifeCycle != lifeCycle) {
            if (mLifeCycle != null) {
                mLifeCycle.removeObserver(this);
            }
            mLifeCycle = lifeCycle;
            if (mLifeCycle != null) {
                mLifeCycle.addObserver(this);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        TUIPlayerLog.v(TAG, "target lifeCycle event:" + event);
        switch (event) {
            case ON_RESUME:
                // isNeedToResume is only true if this view paused a playing video on ON_PAUSE, so
                // a video the user had paused is not resumed. resume() also clears the user-pause
                // status.
                if (isNeedToResume) {
                    resume();
                    // 清除恢复标记
                    isNeedToResume = false;
                }
                break;
            case ON_PAUSE:
                if (mPlayerManager.isCurrentPlaying()) {
                    mPlayerManager.pauseCurrent();
                    isNeedToResume = true;
                }
                break;
            case ON_DESTROY:
                // Detaches the observer and net listener before release(). mLifeCycle is non-null
                // here because the event came from the lifecycle this view observes.
                mLifeCycle.removeObserver(this);
                mPlayerManager.removeNetListener(this);
                mLifeCycle = null;
                release();
                break;
        }
    }

    TUIBaseVideoView findVideoViewByPos(int position) {
        RecyclerView recyclerView = mViewPagerHelper.getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Returns null when the position is at or beyond the data count, or when the RecyclerView
        // has no layout manager; callers such as PlayForSelectTask and PreRenderProcessor receive
        // that null.
        if (position >= getCurrentDataCount() || layoutManager == null) {
            TUIPlayerLog.e(TAG, "findVideoViewByPos,layoutManager is null");
            return null;
        }
        TUIBaseVideoView itemView = (TUIBaseVideoView) layoutManager.findViewByPosition(position);
        // If the page is not laid out, it falls back to the view the adapter holds for that
        // position, which may itself be null.
        if (itemView == null) {
            itemView = mAdapter.getVideoView(position);
        }
        return itemView;
    }

    void handlePlayerLoopMode(TUIBaseVideoView view) {
        // Skipped unless the view has a controller that already has a player attached.
        if (view != null && view.getController() != null && view.getController().getPlayer() != null) {
            view.getController().setLoop(mCurrentPlayMode == 0);
        }
    }

    void handleRenderView(int position) {
        // For example, position 3 pre-renders 4 first and then 2. Both go to the pre-render
        // processor even if findVideoViewByPos returned null.
        final int nextPosition = position + 1;
        TUIBaseVideoView nextVideoView = findVideoViewByPos(nextPosition);
        mPreRenderProcessor.preRender(nextVideoView, nextPosition);

        final int preCachePosition = position - 1;
        TUIBaseVideoView preCacheVideoView = findVideoViewByPos(preCachePosition);
        mPreRenderProcessor.preRender(preCacheVideoView, preCachePosition);
    }

    void startPlayForSelect(final int selectedPos) {
        // Always posted, so the bind runs on the main thread after the current message, such as a
        // page-change callback, has finished.
        post(new PlayForSelectTask(this, selectedPos));
    }

    static class PageChangeListener extends ViewPager2.OnPageChangeCallback implements TUIPlayerBridge {
        private final TUIShortVideoView videoView;
        /**
         * The position last handed to postHandlePlayCurrent, or changeCurPos; -1 means nothing is
         * playing yet or the list was just replaced.
         */
        private int playingIndex = -1;
        // 滚动状态：1 空闲，2 拖动，3 惯性滑动
        private int scrollState = 1;

        private PageChangeListener(TUIShortVideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void onPageSelected(int position) {
            // A repeated selection of the page already set as playing is ignored, so the player is
            // not rebound.
            if (playingIndex != position) {
                TUIPlayerLog.v(TAG, "on page selected" + position);
                postHandlePlayCurrent(position);
            } else {
                TUIPlayerLog.v(TAG, "on page selected, position equal, jump video startPlayForSelect " + position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            TUIPlayerLog.v(TAG, "scroll state changed:" + state);
            // The pager's state is mapped to this bridge's own codes: dragging becomes 2, settling
            // becomes 3 and idle becomes 1.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                scrollState = 2;
            } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                scrollState = 3;
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                scrollState = 1;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (videoView.mListener != null) {
                videoView.mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void changeCurPos(int position) {
            this.playingIndex = position;
        }

        @Override
        public int getCurrentPlayingIndex() {
            return playingIndex;
        }

        @Override
        public int getCurrentScrollState() {
            return scrollState;
        }

        @Override
        public void postOnMain(Runnable runnable) {
            // After release() this silently drops the runnable instead of posting it to the view.
            if (!videoView.mIsOnDestroy) {
                videoView.post(runnable);
            }
        }

        @Override
        public void postHandlePlayCurrent(int position) {
            // playingIndex is updated before the task is posted, so a second onPageSelected for
            // the same position arriving in between is skipped.
            changeCurPos(position);
            videoView.startPlayForSelect(position);
        }

        @Override
        public void onCurrentPlayEnd() {
            int mode = videoView.mCurrentPlayMode;
            // Mode 0 does nothing here. For example, with 5 models and playingIndex 4,
            // nextPosition 5 is out of range, so it wraps to 0 and jumps there without animation;
            // from 2 it scrolls smoothly to 3.
            if (mode == 1) { // 播放结束后切到下一个，到末尾时回到第一个
                int nextPosition = playingIndex + 1;
                boolean smooth = true;
                if (nextPosition >= videoView.mAdapter.getModels().size()) {
                    smooth = false;
                    nextPosition = 0;
                }
                videoView.startPlayIndex(nextPosition, smooth);
            }
        }

        /**
         * 点播播放器准备完毕，转发给外部回调
         *
         * @param videoView 播放器
         * @param videoSource 视频源
         */
        @Override
        public void onVodPlayerReady(ITUIVodPlayer videoView, TUIVideoSource videoSource) {
            if (this.videoView.mListener != null) {
                this.videoView.mListener.onVodPlayerReady(videoView, videoSource);
            }
        }
    }

    public TUIShortVideoDataManager getDataManager() {
        return mDataManager;
    }

    @Nullable
    public TUIPlaySource getCurrentModel() {
        // Delegates to DataManagerImpl, built in init over the same adapter, player manager and
        // listener.
        return mDataManager.getCurrentModel();
    }

    public int getCurrentDataCount() {
        return mDataManager.getCurrentDataCount();
    }

    public void setVodStrategy(TUIPlayerVodStrategy vodStrategy) {
        // The new strategy is pushed to the player manager, the adapter and the pre-render
        // processor, then kept for getVodStrategy.
        mPlayerManager.updateVodStrategy(vodStrategy);
        mAdapter.setVodStrategy(vodStrategy);
        mPreRenderProcessor.setVodStrategy(vodStrategy);
        this.mVodStrategy = vodStrategy;
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy liveStrategy) {
        // It follows the same path as setVodStrategy but for live playback settings.
        mPlayerManager.updateLiveStrategy(liveStrategy);
        mAdapter.setLiveStrategy(liveStrategy);
        mPreRenderProcessor.setLiveStrategy(liveStrategy);
        this.mLiveStrategy = liveStrategy;
    }

    public TUIPlayerVodStrategy getVodStrategy() {
        return mVodStrategy;
    }

    public TUIPlayerLiveStrategy getLiveStrategy() {
        return mLiveStrategy;
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    //                      垂直滚动信息，取自内部 RecyclerView
    //
    /////////////////////////////////////////////////////////////////////////////////
    @Override
    public int computeVerticalScrollExtent() {
        // These three overrides report the inner RecyclerView's scroll metrics, so
        // View.canScrollVertically and scroll indicators on this FrameLayout follow the list.
        return mViewPagerHelper.getRecyclerView().computeVerticalScrollExtent();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mViewPagerHelper.getRecyclerView().computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return mViewPagerHelper.getRecyclerView().computeVerticalScrollRange();
    }

    @Override
    public void onPlayerNetStatus(TUIPlaySource playSource, Bundle extraInfo) {
        // Net status events from the player manager are only forwarded while a listener is set.
        if(mListener != null){
            mListener.onNetStatus(playSource, extraInfo);
        }
    }

    public void startPlayIndex(int startIndex){
        startPlayIndex(startIndex,false);
    }

    public void startPlayIndex(final int startIndex, final boolean smoothScroll){
        TUIPlayerLog.v(TAG, "startPlayIndex index:" + startIndex+",smoothScroll:"+smoothScroll);
        // Indices at or beyond the adapter's item count are only logged. The scroll is posted, so
        // it runs after any pending adapter update that setModels or appendModels posted earlier.
        if(startIndex < mAdapter.getItemCount()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (smoothScroll) {
                        // The smooth path goes through ViewPagerHelper, which holds any custom
                        // scroller set by setPageScroller; the other path jumps without animation.
                        mViewPagerHelper.smoothScrollToPosition(startIndex);
                    } else {
                        mViewPager.setCurrentItem(startIndex, false);
                    }
                }
            });
        } else {
            TUIPlayerLog.v(TAG, "startPlayIndex is greater than adapter size, ignore play,index:"+startIndex);
        }
    }
}
