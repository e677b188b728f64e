/*
 * Binds consumption-style wallet rows with an icon, a title, an episode line, a date and an
 * amount. bindItem first resets the title color, the amount, the VIP tag and the icon visibility.
 * This is needed because holders are recycled and later branches change these only in some cases.
 * The icon and episode label depend on whether the content is a novel. Sign-in rows and VIP rows
 * then override parts of that.
 */
package tv.alneto.alneto.activity.pay.record;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.PayRecordBean;
import tv.alneto.alneto.databinding.ItemMyWalletRecordList2Binding;

public class MyWalletRecordListAdapter2 extends BaseQuickAdapter<PayRecordBean.PayRecordItemBean, BaseDataBindingHolder<ItemMyWalletRecordList2Binding>> implements LoadMoreModule {

    private Activity activity;

    /**
     * Not read by the binding code here.
     */
    public int mode;

    public MyWalletRecordListAdapter2(Activity activity, List<PayRecordBean.PayRecordItemBean> items) {
        super(R.layout.item_my_wallet_record_list2, items);
        this.activity = activity;
    }

    private void bindItem(ItemMyWalletRecordList2Binding b, PayRecordBean.PayRecordItemBean item) {

        b.titleText.setTextColor(activity.getColor(R.color.gray8f));
        b.amountText.setText("");

        b.vipTag.setVisibility(View.GONE);
        b.iconImage.setVisibility(View.VISIBLE);

        // Content flagged as novel gets the novel icon and the novels label. Every other content
        // source gets the short-play icon and the episode label.
        if (UtilsConstant.contentSourceNovel == item.contentSource) {

            UtilsGlide.loadLocalRes(activity, R.drawable.icon_small_novel, b.iconImage);
            b.episodeText.setText(activity.getString(R.string.novels) + " " + item.episodes);
        } else {

            UtilsGlide.loadLocalRes(activity, R.drawable.icon_small_shortplay, b.iconImage);
            b.episodeText.setText(activity.getString(R.string.wallet_episode) + " " + item.episodes);
        }

        // The name is prefixed with five spaces before being shown.
        b.titleText.setText("     " + UtilsApp.getStrShowText(item.nameWw));
        b.dateText.setText(UtilsApp.getStrShowText(item.tradeDate));

        // sourceCode 40 only sets the amount to the watch-ads text. The icon, title, episode and
        // date set above stay.
        if (40 == item.sourceCode) {

            b.amountText.setText(activity.getString(R.string.watch_ads));
        } else if (32 == item.sourceCode) { // sign in

            b.iconImage.setVisibility(View.GONE);
            b.titleText.setText(activity.getString(R.string.sign_in_award));
            b.episodeText.setText("");
            b.amountText.setText(activity.getString(1 == item.coinType ? R.string.wallet_coin_info_item_2 : R.string.wallet_coin_info_item1, item.coins));
            b.dateText.setText(UtilsApp.getStrShowText(item.tradeDate));
            return;
        } else {

            // coinType 1 uses wallet_coin_info_item_2 and coinType 2 uses wallet_coin_info_item1.
            // coinType 3 leaves the amount blank and instead shows the VIP tag, a red title and
            // the VIP icon, replacing the icon loaded above. Other types keep the reset state.
            if (1 == item.coinType || 2 == item.coinType) {

                b.amountText.setText(activity.getString(1 == item.coinType ? R.string.wallet_coin_info_item_2 : R.string.wallet_coin_info_item1, item.coins));
            } else if (3 == item.coinType) {

                b.titleText.setTextColor(activity.getColor(R.color.f41361f));
                b.vipTag.setVisibility(View.VISIBLE);
                if (UtilsConstant.contentSourceNovel == item.contentSource) {

                    UtilsGlide.loadLocalRes(activity, R.drawable.vip_small_novel, b.iconImage);
                } else {

                    UtilsGlide.loadLocalRes(activity, R.drawable.vip_small_shortplay, b.iconImage);
                }
            }
        }
    }

    /**
     * Exceptions in binding are printed instead of thrown. A null binding skips the flush but
     * still reaches bindItem, where the catch stops it.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemMyWalletRecordList2Binding> holder, PayRecordBean.PayRecordItemBean item) {

        try {

            ItemMyWalletRecordList2Binding b = holder.getDataBinding();
            if (b != null) {

                b.executePendingBindings();
            }

            bindItem(b, item);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
