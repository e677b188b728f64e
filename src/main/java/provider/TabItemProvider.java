package provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.MainTabBean;

/**
 * One tab of the main screen's bottom bar (view type 1): icon (local or remote), name, selected
 * state and the hot-point dot.
 */
public class TabItemProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_base_item_home_tab;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Only MainTabBean rows are drawn; other data leaves the holder unchanged.
        if (!(o instanceof MainTabBean)) return;
        MainTabBean bean = (MainTabBean) o;
        ImageView iconView = helper.getView(R.id.tab_icon);
        TextView nameView = helper.getView(R.id.tab_name);
        // A non-zero local resource wins over the URL. With neither, the icon keeps whatever it
        // showed before.
        if (bean.tabIconResId != 0) {
            iconView.setImageResource(bean.tabIconResId);
        } else if (!TextUtils.isEmpty(bean.tabIconUrl)) {
            UtilsGlide.load(getContext(), bean.tabIconUrl, iconView);
        }
        nameView.setText(bean.tabName);
        // Both views take the selected state, so the selectors for the icon and the text switch
        // together.
        iconView.setSelected(bean.isTabSelected);
        nameView.setSelected(bean.isTabSelected);
        // GONE also removes the dot from the layout.
        helper.getView(R.id.tab_hot_point).setVisibility(bean.needShowHotPoint ? View.VISIBLE : View.GONE);
    }
}
