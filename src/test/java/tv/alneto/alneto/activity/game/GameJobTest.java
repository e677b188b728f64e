package tv.alneto.alneto.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.http.HttpClient;

/**
 * A new guest gets two spins a day, as openGame checks before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobTest extends AppTestBase {
    private GameActivity game;

    /** The wheel as the rewards page opens it. */
    private void openGame() {
        MainActivity main = start();
        GameActivity.launch(main);
        game = follow(main, GameActivity.class);
        // canDraw and six prize titles mean the wheel's setup has loaded; tapping start earlier is
        // not covered.
        waitFor(() -> game.canDraw && game.bindingView.luckyView.titles.size() == 6);
        assertEquals("2 spins left today", game.bindingView.chanceText.getText().toString());
    }

    private void tap(int id) {
        // 510 ms clears the screens' 500 ms double-tap guard.
        pause(510);
        game.findViewById(id).performClick();
    }

    /** Taps start and lets the wheel (20 ms frames, slowing 2.5 s after the answer) stop on the drawn prize. */
    private String spin() {
        // A dialog left from the previous spin would satisfy the wait at once, so it is dismissed
        // first.
        if (game.bonusDialog != null) game.bonusDialog.dismiss();
        tap(R.id.rl_start_draw);
        waitFor(() -> {
            // Each poll advances the main looper 200 ms so the wheel's frames run. Without it the
            // wheel never stops and no dialog appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return game.bonusDialog != null && game.bonusDialog.isShowing();
        });
        return ((TextView) game.bonusDialog.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void spinWinsPrizeThenAdOffer() {
        openGame();
        String prize = spin();
        boolean onWheel = false;
        // The prize title is "+" followed by a bonus, and it must match one of the wheel's slots.
        for (tv.alneto.alneto.bean.GameBean p : game.bindingView.luckyView.titles) onWheel |= prize.equals("+" + p.bonus);
        assertTrue(prize, onWheel);
        game.bonusDialog.findViewById(R.id.btn_right).performClick();
        assertEquals("LuckyDrawPage", follow(game, VideoListActivity.class).getIntent().getStringExtra("source_from_category1"));
        // one draw left after a wait; an ad may shorten it, but the ad does not load here
        waitFor(() -> game.adChance);
        assertTrue(game.bindingView.chanceText.getText().toString().startsWith("1 spins left today"));
        tap(R.id.rl_start_draw);
        // With the ad chance active, start shows the interstitial instead of spinning.
        assertTrue(game.interstitialAd != null && ShadowDialog.getLatestDialog().isShowing());
        tap(R.id.iv_store);
        follow(game, TopUpListActivity.class);
    }

    /** A draw the server refuses (its wait is not over yet) stops the wheel and reloads the game. */
    @Test
    public void refusedDrawStopsTheWheel() {
        openGame();
        spin();
        waitFor(() -> game.adChance);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the screen's countdown only
        tap(R.id.rl_start_draw);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return game.adChance;
        });
        // isStart is private, so it is read by reflection. It must be false once the refused draw
        // has stopped the wheel.
        assertFalse(ReflectionHelpers.getField(game.bindingView.luckyView, "isStart"));
    }

    @Test
    public void noChancesLeft() throws Exception {
        openGame();
        spin();
        waitFor(() -> game.adChance);
        Thread.sleep(10000); // the server's wait between draws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the screen's countdown
        spin();
        waitFor(() -> game.bindingView.noChanceView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, game.bindingView.startDrawView.getVisibility());
        assertEquals("No spins left today. Come back tomorrow!", game.bindingView.noChanceView.getText().toString());
        tap(R.id.iv_start);
        follow(game, TopUpListActivity.class);
        // and the server refuses a draw beyond the day's chances
        assertEquals("70001", HttpClient.Builder.getService().draw().blockingFirst().code);
    }
}
