package app.home.discover;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Discover slideshow (view type 50): the slide section's series in a looping banner; a tap opens
 * the series.
 */
public class DiscoverBannerProvider extends BaseItemProvider {

    Activity activity;

    public DiscoverBannerProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        // The adapter hands items of view type 50 to this provider.
        return 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_type_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Items of any other type are left unbound.
        if (!(o instanceof HomeBean.HomeBannerBean)) return;
        HomeBean.HomeBannerBean bean = (HomeBean.HomeBannerBean) o;
        // A fresh list each bind. When the slideshow list check fails, the banner gets no pages.
        List<VideoModel> videos = new ArrayList<>();
        if (UtilsApp.isListNotNull(bean.slideshowResps)) {
            videos.addAll(bean.slideshowResps);
        }
        Banner banner = helper.getView(R.id.banner);
        // Ties the banner to the activity's lifecycle only when the activity is a LifecycleOwner.
        if (activity instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) activity);
        }
        // convert runs on every bind, so the observer and a new adapter are added each time.
        banner.setAdapter(new SlideAdapter(videos));
        banner.setOnBannerListener((data, position) -> {
            // A failure in launching the series or logging the event is printed and dropped, so
            // the tap cannot crash.
            try {
                VideoModel video = (VideoModel) data;
                VideoListActivity.launch(activity, video.seriesId, "DiscoverPage");
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "DiscoverPage");
                param.put("series_id", video.seriesId);
                // 1-based position, sent as a string.
                param.put("position_index", "" + (position + 1));
                UtilsEvent.event(UtilsEvent.discover_banner_click, UtilsEvent.discover_banner_click_cn, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One page per series: its cover and name (item_home_banner_list).
     */
    class SlideAdapter extends BannerAdapter<VideoModel, SlideAdapter.Holder> {

        SlideAdapter(List<VideoModel> datas) {
            super(datas);
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView title;

            Holder(@NonNull View view) {
                super(view);
                image = view.findViewById(R.id.cover_image);
                title = view.findViewById(R.id.title_text);
            }
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner_list, parent, false));
        }

        @Override
        public void onBindView(Holder holder, VideoModel data, int position, int size) {
            UtilsGlide.load(activity, data.coverLink, holder.image);
            holder.title.setText(UtilsApp.getStrShowText(data.nameWw));
        }
    }
}
