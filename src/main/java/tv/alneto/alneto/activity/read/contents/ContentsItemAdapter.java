/*
 * Binds chapter rows in a reading contents list: the title, a lock icon for chapters not yet
 * unlocked, and highlighting of the current chapter. Which lock icon is shown depends on whether
 * the book held by ChapterManager is subscribed. The current chapter gets bold text and a
 * background that follows the reader's page theme; BG_2 has its own colours and icons, and every
 * other theme shares a default set.
 */
package tv.alneto.alneto.activity.read.contents;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.chapter.ChapterManager;
import app.chapter.ReadSettings;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.read.page.ReadPageTheme;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.BookChapter;
import tv.alneto.alneto.databinding.ItemContentsBinding;

public class ContentsItemAdapter extends BaseQuickAdapter<BookChapter, BaseDataBindingHolder<ItemContentsBinding>> implements LoadMoreModule {

    private Context context;

    /**
     * -1 means no current chapter; only a positive id is compared, so 0 or a negative value never
     * highlights a row.
     */
    public long currentChapterId = -1;

    public ContentsItemAdapter(Context context, List<BookChapter> data) {
        super(R.layout.item_contents, data);

        this.context = context;
    }

    /**
     * Both icons are hidden and the background is reset on every bind because rows are recycled;
     * otherwise a reused row would keep the previous chapter's icon or highlight.
     */
    private void bindChapterItem(ItemContentsBinding binding, BookChapter data) {
        binding.caption.setText(UtilsApp.getStrShowText(data.title));

        binding.primaryImage.setVisibility(View.GONE);
        binding.secondaryImage.setVisibility(View.GONE);

        if (!data.unlockFlag) {
            // Reads the book held by the ChapterManager singleton, so every locked row shows the
            // same icon type for that book.
            if (ChapterManager.getInstance().book.subscribeFlag) {
                binding.secondaryImage.setVisibility(View.VISIBLE);
            } else {
                binding.primaryImage.setVisibility(View.VISIBLE);
            }
        }

        boolean selected = false;
        if (currentChapterId > 0) {
            if (currentChapterId == data.chapterId) {
                selected = true;
            }
        }

        binding.caption.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        ReadPageTheme pageTheme = ReadSettings.getInstance().getPageTheme();
        switch (pageTheme) {
            case BG_2:
                // Under BG_2 the text colour marks the selection; the default theme uses one
                // colour and marks the selection only with bold text and the background.
                binding.caption.setTextColor(context.getColor(selected ? R.color.color_FFFFFF : R.color.color_999999));

                // The second icon's image is loaded on every bind to match the theme, even when
                // that icon is hidden.
                UtilsGlide.loadLocalRes(context, R.drawable.icon_vip5, binding.secondaryImage);
                if (selected) {
                    binding.primaryLayout.setBackgroundResource(R.drawable.icon_read_item_bg1);
                } else {
                    binding.primaryLayout.setBackground(null);
                }
                break;
            default:
                binding.caption.setTextColor(context.getColor(R.color.color_333333));

                UtilsGlide.loadLocalRes(context, R.drawable.icon_vip6, binding.secondaryImage);
                if (selected) {
                    binding.primaryLayout.setBackgroundResource(R.drawable.icon_read_item_bg2);
                } else {
                    binding.primaryLayout.setBackground(null);
                }
                break;
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemContentsBinding> holder, BookChapter data) {
        try {
            ItemContentsBinding binding = holder.getDataBinding();
            if (binding != null) {
                binding.executePendingBindings();

                bindChapterItem(binding, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
