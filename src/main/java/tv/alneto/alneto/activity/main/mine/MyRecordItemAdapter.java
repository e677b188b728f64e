/*
 * Binds watch-history entries into the item_my_record layout through data binding, and reports
 * each row's exposure. convert takes the row's binding and passes it with the bean to bindItem.
 * bindItem loads the cover, toggles the new-flag label and the novel icon, and installs an
 * exposure callback. That callback logs a novel or short-series event depending on the item's
 * content source.
 */
package tv.alneto.alneto.activity.main.mine;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.databinding.ItemMyRecordBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

/***
 * 观看记录，适配
 */
public class MyRecordItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<ItemMyRecordBinding>>
        implements LoadMoreModule {
    private Context context;

    /**
     * The list passed in becomes the adapter's data, and every row is inflated from
     * item_my_record.
     */
    public MyRecordItemAdapter(Context context, List notification) {
        super(R.layout.item_my_record, notification);
        this.context = context;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, HomeItemBean bean) {
        ItemMyRecordBinding dataBinding = (ItemMyRecordBinding) holder.getDataBinding();
        // Flushes pending binding work before bindItem sets the views by hand.
        if (dataBinding != null) {
            dataBinding.executePendingBindings();
        }
        bindItem(dataBinding, bean);
    }

    private void bindItem(ItemMyRecordBinding bv, HomeItemBean item) {
        UtilsGlide.load(getContext(), item.coverLink, bv.coverImage);
        bv.nameText.setVisibility(item.newFlag ? View.VISIBLE : View.GONE);
        // Read once into a final local, so the icon test and the exposure callback use the same
        // value, and the callback reports the source type the item had when it was bound.
        final int sourceType = item.contentSource;
        if (UtilsConstant.contentSourceNovel == sourceType) {
            bv.iconImage.setVisibility(View.VISIBLE);
        } else {
            bv.iconImage.setVisibility(View.GONE);

        }

        // Both branches send page_name ProfilePage with the item's seriesId. Only the key and the
        // event differ: novels_id with the novel exposure event for novels, and series_id with the
        // shorts event for every other source.
        bv.exposureRoot.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long exposureTime, long exposureCount) {
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "ProfilePage");
                if (UtilsConstant.contentSourceNovel == sourceType) {
                    param.put("novels_id", item.seriesId);
                    UtilsEvent.event(UtilsEvent.novel_exposure, UtilsEvent.novel_exposure_cn, param);
                } else {
                    param.put("series_id", item.seriesId);
                    UtilsEvent.event(UtilsEvent.shorts_exposure, UtilsEvent.shorts_exposure_cn, param);
                }
            }
        });


    }
}
