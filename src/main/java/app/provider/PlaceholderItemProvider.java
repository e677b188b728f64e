package app.provider;

import android.app.Activity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;

/**
 * Header placeholder row with a fixed layout and no data binding.
 */
public class PlaceholderItemProvider extends BaseItemProvider {

    Activity activity;

    public PlaceholderItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {

    }

    @Override
    public int getItemViewType() {
        // Must stay unique among providers in the same adapter; -100 and -99 are used by the blank
        // and divider rows.
        return -999;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_header_placeholder;
    }
}
