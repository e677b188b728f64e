/*
 * Binds each of the author's other books into item_read_detail_novels: the cover goes into
 * avatarImage, the display name into titleText, and coverImage is shown only when newFlag is set.
 * Its rows come from the list given to the constructor, which the activity shares and refills.
 */
package tv.alneto.alneto.activity.read.detail;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.BookDetailInfo;
import tv.alneto.alneto.databinding.ItemReadDetailNovelsBinding;
import tv.alneto.alneto.R;

public class ReadDetailNovelsAdapter extends BaseQuickAdapter<BookDetailInfo.AuthorBookBean, BaseDataBindingHolder<ItemReadDetailNovelsBinding>> implements LoadMoreModule {

	private Context context;

	public ReadDetailNovelsAdapter(Context context, List<BookDetailInfo.AuthorBookBean> list) {
		super(R.layout.item_read_detail_novels, list);
		this.context = context;
	}

	@Override
	protected void convert(BaseDataBindingHolder<ItemReadDetailNovelsBinding> holder, BookDetailInfo.AuthorBookBean data) {
		ItemReadDetailNovelsBinding binding = holder.getDataBinding();
		// Flushes pending data-binding updates before the views are set directly below.
		if(binding != null) binding.executePendingBindings();
		bindItem(binding, data);
	}

	private void bindItem(ItemReadDetailNovelsBinding binding, BookDetailInfo.AuthorBookBean data) {
        UtilsGlide.load(context, data.coverLink, binding.avatarImage);
		binding.titleText.setText(UtilsApp.getStrShowText(data.nameWw));
		// GONE removes the view from layout rather than just hiding it.
		binding.coverImage.setVisibility(data.newFlag ? View.VISIBLE : View.GONE);
	}
}
