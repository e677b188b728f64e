/*
 * Binds each HomeItemBean of the saved-list screen into a row showing cover, name, episode or
 * chapter progress, a status flag, up to two tags, a selection marker and an exposure logger. The
 * owning fragment flips the public editMode field and then notifies the adapter, so every row is
 * rebound with the marker shown or hidden. convert takes the data binding from the holder and
 * passes it with the item to bindItem, which sets every view directly. LoadMoreModule lets the
 * fragment attach paging to this list.
 */
package tv.alneto.alneto.activity.main.record.collect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.databinding.ItemRecordCollectListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class RecordCollectListAdapter extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<ItemRecordCollectListBinding>>
    implements LoadMoreModule {
  /**
   * Read only while a row is bound, so a change shows only after the adapter is notified.
   */
  public boolean editMode = false;
  /**
   * Used only to look up the flag label strings.
   */
  private Activity activity;


  public RecordCollectListAdapter(Activity activity, List list) {
    super(R.layout.item_record_collect_list, list);
    this.activity = activity;
  }

  private void bindItem(ItemRecordCollectListBinding binding, HomeItemBean bean) {
    UtilsGlide.load(getContext(),bean.coverLink,binding.ivCover);
    binding.tvName.setText(UtilsApp.getStrShowText(bean.nameWw));
    int source=bean.contentSource;
    // Episode labels are the default; novels switch both prefixes, so a novel row reads CH
    // followed by its current count and " / CH " followed by its total.
    String value="EP";
    String total=" / EP ";
    if(UtilsConstant.contentSourceNovel==source){
      binding.ivNovelTag.setVisibility(View.VISIBLE);
      value="CH";
      total=" / CH ";
    }else {
      binding.ivNovelTag.setVisibility(View.GONE);
    }

    // Type "2" marks an upcoming title: the counts are blanked and the flag view is reused for the
    // upcoming label instead of the new-episodes label.
    if(TextUtils.equals("2",bean.type)){
      binding.tvCurrentEpisodes.setText("");
      binding.tvTotalEpisodes.setText("");
      binding.tvNewFlag.setVisibility(View.VISIBLE);
      binding.tvNewFlag.setText(activity.getString(R.string.up_coming_txt));
    }else {
      binding.tvCurrentEpisodes.setText(value + UtilsApp.getStrShowText(bean.currentEpisodes));
      binding.tvTotalEpisodes.setText(total + UtilsApp.getStrShowText(bean.totalEpisodes));
      // The flag text is set again on every bind because a recycled row may still hold the
      // upcoming label from another item.
      if(true == bean.newFlag) {
        binding.tvNewFlag.setVisibility(View.VISIBLE);//newEpisodesDesc
      } else {
        binding.tvNewFlag.setVisibility(View.GONE);
      }
      binding.tvNewFlag.setText(activity.getString(R.string.key_new_episodes));
    }

    // Selection lives on the bean itself (isSelectAPPLocal), so it survives scrolling and view
    // recycling.
    binding.ivSelect.setVisibility(editMode? View.VISIBLE: View.GONE);
    binding.ivSelect.setSelected(bean.isSelectAPPLocal);

    // Each tag view is shown or hidden explicitly on every bind so a recycled row never keeps tags
    // from a previous item.
    if (UtilsApp.isListNotNull(bean.tags)) {
      binding.tvTag1.setVisibility(View.VISIBLE);
      binding.tvTag1.setText(UtilsApp.getStrShowText(bean.tags.get(0).tagName));
      if (bean.tags.size() >= 2) {
        binding.tvTag2.setVisibility(View.VISIBLE);
        binding.tvTag2.setText(UtilsApp.getStrShowText(bean.tags.get(1).tagName));
      } else {
        binding.tvTag2.setVisibility(View.GONE);
      }
    }else{
      binding.tvTag1.setVisibility(View.GONE);
      binding.tvTag2.setVisibility(View.GONE);
    }
    // A new callback replaces the old one on each bind; it captures this row's bean and source, so
    // the event reports the id under novels_id or series_id to match the content type.
    binding.exposureLayout.setExposureCallback(new IExposureCallback() {
      @Override
      public void show(long l, long l1) {
        Map<String, Object> params=new HashMap<>();
        params.put("page_name","MyListPage");
        if(UtilsConstant.contentSourceNovel==source){
          params.put("novels_id",bean.seriesId);
          UtilsEvent.event(UtilsEvent.novel_exposure,UtilsEvent.novel_exposure_cn,params);
        }else {
          params.put("series_id",bean.seriesId);
          UtilsEvent.event(UtilsEvent.shorts_exposure,UtilsEvent.shorts_exposure_cn,params);
        }
      }
    });

  }

  @Override
  protected void convert(@NotNull BaseDataBindingHolder holder, HomeItemBean homeItemBean) {
    ItemRecordCollectListBinding binding = (ItemRecordCollectListBinding)holder.getDataBinding();
    if (binding != null) {
      // Flushes pending data-binding work before bindItem writes to the views directly.
      binding.executePendingBindings();
    }
    bindItem(binding,homeItemBean);
  }
}
