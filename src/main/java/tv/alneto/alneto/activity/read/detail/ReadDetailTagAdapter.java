/*
 * Binds each tag's display name into item_read_detail_tag, reading its rows from the list the
 * activity shares with it and refills on every detail bind.
 */
package tv.alneto.alneto.activity.read.detail;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.BookDetailInfo;
import tv.alneto.alneto.databinding.ItemReadDetailTagBinding;
import tv.alneto.alneto.R;

public class ReadDetailTagAdapter extends BaseQuickAdapter<BookDetailInfo.TagBean, BaseDataBindingHolder<ItemReadDetailTagBinding>> implements LoadMoreModule {

	private Context context;

	public ReadDetailTagAdapter(Context context, List<BookDetailInfo.TagBean> list) {
		super(R.layout.item_read_detail_tag, list);
		this.context = context;
	}

	@Override
	protected void convert(BaseDataBindingHolder<ItemReadDetailTagBinding> holder, BookDetailInfo.TagBean data) {
		ItemReadDetailTagBinding binding = holder.getDataBinding();
		// Applies pending data-binding work first, so the text set below is not overwritten by a
		// later binding pass.
		if(binding != null) binding.executePendingBindings();
		bindItem(binding, data);
	}

	private void bindItem(ItemReadDetailTagBinding binding, BookDetailInfo.TagBean data) {
		// The tag name passes through UtilsApp.getStrShowText before it is shown.
		binding.tagText.setText(UtilsApp.getStrShowText(data.tagName));
	}
}
