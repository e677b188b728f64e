package app.home.discover;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.discover.falls.DiscoverFallsListFragment;
import tv.alneto.alneto.bean.HomeBean;

/**
 * Discover waterfall (view type 3): one page holding a DiscoverFallsListFragment for the bean.
 */
public class DiscoverFallsProvider extends BaseItemProvider {

    Activity activity;

    public DiscoverFallsProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_type_falls;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        try {
            // Only FallsBean rows are drawn here; any other data leaves the holder as it was.
            if (!(data instanceof HomeBean.FallsBean)) return;
            HomeBean.FallsBean bean = (HomeBean.FallsBean) data;
            ViewPager2 viewPager2 = helper.getView(R.id.view_pager);
            // The single page is stacked vertically, so the pager's swipe axis matches the list's
            // scroll.
            viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            // The cast needs a FragmentActivity. Any other activity throws here, and the catch
            // below prints it, so the pager is left without an adapter.
            viewPager2.setAdapter(new FragmentStateAdapter((FragmentActivity) activity) {
                @Override
                public int getItemCount() {
                    // Always one page, holding the list fragment for this bean.
                    return 1;
                }

                @Override
                public Fragment createFragment(int position) {
                    // Built from the bean captured in this bind, so a rebind with a new bean needs
                    // the new adapter set above.
                    return DiscoverFallsListFragment.newInstance(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
