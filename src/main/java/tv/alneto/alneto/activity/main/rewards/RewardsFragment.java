/*
 * Drives the rewards screen, which has a seven-column sign-in grid, a list of normal tasks and a
 * claim button. Sign-in data is first painted from a local cache and then fetched from the server,
 * and every result passes through bindSignInData, which redraws the views and writes the cache
 * back. Tapping a task opens a dialog, an outside link or a rewarded ad, and the task is then
 * reported with its status plus one through reportTaskStatus, whose success starts a fresh fetch.
 * Rewarded ads share requestForm, taskType and currentItem so that a reload can replay the same
 * request, and a handler timeout reloads the ad if the loading dialog stays up too long. Event bus
 * events for login, unlock, top-up and game success refresh the data.
 */
package tv.alneto.alneto.activity.main.rewards;

import app.dialog.ScoreDialog;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog2.ClickToDismissDialog;
import app.dialog2.TimedMessageDialog;
import app.dialog2.CloseableDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import adcallback.AdShowCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adloading.LoadingDialog;
import adloading.RewardAdHelper;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.game.GameActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.sign.SignMultiAdapter;
import tv.alneto.alneto.activity.main.rewards.task.SignTaskMultiAdapter;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsNotifications;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.SignInBean;
import tv.alneto.alneto.bean.SignTaskSuccessBean;
import tv.alneto.alneto.bean.TaskCompleteBean;
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.event.EventGameSuccess;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventUnLockSuccess;
import tv.alneto.alneto.databinding.FragmentRewardsBinding;
import tv.alneto.alneto.db.UtilsEvent;

import admanager.AdConfig;
import admanager.RewardAdManager;

import emaildialog.EmailBindDialog;
import tv.alneto.alneto.R;

/**
 * 任务
 */
public class RewardsFragment extends BaseFragment<MainViewModel, FragmentRewardsBinding> implements View.OnClickListener {
    /**
     * Shown once an ad has started showing. onAdLoadTimeout checks whether it is still visible to
     * decide that loading stalled.
     */
    LoadingDialog loadingDialog;
    /**
     * Task of the pending ad request, or null for the sign-in bonus ad. It is kept so loadRewardAd
     * can call showRewardAd again with the same arguments.
     */
    SignInBean.SignInItemBean currentItem;
    EmailBindDialog bindEmailDialog;
    ClickToDismissDialog infoDialog;
    /**
     * Backing list of the task adapter. Click positions index into it, and ad dismissal removes an
     * item from it once all of that item's runs are used.
     */
    List<SignInBean.SignInItemBean> normalTasks = new ArrayList<>();
    SignTaskMultiAdapter taskAdapter;
    ScoreDialog rateAppDialog;
    SignInBean signInData;
    SignMultiAdapter signAdapter;
    /**
     * Set when the user earns the current ad's reward. It is consumed on dismissal so that exactly
     * one refetch follows a rewarded view.
     */
    boolean adRewarded = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It is used here only to post and cancel the ad timeout.
     */
    private final Handler handler = new Handler();
    CloseableDialog signRewardDialog;
    RewardAdHelper rewardAdHelper;
    /**
     * Extra bonus offered for watching an ad after today's sign-in. It is zero when the user has
     * not signed in today or when no ad bonus is offered, and it decides whether the claim button
     * signs in or shows an ad.
     */
    long adBonus = 0L;
    /**
     * Pending timeout runnable. It is non-null while a timeout is scheduled and is cleared by
     * cancelAdTimeout.
     */
    private Runnable adTimeoutTask;
    private void trackRewardsPage() {
        UtilsEvent.addEventAppViewScreen("RewardsPage", "任务页");
    }
    /**
     * Frees the helper's loaded ad. Exceptions are printed and swallowed so that ad callbacks do
     * not propagate them.
     */
    private void releaseRewardAd() {
        try {
            if (rewardAdHelper != null) {
                rewardAdHelper.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Schedules onAdLoadTimeout after AdConfig.timeout milliseconds. showRewardAd cancels the
     * earlier runnable before calling this, so only one timeout is pending at a time.
     */
    private void startAdTimeout() {
        UtilsLog.d("TAG_AD", "开启上一个广告加载超时倒计时");
        adTimeoutTask = this::onAdLoadTimeout;
        handler.postDelayed(adTimeoutTask, AdConfig.timeout);
    }
    /**
     * Loads the user's sign-in and task data, with the flag passed straight to loadUserTask. Only
     * a successful result is bound; a failure leaves the current views unchanged.
     */
    private void fetchSignInInfo(boolean refresh) {
        viewModel.loadUserTask(getActivity(), refresh, new CusObserver<BaseResultBean>() {

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    bindSignInData((SignInBean) baseResultBean.data);
                }
            }
        });
    }
    /**
     * Set when the push task sends the user off to enable notifications. onResume then checks the
     * notification state and reports pendingTaskId with pendingStatus plus one.
     */
    boolean awaitingNotificationReturn = false;
    String pendingTaskId = "";
    int pendingStatus = 0;
    /**
     * Last ad request form, and its type in the field below (2 for the sign-in bonus, 3 for a task
     * ad). Both are kept so that a reload can replay the show.
     */
    BaseForm requestForm;
    int taskType;

    @Override
    public int setContent() {
        return R.layout.fragment_rewards;
    }

    public static RewardsFragment newInstance() {
        RewardsFragment rewardsFragment = new RewardsFragment();
        return rewardsFragment;
    }

    /**
     * The isRegistered check stops a repeated call from registering twice, which EventBus rejects
     * with an exception. Views are built before refreshData because binding data writes into the
     * adapters.
     */
    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        refreshData(false);
    }

    private void initLists() {
        initSignGrid();
        initTaskList();
    }

    private void initSignGrid() {
        // Seven columns per row. Nested scrolling is turned off so the grid moves with its
        // scrolling parent instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false);
        bindingView.signRecyclerView.setLayoutManager(layoutManager);
        bindingView.signRecyclerView.setNestedScrollingEnabled(false);
        bindingView.signRecyclerView.setHasFixedSize(true);
        bindingView.signRecyclerView.setFocusable(false);
        signAdapter = new SignMultiAdapter(getActivity());
        bindingView.signRecyclerView.setAdapter(signAdapter);
    }

    private void initTaskList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        bindingView.taskRecyclerView.setLayoutManager(layoutManager);
        bindingView.taskRecyclerView.setNestedScrollingEnabled(false);
        bindingView.taskRecyclerView.setHasFixedSize(true);
        bindingView.taskRecyclerView.setFocusable(false);
        taskAdapter = new SignTaskMultiAdapter(getActivity());
        bindingView.taskRecyclerView.setAdapter(taskAdapter);
        // Load-more is switched off because the whole task list arrives in one fetch.
        taskAdapter.getLoadMoreModule().setAutoLoadMore(false);
        taskAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A repeated tap within the anti-shake window is dropped.
                    if (UtilsAntiShake.check("rewards task")) {
                        return;
                    }
                    // The position indexes normalTasks, which is the same list the adapter was
                    // given.
                    SignInBean.SignInItemBean signInItemBean = normalTasks.get(position);
                    int status = signInItemBean.status;
                    // Status 0 is the not-started state. The action depends on the task type, and
                    // the report is sent either at once or from that action's callback.
                    if (status == 0) {
                        switch (signInItemBean.type){
                            case 2:// 开启推送
                                // The task is remembered so onResume can report it once the user
                                // comes back with notifications on; if they are already on, it is
                                // reported here.
                                awaitingNotificationReturn = true;
                                pendingTaskId = signInItemBean.taskId;
                                pendingStatus = status;
                                boolean enable = UtilsNotifications.isNotificationEnabled();
                                if (enable){
                                    reportTaskStatus(pendingStatus + 1, pendingTaskId);
                                }else {
                                    UtilsNotifications.openPush(getActivity());
                                }
                                break;
                            case 3:// 游客登录账号
                                // Only guest accounts are sent to the login page, and a click
                                // event naming this page is logged; for other login types the tap
                                // does nothing.
                                if("Guest".equals(UtilsUser.getUserInfo().loginType)){
                                    // 跳转到登录页
                                    UtilsLogin.toLogin(getActivity());
                                    Map<String, Object> paramsJson = new HashMap<>();
                                    paramsJson.put("page_name", "RewardsPage");
                                    UtilsEvent.event(UtilsEvent.profile_login_click,UtilsEvent.profile_login_click_cn,paramsJson);
                                }
                                break;
                            case 4:// 应用内评分
                                rateApp(status, signInItemBean);
                                break;
                            case 5:
                                // Types 5 to 7 open the task's jumpUrl with ACTION_VIEW and report
                                // status 1 straight away, whatever the user then does there.
                                Intent intent0 = new Intent(Intent.ACTION_VIEW,Uri.parse(signInItemBean.jumpUrl));
                                startActivity(intent0);
                                reportTaskStatus(status + 1, signInItemBean.taskId);
                                break;
                            case 6:
                                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(signInItemBean.jumpUrl));
                                startActivity(intent);
                                reportTaskStatus(status + 1, signInItemBean.taskId);
                                break;
                            case 7:
                                Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse(signInItemBean.jumpUrl));
                                startActivity(intent2);
                                reportTaskStatus(status + 1, signInItemBean.taskId);
                                break;
                            case 8:// 绑定邮箱
                                bindEmail(status, signInItemBean.taskId);
                                break;
                            default:
                                break;
                        }
                    }
                    // Ad tasks are handled for any status. While needShowTime is set, the tap does
                    // nothing.
                    if (signInItemBean.type == 9) {// 看广告
                        if (signInItemBean.needShowTime) {
                            return;
                        }
                        showTaskAd(signInItemBean);
                    }
                    // 刚领取的任务调用完成接口
                    if (status == 1) {
                        // status still holds the value read before the switch, so a task just
                        // reported from status 0 is not reported again here. A status of 1 becomes
                        // 2, which claims the reward.
                        reportTaskStatus(status + 1, signInItemBean.taskId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inside MainActivity the back view is hidden; in any other host it is shown and finishes that
     * activity when tapped.
     */
    private void initViews() {
        if(getActivity() instanceof MainActivity){
            bindingView.backView.setVisibility(View.GONE); //返回键
        }else {
            bindingView.backView.setVisibility(View.VISIBLE);
            bindingView.backView.setOnClickListener(this);
        }
        bindingView.infoView.setOnClickListener(this); // info
        bindingView.claimButton.setOnClickListener(this); // Claim
        bindingView.gameButton.setOnClickListener(this);  // GO游戏
        initLists();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on the same view within the anti-shake window are ignored.
        if(UtilsAntiShake.check(v.getId())){
            return;
        }
        if (id == R.id.backImageView) {  // 返回键
            getActivity().finish();
        } else if (id == R.id.rewards_info) {   // info
            showInfoDialog();
        } else if (id == R.id.rewards_claim) {   // Claim
            // adBonus is positive only after today's sign-in when an ad bonus is offered, so the
            // same button either signs in or plays the bonus ad.
            if (adBonus > 0) {
                // 观看广告可再领取
                showSignInAd();
            } else {
                // 调用签到接口
                claimSignIn();
            }
        } else if (id == R.id.btn_game) {   // GO游戏
            GameActivity.launch(getActivity());
        }
    }

    /**
     * *****************************************广告相关操作*********************************
     */

    private void showSignInAd() {
        // Without loaded sign-in data there is no sign-in task id to send, so nothing happens. A
        // new form is built each time because showRewardAd adds its parameters to the form it
        // receives.
        if (null == signInData) {
            return;
        }
        requestForm = new BaseForm();
        requestForm.addParam("taskId", signInData.signInTaskId);
        taskType = 2;
        currentItem = null;
        showRewardAd(requestForm, 2, null);
    }

    /**
     * Keeps the item as currentItem so the dismissal handler can update its completion count. The
     * form carries the item's task id with type 3.
     */
    private void showTaskAd(SignInBean.SignInItemBean item) {
        if (null == item) {
            return;
        }
        requestForm = new BaseForm();
        requestForm.addParam("taskId", item.taskId);
        taskType = 3;
        currentItem = item;
        showRewardAd(requestForm, 3, item);
    }

    /**
     * Retry path for load failures and timeouts. The helper is created once and reused, and when
     * its ad is ready, showRewardAd runs again with the saved requestForm, taskType and
     * currentItem.
     */
    private void loadRewardAd() {
        try {
            if (rewardAdHelper == null) {
                rewardAdHelper = new RewardAdHelper(getActivity());
            }
            rewardAdHelper.load(new RewardAdHelper.Listener() {
                @Override
                public void onReadyToShow() {
                    showRewardAd(requestForm, taskType, currentItem);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created on first use and reused after that. Exceptions are printed instead of
     * thrown, which matters because ad callbacks call this method.
     */
    private void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created on first use and reused. Its callback reports the task only after the
     * server accepts the address.
     */
    private void bindEmail(int status, String taskId) {
        if (bindEmailDialog == null) {
            bindEmailDialog = new EmailBindDialog(getActivity(), new EmailBindCallback(this, status, taskId));
        }
        bindEmailDialog.showDialog();
    }

    /**
     * A score of 4 or more opens the app's store listing, and any score reports the task with
     * status plus one. The dialog is built once and reset on each show.
     */
    private void rateApp(int status, SignInBean.SignInItemBean value) {
        if (null == value) {
            return;
        }
        if (rateAppDialog == null) {
            rateAppDialog = new ScoreDialog(getActivity(), new ScoreDialog.ScoreListener() {
                @Override
                public void onScoreSelected(int score) {
                    try {
                        if (score >= 4) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tv.alneto.alneto"));
                            startActivity(intent);
                        }
                        reportTaskStatus(status + 1, value.taskId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
        rateAppDialog.resetAndShow();
    }

    TimedMessageDialog pointsDialog;

    /**
     * The info dialog is created on first use and reused.
     */
    private void showInfoDialog() {
        if (infoDialog == null) {
            infoDialog = new ClickToDismissDialog(getActivity());
        }
        infoDialog.display();
    }


    /**
     * Shows "+bonus" for the sign-in just made. When adSignInBonus is positive, the tip offers
     * that amount and confirming starts the sign-in ad; for example, bonus 10 and adSignInBonus 5
     * show "+10" and a confirm that opens the ad.
     */
    private void showBonusDialog(int bonus, long adSignInBonus) {
        if (signRewardDialog == null) {
            signRewardDialog = new CloseableDialog(getActivity());
        }
        String thisTimeDes = "+" + bonus;
        String tip = getResources().getString(R.string.str_check_in_success_tips1);
        String tipDes = getResources().getString(R.string.str_check_in_success_tips2);
        if (adSignInBonus > 0) {
            // 看广告,可再领取
            tipDes = getResources().getString(R.string.str_ad_watch_bonus, adSignInBonus + "");
        }
        signRewardDialog.setContent(thisTimeDes, tip, false, tipDes, new CloseableDialog.CloseableListener() {

            @Override
            public void onConfirm() {
                if (adSignInBonus > 0) {
                    showSignInAd();
                }
            }
        });
    }


    /**
     * Shows "+bonus" with a fixed caption. It is called only after a task is claimed with status
     * 2.
     */
    private void showPointsDialog(int bonus) {
        if (pointsDialog == null) {
            pointsDialog = new TimedMessageDialog(getActivity());
        }
        String thisTimeDes = "+" + bonus;
        String tip = getString(R.string.zeng_bi);
        pointsDialog.showMessage(thisTimeDes, tip);
    }

    /**
     * On success, reloads cached and server data so the claim button changes state, then shows the
     * bonus and ad bonus from the reply.
     */
    private void claimSignIn() {
        viewModel.signIn2(getActivity(), new CusObserver<BaseResultBean>() {

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    RewardsFragment.this.refreshData(false);
                    showBonusDialog(((SignTaskSuccessBean) baseResultBean.data).bonus, ((SignTaskSuccessBean) baseResultBean.data).adSignInBonus);
                }
            }
        });
    }

    /**
     * Removes the pending timeout so it cannot fire for a request that has already been replaced.
     */
    private void cancelAdTimeout() {
        try {
            if (adTimeoutTask != null) {
                UtilsLog.d("TAG_AD", "取消上一个广告加载超时倒计时");
                handler.removeCallbacks(adTimeoutTask);
                adTimeoutTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the task's new status. On success it refetches the task list, and when the new status
     * is 2 it shows the points from the reply; callers pass the current status plus one, so 0
     * becomes 1 and 1 becomes 2.
     */
    private void reportTaskStatus(int status, String taskId) {
        try {
            BaseForm form = new BaseForm();
            form.addParam("status", status);
            form.addParam("taskId", taskId);
            viewModel.completeTask(getActivity(), form.toJson(), new CusObserver<BaseResultBean>() {

                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        RewardsFragment.this.fetchSignInInfo(true);
                        if (2 == status) {//确认领取
                            showPointsDialog(((TaskCompleteBean) baseResultBean.data).bonus);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level entry point that lets EmailBindObserver reach the private reportTaskStatus.
     */
    static void callReportTaskStatus(RewardsFragment fragment, int status, String taskId) {
        fragment.reportTaskStatus(status, taskId);
    }

    /**
     * Asks RewardAdManager for an ad, using the form filled with user, device, time zone, app
     * version and language details. The anti-shake check drops a repeated call, the old timeout is
     * cancelled before the request, and a new timeout starts after it.
     */
    private void showRewardAd(BaseForm form, int type, SignInBean.SignInItemBean item) {
        try {
            if (UtilsAntiShake.check("showAD " + className)) {
                return;
            }
            cancelAdTimeout();
            form.addParam("type", type);
            form.addParam("userId", UtilsUser.getUserInfo().id + "");
            form.addParam("deviceId", UtilsCommon.getDeviceId());
            form.addParam("os", "Android");
            form.addParam("timezone", UtilsCommon.getTimeZone());
            form.addParam("appVersion", "2.3.6");
            form.addParam("language", UtilsCommon.getAppLanguage());
            // Cleared so that a reward from an earlier ad cannot count for this one.
            adRewarded = false;
            // 显示
            RewardAdManager.getInstance().show(getActivity(), form.toJson(), new AdShowCallback() {

                // After a load failure the helper loads a new ad, and it shows that ad once it is
                // ready.
                @Override
                public void onLoadFailed() {
                    hideLoadingDialog();
                    loadRewardAd();
                }

                @Override
                public void onShowFailed() {
                    hideLoadingDialog();
                    releaseRewardAd();
                }

                @Override
                public void onShowStarted() {
                    // The loading dialog stays up until the reward, a show failure or dismissal.
                    // If it is still showing when the timeout fires, the load is treated as
                    // stalled.
                    releaseRewardAd();
                    showLoadingDialog();
                }
            }, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    adRewarded = true;
                    hideLoadingDialog();
                    releaseRewardAd();
                }
            }, new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    hideLoadingDialog();
                    releaseRewardAd();
                    // Each dismissal of a task ad counts as one completion. For example, with
                    // totalCount 3 a completedCount of 1 becomes 2 and 3 - 2 = 1 > 0, so a time
                    // 120000 ms ahead is stored for this user; at 3 of 3 the item is removed.
                    if (type == 3) {
                        if (item != null) {
                            // 修改完成次数，重置倒计时
                            item.completedCount++;
                            if (item.totalCount - item.completedCount > 0) {
                                MmkvUtils.encode("KEY_AD_TASK_TIME" + UtilsUser.getUserInfo().uid, System.currentTimeMillis() + 120000L);
                            } else {
                                normalTasks.remove(item);
                            }
                        }
                        taskAdapter.setList(normalTasks);
                    }
                    // Only a rewarded view triggers a refetch, and clearing the flag makes it fire
                    // once.
                    if (adRewarded) {
                        adRewarded = false;
                        RewardsFragment.this.fetchSignInInfo(false);
                    }
                }
            });
            startAdTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only if the loading dialog is still visible. It sets the manager's timedOut flag, hides
     * the dialog and loads a fresh ad through the helper.
     */
    private void onAdLoadTimeout() {
        try {
            UtilsLog.d("TAG_AD", "广告加载超时");
            if (null != loadingDialog && loadingDialog.isShowing()) {
                UtilsLog.d("TAG_AD", "广告加载超时处理");
                RewardAdManager.getInstance().timedOut = true;
                hideLoadingDialog();
                loadRewardAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the last known bonus, or "0" when none is set, and the cached sign-in data before the
     * network reply arrives. Nothing more is bound when the cache is empty.
     */
    private void showCachedInfo() {
        try {
            String bonus = UtilsApp.isNotNullString(UtilsApp.userBonusAPP) ? UtilsApp.userBonusAPP : "0";
            bindingView.bonusText.setText(bonus);
            // 显示缓存数据
            SignInBean cacheSignInBean = UtilsCache.getCache("KEY_CACHE_REWARDS_FRAGMENT2.3.6", SignInBean.class);
            if (null == cacheSignInBean) {
                return;
            }
            bindSignInData(cacheSignInBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is painted first and the server result then overwrites it through bindSignInData.
     */
    private void refreshData(boolean showLoading) {
        try {
            showCachedInfo();
            fetchSignInInfo(showLoading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login, top-up and game success refresh both the cache and server data, while unlock only
     * refetches; all of these run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {    //登录成功事件
        refreshData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUnLockSuccess event) {    //解锁成功事件
        fetchSignInInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {    //gg支付充值成功事件
        refreshData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGameSuccess event) {    //游戏成功事件
        refreshData(false);
    }

    /**
     * Unregisters to match the registration in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each time the fragment is shown again, the data is refreshed and a page view is logged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData(false);
            trackRewardsPage();
        }
    }

    /**
     * True when the app's current activity reference holds a RewardsActivity. Any exception, such
     * as an unset reference, yields false.
     */
    public static boolean isRewardsActivityShowing() {
        try {
            if (RootAPP.currentActivityRef.get() instanceof RewardsActivity) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            UtilsLog.d("devlog",className+":onResume ");
            // The task is reported and the flag cleared only once notifications are on; otherwise
            // the flag stays set and the check repeats on the next resume.
            if (awaitingNotificationReturn) {
                boolean enable = UtilsNotifications.isNotificationEnabled();
                if (enable){
                    awaitingNotificationReturn = false;
                    reportTaskStatus(pendingStatus + 1, pendingTaskId);
                    UtilsApp.updateUserSetting();
                }
            }
            if(isRewardsActivityShowing()){
                trackRewardsPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the fresh bonus into the cached user page for this uid so that readers of that cache
     * see the same balance. Nothing is written when no cache or wallet is stored.
     */
    private void updateCachedUserBonus(SignInBean signInBean) {
        try {
            UserPageBean cacheUserPageBean = UtilsCache.getCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, UserPageBean.class);
            if (null != cacheUserPageBean && null != cacheUserPageBean.userWalletResp) {
                cacheUserPageBean.userWalletResp.bonus = signInBean.userBonus + "";
                // 更新用户缓存数据
                UtilsCache.setCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, cacheUserPageBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The one place where sign-in data reaches the views. It stores signInData, updates the bonus
     * text, the shared bonus and the user cache, sets the claim button and lists, and saves the
     * bean for showCachedInfo.
     */
    private void bindSignInData(SignInBean signInBean) {
        signInData = signInBean;
        bindingView.bonusText.setText(signInBean.userBonus + "");
        UtilsApp.userBonusAPP = signInBean.userBonus + "";
        updateCachedUserBonus(signInBean);
        // The claim button has three states: not signed in gives an enabled sign-in; signed in
        // with adSignInBonus above 0 gives an enabled ad offer showing that amount; signed in with
        // no ad bonus gives a disabled button.
        if (signInBean.todaySignInFlag) {
            // 已签到
            adBonus = signInBean.adSignInBonus;
            if (adBonus > 0) {
                bindingView.claimButton.setEnabled(true);
                bindingView.claimButton.setText(getString(R.string.str_ad_watch_bonus, adBonus + ""));
            } else {
                bindingView.claimButton.setEnabled(false);
                bindingView.claimButton.setText(getString(R.string.str_check_in));
            }
        } else {
            // 未签到
            adBonus = 0L;
            bindingView.claimButton.setEnabled(true);
            bindingView.claimButton.setText(getString(R.string.str_check_in));
        }
        // Spaces pad the day count. That middle span is bold and tinted, and the text around it is
        // white.
        String days = " " + signInBean.signInDays + " ";
        bindingView.signDaysText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = SpannableStringUtils.getBuilder(getString(R.string.str_rewards_signed_days1))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .append(days)
                .setBold()
                .setForegroundColor(Color.parseColor("#FFB7BB"))
                .append(getString(R.string.str_rewards_signed_days2))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .create();
        bindingView.signDaysText.setText(stringBuilder);
        // 设置签到数据
        signAdapter.setList(signInBean.signInTask);
        // 设置每日任务数据
        if (UtilsApp.isListNotNull(signInBean.normalTask)) {
            // normalTasks is refilled in place rather than replaced because the click handler and
            // ad callbacks read this same list. An empty or missing task list hides the task
            // section instead.
            normalTasks.clear();
            normalTasks.addAll(signInBean.normalTask);
            taskAdapter.setList(normalTasks);
            bindingView.taskLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.taskLayout.setVisibility(View.GONE);
        }
        // 缓存签到任务数据
        UtilsCache.setCache("KEY_CACHE_REWARDS_FRAGMENT2.3.6", signInBean);
    }
}
