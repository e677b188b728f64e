/*
 * Coordinates one short-video playback session by owning the item list, the strategy context, a
 * player pool, the playback controller, a preloader and a pre-render manager, all built in the
 * constructor. List edits (set, append, insert, replace, remove) turn TUIPlaySource items into
 * PreloadInfo through StrategyHelper and update the data holder. Before an edit lands, the pooled
 * player and preload of the playing index and the one after it are freed if the edit covers them.
 * bindVideoView takes a pooled player for the view's cache key, returns the previously bound one
 * to the pool, and hands the view to the controller before preloading resumes. The pool is given
 * this manager, and getVodPlayer, getLivePlayer and cachePlayer create or reset players against
 * the item found by key. releasePlayers tears everything down once, after which binds and
 * pre-renders are refused.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.NetStatusListener;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.io.File;
import java.util.List;

/**
 * 播放管理器
 */
public class TUIPlayerManagerImpl implements TUIPlayerManager {

    // 全局持有的主线程handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners added here are cleared only by releasePlayers(); callers that outlive the manager must
     * remove their own listener first.
     */
    private final NetStatusDispatcher   netStatusHolder;
    /**
     * Application context taken in the constructor; it resolves cache directories and is given to
     * every player delegate created here.
     */
    private final Context appContext;
    /**
     * Ordered PreloadInfo items that bridge indexes refer to; player and preload lookups go
     * through it by index or by cache key.
     */
    private final TUIVideoDataHolder dataHolder;
    /**
     * Current VOD and live strategies, starting from default-built ones; shared by the pool,
     * controller and preloader so strategy updates reach all of them.
     */
    private final PreloadContext strategyManager;
    private final PlayerPool playerPool;
    private final PlayerController playerController;
    private final Preloader preloader;
    private final PreRenderManager preRenderer;
    private final TagLogger logger;
    /**
     * Identity-hash string given to every player delegate and used on release to drop this
     * manager's entries from the shared NetworkReceiver.
     */
    private final String managerId;
    /**
     * Supplies the currently playing index for edits and resolution switches, and receives
     * onVodPlayerReady for new or reused VOD players.
     */
    private TUIPlayerBridge playerBridge;

    /**
     * Set once by releasePlayers; bindVideoView and preRenderOnView return early once it is true,
     * and a second release only logs.
     */
    private boolean released   = false;

    /**
     * Builds every collaborator eagerly, so the manager is usable right after construction; the
     * controller and preloader share the bridge given here.
     */
    public TUIPlayerManagerImpl(Context context, TUIPlayerBridge bridge) {
        this.managerId = String.valueOf(this.hashCode());
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager is created, obj:" + hashCode());
        this.logger      = TagLogger.create("TUIPlayerManagerImpl");
        this.playerBridge = bridge;
        netStatusHolder   = new NetStatusDispatcher();
        appContext        = context.getApplicationContext();
        dataHolder        = new TUIVideoDataHolder();
        strategyManager   = new PreloadContext(new TUIPlayerVodStrategy.Builder().build(), new TUIPlayerLiveStrategy.Builder().build());
        playerPool        = new PlayerPool(this, strategyManager);
        playerController  = new PlayerController(bridge, netStatusHolder, strategyManager);
        preloader         = new Preloader(context, logger, dataHolder, bridge, strategyManager);
        preRenderer       = new PreRenderManager(dataHolder);
    }

    public void addNetListener(NetStatusListener listener) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager addNetListener:" + listener + ", obj:" + hashCode());
        netStatusHolder.addListener(listener);
    }

    public void removeNetListener(NetStatusListener listener) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager removeNetListener:" + listener + ", obj:" + hashCode());
        netStatusHolder.removeListener(listener);
    }

    public NetStatusDispatcher getNetStatusHolder() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager getNetStatusHolder, obj:" + hashCode());
        return netStatusHolder;
    }
    
    /**
     * Fills in only global SDK cache settings that are still unset, so values the app set earlier
     * win. A max size of 0 counts as unset and becomes 800. An empty cache path becomes "<external
     * files dir>/txcache", falling back to the internal files dir when getExternalFilesDir returns
     * null.
     */
    private void initCacheConfig(Context context) {
        long maxCacheSize = TXPlayerGlobalSetting.getMaxCacheSize();
        if (maxCacheSize == 0) {
            TXPlayerGlobalSetting.setMaxCacheSize(800);
        }
        String playerCache = TXPlayerGlobalSetting.getCacheFolderPath();
        if (TextUtils.isEmpty(playerCache)) {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                TUIPlayerLog.w("TUIPlayerManagerImpl", "sdcard dir is null, video cache file pick private data dir, obj:" + hashCode());
                file = context.getFilesDir();
            }
            TXPlayerGlobalSetting.setCacheFolderPath(file.getPath() + File.separator + "txcache");
        }
    }

    /**
     * A null config is ignored completely, leaving cache settings and the live strategy unchanged;
     * otherwise cache defaults are ensured before the strategy is swapped in.
     */
    public void updateLiveStrategy(TUIPlayerLiveStrategy config) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager updateLiveStrategy: " + config + ", obj:" + hashCode());
        if (config == null) {
            return;
        }
        initCacheConfig(appContext);
        strategyManager.setLiveStrategy(config);
    }

    /**
     * Same flow as updateLiveStrategy, applied to the VOD strategy.
     */
    public void updateVodStrategy(TUIPlayerVodStrategy config) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager updateVodStrategy: " + config + ", obj:" + hashCode());
        if (config == null) {
            return;
        }
        initCacheConfig(appContext);
        strategyManager.setVodStrategy(config);
    }

    /**
     * The first call flips released and runs the teardown; later calls only log. Playback stops
     * before the pool recycles its players, and the preloader is released before the item list is
     * cleared. The strategy context is reset and released only after the players are gone.
     * Finally, this manager's listeners are dropped from the NetworkReceiver singleton by
     * managerId.
     */
    public void releasePlayers() {
        if (!released) {
            released = true;
        } else {
            TUIPlayerLog.w("TUIPlayerManagerImpl", "TUIPlayerManager is already destroyed, obj:" + hashCode());
            return;
        }
        playerController.stop();
        playerPool.recycleAll();
        preloader.release();
        dataHolder.clear();
        netStatusHolder.clearListeners();
        strategyManager.reset();
        strategyManager.release();
        playerController.release();
        dataHolder.clearListener();
        NetworkReceiver.getInstance().releaseListeners(managerId);
        logger.release();
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager released, obj:" + hashCode());
    }

    public boolean isCurrentPlaying() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager isCurrentPlaying, obj:" + hashCode());
        return playerController.isPlaying();
    }

    /**
     * Stops any preload of the current item's cache key before starting playback of it. An empty
     * key, meaning nothing is bound, skips that step. When released, only an error is logged and
     * the call continues.
     */
    public int startCurrent() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager startCurrent, obj:" + hashCode());
        if (this.released) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "TUIPlayerManager is release, please init a new manager" + hashCode());
        }
        String key = playerController.getCacheKey();
        if (!TextUtils.isEmpty(key)) {
            preloader.stopPreload(key);
        }
        return playerController.startPlay(true);
    }

    public int pauseCurrent() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager pauseCurrent, obj:" + hashCode());
        return playerController.pause();
    }

    public int resumeCurrent() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager resumeCurrent, obj:" + hashCode());
        return playerController.resume();
    }

    public void resumePreload() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager resumePreload, obj:" + hashCode());
        preloader.resume();
    }

    public void pausePreload() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager pausePreload, obj:" + hashCode());
        preloader.pause();
    }

    public void togglePlay() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager togglePlay, obj:" + hashCode());
        playerController.togglePlay();
    }

    /**
     * Prepares a player for a view before it is shown. The cache key and source type of the view's
     * model pick a player through getPreRenderPlayer. A released manager, a null view, a null
     * model or no available player each return without effect. Otherwise the controller attaches
     * the view first, then the pre-render manager starts the source on that player.
     */
    public void preRenderOnView(ITUIVideoView videoView) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager preRenderOnView, obj:" + hashCode());

        if (this.released) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "TUIPlayerManager is release, please init a new manager" + hashCode());
            return;
        }
        if (videoView == null) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "preRenderOnView with null videoView, obj:" + hashCode());
            return;
        }
        TUIPlaySource videoSource = videoView.getVideoModel();
        if (videoSource == null) { return; }
        String cacheKey = StrategyHelper.createCacheKey(videoSource);
        int modelType = StrategyHelper.getSourceType(videoSource);
        ITUIBasePlayer player = playerPool.getPreRenderPlayer(cacheKey, modelType);
        TUIPlayerLog.v("TUIPlayerManagerImpl", "preRenderOnView:" + cacheKey + ", obj:" + hashCode() +",player:" + (player == null ? "null" : player.hashCode()));
        if (player == null) {
            return;
        }
        playerController.preRenderOnView(videoView, player, cacheKey);
        preRenderer.preRender(player, videoSource, cacheKey);
    }

    /**
     * 切换分辨率
     */
    public boolean switchResolution(long resolutionWidth, int switchType) {
        // switchType is a selector. -1 hands the width to the strategy context for all items, -2
        // is replaced by the bridge's playing index, and any value of 0 or more is an item index.
        // For example, -2 with playing index 4 updates item 4 only. Returns false when that index
        // has no item or switchType is below -2.
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager switchResolution:" + resolutionWidth + ", switchType:" + switchType + ", obj:" + hashCode());
        if (switchType == -1) { //全局切换分辨率
            return strategyManager.switchResolution(resolutionWidth, switchType);
        }
        int requestIndex = playerBridge.getCurrentPlayingIndex();
        if (switchType == -2) { //只切换当前播放的分辨率
            switchType = requestIndex;
        }
        if (switchType >= 0) { //只切换指定的分辨率
            PreloadInfo preloadInfo = dataHolder.get(switchType);
            if (preloadInfo != null) {
                String sourceKey = preloadInfo.getVideoKey();
                ITUIBasePlayer player = playerPool.findPlayer(sourceKey, preloadInfo.getSourceDataType());
                // Only a VOD player found in the pool switches at once; the item's stored values
                // below are updated whatever the player type.
                if (player instanceof ITUIVodPlayer) {
                    ITUIVodPlayer vodPlayer = (ITUIVodPlayer) player;
                    vodPlayer.switchResolution(resolutionWidth);
                }
                preloadInfo.setStartOffset(resolutionWidth);
                preloadInfo.setPreloadBytes(resolutionWidth);
                TUIPlayerLog.v("TUIPlayerManagerImpl", "item resolution changed, index:" + switchType);
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in this order: license, released, null view, unknown key, each returning its own
     * code. A view without a model just unbinds the controller and still returns 0.
     */
    public int bindVideoView(ITUIVideoView videoView) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager bindVideoView, obj:" + hashCode());

        if (!LicenseChecker.isLicensed()) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "[resume] License checked failed! Player Premium license required!");
            return 100100; // License校验失败
        }
        if (this.released) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "TUIPlayerManager is release, please init a new manager" + hashCode());
            return 100201; // 管理器已释放
        }
        if (videoView == null) {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "bindVideoView with null videoView, obj:" + hashCode());
            return 100202; // 绑定的view为空
        }
        TUIPlaySource videoSource = videoView.getVideoModel();
        if (videoSource != null) {
            String ck = StrategyHelper.createCacheKey(videoSource);
            int modelType = StrategyHelper.getSourceType(videoSource);
            // The pool player is obtained before the item lookup, so it is taken even when the key
            // turns out to be unknown.
            ITUIBasePlayer player = playerPool.obtainPlayer(ck, modelType, 103);
            TUIPlayerLog.v("TUIPlayerManagerImpl", "bindVideoView:" + ck + ",modelType:" + modelType + ",player:" + (player == null ? null : player.hashCode()));
            PreloadInfo preloadInfo = dataHolder.findVideoByKey(ck);
            if (preloadInfo == null) {
                return 100200; // 数据列表中不存在该数据
            }
            // Must run before the controller rebinds, because it reads the controller's previous
            // model and key to recycle the old player; done afterwards it would recycle the new
            // one.
            syncPlayerCache();
            playerController.bindVideoView(videoView, player, ck);
            // The preloader gets the controller again on every bind and is resumed only after the
            // new view is bound.
            preloader.setPlayerController(playerController);
            preloader.resume();
        } else {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "bindVideoView with null videoSource, obj:" + hashCode());
            playerController.unbind();
        }
        return 0;
    }

    public TUIPlaySource getCurrentModel() {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager getCurrentModel, obj:" + hashCode());
        return playerController.getModel();
    }

    public TUIVideoDataHolder getDataHolder() {
        return dataHolder;
    }

    /**
     * Builds a fresh VOD delegate for the item with this key and binds the VOD strategy to it. For
     * source type 1 it also gets a PlaySourceHelper and is announced through onVodPlayerReady.
     * Returns null when the key is unknown; other source types get a delegate that is never
     * announced.
     */
    @Override
    public ITUIVodPlayer getVodPlayer(String videoKey) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager createPlayer, cacheKey:" + videoKey + ", obj:" + hashCode());
        // The controller is notified even when no item matches and null is returned.
        playerController.onPlayerCreate(videoKey);
        VodPlayerDelegate vodPlayer = null;
        PreloadInfo preloadInfo = dataHolder.findVideoByKey(videoKey);
        if (preloadInfo != null) {
            vodPlayer = new VodPlayerDelegate(appContext, managerId);
            // 绑定播放策略
            strategyManager.bindVodStrategy(vodPlayer, preloadInfo);
            TUIPlayerLog.i("TUIPlayerManagerImpl", "create vod player, source:" + preloadInfo.getPath()
                    + " obj:" + this.hashCode());
            int modelType = preloadInfo.getSourceDataType();
            if (modelType == 1) { // 点播类型
                vodPlayer.setFileHandler(new PlaySourceHelper(preloadInfo));
                playerBridge.onVodPlayerReady(vodPlayer, (TUIVideoSource) preloadInfo.getSource());
            } else {
                TUIPlayerLog.w("TUIPlayerManagerImpl", "reuse met a unImpl modelType:" + modelType);
            }
        } else {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "create player failed, wrapper is null, obj:" + hashCode());
        }
        return vodPlayer;
    }

    /**
     * Same flow as getVodPlayer for live items, with no ready callback; returns null when the key
     * is unknown.
     */
    @Override
    public ITUILivePlayer getLivePlayer(String videoKey) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager createPlayer, cacheKey:" + videoKey + ", obj:" + hashCode());
        playerController.onPlayerCreate(videoKey);

        TUILivePlayerDelegate livePlayer = null;
        PreloadInfo preloadInfo = dataHolder.findVideoByKey(videoKey);
        if (preloadInfo != null) {
            livePlayer = new TUILivePlayerDelegate(appContext, managerId);
            // 绑定播放策略
            strategyManager.bindLiveStrategy(livePlayer, preloadInfo);
            TUIPlayerLog.i("TUIPlayerManagerImpl", "create live player, source:" + preloadInfo.getPath()
                    + " obj:" + this.hashCode());
        } else {
            TUIPlayerLog.e("TUIPlayerManagerImpl", "create player failed, wrapper is null, obj:" + hashCode());
        }

        return livePlayer;
    }

    /**
     * Readies a pooled player for the item keyed by playerSymbol; cacheKey only goes to the
     * controller. A player implementing ITUIPlayerReuseHandler is reset, then rebound to the VOD
     * or live strategy by its type. A player without it is stopped instead, and null is only
     * logged. The do/while(false) block runs exactly once.
     */
    @Override
    public void cachePlayer(ITUIBasePlayer player, String playerSymbol, String cacheKey) {
        playerController.onPlayerCreate(cacheKey);
        do {
            if (player instanceof ITUIPlayerReuseHandler) {
                PreloadInfo preloadInfo = dataHolder.findVideoByKey(playerSymbol);
                ITUIPlayerReuseHandler basePlayerWrapper = (ITUIPlayerReuseHandler) player;
                // The reset happens before the item lookup is checked, so a missing item leaves
                // the player reset but not rebound.
                basePlayerWrapper.resetPlayer();
                if (player instanceof ITUIVodPlayer) {
                    if (preloadInfo == null) {
                        TUIPlayerLog.e("TUIPlayerManagerImpl", "reuse player met a null videoWrapper, cacheKey:"
                                + playerSymbol);
                        return;
                    }
                    TUIPlayerLog.i("TUIPlayerManagerImpl", "reset vod player, source:" + preloadInfo.getPath()
                            + " obj:" + this.hashCode());
                    strategyManager.bindVodStrategy((ITUIVodPlayer) player, preloadInfo);
                    int modelType = preloadInfo.getSourceDataType();
                    if (modelType == 1) { // 点播类型
                        VodPlayerApi vodPlayerApi = (VodPlayerApi)player;
                        vodPlayerApi.setFileHandler(new PlaySourceHelper(preloadInfo));
                        // Reused VOD players are announced again, just like freshly created ones
                        // in getVodPlayer.
                        playerBridge.onVodPlayerReady((ITUIVodPlayer) player, (TUIVideoSource) preloadInfo.getSource());
                    } else {
                        TUIPlayerLog.w("TUIPlayerManagerImpl", "reuse met a unImpl modelType:" + modelType);
                    }
                } else if (player instanceof ITUILivePlayer) {
                    if (preloadInfo == null) {
                        TUIPlayerLog.e("TUIPlayerManagerImpl", "reuse player met a null videoWrapper, cacheKey:"
                                + playerSymbol);
                        return;
                    }
                    TUIPlayerLog.i("TUIPlayerManagerImpl", "reset live player, source:" + preloadInfo.getPath()
                            + " obj:" + this.hashCode());
                    strategyManager.bindLiveStrategy((ITUILivePlayer) player, preloadInfo);
                }
                return;
            }
            if (player != null) {
                player.stop();
                TUIPlayerLog.e("TUIPlayerManagerImpl", "met a player which not implements reuseHandler,please check it");
                return;
            }
            TUIPlayerLog.e("TUIPlayerManagerImpl", "met a null player when phase");
        } while (false);
    }

    /**
     * 将上次绑定的播放器放回对应的pool中
     */
    private void syncPlayerCache() {
        // The source type comes from the controller's current model, so the pool recycles the old
        // player under its own type.
        int sourceType = StrategyHelper.getSourceType(playerController.getModel());
        String oldCacheKey = playerController.getCacheKey();
        playerPool.recycle(oldCacheKey, sourceType);
    }

    //下列方法完成对于部分信息的维护，主要功能还是更新最新的状态到 相应的存储
    public int setModels(List<TUIPlaySource> modelList) {
        // Replacing the whole list first recycles all pooled players, then installs the new items
        // and unbinds the controller; it always returns 0. A null list throws on size().
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager setModels, count:" + modelList.size()
                + "obj:" + hashCode());
        //列表更改前，先回收pool中的播放器
        playerPool.recycleAll();
        List<PreloadInfo> videoWrappers = StrategyHelper.createVideoItems(modelList, strategyManager, 1, mainHandler);
        dataHolder.setSource(videoWrappers);
        playerController.unbind();
        return 0;
    }

    /**
     * Keeps the current binding and pooled players, then resumes preloading once the new items are
     * in the holder.
     */
    public int appendModels(List<TUIPlaySource> modelList) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager appendModels, count:" + modelList.size()
                + "obj:" + hashCode());
        List<PreloadInfo> videoWrappers = StrategyHelper.createVideoItems(modelList, strategyManager, 1, mainHandler);
        dataHolder.appendSource(videoWrappers);
        preloader.resume();
        return 0;
    }

    /**
     * Inserts without touching players, preloads or the controller, even though existing items
     * move to higher indexes.
     */
    public int insertModels(List<TUIPlaySource> modelList, int fromPosition) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager insertModels,startIndex: " + fromPosition
                +",obj:" + hashCode());
        List<PreloadInfo> videoWrappers = StrategyHelper.createVideoItems(modelList, strategyManager, 1, mainHandler);
        dataHolder.insertModels(videoWrappers, fromPosition);
        return 0;
    }

    /**
     * Only when index is the playing one are its player and preload released and the controller
     * unbound; the new item is always written. For example, with playing index 3, replaceData(src,
     * 3) releases item 3 first, while replaceData(src, 5) just overwrites item 5.
     */
    public int replaceData(TUIPlaySource source, int index) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager replaceData,index: " + index
                +",obj:" + hashCode());
        PreloadInfo videoWrapper = StrategyHelper.createVideoItem(source, strategyManager, 1, mainHandler);
        int curIndex = playerBridge.getCurrentPlayingIndex();
        if (curIndex == index) { //待替换的数据是正在播放的
            releaseModelAt(index);
            playerController.unbind();
        }
        dataHolder.replaceData(videoWrapper, index);
        return 0;
    }

    /**
     * The range is [fromPosition, fromPosition + size). For example, from 2 with 3 models covers 2
     * to 4. Playing index 4 releases and unbinds item 4, but leaves item 5 alone because it is
     * outside the range. Playing index 1 only releases item 2 as the next item.
     */
    public int replaceRangeModels(List<TUIPlaySource> modelList, int fromPosition) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager replaceRangeModel,startIndex: " + fromPosition
                +",obj:" + hashCode());
        int endPosition = fromPosition + modelList.size();
        int curIndex = playerBridge.getCurrentPlayingIndex();
        if (curIndex >= fromPosition && curIndex < endPosition) { //区间内存在正在播放的view
            releaseModelAt(curIndex);
            playerController.unbind();
        }
        if ((curIndex + 1) >= fromPosition && (curIndex + 1) < endPosition) { //区间内存在预播的view
            releaseModelAt(curIndex + 1);
        }
        List<PreloadInfo> videoWrappers = StrategyHelper.createVideoItems(modelList, strategyManager, 1, mainHandler);
        dataHolder.replaceRangeData(videoWrappers, fromPosition);
        return 0;
    }

    /**
     * Same range rule with count items. The playing item is released and unbound, and the item
     * after it is only released, before the holder removes the range.
     */
    public int removeModels(int fromPosition, int count) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager removeModels,startIndex: " + fromPosition +"count:" + count
                +",obj:" + hashCode());
        int endPosition = fromPosition + count;
        int curIndex = playerBridge.getCurrentPlayingIndex();
        if (curIndex >= fromPosition && curIndex < endPosition) { //区间内存在正在播放的view
            releaseModelAt(curIndex);
            playerController.unbind();
        }
        if ((curIndex + 1) >= fromPosition && (curIndex + 1) < endPosition) { //区间内存在预播的view
            releaseModelAt(curIndex + 1);
        }
        dataHolder.removeModels(fromPosition, count);
        return 0;
    }

    /**
     * contains works on autoboxed Integer values, so indexes match by value; the playing index and
     * the next one are each checked separately.
     */
    public int removeModelsByIndex(List<Integer> indexList) {
        TUIPlayerLog.v("TUIPlayerManagerImpl", "TUIPlayerManager removeModelByIndex, obj:" + hashCode());
        int curIndex = playerBridge.getCurrentPlayingIndex();
        if (indexList.contains(curIndex)) { //待删除的数据中包含当前播放的view
            releaseModelAt(curIndex);
            playerController.unbind();
        }
        if (indexList.contains(curIndex + 1)) { //待删除的数据中包含预播的view
            releaseModelAt(curIndex + 1);
        }
        dataHolder.removeModelByIndex(indexList);
        return 0;
    }

    /**
     * 从pool和Preloader中，将对应资源停止并释放
     */
    private void releaseModelAt(int index) {
        // Indexes at or past the end are skipped, for example the next index after the last item.
        if (index < dataHolder.size()) { //索引在数据范围内
            PreloadInfo preloadInfo = dataHolder.get(index);
            playerPool.releasePlayer(preloadInfo.getVideoKey(), preloadInfo.getSourceDataType());
            preloader.stopPreload(preloadInfo.getVideoKey());
        }
    }
}
