package tv.alneto.alneto.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;
import app.popup.RetainDialog;
import reader.settings.SettingDialog;
import topup.TopUpDialog;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.novel.NovelFragment;
import tv.alneto.alneto.activity.main.novel.falls.NovelFallsListFragment;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.activity.read.page.PageInfo;
import tv.alneto.alneto.activity.read.page.PageMode;
import tv.alneto.alneto.activity.read.page.PageView;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.activity.read.recommend.ReadRecommendActivity;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.BookDetail;
import tv.alneto.alneto.bean.HomeBeanNovel;

@RunWith(RobolectricTestRunner.class)
public class NovelJobTest extends AppTestBase {

    private ReadActivity openReader(Activity from, long bookId) {
        ChapterManager.getInstance().openBook(from, bookId, "");
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        ReadActivity read = follow(from, ReadActivity.class);
        waitFor(() -> read.readerPage.status == 2 && read.readerPage.currentPage != null);
        return read;
    }

    /** Lets time pass, on the clock and for the app's click guards. */
    private static void pass(long ms) {
        pause(ms);
        idle(ms);
    }

    /** A tap on the right (forward) or left (back) edge of the page, outside the menu area. */
    private static void tap(ReadActivity read, boolean forward) {
        PageView page = read.bindingView.pageView;
        float x = page.getWidth() * (forward ? 0.95f : 0.05f), y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        pass(600);
    }

    /** Frames drawn for ms of clock time, as the screen draws them (the drawer slides in them). */
    private static void frames(Activity a, int ms) {
        View decor = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.RGB_565));
        for (int t = 0; t < ms; t += 16) {
            idle(16);
            decor.draw(canvas);
        }
    }

    /** A drag up and to the left: a page forward in every page mode. */
    private static void swipe(ReadActivity read) {
        PageView page = read.bindingView.pageView;
        float w = page.getWidth(), h = page.getHeight();
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * .9f, h * .8f, 0));
        for (int i = 1; i <= 4; i++)
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, w * (.9f - .2f * i), h * (.8f - .15f * i), 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, w * .1f, h * .2f, 0));
        pass(600);
    }

    private static long chapterOf(ReadActivity read) {
        return read.readerPage.currentChapter.chapterId;
    }

    private static NovelFallsListFragment falls(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NovelFallsListFragment) return (NovelFallsListFragment) f;
        return null;
    }

    private static boolean liked(NovelFragment home) {
        for (Object o : ((com.chad.library.adapter.base.BaseProviderMultiAdapter<?>) home.bindingView.recyclerView.getAdapter()).getData()) {
            if (o instanceof HomeBeanNovel.HomeCateGoryBean) {
                for (Book b : ((HomeBeanNovel.HomeCateGoryBean) o).contentSlide) if (b.bookId == 3001) return b.likeFlag;
            }
        }
        throw new AssertionError("book 3001 not on the novel home");
    }

    @Test
    public void novelHomeDetailFollowAndReading() {
        MainActivity main = start();
        main.switchTab(1);
        waitFor(() -> main.getCurrentFragment() instanceof NovelFragment && main.getCurrentFragment().getView() != null);
        NovelFragment home = (NovelFragment) main.getCurrentFragment();
        RecyclerView list = home.bindingView.recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertFalse(liked(home));
        // the falls list: page 1 comes with the home, the next pages load as its end shows
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> falls(main) != null && falls(main).books.size() == 3);
        assertEquals(2, falls(main).fallsBean.fallsResps.size());
        assertEquals(3003, falls(main).books.get(2).bookId);
        BaseQuickAdapter<?, ?> fallsList = (BaseQuickAdapter<?, ?>) falls(main).bindingView.recyclerView.getAdapter();
        waitFor(() -> fallsList.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        ReadDetailActivity.startByBookId(main, 3001);
        ReadDetailActivity detail = follow(main, ReadDetailActivity.class);
        waitFor(() -> "The Moonlit Manor".equals(detail.bindingView.readDetailName.getText().toString()));
        int followers = Integer.parseInt(detail.bindingView.readDetailFavorites.getText().toString());
        detail.findViewById(R.id.ll_tag_right).performClick();
        waitFor(() -> ("" + (followers + 1)).equals(detail.bindingView.readDetailFavorites.getText().toString()));
        // pull to refresh on the novel home shows the book as followed
        assertTrue(home.bindingView.refreshLayout.autoRefresh());
        pass(1000);
        waitFor(() -> liked(home));

        ChapterManager.getInstance().openBook(detail, 3001, "");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        follow(detail, ReadActivity.class);
        assertTrue(new File(main.getExternalFilesDir(null), "Reader/book/3001/300101").isDirectory()); // cached under the app's files
        assertEquals("The letter arrived on a grey morning, sealed with black wax.\nIt asked Clara to come to Moonlit Manor at once.",
                ChapterManager.getInstance().currentChapter.content);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pagesChapterEdgesUnlockEndOfBookAndProgress() {
        ReadActivity read = openReader(start(), 3001);
        assertEquals(300101, chapterOf(read));
        tap(read, false); // no chapter before the first
        assertEquals(300101, chapterOf(read));
        assertEquals(0, read.readerPage.currentPage.index);
        tap(read, true);
        assertEquals(300102, chapterOf(read));

        // a long chapter is split into pages holding its text in order, the title on the first only
        List<?> pages = read.readerPage.curPages;
        assertTrue(pages.size() > 1);
        StringBuilder text = new StringBuilder();
        for (Object o : pages) {
            PageInfo p = (PageInfo) o;
            assertTrue(p.index == 0 ? p.count > 0 : p.count == 0);
            for (int i = p.count; i < p.items.size(); i++) text.append(p.items.get(i));
        }
        assertEquals(ChapterManager.getInstance().findChapter(300102).content.replace("\n", ""), text.toString());

        // chapters 3 and 4 cost 15 coins each: with 50 coins they unlock on arrival
        for (long chapter = 300103; chapter <= 300104; chapter++) {
            while (chapterOf(read) < chapter) tap(read, true);
            waitFor(() -> read.readerPage.currentChapter.unlockFlag && read.readerPage.status == 2);
            pass(1000);
        }
        waitFor(() -> "20".equals(UtilsApp.userCoinsAPP));

        // past the last page of the book: the related books
        while (read.readerPage.currentPage.index < read.readerPage.curPages.size() - 1) tap(read, true);
        pass(1000);
        tap(read, true);
        ReadRecommendActivity recommend = follow(read, ReadRecommendActivity.class);
        waitFor(() -> recommend.bindingView.tvName.getText().length() > 0);
        assertTrue(recommend.bindingView.tvName.getText().toString().matches("Stars Over Harbor City|The Clockmaker's Debt"));

        // leaving the reader uploads the reading progress
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(read);
        BaseForm form = new BaseForm();
        form.addParam("bookId", 3001);
        waitFor(() -> {
            BookDetail d = HttpClient.Builder.getService().bookDetail(HttpPostJson.getData(form.toJson())).blockingFirst().data;
            return d.bookCurrentChapter.chapterId == 300104 && d.bookCurrentChapter.watchPosition == read.readerPage.currentPage.index;
        });
    }

    @Test
    public void tooFewCoinsOpensTopUpAndSettingsPersist() {
        MainActivity main = start();
        ReadActivity read = openReader(main, 3003);
        tap(read, true); // chapter 2 costs 60 coins, the guest has 50
        assertEquals(300302, chapterOf(read));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopUpDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(read.readerPage.currentChapter.unlockFlag);
        assertEquals(1, read.readerPage.curPages.size()); // only a preview page
        waitFor(() -> read.retainBean != null);
        idle(1000); // the reader hides its countdown float a second after it resumes
        ShadowDialog.getLatestDialog().dismiss();
        // closing the pay list offers the retain deal; closing that starts its countdown float
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RetainDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.subsclose).performClick();
        waitFor(() -> read.bindingView.customerServiceView.getVisibility() == View.VISIBLE);

        read.findViewById(R.id.icon_setting).performClick();
        SettingDialog settings = (SettingDialog) ShadowDialog.getLatestDialog();
        int size = Integer.parseInt(((TextView) settings.findViewById(R.id.text_font_size)).getText().toString());
        settings.findViewById(R.id.button_increase).performClick();
        settings.findViewById(R.id.text_cover).performClick();
        settings.dismiss();
        read.finish();

        ReadActivity again = openReader(main, 3003);
        assertEquals(PageMode.COVER, again.readerPage.pageMode);
        pass(1000); // the settings button ignores a second tap within a second
        again.findViewById(R.id.icon_setting).performClick();
        TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.text_font_size);
        assertEquals("" + (size + 1), shown.getText().toString());
    }

    @Test
    public void contentsDayNightPageModesAndBrightness() {
        ReadActivity read = openReader(start(), 3001);
        read.findViewById(R.id.icon_catalog).performClick();
        frames(read, 500);
        assertTrue(read.bindingView.drawerLayout.isDrawerOpen(Gravity.START));
        read.bindingView.pageRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> chapterOf(read) == 300102 && read.readerPage.status == 2);

        boolean night = ReadSettings.getInstance().isNightMode();
        for (int i = 0; i < 2; i++) {
            read.findViewById(R.id.btn_theme).performClick();
            night = !night;
            assertEquals(night, ReadSettings.getInstance().isNightMode());
            assertEquals(night, ReadSettings.getInstance().getTheme() == ReadPageTheme.BG_2);
            pass(600);
        }

        read.findViewById(R.id.icon_setting).performClick();
        SettingDialog settings = (SettingDialog) ShadowDialog.getLatestDialog();
        for (PageMode mode : new PageMode[]{PageMode.SLIDE, PageMode.SIMULATION, PageMode.SCROLL, PageMode.NONE}) {
            settings.setPageMode(mode);
            assertEquals(mode, read.readerPage.pageMode);
            swipe(read); // from the first page of the chapter, laid out anew in this mode
            assertEquals(mode.name(), 1, read.readerPage.currentPage.index);
        }

        ((SeekBar) settings.findViewById(R.id.brightnessbar)).setProgress(51);
        assertEquals(51, ReadSettings.getInstance().getBrightness());
        assertEquals(.2f, read.getWindow().getAttributes().screenBrightness, .001f);
    }
}
