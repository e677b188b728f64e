package tv.alneto.alneto.activity.main.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.upcoming.UpComingActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.HomeItemBean;

/**
 * Tab 0 tests act on the liked list (collectFragment) and tab 1 tests on the watch history
 * (watchFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobTest extends AppTestBase {

    private RecordListFragment records;

    /** The guest likes and watches the series (through the app's HTTP service), then opens the records on a tab. */
    private void open(int tab, String... liked) {
        MainActivity main = start();
        for (String id : liked) {
            // One body serves both calls, so each id is both liked and watched. The ids are sent
            // in order, so the last one is the newest.
            String body = new BaseForm().addParam("seriesId", id).addParam("likeFlag", true).toJson();
            HttpClient.Builder.getService().getSeriesLike(HttpPostJson.getData(body)).blockingFirst();
            HttpClient.Builder.getService().uploadWatchRecord(HttpPostJson.getData(body)).blockingFirst();
        }
        RecordListActivity.start(main, tab);
        RecordListActivity screen = follow(main, RecordListActivity.class);
        records = (RecordListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // Both lists load whichever tab is chosen. Waiting on both sizes means the setup is
        // complete.
        waitFor(() -> records.collectFragment.items.size() == liked.length && records.watchFragment.items.size() == liked.length);
    }

    private View row(RecyclerView list, int position) {
        // 100 ms lets the list lay out and bind. A position off screen still has no holder and
        // throws here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirmDelete(int button) {
        records.getView().findViewById(button).performClick();
        // The dialog's right button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    private String next() {
        return shadowOf(records.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myListOpensUpcomingAndPlayer() {
        open(0, "1001", "2001");
        RecyclerView list = records.collectFragment.bindingView.recyclerView;
        row(list, 0).performClick(); // newest first: the up-coming series
        assertEquals(UpComingActivity.class.getName(), next());
        // Row 1 is "1001", the older series, which opens the player.
        row(list, 1).performClick();
        assertEquals(VideoListActivity.class.getName(), next());
    }

    @Test
    public void deletingSelectedRemovesOnlyThose() {
        open(0, "1001", "1002", "1003");
        // Turns on selection, where tapping a row selects it instead of opening it.
        records.getView().findViewById(R.id.btn_right).performClick();
        // Newest first, so row 1 is "1002", the only one deleted.
        row(records.collectFragment.bindingView.recyclerView, 1).performClick();
        confirmDelete(R.id.layout_delete);
        List<?> items = records.collectFragment.items;
        waitFor(() -> items.size() == 2);
        assertEquals("1003", ((HomeItemBean) items.get(0)).seriesId);
        assertEquals("1001", ((HomeItemBean) items.get(1)).seriesId);
        // The server's list must shrink as well, not only the local one.
        String page = new BaseForm().addParam("pageNo", 1).toJson();
        assertEquals(2, HttpClient.Builder.getService().pageSeriesLikeList(HttpPostJson.getData(page)).blockingFirst().data.items.size());
    }

    @Test
    public void historyLikeFromListThenSelectAllDeleteShowsEmpty() {
        open(1, "1001", "1002");
        List<HomeItemBean> items = records.watchFragment.items;
        // The series was liked in setup, so this tap turns the like off.
        row(records.watchFragment.bindingView.recyclerView, 0).findViewById(R.id.watch_like_button).performClick();
        waitFor(() -> !items.get(0).likeFlag);
        records.getView().findViewById(R.id.btn_right).performClick();
        records.getView().findViewById(R.id.all_select).performClick();
        confirmDelete(R.id.tv_home_delete);
        waitFor(items::isEmpty);
        assertEquals(View.VISIBLE, records.watchFragment.bindingView.emptyLayout.getVisibility());
    }
}
