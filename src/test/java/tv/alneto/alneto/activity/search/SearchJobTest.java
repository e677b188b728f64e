package tv.alneto.alneto.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.SearchResultBean;

/**
 * Search tests starting from the guest home.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends AppTestBase {

    /**
     * Set by openSearch and shared by the helpers.
     */
    private SearchStartActivity search;

    /** Guest start, then the Discover tab's search box; waits for the suggestions. */
    private void openSearch() {
        MainActivity main = start();
        waitFor(() -> main.getCurrentFragment() != null && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.search_layout).performClick();
        search = follow(main, SearchStartActivity.class);
        waitFor(() -> search.multiList.size() == 3); // Popular, Trending, end divider
    }

    private List<?> find(String keyword) {
        search.bindingView.searchInput.setText(keyword);
        search.resultList.add(null); // marks the list until this search's answer replaces it
        search.findViewById(R.id.search_text).performClick();
        // An empty keyword is not waited for, so the marker can still be in the returned list.
        waitFor(() -> !search.resultList.contains(null) || keyword.isEmpty());
        return search.resultList;
    }

    @Test
    public void suggestionsThenResultOpensPlayer() {
        openSearch();
        assertTrue(search.bindingView.searchInput.isShown());
        assertEquals(1, find("heir").size());
        assertEquals("The Heir Returns", ((HomeItemBean) search.resultList.get(0)).nameWw);
        // Lets the result list lay out its rows. Before that, findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        search.bindingView.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1001", shadowOf(search).getNextStartedActivity().getStringExtra("SERIES_ID"));
    }

    @Test
    public void historyKeepsTenNewestWithoutRepeatsUntilCleared() {
        openSearch();
        for (int i = 1; i <= 12; i++) {
            find("k" + i);
        }
        // Before this search the history is k12 down to k3. Searching k5 again gives k5, k12, k11,
        // k10, k9, k8, k7, k6, k4, k3.
        find("k5");
        List<SearchResultBean> history = search.historyList;
        assertEquals(10, history.size());
        assertEquals("k5", history.get(0).name);
        assertEquals("k12", history.get(1).name);
        assertEquals("k3", history.get(9).name); // k5 moved up, not repeated
        search.findViewById(R.id.delete_record).performClick();
        assertTrue(search.historyList.isEmpty());
    }

    /** A history entry tapped after another search shows that entry's first page. */
    @Test
    public void historyEntryStartsAtTheFirstPage() {
        openSearch();
        find("heir");
        search.bindingView.searchInput.setText("bride");
        search.findViewById(R.id.search_text).performClick();
        waitFor(() -> firstResult().equals("Contract Bride"));
        // "bride" was searched last, so it sits at 0.
        search.historyAdapter.getOnItemClickListener().onItemClick(search.historyAdapter, null, 1); // "heir"
        waitFor(() -> firstResult().equals("The Heir Returns"));
    }

    private String firstResult() {
        // Returns "" while the list is empty, so the waits can compare without a null check.
        return search.resultList.isEmpty() ? "" : ((HomeItemBean) search.resultList.get(0)).nameWw;
    }

    @Test
    public void emptySearchShowsNoticeThenSuggestions() {
        openSearch();
        assertTrue(find("no such drama").isEmpty());
        assertEquals(View.VISIBLE, search.bindingView.emptyText.getVisibility());
        find("heir");
        search.bindingView.searchInput.setText("");
        // Clearing the input empties the results without pressing search.
        assertTrue(search.resultList.isEmpty());
        assertEquals(View.GONE, search.bindingView.emptyText.getVisibility());
        assertEquals(View.VISIBLE, search.bindingView.suggestionList.getVisibility());
    }
}
