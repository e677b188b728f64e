/*
 * Item provider for a multi-type list adapter. It handles view type 3 and inflates
 * item_category_v_pager. convert takes only HomeBeanNovel.FallsBean data; for it, the row's
 * ViewPager2 is set vertical and given a one-page FragmentStateAdapter that shows
 * NovelFallsListFragment built from that bean. Each bind installs a fresh adapter.
 */
package falls;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.novel.falls.NovelFallsListFragment;
import tv.alneto.alneto.bean.HomeBeanNovel;

public class NovelItemProvider7 extends BaseItemProvider {

    Activity activity;

    public NovelItemProvider7(Activity activity) {
        this.activity = activity;
    }

    private void bindFallsView(BaseViewHolder helper, HomeBeanNovel.FallsBean bean) {
        if (bean == null) {
            return;
        }
        ViewPager2 viewPager2 = helper.getView(R.id.home_item_category_vp);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // FragmentStateAdapter needs a FragmentActivity, so a plain Activity passed to the
        // constructor throws ClassCastException here, which convert catches.
        viewPager2.setAdapter(new FragmentStateAdapter((FragmentActivity) activity) {
            @Override
            public int getItemCount() {
                // A single page, so the vertical pager never scrolls between pages.
                return 1;
            }

            @Override
            public Fragment createFragment(int position) {
                // The bean is captured by the anonymous adapter, so the fragment shows the data
                // from the bind that created this adapter.
                return NovelFallsListFragment.newInstance(bean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_category_v_pager;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // Any exception during binding is printed, and the row keeps whatever state it reached.
        try {
            if (!(data instanceof HomeBeanNovel.FallsBean)) {
                return;
            }
            HomeBeanNovel.FallsBean bean = (HomeBeanNovel.FallsBean) data;
            bindFallsView(helper, bean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter routes items of view type 3 to this provider.
        return 3;
    }

}
