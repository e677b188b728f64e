package tv.alneto.alneto.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chapter.ChapterManager;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.novel.NovelFragment;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.bean.HomeBeanNovel;

@RunWith(RobolectricTestRunner.class)
public class NovelJobTest extends AppTestBase {

    @Test
    public void novelHomeDetailAndReading() {
        MainActivity main = start();
        main.switchTab(1);
        waitFor(() -> main.getCurrentFragment() instanceof NovelFragment && main.getCurrentFragment().getView() != null);
        RecyclerView list = ((NovelFragment) main.getCurrentFragment()).bindingView.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        boolean picks = false;
        for (Object o : ((com.chad.library.adapter.base.BaseProviderMultiAdapter<?>) list.getAdapter()).getData()) {
            picks |= o instanceof HomeBeanNovel.HomeCateGoryBean && "Editor's Picks".equals(((HomeBeanNovel.HomeCateGoryBean) o).sectionNameWw);
        }
        assertTrue(picks);

        ReadDetailActivity.startByBookId(main, 3001);
        ReadDetailActivity detail = follow(main, ReadDetailActivity.class);
        waitFor(() -> "The Moonlit Manor".equals(detail.bindingView.F.getText().toString()));

        ChapterManager.getInstance().openBook(detail, 3001, "");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ReadActivity read = follow(detail, ReadActivity.class);
        assertEquals("The letter arrived on a grey morning, sealed with black wax.\nIt asked Clara to come to Moonlit Manor at once.",
                ChapterManager.getInstance().currentChapter.content);
        assertTrue(detail.isFinishing());
    }
}
