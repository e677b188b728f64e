/*
 * Multi-type list adapter that registers a single item provider and reports type 1 for every row,
 * so each item is drawn by that provider.
 */
package tv.alneto.alneto.activity.main.tab;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import provider.TabItemProvider;

public class TabMultiAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {
    public TabMultiAdapter() {
        addItemProvider(new TabItemProvider());
    }

    @Override
    protected int getItemType(List<?> list, int position) {
        return 1;
    }
}
