package app.provider;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.TypeDivBean;

/**
 * Vertical spacer row whose height comes from the bound TypeDivBean.
 */
public class DividerItemProvider extends BaseItemProvider {

    Activity activity;

    public DividerItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {

        // Rows of any other type are left at the layout's default height.
        if (!(data instanceof TypeDivBean))
            return;

        TypeDivBean typeDiv = (TypeDivBean) data;

        LinearLayout layout = helper.getView(R.id.hr);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The height is in dp and converted to pixels, so 8 gives 8dp on every screen density.
        layoutParams.height = UtilsApp.dp2px(typeDiv.height);
        layout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType() {
        // Must stay unique among providers in the same adapter; -100 and -999 are used by the
        // blank and placeholder rows.
        return -99;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_divider;
    }
}
