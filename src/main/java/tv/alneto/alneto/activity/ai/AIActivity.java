/*
 * Hosts AIFragment together with a draggable floating view that counts down a stored retention
 * offer. refreshRetainFloat is the central step: it cancels the running timer, hides the float,
 * and restarts both only while the offer's deadline still lies ahead. That deadline is the start
 * time plus the offer's countdown seconds. Tapping the float opens a reused RetainDialog whose
 * dismissal calls refreshRetainFloat again, as do a top-up success event and each resume after a
 * one-second delay. countTimer and retainDialog are shared across these paths.
 */
package tv.alneto.alneto.activity.ai;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup.RetainDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.databinding.ActivityAiBinding;
import tv.alneto.alneto.view.ComTimeCount;

public class AIActivity extends BaseActivity<MainViewModel, ActivityAiBinding> implements View.OnClickListener {
    AIFragment fragment;
    public static void start2(Context context) {
        context.startActivity(new Intent(context, AIActivity.class));
    }
    @Override
    public void init() {
        setContentView(R.layout.activity_ai);
        handleIntent(getIntent());
        showFragment();
    }


    @Override
    public void onClick(View v) {

    }

    private void handleIntent(Intent intent) {
    }

    void showFragment() {
        // Each call builds a new fragment, replaces whatever sits in R.id.container, and points
        // the field at the new instance.
        fragment = AIFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    //region 处理支付逻辑    ===============================================================
    ComTimeCount countTimer;
    /**
     * cur is the remaining time in milliseconds. The title shows it at once and then on every 1000
     * ms tick, and the float hides when the timer finishes. This method does not cancel an earlier
     * timer, so refreshRetainFloat cancels it before calling here.
     */
    public void startCountdown(final long cur) {
        try{
            bindingView.titleText.setText(UtilsTime.getDateTaskStr2(cur));
            bindingView.customerServiceView.setVisibility(View.VISIBLE);
            countTimer = new ComTimeCount(cur, 1000L, new ComTimeCount.OnListener() {
                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    bindingView.titleText.setText(UtilsTime.getDateTaskStr2(millisUntilFinished));
                }
                @Override
                public void onFinish() {
                    bindingView.customerServiceView.setVisibility(View.GONE);
                }
            });
            countTimer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    RetainDialog retainDialog;
    public synchronized void refreshRetainFloat() {
        try{
            long timeStart = UtilsUser.getTimeStartCur();
            ProductRetainBean productRetainBean = UtilsUser.getProductRetain();
            // Cancelling and hiding first keeps a stale countdown from ticking next to a new one,
            // and leaves the float hidden when the offer is missing or expired.
            if(countTimer != null){
                countTimer.cancel();
            }
            bindingView.customerServiceView.setVisibility(View.GONE);
            if(timeStart > 0 && productRetainBean != null){
                // Remaining ms = start + countdown seconds × 1000 − now. For example, start
                // 1,000,000, countdown 600 and now 1,300,000 give 300,000 ms (five minutes) left,
                // while a result of zero or less keeps the float hidden.
                long cur = timeStart + (productRetainBean.countdown*1000L) - System.currentTimeMillis();
                if(cur>0){
                    startCountdown(cur);
                    // Posted so the saved position from KEY_FLOAT is applied after the view has
                    // been laid out; an empty or unusable value leaves the default position.
                    bindingView.customerServiceView.post(() -> {
                        try{
                            String floatStr = MmkvUtils.decodeString("KEY_FLOAT");
                            if(UtilsApp.isNotNullString(floatStr)){
                                FloatBean floatBean = UtilsGson.fromJson(floatStr, FloatBean.class);
                                if(floatBean != null){
                                    bindingView.customerServiceView.setFrameLayoutLocation(floatBean.left, floatBean.top, floatBean.right, floatBean.bottom);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                    //拖动view的点击监听
                    bindingView.customerServiceView.setOnDragViewClickListener(() -> {
                        try{
                            // A true result from checkWithTime over a 1000 ms window drops the
                            // tap, so rapid taps do not reopen the dialog.
                            if(UtilsAntiShake.checkWithTime(bindingView.customerServiceView, 1000)) {
                                return;
                            }
                            showProductRetainDialog(this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void showProductRetainDialog(Activity context) {
        try{
            ProductRetainBean productRetainBean = UtilsUser.getProductRetain();
            UtilsLog.d("zhc", "挽留弹框数据缓存 ： "+ productRetainBean);
            if(productRetainBean != null) {
                // The dialog is created once per activity and then reused; the dismiss listener is
                // set again on every show, so each dismissal re-runs refreshRetainFloat.
                if(retainDialog == null){
                    retainDialog = new RetainDialog(context);//这里才把变量赋值
                }
                retainDialog.showWithData(productRetainBean, true);
                retainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try{
                            refreshRetainFloat();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                //判断是否有浮窗，正在展示如果有则删除
                UtilsUser.hideFloat(bindingView.customerServiceView, countTimer);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs on the main thread because it touches views: the float is recomputed from the stored
     * offer, then any existing dialog is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event){
        try{
            //立即刷新状态
            refreshRetainFloat();
            if(retainDialog != null){
                retainDialog.closeDialog();
            }
        }catch (Exception e){
            UtilsLog.e("zhc", "Exception ： "+e.getMessage());
        }
    }

    //endregion 处理支付逻辑    ===============================================================


    @Override
    protected void onResume() {
        super.onResume();
        try{
            // The refresh runs one second after resume. It is skipped while the retain dialog is
            // showing, because that dialog's dismiss listener refreshes instead.
            bindingView.customerServiceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(UtilsUser.isShowingDialog(retainDialog)){
                        return;
                    }
                    refreshRetainFloat();
                }
            }, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
