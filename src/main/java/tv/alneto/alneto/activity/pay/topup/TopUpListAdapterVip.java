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

/**
 * VIP product list; like TopUpListAdapter, -1 in selectedPosition means nothing is selected.
 */
public class TopUpListAdapterVip extends BaseQuickAdapter<ProductListBean.ProductInfoList, BaseDataBindingHolder<ItemTopUpListVipBinding>> implements LoadMoreModule {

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
        itemTopUpListBinding.itemLayout.setSelected(getItemPosition(item) == selectedPosition);
        itemTopUpListBinding.titleText.setText(UtilsApp.getStrShowText(item.title));
        itemTopUpListBinding.priceText.setText("$" + item.displayPrice);
        //副
        itemTopUpListBinding.subTitleText.setText(UtilsApp.getStrShowText(item.subTitle));
        if (UtilsApp.isNotNullString(item.markTitle)) {
            itemTopUpListBinding.markText.setVisibility(View.VISIBLE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        } else {
            itemTopUpListBinding.markText.setVisibility(View.GONE);
            itemTopUpListBinding.markText.setText(UtilsApp.getStrShowText(item.markTitle));
        }
        // Drawable and animation are cleared first so a recycled view does not keep another item's
        // animation.
        itemTopUpListBinding.animImage.setImageDrawable(null);
        itemTopUpListBinding.animImage.clearAnimation();

        // frame animation on the selected, not yet subscribed item
        if (selectedPosition == getItemPosition(item) && !item.userSubFlag) {
            // 38 frames of 30 ms plus a final frame of 1000 ms make a loop of about 2.14 s, with a
            // pause on the last frame.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(activity.getDrawable(2131230973), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230984), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230995), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230997), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230998), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230999), 30);
            animationDrawable.addFrame(activity.getDrawable(2131231000), 30);
            animationDrawable.addFrame(activity.getDrawable(2131231001), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230963), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230964), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230965), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230966), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230967), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230968), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230969), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230970), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230971), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230972), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230974), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230975), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230976), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230977), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230978), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230979), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230980), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230981), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230982), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230983), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230985), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230986), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230987), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230988), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230989), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230990), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230991), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230992), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230993), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230994), 30);
            animationDrawable.addFrame(activity.getDrawable(2131230996), 1000);
            // setOneShot(false) makes the animation repeat until the view is rebound.
            animationDrawable.setOneShot(false);
            itemTopUpListBinding.animImage.setImageDrawable(animationDrawable);
            // start is called after the drawable is attached to the view.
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
                // Pending bindings run first so that the values set by bindVipItem are not
                // overwritten afterwards.
                itemTopUpListBinding.executePendingBindings();
            }
            bindVipItem(itemTopUpListBinding, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
