/*
 * A lucky-draw wheel screen. loadGameInfo asks MainViewModel for the draw state, then sets canDraw
 * and adChance and either shows the remaining chances or starts a ComTimeCount countdown to the
 * next draw. A tap on the start button either spins luckyView and calls requestDraw, or, when
 * adChance is set, runs the reward-ad flow in showRewardAd. The ad flow switches between a
 * rewarded-ad loading dialog and an interstitial retry dialog, and a Handler-posted timeout
 * watches it. A finished draw, a failed draw and a dismissed ad all call loadGameInfo(false), so
 * the flags and texts are rebuilt from the server's answer.
 */
package tv.alneto.alneto.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.dialog2.SingleButtonDialog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import addialogs.InterstitialAdHelper;
import addialogs.RewardedAdHelper;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.GameBean;
import tv.alneto.alneto.bean.GameInfoBean;
import tv.alneto.alneto.bean.event.EventGameSuccess;
import tv.alneto.alneto.databinding.ActivityGameBinding;
import tv.alneto.alneto.view.ComTimeCount;

import ads.AdConfig;
import ads.AdManager;

import adcallbacks.AdListener;

public class GameActivity extends BaseActivity<MainViewModel, ActivityGameBinding> implements View.OnClickListener {
    /**
     * Created lazily by showInterstitialAd and reused after that; its confirm button starts a new
     * showRewardAd attempt.
     */
    InterstitialAdHelper interstitialAd;
    /**
     * Created lazily by showRewardedAd; onAdTimeout checks isShowing on it to tell whether an ad
     * load is still pending.
     */
    RewardedAdHelper rewardedAd;
    /**
     * True only when the server reports a cooldown (nextDrawSecond > 0) together with
     * adChanceCount > 0; a start tap then goes to the ad flow instead of drawing. loadGameInfo and
     * the countdown's onFinish both clear it.
     */
    boolean adChance = false;
    /**
     * Copied from data.adReduceMin and used only in the start-draw text while adChance is true.
     */
    int adReduceMin = 0;
    /**
     * The running countdown; loadGameInfo cancels it before starting another, so two timers never
     * write to the same text views.
     */
    ComTimeCount timeCount;
    /**
     * Cleared at the start of every load and set only on a successful response; a start tap while
     * it is false triggers a reload instead of a draw.
     */
    boolean canDraw = false;
    /**
     * Created once and reused for every prize shown.
     */
    SingleButtonDialog bonusDialog;

    /**
     * Built with no explicit looper, so it uses the looper of the thread that constructs the
     * activity, and the timeout runs there.
     */
    private final Handler handler = new Handler();

    /**
     * The pending timeout, kept so that cancelAdTimeout can remove it; null when nothing is
     * pending.
     */
    private Runnable adTimeoutTask;

    /**
     * Set by the reward callback and read on dismissal, so the completion toast appears once per
     * earned reward; it is reset before each load request.
     */
    boolean rewardEarned = false;

    /**
     * Exceptions are swallowed so that closing a dialog from an ad callback cannot crash the
     * screen.
     */
    private void dismissInterstitialAd() {
        try {
            if (interstitialAd != null) interstitialAd.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissRewardedAd() {
        try {
            if (rewardedAd != null) rewardedAd.closeDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts onAdTimeout after AdConfig.adLoadTimeout milliseconds. showRewardAd calls
     * cancelAdTimeout first, so the field holds the only pending task.
     */
    private void startAdTimeout() {
        UtilsLog.d("TAG_AD", "开启上一个广告加载超时倒计时");
        adTimeoutTask = () -> {
            onAdTimeout();
        };
        handler.postDelayed(adTimeoutTask, AdConfig.adLoadTimeout);
    }

    /**
     * On success it posts EventGameSuccess, finds the prize's drawId among luckyView.titles and
     * stops the wheel on that slot. The completion callback reloads the state and then shows the
     * prize dialog. Both error paths hand off to stopDrawAfterFailure.
     */
    private void requestDraw() {
        viewModel.drawLottery(this, new CusObserver<BaseResultBean<GameBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopDrawAfterFailure();
            }

            @Override
            public void onNext(BaseResultBean<GameBean> resultBean) {
                if (resultBean.isSuccess()) {
                    // Posted as soon as the server confirms the draw, before the spin animation
                    // ends.
                    EventBus.getDefault().post(new EventGameSuccess());
                    GameBean prize = resultBean.data;
                    List<GameBean> titles = bindingView.luckyView.titles;
                    for (int i = 0; i < titles.size(); i++) {
                        if (TextUtils.equals(prize.drawId, titles.get(i).drawId)) {
                            UtilsLog.d("抽奖结果 ： " + prize);
                            // sTop takes a one-based slot, so a match at list position 2 stops on
                            // slot 3.
                            bindingView.luckyView.sTop(i + 1, () -> {
                                try {
                                    // The reload runs before the dialog, so the chance counter
                                    // behind the dialog is already refreshed.
                                    loadGameInfo(false);
                                    showPrizeDialog(prize);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            break;
                        }
                    }
                } else {
                    stopDrawAfterFailure();
                }
            }
        });
    }

    /**
     * Stops the spinning wheel on slot 1 and reloads the state. It is used for network errors and
     * for unsuccessful responses alike.
     */
    private void stopDrawAfterFailure() {
        try {
            bindingView.luckyView.sTop(1, () -> loadGameInfo(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading view is shown only when first is true, but onComplete hides it on every call.
     * Both flags are cleared before the request, so a tap made during loading leads to another
     * reload rather than a draw.
     */
    private void loadGameInfo(boolean first) {
        if (first) bindingView.loadingView.setVisibility(View.VISIBLE);
        adChance = false;
        canDraw = false;
        viewModel.loadLuckyDraw(this, new CusObserver<BaseResultBean<GameInfoBean>>() {

            @Override
            public void onComplete() {
                super.onComplete();
                bindingView.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(BaseResultBean<GameInfoBean> resultBean) {
                if (resultBean.isSuccess()) {
                    canDraw = true;
                    bindingView.titleText.setText(getString(R.string.str_lp_title));
                    bindingView.drawInfoView.setVisibility(View.VISIBLE);
                    bindingView.drawTipView.setVisibility(View.VISIBLE);
                    GameInfoBean data = resultBean.data;
                    // Stops the previous countdown before this response decides whether a new one
                    // is needed.
                    if (timeCount != null) timeCount.cancel();
                    if (data.chancesLeftCount > 0) {
                        bindingView.startDrawView.setVisibility(View.VISIBLE);
                        bindingView.noChanceView.setVisibility(View.GONE);
                        // Seconds become milliseconds, e.g. 90 becomes 90000. A positive value
                        // means a cooldown, so the countdown starts; zero or less means a draw is
                        // available now and the button is selected.
                        long millisecond = data.nextDrawSecond * 1000L;
                        if (millisecond > 0) {
                            // adChance is decided only in the cooldown branch; otherwise it stays
                            // false from the start of the load.
                            adChance = data.adChanceCount > 0;
                            adReduceMin = data.adReduceMin;
                            startCountDown(millisecond, data.chancesLeftCount);
                        } else {
                            bindingView.startDrawText.setText(getString(R.string.str_start_draw_0));
                            bindingView.chanceText.setText(getString(R.string.str_start_draw_1, data.chancesLeftCount));
                            bindingView.startDrawView.setSelected(true);
                        }
                    } else {
                        bindingView.startDrawView.setVisibility(View.GONE);
                        bindingView.noChanceView.setVisibility(View.VISIBLE);
                    }
                    // The wheel's prizes are replaced only when exactly six arrive; any other list
                    // keeps the previous data.
                    if (UtilsApp.isListNotNull(data.drawPrizeResp) && data.drawPrizeResp.size() == 6) {
                        bindingView.luckyView.setData(resultBean.data.drawPrizeResp);
                    }
                }
            }
        });
    }

    private void handleIntent(Intent intent) {
    }

    //广告加载超时
    private void onAdTimeout() {
        // The load dialog still being on screen when the timer fires means no ad has shown or
        // failed yet. In that case AdManager is flagged, the dialog closes and the interstitial
        // retry dialog appears. If the dialog has already closed, nothing happens.
        try {
            UtilsLog.d("TAG_AD", "广告加载超时");
            if (rewardedAd != null && rewardedAd.isShowing()) {
                UtilsLog.d("TAG_AD", "广告加载超时处理");
                AdManager.getInstance().adTimedOut = true;
                dismissRewardedAd();
                showInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pending timeout and nulls the field, so repeated calls do nothing.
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
     * A repeated call within the anti-shake window, keyed by class name, returns at once. The
     * request form is built and rewardEarned reset, then AdManager loads the ad. The timeout is
     * started only after the load request is made.
     */
    private void showRewardAd() {
        try {
            if (UtilsAntiShake.check("showAD " + className)) {
                return;
            }
            cancelAdTimeout();
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("type", 4);
            baseForm.addParam("userId", "" + UtilsUser.getUserInfo().id);
            baseForm.addParam("deviceId", UtilsCommon.getDeviceId());
            baseForm.addParam("os", "Android");
            baseForm.addParam("timezone", UtilsCommon.getTimeZone());
            baseForm.addParam("appVersion", "2.3.6");
            baseForm.addParam("language", UtilsCommon.getAppLanguage());
            rewardEarned = false;
            AdManager.getInstance().loadRewardAd(this, baseForm.toJson(), new AdListener() {
                @Override
                public void onLoadFailed() {
                    // A load failure swaps the loading dialog for the interstitial dialog, whose
                    // confirm retries from the top.
                    dismissRewardedAd();
                    showInterstitialAd();
                }

                @Override
                public void onShown() {
                    // Once the ad is on screen, neither helper dialog is needed.
                    dismissRewardedAd();
                    dismissInterstitialAd();
                }

                @Override
                public void onLoading() {
                    // While loading, the rewarded loading dialog replaces any interstitial retry
                    // dialog.
                    dismissInterstitialAd();
                    showRewardedAd();
                }
            }, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    rewardEarned = true;
                    dismissRewardedAd();
                    dismissInterstitialAd();
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (rewardEarned) {
                        rewardEarned = false;
                        ToastUtils.showCenter(getString(R.string.str_complete_task));
                    }
                    dismissRewardedAd();
                    dismissInterstitialAd();
                    loadGameInfo(false);
                }
            });
            startAdTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInterstitialAd() {
        try {
            // Confirming the dialog calls showRewardAd again, so timeout, retry and load can
            // repeat until an ad shows.
            if (interstitialAd == null) interstitialAd = new InterstitialAdHelper(this);
            interstitialAd.showDialog(new InterstitialAdHelper.Listener() {
                @Override
                public void onConfirm() {
                    showRewardAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRewardedAd() {
        try {
            if (rewardedAd == null) rewardedAd = new RewardedAdHelper(this);
            rewardedAd.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null prize is ignored. The first line shows the bonus with a plus sign, e.g. a bonus of 50
     * gives "+50". Confirm opens VideoListActivity for the prize's seriesId with the source
     * "LuckyDrawPage".
     */
    private void showPrizeDialog(GameBean bean) {
        if (bean == null) return;

        if (bonusDialog == null) bonusDialog = new SingleButtonDialog(GameActivity.this);
        String seriesId = bean.seriesId;
        String text1 = "+" + bean.bonus;
        String text2 = getResources().getString(R.string.str_bd_primary);
        String text3 = getResources().getString(R.string.str_bd_secondary);
        bonusDialog.setContent(text1, text2, false, "", text3, new SingleButtonDialog.SingleButtonListener() {
            @Override
            public void onConfirm() {
                String source = "LuckyDrawPage";
                VideoListActivity.launch(GameActivity.this, seriesId, source);
            }
        });
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, GameActivity.class);
        activity.startActivity(intent);
    }

    /**
     * In ad mode the title gains a suffix and the button stays selected, so a tap goes to the ad;
     * each tick writes the remaining time into chanceText. In wait mode the remaining time goes
     * into startDrawText and the button is unselected, so a tap opens top-up. The timer ticks
     * every 1000 ms.
     */
    private void startCountDown(long millisecond, int lotteryTimes) {
        try {

            if (adChance) {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.str_lp_title));
                sb.append(getString(R.string.str_lp_title2));
                bindingView.titleText.setText(sb.toString());
            }

            if (adChance) {
                bindingView.startDrawText.setText(getString(R.string.str_start_draw_2, "" + adReduceMin));
                bindingView.chanceText.setText(getString(R.string.str_start_draw_1, lotteryTimes));
                bindingView.startDrawView.setSelected(true);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.str_start_draw_0_time));
                sb.append("(");
                sb.append(UtilsTime.getDateTaskStr2(millisecond));
                sb.append(")");
                bindingView.startDrawText.setText(sb.toString());
                StringBuilder spinAgain = new StringBuilder();
                spinAgain.append(getString(R.string.str_start_draw_1, lotteryTimes));
                bindingView.chanceText.setText(spinAgain.toString());
                bindingView.startDrawView.setSelected(false);
            }

            timeCount = new ComTimeCount(millisecond, 1000, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    // Clearing adChance here makes the next tap draw directly; canDraw is still
                    // true from the load that started this timer.
                    adChance = false;
                    bindingView.startDrawText.setText(getString(R.string.str_start_draw_0));
                    bindingView.startDrawView.setSelected(true);
                }

                @Override
                public synchronized void onTick(long millis) {
                    if (adChance) {
                        StringBuilder spinAgain = new StringBuilder();
                        spinAgain.append(getString(R.string.str_start_draw_1, lotteryTimes));
                        spinAgain.append("(");
                        spinAgain.append(UtilsTime.getDateTaskStr2(millis));
                        spinAgain.append(")");
                        bindingView.chanceText.setText(spinAgain.toString());
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(getString(R.string.str_start_draw_0_time));
                        sb.append("(");
                        sb.append(UtilsTime.getDateTaskStr2(millis));
                        sb.append(")");
                        bindingView.startDrawText.setText(sb.toString());
                    }

                }
            });

            timeCount.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes views against a 375-wide design. For a width of 1080, the top height is 1080/375*513 =
     * 1477; the wheel is a 691 square with a 604 top margin; the bottom height is 334. The layout
     * params are edited in place with no requestLayout, so this relies on running before the first
     * layout pass, as init does.
     */
    void adjustLayout() {
        UtilsGlide.loadLocalRes(this, R.drawable.loading, bindingView.loadingView);
        bindingView.startDrawView.setSelected(false);
        float width = UtilsApp.getDisplayWidth(this);

        ViewGroup.LayoutParams params = bindingView.topView.getLayoutParams();
        // 依据设计稿宽 375 等比计算高度像素
        int height = (int) ((width * 1.0f / 375) * 513);
        params.height = height;
        bindingView.topView.getLayoutParams().width = (int) (width * 1.0f);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bindingView.wheelLayout.getLayoutParams();
        params1.width = params1.height = (int) (width * 0.64f);
        params1.topMargin = (int) (width * 0.56f);

        ViewGroup.LayoutParams params2 = bindingView.bottomView.getLayoutParams();

        params2.height = (int) ((width * 1.0f / 375) * 116);
        params2.width = (int) (width * 1.0f);
    }

    /**
     * Order matters: the content view exists before adjustLayout reads its params, and the first
     * load shows the loading view.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_game);
        handleIntent(getIntent());
        adjustLayout();
        loadGameInfo(true);
    }

    @Override
    public void onClick(View v) {
        // Back skips the anti-shake check, so it always works; every other click is throttled per
        // view id.
        int vId = v.getId();
        if (vId == R.id.backImageView) {
            finish();
            return;
        }
        if (UtilsAntiShake.check(v.getId())) {
            return;
        }
        switch (vId) {
            case R.id.iv_store:
                TopUpListActivity.start(this);
                break;
            case R.id.iv_start:
            case R.id.rl_start_draw:
                // A selected button means a draw or ad is available; an unselected one sends the
                // user to top-up.
                if (bindingView.startDrawView.isSelected()) {//startdraw
                    if (canDraw) {
                        if (adChance) {
                            showRewardAd();
                        } else {
                            // Unselecting blocks a second spin until loadGameInfo selects the
                            // button again.
                            bindingView.startDrawView.setSelected(false);
                            //直接抽奖
                            bindingView.luckyView.start();
                            requestDraw();
                        }
                    } else {
                        loadGameInfo(false);
                    }
                } else {//topup now
                    TopUpListActivity.start(this);
                }
                break;
        }
    }
}
