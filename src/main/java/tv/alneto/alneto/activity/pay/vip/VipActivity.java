/*
 * Runs the subscription page: it puts a VipFragment in the container and, when the user taps close
 * or presses back, either leaves at once or first shows a retention dialog. That choice reads the
 * fragment's retainBean, bindingView and float view, so the fragment must be added in init before
 * those paths run. A pay-success event sets payCompleted, which blocks any later retention dialog
 * and closes an open one together with the page. The fragment's float view also calls
 * showRetainDialog, with needRefresh true, so that closing the dialog restarts the fragment's
 * float countdown.
 */
package tv.alneto.alneto.activity.pay.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.popup.RetainDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.databinding.ActivityVipBinding;

public class VipActivity extends BaseActivity<MainViewModel, ActivityVipBinding> implements View.OnClickListener {

    VipFragment fragment;
    public RetainDialog retainDialog;
    /**
     * Only the pay-success event sets this. Once true, shouldShowRetainDialog returns false for
     * the rest of this activity's life.
     */
    boolean payCompleted = false;

    // 未支付、浮标未显示且挽留活动已开始时才弹挽留框
    private boolean shouldShowRetainDialog() {
        try {
            if (payCompleted) {
                return false;
            }
            // Every check must pass: retain data loaded, views bound, float view not visible, and
            // a positive startTime that is not in the future. For example, a startTime of 0 means
            // there is no campaign, so the caller just finishes the page.
            return fragment != null && fragment.retainBean != null && fragment.bindingView != null &&
                    fragment.bindingView.floatView.getVisibility() != View.VISIBLE && fragment.retainBean.startTime > 0 &&
                    System.currentTimeMillis() >= fragment.retainBean.startTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the check throws, which makes any failure count as "no dialog".
        return false;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VipActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The page closes only when the dialog is on screen. If the dialog was never shown, the
     * activity stays open.
     */
    public void dismissRetainDialog() {
        if (retainDialog != null && retainDialog.isShowing()) {
            retainDialog.closeDialog();
            finish();
        }
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_vip);
        addFragment();
    }

    void addFragment() {
        fragment = VipFragment.newInstance();
        // commit runs later, so the fragment's views may not exist yet; the null checks on
        // bindingView elsewhere cover that window.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // A click that the check reports as a repeat is dropped.
        if (UtilsAntiShake.check(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.civ_close) {
            if (shouldShowRetainDialog()) {
                // showRetainDialog reads its data back from UtilsUser, so the fragment's bean has
                // to be stored there first.
                UtilsUser.setProductRetain(fragment.retainBean);
                showRetainDialog(this, false);
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess eventPayGoogleTopUpSuccess) {
        try {
            payCompleted = true;
            dismissRetainDialog();
        } catch (Exception e) {
            UtilsLog.e("dev", "Exception ： " + e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the down event of back is handled. It is always consumed (true), whether the
            // dialog opens or the page finishes. Other keys go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (shouldShowRetainDialog()) {
                    UtilsUser.setProductRetain(fragment.retainBean);
                    showRetainDialog(this, false);
                } else {
                    finish();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 显示挽留弹窗，无缓存数据时直接关闭页面
    public void showRetainDialog(Activity activity, boolean needRefresh) {
        try {
            // The bean comes from storage, not from the fragment, so a caller must have stored it
            // first. With nothing stored, the page simply closes.
            ProductRetainBean retainBean = UtilsUser.getProductRetain();
            UtilsLog.d("dev", "挽留弹框数据缓存 ： " + retainBean);
            if (retainBean == null) {
                finish();
            } else {
                // One dialog is reused across shows. The dismiss listener is set again on each
                // call, so the needRefresh of the latest call decides whether the float is
                // refreshed.
                if (retainDialog == null) {
                    retainDialog = new RetainDialog(activity);
                }
                retainDialog.showWithData(retainBean, needRefresh);
                retainDialog.setOnDismissListener(dialog -> {
                    try {
                        if (needRefresh) {
                            VipFragment fragment = this.fragment;
                            if (fragment != null) {
                                fragment.refreshFloatView();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The float and its countdown are hidden while the dialog is up. The fragment's
                // onResume skips its refresh while the dialog shows, so the float does not
                // reappear behind the dialog.
                if (this.fragment != null && this.fragment.bindingView != null) {
                    UtilsUser.hideFloat(this.fragment.bindingView.floatView, this.fragment.countDownTimer);
                }
            }
        } catch (Exception e) {
            // Any failure while building the dialog closes the page rather than leaving it half
            // set up.
            finish();
            e.printStackTrace();
        }
    }
}
