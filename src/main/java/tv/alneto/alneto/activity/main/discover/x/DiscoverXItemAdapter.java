package tv.alneto.alneto.activity.main.discover.x;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout;

/**
 * Horizontal row of series covers in a Discover section; the section provider opens the tapped
 * series.
 */
public class DiscoverXItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    private Activity activity;

    public DiscoverXItemAdapter(Activity activity, List<HomeItemBean> items) {
        super(R.layout.item_home_type_short_item, items);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeItemBean item) {
        ExposureRelativeLayout itemLayout = holder.getView(R.id.item_layout);
        // Fixed card width so several covers fit side by side in the row.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Each card takes 110dp plus a 7dp gap, so 117dp per cover.
        params.width = UtilsApp.dp2px(110);
        params.rightMargin = UtilsApp.dp2px(7);
        holder.itemView.setLayoutParams(params);

        UtilsGlide.load(activity, item.coverLink, holder.getView(R.id.cover_image));
        holder.setText(R.id.title_text, UtilsApp.getStrShowText(item.nameWw));
        // The episode label stays blank when totalEpisodes is null or empty.
        holder.setText(R.id.episode_text, UtilsApp.isNotNullString(item.totalEpisodes) ? "EP " + item.totalEpisodes : "");
        holder.getView(R.id.tag_text).setVisibility(item.newFlag ? View.VISIBLE : View.GONE);

        // The callback is set on every bind, so a recycled card reports its current series, not
        // the previous one.
        itemLayout.setExposureCallback((l, l1) -> {
            Map<String, Object> param = new HashMap<>();
            param.put("page_name", "DiscoverPage");
            param.put("series_id", item.seriesId);
            UtilsEvent.event(UtilsEvent.shorts_exposure, UtilsEvent.shorts_exposure_cn, param);
        });
    }
}
