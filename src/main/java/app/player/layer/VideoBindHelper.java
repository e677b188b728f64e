package app.player.layer;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;

/**
 * Told by VideoInfoLayer when a page's player is bound, so the screen can keep the current
 * controller and player.
 */
public interface VideoBindHelper {
    /**
     * Called once per bind, with the controller, player and view of the page just bound.
     */
    void onControllerBind(TUIPlayerController playerController, ITUIVodPlayer vodPlayer, TUIBaseVideoView view);
}
