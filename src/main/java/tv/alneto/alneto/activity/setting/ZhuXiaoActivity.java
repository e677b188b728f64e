/*
 * Shows the account-deletion page. The submit button stays locked during a ten-second countdown.
 * After that, deletion needs the agreement checkbox selected and a confirmation in a dialog.
 * Confirming runs the view model's delete request. A successful result clears local user data,
 * posts close-settings and logged-out events on EventBus, logs out, opens the success page and
 * finishes this one.
 */
package tv.alneto.alneto.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog2.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.event.EventCloseSettingPage;
import tv.alneto.alneto.bean.event.EventLoginOutSuccess;
import tv.alneto.alneto.databinding.ActivityZhuXiaoBinding;
import tv.alneto.alneto.view.ComTimeCount;

public class ZhuXiaoActivity extends BaseActivity<MainViewModel, ActivityZhuXiaoBinding> implements View.OnClickListener {

    /**
     * Started once from initViews. Its callbacks drive the submit button's label, colours and
     * enabled state.
     */
    ComTimeCount timeCount;
    /**
     * Created on the first confirm request and reused for every later one.
     */
    ConfirmDialog confirmDialog;

    public static void start(Activity activity2) {
        Intent mIntent = new Intent(activity2, ZhuXiaoActivity.class);
        activity2.startActivity(mIntent);
    }

    private void handleIntent(Intent intent) {
    }

    private void startCountdown() {
        try {
            // The button is locked and dimmed until the countdown finishes, so deletion cannot be
            // submitted during the first ten seconds.
            bindingView.btnSubmit.setEnabled(false);
            bindingView.btnSubmit.setTextColor(getResources().getColor(R.color.color_99ffffff));
            bindingView.btnSubmit.setBackgroundResource(R.drawable.shape_1b1521_281f2a_22_bg);
            String completeCodeStr = getResources().getString(R.string.account_deletion_next);
            // Total of 10,000 ms with a tick every 1,000 ms.
            timeCount = new ComTimeCount(10 * 1000, 1000, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    // Restores the active colours and the plain label, and re-enables the button
                    // only after that.
                    bindingView.btnSubmit.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    bindingView.btnSubmit.setBackgroundResource(R.drawable.shape_f00a7a_all_22_bg);
                    bindingView.btnSubmit.setText(completeCodeStr);
                    bindingView.btnSubmit.setEnabled(true);
                }

                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    // Rounds up to whole seconds. With 9,500 ms left, 9,500 / 1000 = 9 and 9 + 1 =
                    // 10, so the label ends in "(10s)".
                    long second = millisUntilFinished / 1000L + 1L;
                    bindingView.btnSubmit.setText(completeCodeStr + " (" + second + "s)");
                }
            });

            timeCount.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initViews() {
        startCountdown();
    }

    private void showLogoutConfirm() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        String mTitle = getResources().getString(R.string.account_deletion_dialog_title);
        String mMsg = getResources().getString(R.string.account_deletion_dialog_content);
        String mPositiveStr = getResources().getString(R.string.tips_cancel);
        String mNegativeStr = getResources().getString(R.string.tips_remove);

        // Only onConfirm acts, and cancelling leaves the page as it is. The string named for
        // cancel goes in the positive slot and the removal string in the negative slot.
        confirmDialog.setContent(mTitle, mMsg, false, mPositiveStr, mNegativeStr, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                requestLogout();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void init() {
        setContentView(R.layout.activity_zhu_xiao);
        handleIntent(getIntent());
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Back and the checkbox are handled before the anti-shake check, so they respond to every
        // tap.
        if (v.getId() == R.id.btnBack) {
            finish();
            return;
        }
        if (v.getId() == R.id.checkBox) {
            // The agreement state lives in the checkbox view's selected flag and flips on each
            // tap.
            bindingView.checkBox.setSelected(!bindingView.checkBox.isSelected());
            return;
        }

        // Every later click goes through UtilsAntiShake.check first, and the click is dropped when
        // it returns true.
        if (UtilsAntiShake.check(v.getId())) return;

        if (v.getId() == R.id.btnSubmit) {
            // Without the checkbox selected, submitting only shows a centred toast and no dialog.
            if (bindingView.checkBox.isSelected()) {
                showLogoutConfirm();
            } else {
                String tipsString = getResources().getString(R.string.account_deletion_pro_tips);
                ToastUtils.showCenter(tipsString);
            }
            return;
        }
    }

    private void requestLogout() {
        viewModel.deleteUser(this, new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                // The loading dialog is closed on completion, whatever the result was.
                super.onComplete();
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                // A non-success result changes nothing and keeps the user on this page.
                if (resultBean.isSuccess()) {
                    // User data is cleared before the events are posted and before the success
                    // page opens. finish() keeps back navigation from returning here.
                    UtilsUser.clearUserData(ZhuXiaoActivity.this);
                    EventBus.getDefault().post(new EventCloseSettingPage());
                    EventBus.getDefault().post(new EventLoginOutSuccess());
                    UtilsLogin.logOut(ZhuXiaoActivity.this);
                    ZhuXiaoSuccessActivity.start(ZhuXiaoActivity.this);
                    finish();
                }
            }
        });
    }
}
