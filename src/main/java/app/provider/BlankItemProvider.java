package app.provider;

import android.app.Activity;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;

/**
 * Filler row that binds no data and only inflates the empty layout.
 */
public class BlankItemProvider extends BaseItemProvider {

    Activity activity;

    public BlankItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {

    }

    @Override
    public int getItemViewType() {
        // Must differ from every other provider's view type in the same adapter; the divider uses
        // -99 and the placeholder -999.
        return -100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_empty;
    }
}
