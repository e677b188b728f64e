/*
 * Load-more footer that differs from the plain version only in the layout it inflates, a variant
 * meant for the waterfall grid. The library switches among its loading, complete, end and failed
 * children by the ids returned below, so that layout must define all four ids.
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

public class CusLoadMoreViewFalls extends BaseLoadMoreView {
    Activity activity;

    public CusLoadMoreViewFalls(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params and the adapter inserts the
        // view.
        return LayoutInflater.from(this.activity).inflate(R.layout.app_base_item_custom_comment_falls, parent, false);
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
