/*
 * Hosts the top-up product fragment and decides whether leaving the screen first shows a retain
 * dialog. init sets the layout, puts a TopUpListFragment into top_frame and logs page-view events.
 * The back button and the back key both go through canShowRetain, which reads the fragment's
 * productRetain and float view. When it passes, that bean is cached with
 * UtilsUser.setProductRetain and showRetainDialog reads it back; otherwise the activity finishes.
 * A top-up success event sets purchased, which blocks later retain dialogs, and closes a showing
 * dialog.
 */
package tv.alneto.alneto.activity.pay.topup;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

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
import tv.alneto.alneto.databinding.ActivityTopUpListBinding;
import tv.alneto.alneto.db.UtilsEvent;

import app.billing.BillingManager;

public class TopUpListActivity extends BaseActivity<MainViewModel, ActivityTopUpListBinding> implements View.OnClickListener {

    /**
     * Set by addFragment in init; the other methods check it for null before reading its
     * productRetain, bindingView or countDownTimer.
     */
    TopUpListFragment fragment;
    /**
     * Created on the first show and then reused, so later shows pass new data to the same dialog.
     */
    RetainDialog retainDialog;
    /**
     * Once true, canShowRetain returns false and back always finishes.
     */
    boolean purchased;

    public TopUpListActivity() {
        purchased = false;
    }

    /**
     * Start.
     *
     * @param activity the activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TopUpListActivity.class);
        activity.startActivity(intent);

    }

    /**
     * update is used as the refresh flag: when true, dismissing the dialog refreshes the
     * fragment's countdown, and both calls in this class pass false. After showing, the fragment's
     * float view is hidden together with its countdown timer. A missing cached bean or any
     * exception finishes the activity instead.
     */
    public void showRetainDialog(Activity context, boolean update) {
        boolean refresh = update;
        try {
            ProductRetainBean productRetainBean = UtilsUser.getProductRetain();
            UtilsLog.d("xyz", "挽留弹框数据缓存 ： " + productRetainBean);
            // Without a cached bean there is nothing to show, so the activity simply closes.
            if (productRetainBean == null) {
                finish();
            } else {
                if (retainDialog == null) {
                    retainDialog = new RetainDialog(context);
                }
                retainDialog.showWithData(productRetainBean, refresh);
                // The listener is set on each show, with the refresh value of this call.
                retainDialog.setOnDismissListener(dialog -> {
                    try {
                        if (refresh && fragment != null) {
                            fragment.refreshCountdown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                });

                if (fragment != null && fragment.bindingView != null) {
                    UtilsUser.hideFloat(fragment.bindingView.retainFloatView, fragment.countDownTimer);
                }
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }

    }

    /**
     * Closes the retain dialog if it is showing.
     */
    public void dismissRetainDialog() {
        // Nothing to do when no dialog has been created yet or it is not showing.
        if (null == retainDialog || !retainDialog.isShowing()) {
            return;
        }
        retainDialog.closeDialog();

        // Guest users stay on the page after the dialog closes; every other login type leaves it.
        if (!"Guest".equals(UtilsUser.getUserInfo().loginType))
            finish();
    }

    void addFragment() {
        fragment = TopUpListFragment.newInstance();
        // replace keeps top_frame holding only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.top_frame, fragment).commit();

    }

    @Override
    public void init() {
        setContentView(R.layout.activity_top_up_list);
        addFragment();
        UtilsEvent.addEventAppViewScreen("TopupPage", "充值页");
        Map map = new HashMap();
        map.put("page_name", "TopupPage");
        UtilsEvent.event(UtilsEvent.topuppage_pv, UtilsEvent.topuppage_pv_cn, map);
    }

    /**
     * True only when nothing has been purchased, the fragment, its productRetain and bindingView
     * exist, the float view is not visible, startTime is positive and the current time has reached
     * it. Example: with startTime a second in the future the result is false and back finishes; a
     * second after startTime it is true. Any exception also yields false.
     */
    private boolean canShowRetain() {
        try {
            if (purchased) {
                return false;
            }
            if (fragment != null && fragment.productRetain != null && fragment.bindingView != null && fragment.bindingView.retainFloatView.getVisibility() != View.VISIBLE
                    && fragment.productRetain.startTime > 0 && System.currentTimeMillis() >= fragment.productRetain.startTime) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void onClick(View v) {
        try {

            int v_id = v.getId();
            if (UtilsAntiShake.check(v_id))
                return;
            if (v_id == R.id.iv_back) {
                if (canShowRetain()) {
                    // Caches the fragment's bean because showRetainDialog reads only
                    // UtilsUser.getProductRetain.
                    UtilsUser.setProductRetain(fragment.productRetain);
                    showRetainDialog(this, false);
                } else {
                    finish();
                }
            } else if (v_id == R.id.purchase_buy_refresh) {
                BillingManager.refreshPurchases(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            // Set before closing the dialog, so every later back press finishes without a retain
            // dialog.
            purchased = true;

            dismissRetainDialog();
        } catch (Exception e) {
            UtilsLog.e("xyz", "Exception ： " + e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {

            // Only the ACTION_DOWN of back is handled, on the same path as iv_back; returning true
            // consumes it, so the default back handling does not also close the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (canShowRetain()) {
                    UtilsUser.setProductRetain(fragment.productRetain);
                    showRetainDialog(this, false);
                } else {
                    finish();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Other keys, and back after an exception, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
