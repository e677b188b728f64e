/*
 * Renders one home-feed section row for a BaseQuickAdapter: a title and a sideways list of
 * short-drama items. convert handles only HomeCateGoryBean items. Each time a row binds,
 * bindSection builds a new list from contentSlide, a horizontal GridLayoutManager and a
 * DiscoverXItemAdapter. A click on an item opens VideoListActivity for that series and logs an
 * analytics event with the section title and the item's 1-based position.
 */
package app.home.discover;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.discover.x.DiscoverXItemAdapter;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * des: 单一条短剧推荐
 */
public class DiscoverSectionProvider extends BaseItemProvider {

    /**
     * Serves as context for the layout manager and the child adapter, and as the caller when the
     * video list screen is launched.
     */
    Activity activity;

    public DiscoverSectionProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        // Returned to the quick adapter, which routes rows of this type to this provider's layout.
        return 0x00000001;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_type_short;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Objects of any other class leave the row unbound.
        if (o instanceof HomeBean.HomeCateGoryBean) {
            HomeBean.HomeCateGoryBean homeCateGoryBean = (HomeBean.HomeCateGoryBean) o;
            convertCategory(helper, homeCateGoryBean);
        }
    }

    private void convertCategory(BaseViewHolder holder, HomeBean.HomeCateGoryBean homeCateGoryBean) {
        // 组装section剧
        bindSection(holder, homeCateGoryBean);
    }

    private void bindSection(BaseViewHolder helper, HomeBean.HomeCateGoryBean homeCateGoryBean){
        TextView mTvSectionName = helper.getView(R.id.tv_section_name);
        RecyclerView rvDataChild = helper.getView(R.id.list);
        mTvSectionName.setText(UtilsApp.getStrShowText(homeCateGoryBean.sectionNameWw));
        // A new list on each bind; when isListNotNull rejects contentSlide, the child list stays
        // empty.
        List<HomeItemBean> mRenqiData = new ArrayList<>();
        if (UtilsApp.isListNotNull(homeCateGoryBean.contentSlide)) {
            mRenqiData.addAll(homeCateGoryBean.contentSlide);
        }
        // One span in HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
        rvDataChild.setLayoutManager(layoutManager);
        // With nested scrolling and focus turned off, the inner list does not take scroll or focus
        // handling from the outer list.
        rvDataChild.setNestedScrollingEnabled(false);
        rvDataChild.setHasFixedSize(true);
        rvDataChild.setFocusable(false);
        BaseQuickAdapter<HomeItemBean, BaseViewHolder> mSectionRenqiAdapter = new DiscoverXItemAdapter(activity, mRenqiData);
        rvDataChild.setAdapter(mSectionRenqiAdapter);
        mSectionRenqiAdapter.setList(mRenqiData);
        // The lambda captures this bind's list and title view, so a click position indexes the
        // data shown in this row.
        mSectionRenqiAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(mRenqiData, mTvSectionName, adapter, view, position);
        });
    }

    private void onItemClick(List<HomeItemBean> mRenqiData, TextView mTvSectionName, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            // A true result ends the click before anything is launched or logged.
            if (UtilsAntiShake.check(view)) return;
            HomeItemBean homeItemBean = mRenqiData.get(position);
            VideoListActivity.launch(activity, homeItemBean.seriesId, "DiscoverPage");
            Map<String, Object> map = new HashMap<>();
            map.put("page_name", "DiscoverPage");
            map.put("language", UtilsCommon.getAppLanguage());
            // The title is read back from the view, so the event logs the text as shown after
            // getStrShowText.
            map.put("section_name", mTvSectionName.getText().toString());
            map.put("section_category", "短剧");
            map.put("series_id", homeItemBean.seriesId);
            // position is 0-based, and the int addition runs before the string concatenation, so
            // the third card (position 2) logs "3".
            map.put("position_index", position + 1 + "");
            UtilsEvent.event(UtilsEvent.discover_columncontent_click, UtilsEvent.discover_columncontent_click_cn, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
