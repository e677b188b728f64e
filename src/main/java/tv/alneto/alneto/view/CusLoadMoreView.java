/*
 * Load-more footer for the adapter library's BaseLoadMoreView. It inflates one layout holding a
 * view for each state and returns the matching child, and the library shows that child and hides
 * the others. The inflated layout must contain all four state ids.
 */
package tv.alneto.alneto.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;

public class CusLoadMoreView extends BaseLoadMoreView {
    Activity activity;

    public CusLoadMoreView(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Inflates with the activity as context and attaches to the parent only for its layout
        // params, since the adapter adds the view itself.
        return LayoutInflater.from(this.activity).inflate(R.layout.app_base_item_custom_comment1, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.loading_layout);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_complete_layout);

    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_end_layout);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_failed_layout);
    }

}
