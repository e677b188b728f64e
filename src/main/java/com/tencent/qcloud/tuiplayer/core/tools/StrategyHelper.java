/*
 * Static helpers for the preload layer. They classify play sources, turn sources into PreloadInfo
 * entries keyed by object identity, compare sources and read video metadata from an event Bundle.
 * createVideoItems maps each source through createVideoItem, which builds the key with
 * createCacheKey and takes the preload size and byte count from the PreloadContext. On-demand
 * sources are matched by reference and live sources by URL.
 */
package com.tencent.qcloud.tuiplayer.core.tools;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIImageSpriteInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIKeyFrameInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.PreloadContext;
import com.tencent.qcloud.tuiplayer.core.PreloadInfo;

import java.util.ArrayList;
import java.util.List;

public class StrategyHelper {
    /**
     * Matches by reference only: two distinct objects with equal fields differ. A null on either
     * side gives false.
     */
    public static boolean isSameVideoSource(TUIVideoSource source0, TUIVideoSource source1) {
        if (source0 == null || source1 == null) {
            return false;
        }
        return source0 == source1;
    }

    // 1: on-demand video, 2: live stream, 3: any other source
    public static int getSourceType(TUIPlaySource model) {
        if (model instanceof TUIVideoSource) {
            return 1;
        } else if (model instanceof TUILiveSource) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * A null list gives null rather than an empty list. Null models are dropped, so the result can
     * be shorter than the input while keeping its order.
     */
    public static List<PreloadInfo> createVideoItems(List<TUIPlaySource> models, PreloadContext preloadContext, int modelType, Handler handler) {
        if (models == null) {
            return null;
        }

        List<PreloadInfo> sources = new ArrayList<>();
        for (TUIPlaySource model : models) {
            PreloadInfo item = createVideoItem(model, preloadContext, modelType, handler);
            if (item != null) {
                sources.add(item);
            }
        }
        return sources;
    }

    /**
     * preloadContext is dereferenced without a check, so it must be non-null whenever model is.
     * The pre-download size is applied before the handler and the preload byte count are set.
     */
    public static PreloadInfo createVideoItem(TUIPlaySource model, PreloadContext preloadContext, int modelType,
            Handler handler) {
        if (model == null) {
            return null;
        }
        String      videoKey = createCacheKey(model);
        PreloadInfo item     = new PreloadInfo(videoKey, model);
        item.setPreloadType(modelType);
        item.runPendingIfReady(preloadContext.getConfig().getPreDownloadSize());
        item.setHandler(handler);
        item.setPreloadBytes(preloadContext.getPreloadBytes(item));
        return item;
    }

    /**
     * Keys missing from the bundle leave the matching strings null and the duration 0.
     */
    public static TUIFileVideoInfo parseVideoInfo(Bundle bundle) {
        if (bundle == null) {
            TUIPlayerLog.w("StrategyHelper", "parseVideoInfoFromData with a null data");
            return null;
        }
        TUIFileVideoInfo tuiFileVideoInfo = new TUIFileVideoInfo();
        tuiFileVideoInfo.setUrl(bundle.getString("EVT_PLAY_URL"));
        tuiFileVideoInfo.setCoverUrl(bundle.getString("EVT_PLAY_COVER_URL"));
        tuiFileVideoInfo.setPlayName(bundle.getString("EVT_PLAY_NAME"));
        tuiFileVideoInfo.setPlayDescription(bundle.getString("EVT_PLAY_DESCRIPTION"));
        tuiFileVideoInfo.setDuration(bundle.getInt("EVT_PLAY_DURATION", 0));

        String spriteWebVTTUrl = bundle.getString("EVT_IMAGESPRIT_WEBVTTURL");
        ArrayList<String> spriteImageUrlList = bundle.getStringArrayList("EVT_IMAGESPRIT_IMAGEURL_LIST");
        // A sprite is attached only when the WebVTT URL is non-empty and the image list is
        // present.
        if (!TextUtils.isEmpty(spriteWebVTTUrl) && spriteImageUrlList != null) {
            TUIImageSpriteInfo tuiImageSpriteInfo = new TUIImageSpriteInfo(spriteWebVTTUrl, spriteImageUrlList);
            tuiFileVideoInfo.setSpriteInfo(tuiImageSpriteInfo);
        }

        List<String> keyFrameContentList = bundle.getStringArrayList("EVT_KEY_FRAME_CONTENT_LIST");
        float[]      keyFrameTimeList    = bundle.getFloatArray("EVT_KEY_FRAME_TIME_LIST");
        if (keyFrameContentList != null && keyFrameTimeList != null) {
            List<TUIKeyFrameInfo> keyFrameInfoList = new ArrayList<>(keyFrameTimeList.length);
            // Pairs times and contents by position up to the shorter length, so three times and
            // two contents give two key frames.
            for (int i = 0; i < keyFrameTimeList.length && i < keyFrameContentList.size(); i++) {
                TUIKeyFrameInfo keyFrameInfo = new TUIKeyFrameInfo(keyFrameTimeList[i], keyFrameContentList.get(i));
                keyFrameInfoList.add(keyFrameInfo);
            }
            tuiFileVideoInfo.setTuiKeyFrameInfoList(keyFrameInfoList);
        }

        tuiFileVideoInfo.setDrmType(bundle.getString("EVT_DRM_TYPE"));
        return tuiFileVideoInfo;
    }

    /**
     * Built from the object's identity hash, not its content. Equal sources created separately get
     * their own keys, while the same instance always yields the same key.
     */
    public static String createCacheKey(TUIPlaySource model) {
        return generateCacheKey(String.valueOf(System.identityHashCode(model)));
    }

    public static boolean isSameLiveSource(TUILiveSource source0, TUILiveSource source1) {
        // An empty URL on the first source counts as no match, even when the second URL is also
        // empty.
        if (source0 == null || source1 == null || TextUtils.isEmpty(source0.getUrl())) {
            return false;
        }
        return TextUtils.equals(source0.getUrl(), source1.getUrl());
    }

    private static String generateCacheKey(String key) { return key; }
}
