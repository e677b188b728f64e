/*
 * Draws each tag of the current book as a chip whose text comes from `tagName` and whose style
 * follows the reader theme. The activity refills the list through `setList`, and each row is bound
 * through its data-binding holder.
 */
package tv.alneto.alneto.activity.read.recommend;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.chapter.ReadSettings;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.BookRecommendBean;
import tv.alneto.alneto.databinding.ItemReadRecommendTagBinding;

public class ReadRecommendTagAdapter
    extends
    BaseQuickAdapter<BookRecommendBean.TagBean, BaseDataBindingHolder<ItemReadRecommendTagBinding>>
    implements LoadMoreModule {

  private Context context;

  public ReadRecommendTagAdapter(Context context, List<BookRecommendBean.TagBean> tags) {
    super(R.layout.item_read_recommend_tag, tags);
    this.context = context;
  }

  /**
   * Pending bindings run before the row is edited, so the values set afterwards are the final
   * ones. Any exception while binding, including one from a null binding, is printed and the row
   * is left as it was.
   */
  @Override protected void convert(BaseDataBindingHolder<ItemReadRecommendTagBinding> holder,
      BookRecommendBean.TagBean item) {
    ItemReadRecommendTagBinding dataBinding;
    try {
      dataBinding = holder.getDataBinding();
      if (dataBinding != null) {
        dataBinding.executePendingBindings();
      }
      bindTagView(dataBinding, item);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void bindTagView(ItemReadRecommendTagBinding dataBinding,
      BookRecommendBean.TagBean item) {
    dataBinding.tagView.setText(UtilsApp.getStrShowText(item.tagName));
    ReadSettings settings = ReadSettings.getInstance();
    // The theme is read at bind time, so a theme change shows only on rows bound afterwards.
    // `BG_0` and `BG_1` share the light chip, and any other theme gets the night chip and text
    // colour.
    switch (settings.getTheme()) {
      case BG_0:
      case BG_1:
        dataBinding.tagView.setBackground(
            context.getDrawable(R.drawable.shape_read_recommend_tag_item_light));
        dataBinding.tagView.setTextColor(context.getColor(R.color.color_999999));
        break;
      default:
        dataBinding.tagView.setBackground(
            context.getDrawable(R.drawable.shape_read_recommend_tag_item_night));
        dataBinding.tagView.setTextColor(context.getColor(R.color.theme_night_text_b));
        break;
    }
  }
}
