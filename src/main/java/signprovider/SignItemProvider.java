package signprovider;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.SignInBean;

/**
 * One day of the check-in row (view type 201): the day (or "today") and its bonus; a signed day
 * is shown selected.
 */
public class SignItemProvider extends BaseItemProvider {
    Activity activity;

    public SignItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 201;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_in_date;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Items of any other type are skipped, so a recycled row keeps what it showed before.
        if (!(o instanceof SignInBean.SignInItemBean)) return;
        SignInBean.SignInItemBean bean = (SignInBean.SignInItemBean) o;
        TextView dayView = helper.getView(R.id.sign_in_date_item_day);
        TextView bonusView = helper.getView(R.id.sign_in_date_item_bonus);
        // The current day shows the today label instead of its day number.
        dayView.setText(bean.currentDayFlag ? activity.getString(R.string.str_today) : activity.getString(R.string.str_day, bean.day));
        bonusView.setText("+" + bean.bonus);
        // Selection is set on every bind because rows are recycled; a signed day is drawn
        // selected.
        helper.itemView.setSelected(bean.signInFlag);
    }
}
