/*
 * Hosts four main tabs in one frame and switches between them by hiding and showing fragments. It
 * also routes incoming intents (a pushed book id, deep links, deferred app links, a starting tab)
 * once a session exists. init builds the tabs and bottom bar, then either handles the launch
 * intent at once or first signs in as a guest and handles it from the login callback. switchTab is
 * the only place currentTab is assigned, and it keeps the window flags, the scroll event and each
 * tab bean's selection flag in step. A retention offer appears as a floating countdown, rebuilt on
 * resume, on dialog dismissal and after a top-up event.
 */
package tv.alneto.alneto.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.applinks.AppLinkData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup.RetainDialog;

import app.chapter.ChapterManager;

import app.billing.BillingManager;

import startup.LaunchManager;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.ai.AIFragment;
import tv.alneto.alneto.activity.main.discover.DiscoverFragment;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.activity.main.novel.NovelFragment;
import tv.alneto.alneto.activity.main.tab.TabMultiAdapter;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.FaceBookSdkManager;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.base.utils.encrypt.UtilsRSA;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.MainTabBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventLoginOutSuccess;
import tv.alneto.alneto.bean.event.EventMainPageScroll;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventSwitchLanguage;
import tv.alneto.alneto.databinding.AppBaseActivityMainBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CustomerServiceView;

public class MainActivity extends BaseActivity<MainViewModel, AppBaseActivityMainBinding> {
    /**
     * Set true in init and cleared by the first onResume, so only the resumes after that one count
     * as warm starts. Being static, it is shared by every instance, including one rebuilt by
     * recreate().
     */
    public static boolean isColdStart;
    public static long lastStartTime = System.currentTimeMillis();
    /**
     * Set by onNewIntent and consumed by the delayed warm-start check in onResume, so that resume
     * skips its own uploadGuiYin call; handleIntent has already dealt with the new intent.
     */
    public static boolean isNewIntent = false;

    /**
     * Index i here must match index i in tabBeans, because switchTab, the tab adapter and the
     * KEY_TAB_NAME extra all address tabs by that shared position.
     */
    public ArrayList fragments = new ArrayList<>();
    private List tabBeans = new ArrayList<>();
    TabMultiAdapter tabAdapter;
    ComTimeCount countdownTimer;
    RetainDialog retainDialog;
    /**
     * -1 means no tab is shown yet. Because the first switchTab call differs from it, that call
     * always runs, and no fragment is hidden for it.
     */
    public int currentTab = -1;
    /**
     * Zero at first, so the first back press on the discover tab is always more than 2000 ms after
     * it and only shows the prompt.
     */
    long lastBackPressTime = 0;

    /**
     * Sends the session length (now minus RootAPP.startTimeMillis) with the app-end event, then
     * resets the start so the next measurement begins from this exit.
     */
    private void reportAppExit() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "首页退出");
            map.put("event_duration", System.currentTimeMillis() - RootAPP.getInstance().startTimeMillis);
            RootAPP.getInstance().startTimeMillis = System.currentTimeMillis();
            UtilsEvent.event(UtilsEvent.AppEnd, UtilsEvent.AppEnd_CN, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: a push book id opens the reader and skips everything else, and a pending
     * language change only returns to tab 0. Otherwise deep links are dispatched, and the tab from
     * KEY_TAB_NAME is selected last.
     */
    private void handleIntent(Intent intent, boolean fromNewIntent) {
        try {
            String bookId = intent.getStringExtra("PUSH_READER_BOOK_ID");
            UtilsLog.d("zhc", "推送FCM bookId : " + bookId);

            if(UtilsApp.isNotNullString(bookId)){
                ChapterManager.getInstance().openBook(this,UtilsApp.getLongByString(bookId),"MessagePush");
                return;
            }

            if(UtilsConstant.isChangeLang){
                UtilsConstant.isChangeLang = false;
                UtilsLog.d("zhc", "切换语言不重新处理 intent");
                switchTab(0);
                return;
            }

            // Only intents that reach deep-link handling refresh the start time; book pushes and
            // language changes return before this line.
            lastStartTime =System.currentTimeMillis();

            boolean isDeepLink = false;
            UtilsLog.d("zhc", className + "initIntent: ");
            Uri targetUrl = intent.getData();

            String intentUrl = "";
            if (targetUrl != null) {
                intentUrl = targetUrl.toString();
                isDeepLink = UtilsApp.disPatchDeepLink(targetUrl, this, fromNewIntent);
            }
            UtilsLog.d("zhc", className + " 是否是 DeepLink: " + isDeepLink);
            UtilsLog.d("zhc", className + "AppLinkData Url: " + intentUrl);

            //开启FaceBook的 DeepLink 监听
            if (!isDeepLink) {
                UtilsApp.uploadGuiYin(null, this, false, fromNewIntent);
                UtilsLog.d("zhc", className + "AppLinkData: fetchDeferredAppLinkData : ");

                UtilsLogin.faceBookSdkManager = FaceBookSdkManager.getInstance(RootAPP.getInstance());

                AppLinkData.fetchDeferredAppLinkData(RootAPP.getInstance(), new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        try {
                            UtilsLog.d("zhc", className + "AppLinkData: onDeferredAppLinkDataFetched : " + appLinkData);

                            if (appLinkData != null) {
                                UtilsLog.d("zhc", className + " 是 facebook appLinkData");
                                UtilsApp.disPatchDeepLink(appLinkData.getTargetUri(), MainActivity.this, fromNewIntent);
                            }
                        } catch (Exception e) {
                            UtilsLog.e(e.getMessage());
                        }
                    }
                });
            }

            // Out-of-range indexes fall back to the discover tab; with four fragments, a
            // KEY_TAB_NAME of 5 gives 5 > 3, so tab 0 is used.
            int defaultTab = intent.getIntExtra("KEY_TAB_NAME", 0);
            if (defaultTab > fragments.size() - 1) {
                defaultTab = 0;
            }
            switchTab(defaultTab);
        } catch (Exception e) {
            UtilsLog.e(e.getMessage());
        }
    }

    /**
     * Rebuilds both lists from scratch so a call after recreate() or a language change never
     * leaves duplicates. Tab titles are read from resources here, so they follow the current
     * locale.
     */
    private void setupTabs() {
        fragments.clear();
        fragments.add(DiscoverFragment.newInstance());
        fragments.add(NovelFragment.newInstance());
        fragments.add(AIFragment.newInstance());
        fragments.add(MineFragment.newInstance());

        tabBeans.clear();
        tabBeans.add(new MainTabBean().setTabName(getResources().getString(R.string.home)).setTabIconResId(R.drawable.ico_tab_tab_discover));
        tabBeans.add(new MainTabBean().setTabName(getResources().getString(R.string.books)).setTabIconResId(R.drawable.ico_tab_tab_novel));
        tabBeans.add(new MainTabBean().setTabName(getResources().getString(R.string.ai)).setTabIconResId(R.drawable.ico_tab_tab_ai));
        tabBeans.add(new MainTabBean().setTabName(getResources().getString(R.string.profile)).setTabIconResId(R.drawable.ico_tab_tab_mine));
    }

    private void setupTabRecycler() {
        // The span count equals the number of fragments, so every tab sits in one row of
        // equal-width cells (four columns for four tabs).
        GridLayoutManager layoutManager = new GridLayoutManager(this,
                fragments.size(), RecyclerView.VERTICAL, false);
        bindingView.rvTab.setLayoutManager(layoutManager);
        bindingView.rvTab.setNestedScrollingEnabled(false);
        bindingView.rvTab.setHasFixedSize(true);
        bindingView.rvTab.setFocusable(false);

        tabAdapter = new TabMultiAdapter();
        bindingView.rvTab.setAdapter(tabAdapter);
        tabAdapter.setList(tabBeans);

        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    UtilsLog.d("zhc", "tab 点击 onItemClick position： " + position);
                    // Position 2 is the AI tab. A chat-entrance event is logged only when arriving
                    // from another tab, with page_name naming the tab the user came from. A
                    // repeated tap on the AI tab logs nothing, and switchTab ignores it.
                    if (position == 2) {
                        if (currentTab != position) {
                            Map<String, Object> params = new HashMap<>();
                            if (currentTab == 0) {
                                params.put("page_name", "DiscoverPage");
                            }
                            if (currentTab == 1) {
                                params.put("page_name", "NovelPage");
                            }
                            if (currentTab == 3) {
                                params.put("page_name", "ProfilePage");
                            }
                            UtilsEvent.event(UtilsEvent.chat_entrance_click, UtilsEvent.chat_entrance_click_cn, params);
                        }
                    }

                    switchTab(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the cached retention offer if one exists and reuses a single dialog instance. The
     * float is hidden while the dialog is open, and the dismiss listener rebuilds the countdown
     * afterwards.
     */
    private void showRetainDialog(Activity context) {
        try {
            ProductRetainBean bean = UtilsUser.getProductRetain();
            UtilsLog.d("zhc", "挽留弹框数据缓存 ： " + bean);
            if (bean != null) {
                if (retainDialog == null) {
                    retainDialog = new RetainDialog(context);
                }
                retainDialog.showWithData(bean, true);
                retainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            updateFloatCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                UtilsUser.hideFloat(bindingView.floatView, countdownTimer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain launch carrying only the starting tab; handleIntent reads the index back and falls
     * back to 0 when it is too large.
     */
    public static void startWithTab(Activity context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("KEY_TAB_NAME", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers holding only a non-activity Context can start the
     * main screen.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("KEY_TAB_NAME", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any flags already on the intent, and no KEY_TAB_NAME extra is put, so
     * handleIntent reads the default tab 0.
     */
    public static void startSingleTop(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs only for a logged-in user. An empty form is posted without a loading indicator, and the
     * response is ignored.
     */
    private void uploadFirebaseToken() {
        if (UtilsLogin.isLogin()) {
            BaseForm baseForm = new BaseForm();

            Observable<BaseResultBean> observable = HttpClient.Builder.getService().updateFirebaseToken(HttpPostJson.getData(baseForm.toJson()));

            HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance().setShowLoading(false), observable, new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean responseBean) {
                }
            });
        }
    }

    /**
     * The book id extra makes handleIntent open that book through ChapterManager and return before
     * deep-link and tab handling.
     */
    public static void start(Activity context, String PUSH_READER_BOOK_ID) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("KEY_TAB_NAME", 0);
        intent.putExtra("PUSH_READER_BOOK_ID", PUSH_READER_BOOK_ID);
        context.startActivity(intent);
    }

    /**
     * Returns null instead of throwing when currentTab is -1 or outside the list (for example
     * after releaseResources cleared it). onKeyDown treats that null as "not on discover".
     */
    public Fragment getCurrentFragment() {
        try {
            Fragment fragment = (Fragment) fragments.get(currentTab);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A fresh temporary key is encrypted with the RSA key and sent as sk. It is stored with
     * UtilsAES.setTemp only after the server accepts the login, so a failed attempt leaves the
     * previous key in place.
     */
    public void guestLogin(CusObserver observer) {
        BaseForm baseForm = new BaseForm();
        String sk = UtilsAES.getTempWithInit();

        baseForm.addParam("sk", UtilsRSA.encryptToBase64(sk, UtilsRSA.temp));

        viewModel.loginAsGuest(this, baseForm.toJson(), new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseResultBean<UserInfo> bean) {
                // The caller's observer is told only on success. After a failed guest login, the
                // callback in init never runs and the launch intent is not handled.
                if (bean.isSuccess()) {
                    UtilsAES.setTemp(sk);

                    UserInfo userInfo = bean.data;
                    UtilsUser.setUserInfo(userInfo);
                    EventBus.getDefault().post(new EventLoginInSuccess());

                    observer.onNext(bean);

                    //AppInstall 首次安装
                    if (UtilsApp.isNullString(MmkvUtils.decodeString("EVENT_IS_FIRST_INSTALL"))) {
                        MmkvUtils.encode("EVENT_IS_FIRST_INSTALL", "EVENT_IS_FIRST_INSTALL");
                        HashMap<String, Object> params = new HashMap<>();
                        UtilsEvent.event(UtilsEvent.AppInstall, UtilsEvent.AppInstall_CN, params);
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("page_name", "DiscoverPage");
                    map.put("login_method", "Guest");
                    UtilsEvent.event(UtilsEvent.login_success, UtilsEvent.login_success_cn, map);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_method", "Guest");
                    map.put("message", className + "Guest guestLogin : code " + bean.code + " msg : " + bean.msg);
                    UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                }
            }
        });
    }

    /**
     * Tabs must be built before the recycler, because the span count and the adapter list both
     * come from them. switchTab(0) then shows discover and leaves currentTab at 0.
     */
    void initMainUi() {
        setupTabs();
        setupTabRecycler();
        switchTab(0);
    }


    /**
     * Called from onDestroy and also before recreate() on a language switch. Clearing the list
     * means later index lookups fail inside their try blocks.
     */
    public void releaseResources() {
        try {
            BillingManager.release();
            fragments.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The early return makes repeated calls for the visible tab free, which handleIntent and
     * onKeyDown rely on when they call switchTab(0).
     */
    public synchronized void switchTab(int tab) {
        try {
            if (currentTab == tab) {
                return;
            }

            // Tab 1 is the reading tab. It alone keeps the screen on, may block screenshots when
            // needSafe is set, and hides novelHiddenView. Every other tab clears both window flags
            // and shows that view.
            if(tab == 1) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (UtilsConstant.needSafe) {
                    //防截屏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }

                bindingView.novelHiddenView.setVisibility(View.GONE);
            }else{
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                bindingView.novelHiddenView.setVisibility(View.VISIBLE);
            }

            UtilsLog.d("zhc", className + "setCurrentItem： " + tab);
            // Tells listeners that only the reading tab allows scrolling; the other tabs get
            // noScroll true.
            if (tab == 1) {
                EventBus.getDefault().post(new EventMainPageScroll().setNoScroll(false));
            } else {
                EventBus.getDefault().post(new EventMainPageScroll().setNoScroll(true));
            }

            //使用 FragmentManager 切换 Fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The bounds check skips hiding on the first call, when currentTab is still -1.
            if (currentTab >= 0 && currentTab < fragments.size()) {
                transaction.hide((Fragment) fragments.get(currentTab));  // 隐藏当前 Fragment
            }
            // 显示目标 Fragment
            if (!((Fragment) fragments.get(tab)).isAdded()) {
                transaction.add(R.id.frameLayout, (Fragment) fragments.get(tab)); // 首次添加
            }
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved, for example when an event arrives while the activity is paused.
            transaction.show((Fragment) fragments.get(tab)).commitAllowingStateLoss();    // 显示目标 Fragment

            // currentTab is updated only after the transaction is committed. If the target index
            // throws above, the catch block leaves the previous tab recorded.
            currentTab = tab;
            if (this.tabBeans != null && tabBeans.size() > 0) {
                for (int i = 0; i < tabBeans.size(); i++) {
                    MainTabBean item = (MainTabBean) tabBeans.get(i);
                    item.isTabSelected = currentTab == i;
                }
                if (tabAdapter != null) {
                    tabAdapter.notifyDataSetChanged();
                }
            }

            // Refreshing purchases is gated by the throttle helper under the "chenkOrder" key with
            // a 3000 ms window, so quick tab switching does not refresh them on every call.
            if (UtilsAntiShake.checkWithTime("chenkOrder", 3000)) {
                BillingManager.refreshPurchases(this, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 有意不调用 super，不保存状态
    }

    /**
     * Shows the float with the remaining time, in milliseconds, already formatted, then replaces
     * countdownTimer with a new timer that updates the label on each tick and hides the float when
     * it finishes.
     */
    public void showCountdown(long countdown) {
        try {
            bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(countdown));
            bindingView.floatView.setVisibility(View.VISIBLE);

            countdownTimer = new ComTimeCount(countdown, 1000, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    bindingView.floatView.setVisibility(View.GONE);
                }

                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(millisUntilFinished));
                }
            });
            countdownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any running timer and hides the float first, then restarts the countdown only while
     * the offer window is still open. This makes it safe to call again on resume, on dismissal and
     * after payment.
     */
    public synchronized void updateFloatCountdown() {
        try {
            long timeStart = UtilsUser.getTimeStartCur();
            ProductRetainBean retainBean = UtilsUser.getProductRetain();

            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            bindingView.floatView.setVisibility(View.GONE);

            if (timeStart > 0 && retainBean != null) {
                // countdown is multiplied by 1000, so it is in seconds. For example, a start 60000
                // ms ago with countdown 300 gives 300000 - 60000 = 240000 ms, a four-minute timer;
                // an expired window gives end <= 0 and the float stays hidden.
                long end = (timeStart + retainBean.countdown * 1000L) - System.currentTimeMillis();

                if (end > 0) {
                    showCountdown(end);

                    // Posting to the view queue restores the cached float position after layout,
                    // so the saved frame bounds apply to a measured view.
                    bindingView.floatView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //更新客服位置
                                String floatBeanCache = MmkvUtils.decodeString("KEY_FLOAT");
                                if (UtilsApp.isNotNullString(floatBeanCache)) {
                                    FloatBean floatBean = UtilsGson.fromJson(floatBeanCache, FloatBean.class);
                                    if (floatBean != null) {
                                        bindingView.floatView.setFrameLayoutLocation(floatBean.left, floatBean.top, floatBean.right, floatBean.bottom);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                    bindingView.floatView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                // The throttle helper ignores a second tap within 1000 ms, so one
                                // tap does not open or re-show the dialog twice.
                                if (UtilsAntiShake.checkWithTime(bindingView.floatView, 1000)) {
                                    return;
                                }

                                showRetainDialog(MainActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        // Marks this creation as a cold start, so the onResume that follows does not run the
        // warm-start attribution path.
        isColdStart = true;
        //不熄屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.app_base_activity_main);
        initMainUi();

        BillingManager.init(this);

        // A logged-in user gets the intent handled at once. Otherwise handling waits for the guest
        // login, because deep links and book pushes need a session.
        if (UtilsLogin.isLogin()) {
            handleIntent(getIntent(), false);
            UtilsApp.updateUserSetting();
            uploadFirebaseToken();
        } else {
            guestLogin(new CusObserver<BaseResultBean<UserInfo>>() {
                @Override
                public void onNext(BaseResultBean response) {
                    //处理意图 深链接 系统通知等
                    handleIntent(getIntent(), false);
                    uploadFirebaseToken();
                }
            });
        }

        LaunchManager.getInstance().onMainCreate(this,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * On a language change the activity is rebuilt so new resources and tab titles load. Billing
     * is released first because the new instance calls BillingManager.init again in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSwitchLanguage event) {
        try {
            releaseResources();

            recreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back is consumed in both branches. On another tab (or with no current fragment) it
            // returns to discover. On discover, the first press shows a prompt, and a second press
            // within 2000 ms logs the exit and moves the task to the background without finishing
            // it.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                Fragment currentFragment = getCurrentFragment();
                //如果当前不在discover页面，则切换到discover
                if (currentFragment instanceof DiscoverFragment) {
                    //2秒内连续点击返回按钮2次,再切换到后台
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        ToastUtils.showCenter(getResources().getString(R.string.exit_first_back_prompt));
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        reportAppExit();
                        // 将任务移到后台，而不是关闭
                        moveTaskToBack(true);
                    }
                } else {
                    //当前页面不在 discover 页面，先切换到 discover 界面
                    switchTab(0);
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            //处理意图 深链接 系统通知等
            isNewIntent = true;
            UtilsLog.d("zhc", "MainActivity isOnNewIntent");
            handleIntent(intent, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The one-second delay lets the screen settle before the float is rebuilt. It is
            // skipped while the retention dialog is showing, since that dialog hides the float and
            // rebuilds it on dismissal.
            bindingView.floatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UtilsUser.isShowingDialog(retainDialog)) {
                        return;
                    }

                    updateFloatCountdown();
                }
            }, 1000);

            if (isColdStart) {
                isColdStart = false;
                UtilsLog.d("zhc", "MainActivity 冷启动");
            } else {
                lastStartTime = System.currentTimeMillis();

                // The 500 ms delay lets onNewIntent set isNewIntent first. The upload runs only
                // for a real return from background that did not come with a new intent.
                UtilsThread.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UtilsLog.d("zhc", "MainActivity 热启动");
                            UtilsLog.d("zhc", "MainActivity onResume isOnNewIntent : " + isNewIntent);
                            if (isNewIntent) {
                                isNewIntent = false;
                                return;
                            }

                            UtilsLog.d("zhc", "MainActivity onResume isFrontFromBack : " + RootAPP.getInstance().isFrontFromBack);
                            if (!RootAPP.getInstance().isFrontFromBack) {
                                return;
                            }
                            UtilsApp.uploadGuiYin(null, MainActivity.this, false, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * guestLogin posts this same event, so cached back-pay data is cleared after guest sign-ins as
     * well as full logins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        try {
            //清除本地缓存
            UtilsUser.clearBackPayData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a successful top-up the float is rebuilt from the latest cached offer, and any open
     * retention dialog is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            updateFloatCountdown();

            if (retainDialog != null) {
                retainDialog.closeDialog();
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Logging out immediately starts a new guest session. The observer does nothing, so no intent
     * is handled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginOutSuccess event) {
        guestLogin(new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onNext(BaseResultBean response) {
            }
        });
    }
}
