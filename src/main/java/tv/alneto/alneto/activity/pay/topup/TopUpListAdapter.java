/*
 * Binds top-up coin products to rows of item_top_up_list: coin count, bonus, price and an optional
 * mark label, with the row at selectedPosition drawn selected. convert flushes pending data
 * binding, then bindItem sets each view directly from the item; any exception during this is
 * printed and not rethrown, leaving that row partly bound.
 */
package tv.alneto.alneto.activity.pay.topup;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.databinding.ItemTopUpListBinding;

public class TopUpListAdapter extends BaseQuickAdapter<ProductListBean.ProductInfoList, BaseDataBindingHolder<ItemTopUpListBinding>> implements LoadMoreModule {

    /**
     * -1 means no row is selected. The adapter never changes it itself, so code that sets it must
     * also rebind the affected rows for the selection to show.
     */
    public int selectedPosition = -1;
    private Activity activity;

    /**
     * Instantiates a new top-up list adapter.
     *
     * @param activity the activity
     * @param list     the list
     */
    public TopUpListAdapter(Activity activity, List<ProductListBean.ProductInfoList> list) {
        // 第一个参数是列表项的布局，第二个参数是显示的List
        super(R.layout.item_top_up_list, list);
        this.activity = activity;
    }

    private void bindItem(ItemTopUpListBinding itemTopUpListBinding, ProductListBean.ProductInfoList item) {
        // The item's position is looked up in the adapter data and compared with selectedPosition,
        // which drives the row's selected-state drawables.
        itemTopUpListBinding.itemLayout.setSelected(getItemPosition(item) == selectedPosition);
        itemTopUpListBinding.coinsText.setText("" + item.coins);
        // Example: coins 500, bonus 50 and displayPrice 4.99 show 500, a visible +50 with its
        // icon, and $4.99. With bonus 0 both bonus views are hidden, although the text is still
        // set to +0.
        if (item.bonus > 0) {
            itemTopUpListBinding.bonusText.setVisibility(View.VISIBLE);
            itemTopUpListBinding.bonusIcon.setVisibility(View.VISIBLE);
        } else {
            itemTopUpListBinding.bonusText.setVisibility(View.GONE);
            itemTopUpListBinding.bonusIcon.setVisibility(View.GONE);
        }
        itemTopUpListBinding.bonusText.setText("+" + item.bonus);
        itemTopUpListBinding.priceText.setText("$" + item.displayPrice);
        // The mark is visible only for a non-empty markTitle; its text is written in both
        // branches, so a reused row never keeps an earlier item's label.
        if (UtilsApp.isNotNullString(item.markTitle)) {
            itemTopUpListBinding.markText.setVisibility(View.VISIBLE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        } else {
            itemTopUpListBinding.markText.setVisibility(View.GONE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        }

    }

    /**
     * Convert.
     *
     * @param holder the holder
     * @param item   the item
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemTopUpListBinding> holder, ProductListBean.ProductInfoList item) {
        try {
            ItemTopUpListBinding itemTopUpListBinding = holder.getDataBinding();
            if (itemTopUpListBinding != null) {
                // Applies pending binding expressions now, so they cannot run later and overwrite
                // the values bindItem sets directly.
                itemTopUpListBinding.executePendingBindings();
            }
            bindItem(itemTopUpListBinding, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
