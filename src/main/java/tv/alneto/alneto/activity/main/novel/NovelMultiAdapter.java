/*
 * Multi-type adapter for the novel feed. The constructor registers seven item providers, and
 * getItemType maps each data object to a view-type number that selects among them. Feed beans
 * supply their own attribute field, while divider and no-more markers get fixed codes. Any code
 * outside the accepted set falls back to -100.
 */
package tv.alneto.alneto.activity.main.novel;

import android.app.Activity;

import banner.NovelBannerProvider;

import category.NovelCategoryProvider;

import categorylist.NovelCategoryListProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import falls.NovelItemProvider7;

import java.util.List;

import app.provider.BlankItemProvider;
import app.provider.DividerItemProvider;
import app.provider.PlaceholderItemProvider;

import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.bean.TypeDivBean;
import tv.alneto.alneto.bean.TypeNoMoreBean;

public class NovelMultiAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    public NovelMultiAdapter(Activity context) {
        super();
        addItemProvider(new NovelBannerProvider(context));
        addItemProvider(new NovelCategoryProvider(context));
        addItemProvider(new NovelCategoryListProvider(context));
        addItemProvider(new NovelItemProvider7(context));
        addItemProvider(new DividerItemProvider(context));
        addItemProvider(new BlankItemProvider(context));
        addItemProvider(new PlaceholderItemProvider(context));
    }

    @Override
    protected int getItemType(List<? extends Object> data, int position) {
        // -100 is the default for an object of none of the listed classes.
        int attribute = -100;
        // The class checks are separate ifs, and since the classes differ, at most one of them
        // assigns for a given object.
        if (data.get(position) instanceof HomeBeanNovel.HomeBannerBean) {
            attribute = ((HomeBeanNovel.HomeBannerBean) data.get(position)).attribute;
        }
        if (data.get(position) instanceof HomeBeanNovel.FallsBean) {
            attribute = ((HomeBeanNovel.FallsBean) data.get(position)).attribute;
        }
        if (data.get(position) instanceof HomeBeanNovel.HomeCateGoryBean) {
            attribute = ((HomeBeanNovel.HomeCateGoryBean) data.get(position)).attribute;
        }
        if (data.get(position) instanceof TypeDivBean) {
            attribute = -99;
        }
        if (data.get(position) instanceof TypeNoMoreBean) {
            attribute = -999;
        }
        // 未知类型统一按 -100 处理
        if (attribute == -999
                || attribute == -99
                || attribute == 50
                || attribute == 1
                || attribute == 2
                || attribute == 3
        ) {
            // Only -999, -99, 50, 1, 2 and 3 pass through. Any other attribute, such as a category
            // bean whose attribute is 7, ends at the -100 return below.
            return attribute;
        }

        return -100;
    }
}
