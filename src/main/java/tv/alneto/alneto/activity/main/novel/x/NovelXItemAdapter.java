/*
 * Binds books into the cells of a grid. Each cell gets a 7 dp right margin, the book's cover, its
 * display title, and a tag that is shown only for books flagged as new. Each cell also gets an
 * exposure callback that logs a novel exposure event with the book id. The class implements
 * LoadMoreModule so its owner can page it.
 */
package tv.alneto.alneto.activity.main.novel.x;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.databinding.ItemNovelTypeShortItemBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class NovelXItemAdapter extends BaseQuickAdapter<Book, BaseDataBindingHolder<ItemNovelTypeShortItemBinding>> implements LoadMoreModule {

    private Activity activity;

    public NovelXItemAdapter(Activity activity, List<Book> books) {
        super(R.layout.item_novel_type_short_item, books);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, Book item) {
        ItemNovelTypeShortItemBinding binding = (ItemNovelTypeShortItemBinding) holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
        // The cast assumes the cell sits directly in a GridLayoutManager-managed RecyclerView.
        // Only the right margin is changed; the other margins stay as the layout sets them.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) binding.itemLayout.getLayoutParams();
        params.rightMargin = UtilsApp.dp2px(7);
        binding.itemLayout.setLayoutParams(params);
        bindItemViews(binding, item);
    }


    private void bindItemViews(ItemNovelTypeShortItemBinding binding, Book book) {

        UtilsGlide.load(getContext(), book.coverLink, binding.coverImage);
        binding.titleText.setText(UtilsApp.getStrShowText(book.nameWw));
        // GONE, rather than INVISIBLE, means a book that is not flagged new keeps no empty space
        // where the tag would be.
        binding.tagText.setVisibility(book.newFlag ? View.VISIBLE : View.GONE);

        // The callback is replaced on every bind, so a recycled cell logs the id of the book it
        // now shows.
        binding.itemLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long l, long l1) {
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "NovelPage");
                param.put("novels_id", book.bookId);
                UtilsEvent.event(UtilsEvent.novel_exposure, UtilsEvent.novel_exposure_cn, param);
            }
        });
    }
}
