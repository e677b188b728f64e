/*
 * Binds each recommended book to one banner page: it inflates `item_read_recommend_book` and loads
 * the book's `coverLink` into its cover image through `UtilsGlide`. The holder finds the image
 * view once, so each bind only starts a load.
 */
package tv.alneto.alneto.activity.read.recommend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.BookRecommendBean;

public class ReadRecommendBannerAdapter
    extends BannerAdapter<BookRecommendBean, ReadRecommendBannerAdapter.MyBannerHolder> {

  /**
   * Used as the context for the Glide-based cover loads.
   */
  Activity activity;

  public ReadRecommendBannerAdapter(List<BookRecommendBean> beans, Activity activity) {
    super(beans);
    this.activity = activity;
  }

  @Override public MyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_read_recommend_book, parent, false);
    return new MyBannerHolder(view);
  }

  @Override
  public void onBindView(MyBannerHolder holder, BookRecommendBean data, int position,
      int size) {
    // 封面
    ImageView cover = holder.cover;
    // Only the cover is bound here; the title and other details are drawn by the activity's info
    // panel.
    UtilsGlide.load(activity, data.coverLink, cover);
  }

  public static class MyBannerHolder extends RecyclerView.ViewHolder {
    public ImageView cover;

    public MyBannerHolder(View view) {
      super(view);
      cover = view.findViewById(R.id.iv_cover);
    }
  }
}
