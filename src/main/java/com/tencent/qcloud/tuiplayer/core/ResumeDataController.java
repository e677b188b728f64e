/*
 * Keeps VOD playback positions so a player can resume a source it played before. Mode 1 keeps only
 * the most recent record, matched by source id. Mode 2 keeps one record per key, and any other
 * mode stores nothing. onPlayerSwitched applies a saved position to the incoming player and then
 * saves the outgoing one. Changing the mode discards all records.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.anno.TUIResumeModeParam;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.HashMap;
import java.util.Map;

public class ResumeDataController {

    private final Map<String, TUIPreloadConfig> resumeDataMap = new HashMap<>();
    private TUIPreloadConfig                    lastRecord;
    private final Object                        lock = new Object();
    private       int                           resumeMode;

    public ResumeDataController(@TUIResumeModeParam int mode) {
        resumeMode = mode;
    }

    public void setResumeMode(@TUIResumeModeParam int mode) {
        if (mode != resumeMode) {
            TUIPlayerLog.i("TUIResumeDataController", "TUIResumeDataController hold resumeMode changed, org:"
                    + resumeMode + ",new:" + mode);
            resumeMode = mode;
            lastRecord = null;
            // Records from the previous mode are dropped so they cannot be read under the new
            // rules.
            resumeDataMap.clear();
        }
    }

    public void onPlayerSwitched(ITUIBasePlayer old, String oldKey, ITUIBasePlayer player, String key) {
        if (player instanceof ITUIVodPlayer) {
            ITUIVodPlayer vodPlayer = (ITUIVodPlayer) player;
            TUIPreloadConfig resumeData = getResumeData(key);
            if (resumeData != null) {
                // The value from getSpeed is used as the start position here.
                float startTime = resumeData.getSpeed();
                if (vodPlayer instanceof VodPlayerApi) {
                    VodPlayerApi vodPlayerApi = (VodPlayerApi) vodPlayer;
                    PlayStatus playStatus = vodPlayerApi.getPlayer();
                    // Compared by PlayStatus declaration order: a player strictly after START and
                    // before ENDED is seeked directly, while any other player gets the position as
                    // its start time for the next start.
                    if (playStatus.compareTo(PlayStatus.TUI_VIDEO_STATUS_START) > 0 &&
                            playStatus.compareTo(PlayStatus.TUI_VIDEO_STATUS_ENDED) < 0) {
                        vodPlayer.seekTo(startTime);
                    } else {
                        vodPlayer.setStartTime(startTime);
                    }
                } else {
                    vodPlayer.setStartTime(startTime);
                }
            }
        }

        // Saved after the restore, so if both keys are equal the lookup above still sees the
        // earlier record rather than the one just being written.
        if (old instanceof ITUIVodPlayer) {
            saveResumeData((ITUIVodPlayer) old, oldKey);
        }
    }

    /**
     * 记录播放器的播放进度 Record Player Playback Progress
     */
    public void saveResumeData(ITUIVodPlayer vodPlayer, String key) {
        synchronized (lock) {
            // The cast requires every player passed in to be a VodPlayerApi.
            VodPlayerApi vodPlayerApi = (VodPlayerApi) vodPlayer;
            TUIPreloadConfig sa = vodPlayerApi.getNetStatusSource();
            // A config from getNetStatusSource is reused; only when it is null is a new one built
            // from the player's current time.
            if (sa == null) {
                sa = createResumeData(vodPlayer);
            }
            // The key is stamped on the record so mode 1 can check that a later lookup is for the
            // same source.
            sa.setSourceId(key);
            // mode 1 keeps only the last record, mode 2 caches records per key
            if (resumeMode == 1) {
                lastRecord = sa;
                TUIPlayerLog.i("TUIResumeDataController", "judgeRecord,mode:"
                        + resumeMode + ",cacheKey:" + key + ",recordTime:" + sa.getSpeed());
            } else if (resumeMode == 2) {
                resumeDataMap.put(key, sa);
                TUIPlayerLog.i("TUIResumeDataController", "judgeRecord,mode:"
                        + resumeMode + ",cacheKey:" + key + ",recordTime:" + sa.getSpeed());
            }
        }
    }

    /**
     * 获取记录的缓存数据
     *
     * @param key playSource对应的唯一标识
     * @return 对应的 PreloadConfig 对象
     */
    @Nullable
    public TUIPreloadConfig getResumeData(String key) {
        synchronized (lock) {
            TUIPlayerLog.i("TUIResumeDataController", "getResumeData,mode:"
                    + resumeMode + ",cacheKey:" + key);
            if (resumeMode == 1) {
                if (lastRecord != null && TextUtils.equals(lastRecord.getSourceId(), key)) {
                    TUIPlayerLog.i("TUIResumeDataController", "getResumeData,mLastRecordResumeData:"
                            + lastRecord.getSpeed());
                    return lastRecord;
                } else {
                    return null;
                }
            }
            // Reached for mode 2 and any other mode; since only mode 2 fills the map and a mode
            // change clears it, other modes get null.
            TUIPreloadConfig resumeData = resumeDataMap.get(key);
            TUIPlayerLog.i("TUIResumeDataController", "getResumeData,mLastRecordResumeData:"
                    + (resumeData != null ? resumeData.getSpeed() : "null"));
            return resumeData;
        }
    }

    private TUIPreloadConfig createResumeData(ITUIVodPlayer player) {
        TUIPreloadConfig resumeData = new TUIPreloadConfig();
        float progress = player.getCurrentPlayTime();
        float duration = player.getDuration();
        // A zero position or duration leaves the default value. Example: duration 10.0 and
        // position 4.0 leave 6.0 > 0.5, so 4.0 is stored; position 9.7 leaves 0.3, so nothing is
        // stored and playback will not resume near the end.
        if (progress != 0 && duration != 0) {
            if ((duration - progress) > 0.5f) {
                resumeData.setSpeed(player.getCurrentPlayTime());
            }
        }
        return resumeData;
    }
}
