package provider;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.search.provider.SearchTrendListAdapter;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.HomeItemBean;

/**
 * Search page section of view type 6: the section name over the trending series; a tap
 * opens the series.
 */
public class SectionProvider extends BaseItemProvider {
    Activity activity;

    public SectionProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_type_trending;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Only category beans are drawn here; other rows are skipped.
        if (!(o instanceof HomeBean.HomeCateGoryBean)) return;
        HomeBean.HomeCateGoryBean bean = (HomeBean.HomeCateGoryBean) o;
        TextView titleView = helper.getView(R.id.title_text);
        RecyclerView list = helper.getView(R.id.list);
        titleView.setText(UtilsApp.getStrShowText(bean.sectionNameWw));
        // The adapter and the click listener share this list, so a position always indexes the
        // series shown.
        List<HomeItemBean> items = new ArrayList<>();
        if (UtilsApp.isListNotNull(bean.contentSlide)) {
            items.addAll(bean.contentSlide);
        }
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The inner list stays out of the outer page's nested scrolling.
        list.setNestedScrollingEnabled(false);
        SearchTrendListAdapter adapter = new SearchTrendListAdapter(activity, items);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Taps that UtilsAntiShake.check flags are dropped.
            if (UtilsAntiShake.check(view)) return;
            // Opens with source "SearchPage". There is no catch here, so exceptions reach the
            // caller of the listener.
            VideoListActivity.launch(activity, items.get(position).seriesId, "SearchPage");
        });
    }
}
