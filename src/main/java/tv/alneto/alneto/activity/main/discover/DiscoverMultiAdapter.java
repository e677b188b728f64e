package tv.alneto.alneto.activity.main.discover;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

import app.home.discover.DiscoverBannerProvider;
import app.home.discover.DiscoverFallsProvider;
import app.home.discover.DiscoverSectionProvider;
import app.home.discover.DiscoverUpComingProvider;
import app.provider.BlankItemProvider;
import app.provider.DividerItemProvider;

import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.TypeDivBean;

/**
 * Discover home rows: slideshow (50), sections (1), coming-soon sections (2), waterfall (3),
 * dividers (-99); anything else is a blank row (-100).
 */
public class DiscoverMultiAdapter extends BaseProviderMultiAdapter<Object> {

    public DiscoverMultiAdapter(Activity context) {
        super();
        // Each provider's view type must match a value returned by getItemType, or its rows cannot
        // be bound.
        addItemProvider(new DiscoverBannerProvider(context));
        addItemProvider(new DiscoverSectionProvider(context));
        addItemProvider(new DiscoverUpComingProvider(context));
        addItemProvider(new DiscoverFallsProvider(context));
        addItemProvider(new DividerItemProvider(context));
        addItemProvider(new BlankItemProvider(context));
    }

    @Override
    protected int getItemType(List<? extends Object> data, int position) {
        Object item = data.get(position);
        if (item instanceof HomeBean.HomeBannerBean) return 50;
        // Coming-soon sections (attribute 2) get the preview banner; every other section a row of
        // covers.
        if (item instanceof HomeBean.HomeCateGoryBean) return ((HomeBean.HomeCateGoryBean) item).attribute == 2 ? 2 : 1;
        if (item instanceof HomeBean.FallsBean) return 3;
        if (item instanceof TypeDivBean) return -99;
        // Unknown items get a blank row instead of failing to find a provider.
        return -100;
    }
}
