/*
 * Supplies the pages of a book banner carousel, where each page shows one book cover. The banner
 * library calls onCreateHolder to inflate a page layout holding a cover image, then calls
 * onBindView to size that image from the screen width and load the book's cover link into it. The
 * activity passed to the constructor is shared by both steps of the binding: it is used to measure
 * the display width and to load the image.
 */
package tv.alneto.alneto.activity.main.novel.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.Book;

public class NovelBannerAdapter extends BannerAdapter<Book, NovelBannerAdapter.MyBannerHolder> {


    /**
     * Kept so that onBindView can measure the display width and use it as the context for image
     * loading.
     */
    Activity activity;

    public NovelBannerAdapter(List<Book> datas, Activity activity) {
        super(datas);
        this.activity = activity;
    }

    //自定义的 ViewHolder，用于持有和展示布局元素
    public static class MyBannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MyBannerHolder(@NonNull View view) {
            super(view);
            // Found by the cover_image id in the inflated page layout; onBindView reads it and
            // does not search the layout again.
            image = (ImageView) view.findViewById(R.id.cover_image);
        }
    }

    //创建ViewHolder，可以用layoutInflater，View等属性，在这里可以自定义
    @Override
    public MyBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_novel_banner_view, parent, false);
        MyBannerHolder myBannerHolder = new MyBannerHolder(view);
        return myBannerHolder;
    }

    @Override
    public void onBindView(MyBannerHolder holder, Book data, int position, int size) {
        //绑定数据
        ImageView imageView = holder.image;
        // The cast assumes the image's parent is a RelativeLayout. On a 1080 px wide display the
        // height below is 1080 / 375 * 210 = 604.8, which is truncated to 604.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        //按 375:210 的宽高比计算高度
        layoutParams.height = (int) (UtilsApp.getDisplayWidth(activity) / 375f * 210f);
        UtilsGlide.load(activity, data.coverLink, imageView);
    }

}
