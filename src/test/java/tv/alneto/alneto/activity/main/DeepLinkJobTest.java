package tv.alneto.alneto.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.UtilsConstant;

/**
 * Each link must open the right screen with the series id and episode as extras.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest extends AppTestBase {

    /** A link the system hands to the app after its guest login: a new home screen gets it. */
    private MainActivity openLink(String link) {
        // start() runs the guest login first, and the link is then delivered to a second home
        // screen.
        start();
        return open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Runs the attribution step, which waits APP_PASTING_TIME after the home screen starts. */
    private static void afterPasteDelay() {
        // Advancing the looper runs the tasks due within the delay, including the attribution
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UtilsConstant.APP_PASTING_TIME));
    }

    private static void assertPlayer(Intent next, String seriesId, int episode) {
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seriesId, next.getStringExtra("SERIES_ID"));
        // The -1 default makes a missing episode extra fail the check.
        assertEquals(episode, next.getIntExtra("SERIES_EPISODES", -1));
    }

    @Test
    public void playerLinkAndWrappedReaderLinkOpenTheirScreens() {
        // The id comes from the path and the episode from "episoder".
        MainActivity player = openLink("gishort://player/1002?episoder=3&mediaSource=fb");
        assertPlayer(shadowOf(player).getNextStartedActivity(), "1002", 3);

        // A web link carrying deep_link_value is handled as the inner link. The value is
        // URL-encoded so it stays one query parameter.
        MainActivity reader = open(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.example/s?deep_link_value=" + Uri.encode("gishort://reader/3001"))));
        // Unlike the player link, the reader screen is started asynchronously, so it is waited
        // for.
        waitFor(() -> shadowOf(reader).peekNextStartedActivity() != null);
        assertEquals(ReadActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: a link without the content id opens nothing, not even through the attribution answer. */
    @Test
    public void linkWithoutIdOpensNothing() {
        MainActivity main = openLink("gishort://player?episoder=2");
        afterPasteDelay();
        // Checked after the attribution delay, so the attribution answer is not allowed to open
        // the screen either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Install attribution: the clipboard the ad page left opens its series once, and is cleared. */
    @Test
    public void clipboardAttributionOpensSeries() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The ad page's JSON: sid and sno give the series and the episode.
        clip.setPrimaryClip(ClipData.newPlainText("", "{\"appName\":\"Gishort\",\"sid\":\"1003\",\"sno\":2,\"contentSource\":1,\"mediaSource\":\"tiktok\"}"));
        MainActivity main = start();
        afterPasteDelay();
        assertPlayer(shadowOf(main).getNextStartedActivity(), "1003", 2);
        // The clip is replaced by empty text, so a later start does not open the series again.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
