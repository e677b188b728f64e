/*
 * Process-wide singleton that holds playback settings (rotation, mirror, mute, cacheMode) and
 * pushes them onto a TUI player. configure only stores values; they reach a player when setPlayer
 * or applyToPlayer is called next. Mute goes to every player. Mirror and rotation in degrees go to
 * VOD players. Rotation converted to the live SDK enum goes to live players.
 */
package player;

import android.util.Log;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

public class PlayerHelper {

    private static final String TAG = "DemoSVGlobalConfig";
    /**
     * Degrees; setRotation keeps it at 0, 90, 180 or 270.
     */
    private int rotation = 0;
    private boolean mirror = false;
    private int cacheMode = 0;
    private boolean mute = false;
    private ITUIBasePlayer player;

    public static PlayerHelper getInstance() {
        return InstanceHolder.get();
    }

    private void setRotation(int rotation) {
        switch (rotation) {
            case 0:
            case 90:
            case 180:
            case 270:
                this.rotation = rotation;
                return;
            default:
                // Any other angle is logged and the previous rotation stays; configure(45, ...) on
                // a fresh instance leaves rotation at 0.
                Log.e(TAG, "rotation is invalid!!!");
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialized, that is on the first
     * getInstance call, and JVM class initialization makes that thread-safe.
     */
    private static abstract class InstanceHolder {
        private static final PlayerHelper INSTANCE = new PlayerHelper();

        static PlayerHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Tracks the player bound to the current item and gives it the stored settings.
     */
    public void setPlayer(ITUIBasePlayer player) {
        this.player = player;
        applyToPlayer(player);
    }

    public void applyToPlayer(ITUIBasePlayer player) {
        // Exceptions, including the NullPointerException from a null player, are printed, and the
        // settings after the failing call are not applied.
        try {
            player.setMute(mute);
            if (player instanceof ITUIVodPlayer) {
                ((ITUIVodPlayer) player).setMirror(mirror);
                ((ITUIVodPlayer) player).setRenderRotation(rotation);
            }
            // Not else-if, so a player implementing both interfaces gets both sets of settings.
            if (player instanceof ITUILivePlayer) {
                V2TXLiveDef.V2TXLiveRotation liveRotation = toRenderRotation(rotation);
                if (liveRotation != null) {
                    ((ITUILivePlayer) player).setRenderRotation(liveRotation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps 0, 90, 180 and 270 degrees to the live rotation enum; any other value yields null,
     * which applyToPlayer skips.
     */
    public V2TXLiveDef.V2TXLiveRotation toRenderRotation(int rotation) {
        switch (rotation) {
            case 0:
                return V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
            case 90:
                return V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90;
            case 180:
                return V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation180;
            case 270:
                return V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation270;
            default:
                return null;
        }
    }


    public void configure(int rotation,
                          boolean mirror,
                          boolean mute,
                          int cacheMode) {

        // Only stores values; the player already set keeps its old settings until applyToPlayer is
        // called again.
        setRotation(rotation);
        this.mirror = mirror;
        this.mute = mute;
        this.cacheMode = cacheMode;

    }

}
