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
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.upcoming.UpComingActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.HomeItemBean;

/**
 * Discover "coming soon" section (view type 2): the section's previews in a banner with their
 * launch time; a tap opens the preview page.
 */
public class DiscoverUpComingProvider extends BaseItemProvider {

    Activity activity;

    public DiscoverUpComingProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_type_up_coming;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Rows that are not category beans are skipped and the holder keeps its previous content.
        if (!(o instanceof HomeBean.HomeCateGoryBean)) return;
        HomeBean.HomeCateGoryBean bean = (HomeBean.HomeCateGoryBean) o;
        helper.setText(R.id.title_text, UtilsApp.getStrShowText(bean.sectionNameWw));
        // The banner gets its own new list. When the check below fails, it is simply empty.
        List<HomeItemBean> items = new ArrayList<>();
        if (UtilsApp.isListNotNull(bean.contentSlide)) {
            items.addAll(bean.contentSlide);
        }
        Banner banner = helper.getView(R.id.banner);
        // The banner is tied to the activity's lifecycle only when the activity is a
        // LifecycleOwner. Otherwise no observer is added.
        if (activity instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) activity);
        }
        banner.setAdapter(new PreviewAdapter(items));
        // The data is the bound HomeItemBean. Failures while opening the preview page are caught
        // and printed, so a tap never escapes this listener.
        banner.setOnBannerListener((data, position) -> {
            try {
                UpComingActivity.start(activity, ((HomeItemBean) data).seriesId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * One page per preview: cover, name and launch time (item_banner_up_coming_list).
     */
    class PreviewAdapter extends BannerAdapter<HomeItemBean, PreviewAdapter.Holder> {

        PreviewAdapter(List<HomeItemBean> datas) {
            super(datas);
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView title;
            TextView time;

            Holder(@NonNull View view) {
                super(view);
                image = view.findViewById(R.id.cover_image);
                title = view.findViewById(R.id.title_text);
                time = view.findViewById(R.id.time_text);
            }
        }

        @Override
        public Holder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_up_coming_list, parent, false));
        }

        @Override
        public void onBindView(Holder holder, HomeItemBean data, int position, int size) {
            // The cover is loaded with the provider's activity as the context.
            UtilsGlide.load(activity, data.coverLink, holder.image);
            holder.title.setText(UtilsApp.getStrShowText(data.nameWw));
            holder.time.setText(UtilsApp.getStrShowText(data.trailerLaunchTime));
        }
    }
}
