/*
 * Binds VIP products to rows of item_top_up_list_vip: title, subtitle, price, an optional mark
 * label and the selected state. The row at selectedPosition whose item has userSubFlag false also
 * plays a looping frame animation in animImage. Every bind first clears that image, so reused rows
 * do not carry an earlier animation. convert flushes pending data binding before bindVipItem
 * writes the views, and exceptions are printed, not rethrown.
 */
package tv.alneto.alneto.activity.pay.topup;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.databinding.ItemTopUpListVipBinding;

public class TopUpListAdapterVip extends BaseQuickAdapter<ProductListBean.ProductInfoList, BaseDataBindingHolder<ItemTopUpListVipBinding>> implements LoadMoreModule {

    /**
     * -1 means no row is selected. The adapter never changes it, so after setting it the old and
     * new rows must be rebound to move both the selected state and the animation.
     */
    public int selectedPosition = -1;
    private Activity activity;

    /**
     * Instantiates a new VIP top-up list adapter.
     *
     * @param activity the activity
     * @param list     the list
     */
    public TopUpListAdapterVip(Activity activity, List<ProductListBean.ProductInfoList> list) {
        super(R.layout.item_top_up_list_vip, list);
        this.activity = activity;
    }

    private void bindVipItem(ItemTopUpListVipBinding itemTopUpListBinding, ProductListBean.ProductInfoList item) {
        // The row's position is looked up in the adapter data and compared with selectedPosition
        // to set the selected state.
        itemTopUpListBinding.itemLayout.setSelected(getItemPosition(item) == selectedPosition);
        itemTopUpListBinding.titleText.setText(UtilsApp.getStrShowText(item.title));
        // displayPrice is shown as given after a dollar sign, with no formatting.
        itemTopUpListBinding.priceText.setText("$" + item.displayPrice);
        //副
        itemTopUpListBinding.subTitleText.setText(UtilsApp.getStrShowText(item.subTitle));
        // The mark is visible only for a non-empty markTitle; its text is written in both
        // branches, so a reused row never keeps an earlier item's label.
        if (UtilsApp.isNotNullString(item.markTitle)) {
            itemTopUpListBinding.markText.setVisibility(View.VISIBLE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        } else {
            itemTopUpListBinding.markText.setVisibility(View.GONE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        }
        // Clearing comes first because row views are reused: a row that showed the animation for
        // an earlier selection, or for an item with userSubFlag true, would otherwise keep it.
        itemTopUpListBinding.animImage.setImageDrawable(null);
        itemTopUpListBinding.animImage.clearAnimation();

        // frame animation on the selected, not yet subscribed item
        if (selectedPosition == getItemPosition(item) && !item.userSubFlag) {
            // A new drawable is built on each bind of the selected row, from frames gx_bigimage2
            // to gx_bigimage40: 38 frames of 30 ms each and a last frame held 1000 ms, so one
            // cycle lasts 38 × 30 + 1000 = 2140 ms.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage2), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage3), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage4), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage5), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage6), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage7), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage8), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage9), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage10), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage11), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage12), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage13), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage14), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage15), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage16), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage17), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage18), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage19), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage20), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage21), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage22), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage23), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage24), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage25), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage26), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage27), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage28), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage29), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage30), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage31), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage32), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage33), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage34), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage35), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage36), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage37), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage38), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage39), 30);
            animationDrawable.addFrame(activity.getDrawable(R.drawable.gx_bigimage40), 1000);
            // false makes the frames loop until the image is cleared on the next bind.
            animationDrawable.setOneShot(false);
            itemTopUpListBinding.animImage.setImageDrawable(animationDrawable);
            // Started only after it is set on animImage, so the first frame shown is the first
            // frame added.
            animationDrawable.start();

        }

    }

    /**
     * Convert.
     *
     * @param holder the holder
     * @param item   the item
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemTopUpListVipBinding> holder, ProductListBean.ProductInfoList item) {
        try {
            ItemTopUpListVipBinding itemTopUpListBinding = holder.getDataBinding();
            if (itemTopUpListBinding != null) {
                itemTopUpListBinding.executePendingBindings();
            }
            bindVipItem(itemTopUpListBinding, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
