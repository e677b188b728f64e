/*
 * Binds wallet record rows for a list whose meaning is set by the public mode field: 1 top-up, 2
 * bonus, 3 consumption, 4 VIP. convert gets each row's data binding, flushes pending bindings and
 * passes it to bindItem. bindItem writes the row's four text views in a different way for each
 * mode. Only modes 1 and 4 set text colors. A mode outside 1 to 4 leaves the row as the layout or
 * a recycled holder left it.
 */
package tv.alneto.alneto.activity.pay.record;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.PayRecordBean;
import tv.alneto.alneto.databinding.ItemMyWalletRecordListBinding;

public class MyWalletRecordListAdapter extends BaseQuickAdapter<PayRecordBean.PayRecordItemBean, BaseDataBindingHolder<ItemMyWalletRecordListBinding>> implements LoadMoreModule {

    private Activity activity;

    /**
     * Read on every bind, so it must be set before rows are drawn; the fragment copies its record
     * type into it right after construction.
     */
    public int mode;

    public MyWalletRecordListAdapter(Activity activity, List<PayRecordBean.PayRecordItemBean> items) {
        super(R.layout.item_my_wallet_record_list, items);
        this.activity = activity;
    }

    private void bindItem(ItemMyWalletRecordListBinding b, PayRecordBean.PayRecordItemBean item) {

        if (mode == 1) { // top_up

            // Item type 3 in top-up mode shows title, date and a "$"-prefixed price in the red
            // amount color and clears the type text. Every other type shows a fixed top-up label,
            // coins, bonus and the purple color.
            if (3 == item.type) {

                b.dateText.setText(UtilsApp.getStrShowText(item.title));
                b.statusText.setText(UtilsApp.getStrShowText(item.topUpDate));
                String display_price = "$";
                b.amountText.setText(display_price + UtilsApp.getStrShowText(item.displayPrice));
                b.typeText.setText("");
                b.amountText.setTextColor(activity.getColor(R.color.f41361f));

            } else {

                b.dateText.setText(activity.getString(R.string.wallet_named_top_up_language));
                b.statusText.setText(UtilsApp.getStrShowText(item.topUpDate));
                b.amountText.setText(activity.getString(R.string.wallet_total_coin, item.coins));
                b.typeText.setText(activity.getString(R.string.wallet_get_coin_template, item.bonus));

                b.amountText.setTextColor(activity.getColor(R.color.f_890cff));
            }


        } else if (mode == 2) { // bonus

            // The bonus label comes from sourceCode. 1 is top-up, 20 and 5 have their own bonus
            // strings, 6 or 7 mean watched ads, and any other code falls back to the server's
            // sourceName. Date, bonus amount and expiry are the same for all of them.
            if (1 == item.sourceCode) {

                b.dateText.setText(activity.getString(R.string.wallet_named_top_up_language));
            } else if (20 == item.sourceCode) {

                b.dateText.setText(activity.getString(R.string.wallet_orig_bonus));
            } else if (5 == item.sourceCode) {

                b.dateText.setText(activity.getString(R.string.wallet_chan_bonus));
            } else if (6 == item.sourceCode || 7 == item.sourceCode) {

                b.dateText.setText(activity.getString(R.string.watch_ads));
            } else {

                b.dateText.setText(UtilsApp.getStrShowText(item.sourceName));
            }

            b.statusText.setText(UtilsApp.getStrShowText(item.tradeDate));
            b.amountText.setText(activity.getString(R.string.wallet_get_coin_template, item.bonus));

            b.typeText.setText(activity.getString(R.string.wallet_coin_period, item.expireDate));
        } else if (mode == 3) { // consumption

            // For sourceCode 40 only the amount is set to the watch-ads text. The code then falls
            // through to the shared name, episode and date lines below.
            if (40 == item.sourceCode) {

                b.amountText.setText(activity.getString(R.string.watch_ads));
            } else if (32 == item.sourceCode) { // sign in

                b.dateText.setText(activity.getString(R.string.sign_in_award));
                b.statusText.setText("");
                b.amountText.setText(activity.getString(1 == item.coinType ? R.string.wallet_coin_info_item_2 : R.string.wallet_coin_info_item1, item.coins));
                b.typeText.setText(UtilsApp.getStrShowText(item.tradeDate));

                return;
            } else {

                // coinType 1 uses wallet_coin_info_item_2 and coinType 2 uses
                // wallet_coin_info_item1, both formatted with coins. Type 3 shows "VIP" and any
                // other type shows an empty amount.
                if (1 == item.coinType || 2 == item.coinType) {

                    b.amountText.setText(activity.getString(1 == item.coinType ? R.string.wallet_coin_info_item_2 : R.string.wallet_coin_info_item1, item.coins));
                } else if (3 == item.coinType) {

                    b.amountText.setText("VIP");
                } else {

                    b.amountText.setText("");
                }
            }

            // Shared by every consumption row except sign-in. Example: episodes 12 gives the
            // episode string, a space, then "12".
            b.dateText.setText(UtilsApp.getStrShowText(item.nameWw));
            b.statusText.setText(activity.getString(R.string.wallet_episode) + " " + item.episodes);
            b.typeText.setText(UtilsApp.getStrShowText(item.tradeDate));
        } else if (mode == 4) { // vip

            b.dateText.setText(UtilsApp.getStrShowText(item.productName));

            String display_price = "$";

            // Unlike top-up mode, displayPrice is appended directly, so a null price prints as
            // "null".
            b.amountText.setText(display_price + item.displayPrice);
            b.typeText.setText(activity.getString(R.string.wallet_coin_period, item.expireDataStr));

            // An expired VIP record turns all four texts the same gray. An active one uses mixed
            // grays and the red amount color.
            if (item.expireFlag) {

                b.dateText.setTextColor(activity.getColor(R.color.gray5a));
                b.statusText.setTextColor(activity.getColor(R.color.gray5a));
                b.amountText.setTextColor(activity.getColor(R.color.gray5a));
                b.typeText.setTextColor(activity.getColor(R.color.gray5a));
            } else {

                b.dateText.setTextColor(activity.getColor(R.color.gray8f));
                b.statusText.setTextColor(activity.getColor(R.color.gray5a));
                b.amountText.setTextColor(activity.getColor(R.color.f41361f));
                b.typeText.setTextColor(activity.getColor(R.color.gray8f));
            }
        }
    }

    /**
     * Any exception during binding is caught and printed, so a failing row does not end the list.
     * This includes a null binding, which skips executePendingBindings but still reaches bindItem.
     * In that case the row is left as it was.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemMyWalletRecordListBinding> holder, PayRecordBean.PayRecordItemBean item) {

        try {

            ItemMyWalletRecordListBinding b = holder.getDataBinding();
            if (b != null) {

                b.executePendingBindings();
            }

            bindItem(b, item);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
