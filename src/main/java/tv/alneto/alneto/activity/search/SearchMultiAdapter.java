/*
 * Picks which registered item provider draws each row of the search suggestion list by giving
 * every element an item type.
 */
package tv.alneto.alneto.activity.search;

import app.provider.BlankItemProvider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import org.jetbrains.annotations.NotNull;

import provider.HeaderProvider;
import provider.SectionProvider;

import java.util.List;

import tv.alneto.alneto.bean.HomeBean;

public class SearchMultiAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    public SearchMultiAdapter(Activity activity) {
        // Each provider declares its own item type, and the value returned by getItemType selects
        // among them.
        addItemProvider(new HeaderProvider(activity));
        addItemProvider(new SectionProvider(activity));
        addItemProvider(new BlankItemProvider(activity));
    }

    @Override
    protected int getItemType(@NotNull List<?> data, int position) {
        // Elements that are not category beans, such as the TypeDivBean spacer that the search
        // screen appends, keep this default.
        int type = -100;
        if (data.get(position) instanceof HomeBean.HomeCateGoryBean) {
            HomeBean.HomeCateGoryBean bean = (HomeBean.HomeCateGoryBean) data.get(position);
            type = bean.attribute;
        }
        // only attributes 5 and 6 keep their own item type, everything else falls back to -100
        if (type == 5 || type == 6) {
            // For example, a category with attribute 6 returns 6, while attribute 3 drops to the
            // default below.
            return type;
        }

        return -100;
    }

}
