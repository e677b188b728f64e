/*
 * Binds books into cards in a two-column staggered grid. For each item, convert sets the card's
 * margins and sizes it to half the display width minus 12 dp. It then gives the cover a height
 * four thirds of its width and passes the card to bindItemViews. bindItemViews loads the cover and
 * the title and attaches an exposure callback that logs a novel exposure event with the book id.
 * The class implements LoadMoreModule, so the owning fragment drives paging through
 * getLoadMoreModule.
 */
package tv.alneto.alneto.activity.main.novel.falls;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import tv.alneto.alneto.databinding.ItemNovelTypeFallsItemBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class NovelFallsAdapter extends BaseQuickAdapter<Book, BaseDataBindingHolder<ItemNovelTypeFallsItemBinding>> implements LoadMoreModule {

    private Activity activity;

    public NovelFallsAdapter(Activity activity, List<Book> books) {
        super(R.layout.item_novel_type_falls_item, books);
        this.activity = activity;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, Book item) {
        ItemNovelTypeFallsItemBinding binding = (ItemNovelTypeFallsItemBinding) holder.getDataBinding();
        if (binding != null) {
            // Applies pending data-binding changes at once, so the views are current before their
            // sizes are set below.
            binding.executePendingBindings();
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) binding.itemLayout.getLayoutParams();
        params.leftMargin = UtilsApp.dp2px(4);
        params.rightMargin = UtilsApp.dp2px(4);
        params.bottomMargin = UtilsApp.dp2px(8);
        // If the display is 1080 px wide and dp2px(12) gives 36 px, each card is 540 - 36 = 504 px
        // wide.
        int displayWidth = (UtilsApp.getDisplayWidth(activity) / 2) - UtilsApp.dp2px(12);
        params.width = displayWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.itemLayout.setLayoutParams(params);
        // This is the height-to-width factor, 4/3 ≈ 1.333, so a 504 px wide card gets a cover 672
        // px tall (truncated to an int).
        final float aspectRatio = 4 * 1.0f / 3;
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) binding.coverImage.getLayoutParams();
        imageParams.width = params.width;
        imageParams.height = (int) (params.width * aspectRatio);
        binding.coverImage.setLayoutParams(imageParams);

        bindItemViews(binding, item);
    }

    private void bindItemViews(ItemNovelTypeFallsItemBinding binding, Book book) {

        UtilsGlide.load(getContext(), book.coverLink, binding.coverImage);
        // The raw name is passed through getStrShowText before it is shown, rather than being set
        // directly.
        binding.titleText.setText(UtilsApp.getStrShowText(book.nameWw));

        // A new callback is set on every bind, so a recycled card reports the book it now shows.
        // The two long arguments of show are not used.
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
