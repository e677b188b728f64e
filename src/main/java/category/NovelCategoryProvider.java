package category;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chapter.ChapterManager;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.novel.x.NovelXItemAdapter;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Novel home section of view type 1: its name over one sideways-scrolling row of books; a tap
 * opens the book.
 */
public class NovelCategoryProvider extends BaseItemProvider {

    Activity activity;

    public NovelCategoryProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_type_short;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Only category beans are drawn here; other rows are skipped.
        if (!(o instanceof HomeBeanNovel.HomeCateGoryBean)) return;
        HomeBeanNovel.HomeCateGoryBean bean = (HomeBeanNovel.HomeCateGoryBean) o;
        TextView nameView = helper.getView(R.id.tv_title);
        RecyclerView list = helper.getView(R.id.list);
        nameView.setText(UtilsApp.getStrShowText(bean.sectionNameWw));
        // The adapter and the click listener share this list, so a position always indexes the
        // books shown.
        List<Book> books = new ArrayList<>();
        if (UtilsApp.isListNotNull(bean.contentSlide)) {
            books.addAll(bean.contentSlide);
        }
        // A one-span horizontal grid gives a single sideways row.
        list.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        // The inner row stays out of the outer page's nested scrolling.
        list.setNestedScrollingEnabled(false);
        // Not focusable, so the row does not take focus when it is bound.
        list.setFocusable(false);
        NovelXItemAdapter adapter = new NovelXItemAdapter(activity, books);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            try {
                // Taps that UtilsAntiShake.check flags are dropped.
                if (UtilsAntiShake.check(view)) return;
                Book book = books.get(position);
                ChapterManager.getInstance().openBook(activity, book.bookId, "NovelPage");
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "NovelPage");
                // The section name is read from the view, that is, the text as shown after
                // getStrShowText.
                param.put("section_name", nameView.getText().toString());
                param.put("novels_id", book.bookId);
                // The position is reported 1-based, so the first book is "1".
                param.put("position_index", "" + (position + 1));
                UtilsEvent.event(UtilsEvent.novel_columncontent_click, UtilsEvent.novel_columncontent_click_cn, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
