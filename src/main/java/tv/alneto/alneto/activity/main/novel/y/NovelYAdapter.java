/*
 * Binds Book items into data-bound rows of a novel list that supports load-more. convert flushes
 * pending bindings and hands the row binding to bindData. bindData fills the cover, texts and up
 * to two tag labels. It then attaches an exposure callback that logs a novel exposure event with
 * the book's id when the row reports being shown.
 */
package tv.alneto.alneto.activity.main.novel.y;

import android.content.Context;
import android.view.View;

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
import tv.alneto.alneto.databinding.ItemNovelTypeRisingItemBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class NovelYAdapter extends BaseQuickAdapter<Book, BaseDataBindingHolder<ItemNovelTypeRisingItemBinding>>
        implements LoadMoreModule {
    private Context context;

    /**
     * items goes straight to the BaseQuickAdapter superclass, which holds it as the adapter's
     * data, and each row inflates item_novel_type_rising_item.
     */
    public NovelYAdapter(Context context,List items) {
        super(R.layout.item_novel_type_rising_item, items);
        this.context = context;
    }

    private void bindData(ItemNovelTypeRisingItemBinding binding, Book book){
        UtilsGlide.load(getContext(), book.coverLink, binding.coverImage);
        binding.subtitleText.setText(UtilsApp.getStrShowText(book.nameWw));
        // Rows are recycled, so visibility is set explicitly either way instead of being left over
        // from an earlier book.
        binding.tagText.setVisibility(book.newFlag ? View.VISIBLE : View.GONE);
        binding.titleText.setText(UtilsApp.getStrShowText(book.synopsis));
        binding.authorText.setText("CH " +book.totalChapters);
        // Show up to the first two tags
        if (UtilsApp.isListNotNull(book.tags)){
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(UtilsApp.getStrShowText(book.tags.get(0).tagName));
            if (book.tags.size() >= 2){
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(UtilsApp.getStrShowText(book.tags.get(1).tagName));
            }else{
                binding.dateText.setVisibility(View.GONE);
            }
        }else {
            // Both tag labels are hidden when the book has no tags, so a recycled row never keeps
            // a previous book's tags.
            binding.countText.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.GONE);
        }
        // Set again on every bind, so the callback captures the book currently bound to this row
        // and logs its bookId.
        binding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long startMS, long endMS) {
                Map<String, Object> params = new HashMap<>();
                params.put("page_name","NovelPage");
                params.put("novels_id",book.bookId);
                UtilsEvent.event(UtilsEvent.novel_exposure,UtilsEvent.novel_exposure_cn,params);
            }
        });
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNovelTypeRisingItemBinding> baseDataBindingHolder, Book book) {
        ItemNovelTypeRisingItemBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            // Flushes pending data-binding work before bindData sets the views directly.
            binding.executePendingBindings();
        }
        bindData(binding,book);
    }
}
