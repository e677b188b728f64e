package banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chapter.ChapterManager;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.novel.banner.NovelBannerAdapter;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Novel home slideshow (view type 50): the section's books in a looping banner; a tap opens the
 * book.
 */
public class NovelBannerProvider extends BaseItemProvider {

    Activity activity;

    public NovelBannerProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_type_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Only banner beans are drawn here; other rows are skipped.
        if (!(o instanceof HomeBeanNovel.HomeBannerBean)) return;
        HomeBeanNovel.HomeBannerBean bean = (HomeBeanNovel.HomeBannerBean) o;
        // The banner gets its own new list, which is empty when the check below fails.
        List<Book> books = new ArrayList<>();
        if (UtilsApp.isListNotNull(bean.slideshowResps)) {
            books.addAll(bean.slideshowResps);
        }
        Banner banner = helper.getView(R.id.banner);
        // The banner follows the activity's lifecycle only when the activity is a LifecycleOwner.
        if (activity instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) activity);
        }
        banner.setAdapter(new NovelBannerAdapter(books, activity));
        banner.setOnBannerListener((data, position) -> {
            try {
                // The data is the bound Book.
                Book book = (Book) data;
                ChapterManager.getInstance().openBook(activity, book.bookId, "NovelPage");
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "NovelPage");
                param.put("novels_id", book.bookId);
                // The position is reported 1-based and as a string, so the first slide is "1".
                param.put("position_index", "" + (position + 1));
                UtilsEvent.event(UtilsEvent.novel_banner_click, UtilsEvent.novel_banner_click_cn, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
