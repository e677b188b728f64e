package tv.alneto.alneto.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuiplayer.core.PlayerController;
import com.tencent.qcloud.tuiplayer.core.PlayerPool;
import com.tencent.qcloud.tuiplayer.core.Preloader;
import com.tencent.qcloud.tuiplayer.core.TUIPlayerManagerImpl;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

import app.popup.RetainDialog;
import topup.TopUpDialog;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.download.DownloadListActivity;
import tv.alneto.alneto.activity.cache.downloaded.DownloadedListActivity;
import tv.alneto.alneto.dialog.pay.PayListVipOnlyDialog;
import tv.alneto.alneto.dialog.selections.VideoSelectionsDialog;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventTongBuBean;
import tv.alneto.alneto.bean.event.EventUnLockSuccess;

@RunWith(RobolectricTestRunner.class)
public class WatchJobTest extends AppTestBase {
    private int unlocks;
    private EventFollowBean follow;
    private EventTongBuBean progress;

    @Subscribe
    public void onEvent(EventFollowBean e) {
        follow = e;
    }

    @Subscribe
    public void onEvent(EventTongBuBean e) {
        progress = e;
    }

    @Subscribe
    public void onEvent(EventUnLockSuccess e) {
        unlocks++;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens the player as Discover does and waits for its first episode and its delayed start. */
    private VideoListFragment play(MainActivity main, String seriesId) {
        VideoListActivity.launch(main, seriesId, "");
        VideoListFragment f = playerOpenedBy(main);
        waitFor(() -> "EP.1".equals(f.bindingView.tvEpisode.getText().toString()));
        idle(300);
        return f;
    }

    /** The player screen the activity opened, once its fragment is in. */
    private VideoListFragment playerOpenedBy(Activity from) {
        VideoListActivity player = follow(from, VideoListActivity.class);
        waitFor(() -> !player.getSupportFragmentManager().getFragments().isEmpty());
        return (VideoListFragment) player.getSupportFragmentManager().getFragments().get(0);
    }

    private static void swipeTo(VideoListFragment f, int index) {
        f.bindingView.videoView.startPlayIndex(index);
        waitFor(() -> ("EP." + (index + 1)).equals(f.bindingView.tvEpisode.getText().toString()));
        idle(300);
    }

    /**
     * For the current page, takes up the steps TUIPlayerManagerImpl.bindVideoView runs after its
     * licence check (which refuses here and stays), then PlayForSelectTask's loop mode and start.
     */
    private static TUIVideoSource bindCurrentPage(VideoListFragment f) {
        TUIShortVideoView list = f.bindingView.videoView;
        ViewPager2 pager = (ViewPager2) list.getChildAt(0);
        TUIBaseVideoView item = (TUIBaseVideoView) ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        TUIPlayerManagerImpl manager = ReflectionHelpers.getField(list, "mPlayerManager");
        String key = StrategyHelper.createCacheKey(item.getVideoModel());
        PlayerPool pool = ReflectionHelpers.getField(manager, "playerPool");
        ITUIBasePlayer player = pool.obtainPlayer(key, StrategyHelper.getSourceType(item.getVideoModel()), 103);
        assertNotNull(manager.getDataHolder().findVideoByKey(key));
        ReflectionHelpers.callInstanceMethod(manager, "syncPlayerCache");
        PlayerController controller = ReflectionHelpers.getField(manager, "playerController");
        controller.bindVideoView(item, player, key);
        Preloader preloader = ReflectionHelpers.getField(manager, "preloader");
        preloader.setPlayerController(controller);
        preloader.resume();
        ReflectionHelpers.callInstanceMethod(list, "handlePlayerLoopMode", ClassParameter.from(TUIBaseVideoView.class, item));
        manager.startCurrent();
        return (TUIVideoSource) item.getVideoModel();
    }

    /**
     * Begins behind the player licence check: each page's binding is taken up by the test, the
     * rest is the app's. Series 1002 has two free episodes, then 25 coins each of the guest's 50.
     */
    @Test
    public void episodesPlayUnlockOnAndEndInTheNextSeries() {
        VideoListFragment f = play(start(), "1002");
        bindCurrentPage(f);
        idle(2000);
        assertTrue(((SeekBar) f.playerView.findViewById(R.id.mini_seekbar)).getProgress() > 0);
        // the end of EP.1: the backend takes the episode as watched, and EP.2 plays
        idle(9000);
        waitFor(() -> progress != null && progress.videoModel.episodes == 1);
        waitFor(() -> "EP.2".equals(f.bindingView.tvEpisode.getText().toString()));
        bindCurrentPage(f);
        idle(11000);
        // EP.3 is locked: auto-unlock pays 25 coins, and it plays on
        waitFor(() -> unlocks == 1 && f.bindingView.videoView.getCurrentDataCount() == 4);
        idle(300);
        bindCurrentPage(f);
        idle(11000);
        // so does EP.4, the last, after which the next series is appended
        waitFor(() -> unlocks == 2 && f.bindingView.videoView.getCurrentDataCount() == 6);
        idle(300);
        bindCurrentPage(f);
        idle(11000);
        // its end opens the next series
        waitFor(() -> "Midnight Detective".equals(f.bindingView.tvTitle.getText().toString()));
        assertEquals("EP.1", f.bindingView.tvEpisode.getText().toString());
    }

    @Test
    public void lockedEpisodeUnlocksWithCoinsOrOpensTopUp() {
        MainActivity main = start();
        VideoListFragment f = play(main, "1001");
        assertEquals("The Heir Returns", f.bindingView.tvTitle.getText().toString());
        assertEquals("/5", f.bindingView.tvTotalEpisodes.getText().toString());
        f.bindingView.followButton.performClick();
        waitFor(() -> follow != null);
        assertEquals("1001", follow.seriesId);
        assertTrue(f.bindingView.likeView.isSelected());

        f.bindingView.titleLayout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoSelectionsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        f.bindingView.shareButton.performClick();
        Intent share = shadowOf(f.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("&seriesId=1001&episoder=1"));

        // episode 3 is the first locked one: the guest's 50 coins pay its 30
        swipeTo(f, 1);
        swipeTo(f, 2);
        waitFor(() -> unlocks == 1);

        // 20 coins left, and series 1002 asks 25 an episode: its lock opens the top-up dialog
        VideoListFragment g = play(main, "1002");
        swipeTo(g, 1);
        swipeTo(g, 2);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopUpDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, unlocks);
        TopUpDialog topUp = (TopUpDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock for 25 coins", ((TextView) topUp.findViewById(R.id.needCoinsText)).getText().toString());
        assertEquals("Balance: 20 coins, 0 bonus", ((TextView) topUp.findViewById(R.id.balanceText)).getText().toString());
        // leaving the top-up unpaid brings the server's retain offer
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RetainDialog && ShadowDialog.getLatestDialog().isShowing());
        // closing it starts the offer's floating countdown over the player
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> g.bindingView.floatView.getVisibility() == View.VISIBLE);
        idle(300);
    }

    /** Downloads are for subscribers: a guest gets the subscription offer, and once it is paid, downloads. */
    @Test
    public void subscriberDownloadsTwoEpisodesAndDeletesOne() throws Exception {
        MainActivity main = start();
        VideoListFragment f = play(main, "1001");
        f.bindingView.downloadButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayListVipOnlyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        RecyclerView vips = offer.findViewById(R.id.recycler_view_vip);
        waitFor(() -> vips.findViewHolderForAdapterPosition(1) != null);
        vips.findViewHolderForAdapterPosition(1).itemView.performClick();
        paid("vip_month"); // the test marks its pre-order paid
        pause(2100);
        vips.findViewHolderForAdapterPosition(1).itemView.performClick(); // buying again first reports the kept purchase
        waitFor(() -> !offer.isShowing());

        f.bindingView.downloadButton.performClick();
        // the fragment's own dialog: a request's loading dialog may be shown after it
        waitFor(() -> f.downSelectionsDialog != null && f.downSelectionsDialog.isShowing());
        RecyclerView episodes = f.downSelectionsDialog.findViewById(R.id.id_drama_item_list);
        for (int i = 0; i < 2; i++) {
            int episode = i;
            waitFor(() -> episodes.findViewHolderForAdapterPosition(episode) != null);
            episodes.findViewHolderForAdapterPosition(episode).itemView.performClick();
        }
        idle(1100); // the downloader's ten steps

        DownloadListActivity.launch(main);
        DownloadListActivity downloads = follow(main, DownloadListActivity.class);
        RecyclerView series = downloads.findViewById(R.id.rv_list);
        waitFor(() -> series.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, series.getAdapter().getItemCount());
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        DownloadedListActivity downloaded = follow(downloads, DownloadedListActivity.class);
        RecyclerView list = downloaded.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        downloaded.bindingView.btnEdite.performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        downloaded.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // offline, the kept download, EP.2, plays from its file
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoListFragment g = playerOpenedBy(downloaded);
        waitFor(() -> g.bindingView.videoView.getCurrentDataCount() > 0); // the downloads' paths, from a background task
        idle(300); // the list's delayed start
        assertEquals("EP.2", g.bindingView.tvEpisode.getText().toString());
        String path = bindCurrentPage(g).getVideoURL();
        assertTrue(path.startsWith(main.getFilesDir().getPath()) && new File(path).exists());
        idle(2000);
        assertTrue(((SeekBar) g.playerView.findViewById(R.id.mini_seekbar)).getProgress() > 0);
    }

    @Test
    public void autoUnlockOffLeavesTheEpisodeLocked() {
        UtilsSP.putString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK_NO"); // the settings screen's switch, off
        VideoListFragment f = play(start(), "1001");
        swipeTo(f, 1);
        swipeTo(f, 2);
        idle(1000);
        assertEquals(0, unlocks);
        assertTrue(f.canUnlock);
    }
}
