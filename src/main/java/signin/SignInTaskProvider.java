/*
 * Binds sign-in task rows from SignInBean.SignInItemBean items, filling the bonus, name and status
 * text. Type 9 rows are ad tasks whose status counts down to a per-user deadline read through
 * MmkvUtils, or shows the finished text once a second or less remains. Other rows show one text
 * for status 0 and another for 1, and hide the status otherwise. All rows share one countDownTimer
 * and countDownView, and each bean's needShowTime picks the status styling.
 */
package signin;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.SignInBean;
import tv.alneto.alneto.view.ComTimeCount;

public class SignInTaskProvider extends BaseItemProvider {
    Activity activity;
    ComTimeCount countDownTimer;
    private TextView countDownView;

    public SignInTaskProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        // Fixed view type 200 that the adapter matches against rows of this kind.
        return 200;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_in_task;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        try {
            // Items of any other class are left unbound.
            if (!(o instanceof SignInBean.SignInItemBean)) return;
            SignInBean.SignInItemBean signInItemBean = (SignInBean.SignInItemBean) o;

            TextView tvReward = helper.getView(R.id.sign_in_task_item_bonus);
            TextView tvName = helper.getView(R.id.sign_in_task_item_name);
            TextView tvStatus = helper.getView(R.id.sign_in_task_item_status);
            // Reset here because the default status branch hides this view, and row views are
            // reused.
            tvStatus.setVisibility(View.VISIBLE);
            //Do(获得x分)
            tvReward.setText(activity.getString(R.string.str_task_item_bonus, signInItemBean.bonus));

            // One timer field serves every row, so it is stopped only when the ad row is bound
            // again or its status view is reused for another row.
            if (countDownTimer != null && (signInItemBean.type == 9 || tvStatus == countDownView)) {
                countDownTimer.cancel();
            }
            //广告剩余时间显示
            if (signInItemBean.type == 9) {
                //广告
                tvName.setText(UtilsApp.getStrShowText(signInItemBean.nameWw) + "(" + signInItemBean.completedCount + "/" + signInItemBean.totalCount + ")");
                // The stored deadline is in epoch milliseconds and keyed by user id, since it is
                // subtracted from the current time below.
                long timeOut = MmkvUtils.decodeLong("KEY_AD_TASK_TIME" + UtilsUser.getUserInfo().uid);
                long difTime = timeOut - System.currentTimeMillis();
                // Example: a deadline 4500 ms ahead gives difTime 4500 and starts a countdown,
                // while one 800 ms ahead shows the finished text instead.
                if (difTime > 1000) {//大于1s认为广告未结束
                    signInItemBean.needShowTime = true;
                    showCountdown(difTime, tvStatus, signInItemBean);
                } else {
                    signInItemBean.needShowTime = false;
                    tvStatus.setText(activity.getString(R.string.str_check_in_success_tips2));
                }
            } else {//普通签到任务显示
                signInItemBean.needShowTime = false;
                tvName.setText(UtilsApp.getStrShowText(signInItemBean.nameWw));
                switch (signInItemBean.status) {
                    case 0:
                        tvStatus.setText(activity.getString(R.string.str_task_item_go));
                        break;
                    case 1:
                        tvStatus.setText(activity.getString(R.string.str_check_in_success_tips2));
                        break;
                    default:
                        tvStatus.setVisibility(View.GONE);
                        break;
                }
            }

            //计时状态处理
            if (signInItemBean.needShowTime) {
                tvStatus.setBackgroundResource(R.drawable.shape_231a23_18_bg);
                tvStatus.setTextColor(activity.getResources().getColor(R.color.color_99ffffff));
            } else {
                tvStatus.setBackgroundResource(R.drawable.shape_f00a7a_18_bg);//默认状态，背景颜色显示
                tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCountdown(long difTime, TextView tvStatus, SignInBean.SignInItemBean signInItemBean) {
        try {
            tvStatus.setText(UtilsTime.getDateTaskStr2(difTime));
            // Remembered so that a later bind reusing this view stops the timer before rewriting
            // it.
            countDownView = tvStatus;
            countDownTimer = new ComTimeCount(difTime, 1000, new ComTimeCount.OnListener() {
                @Override
                public synchronized void onTick(long millisUntilFinished) {// 计时过程显示
                    // One second is added to the remaining time before formatting it.
                    tvStatus.setText(UtilsTime.getDateTaskStr2(millisUntilFinished + 1000));
                }

                @Override
                public void onFinish() {// 计时完毕时触发
                    // Mirrors the else branch of convert: the flag is cleared and the finished
                    // text and default colours are applied.
                    signInItemBean.needShowTime = false;
                    tvStatus.setText(activity.getString(R.string.str_check_in_success_tips2));
                    tvStatus.setBackgroundResource(R.drawable.shape_f00a7a_18_bg);//恢复状态刷新
                    tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
                }
            });
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
