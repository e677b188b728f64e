/*
 * Entry screen that decides where each launch goes. With an existing login it refreshes the user
 * profile in the background, opens MainActivity as a new task, routes any push extras, and closes.
 * Without a login it performs a guest login first. The guest login sends an RSA-encrypted AES
 * value and, on success, stores that value and the returned user info and reports install and
 * login events. MainActivity is reached whether the guest login succeeds or fails.
 */
package tv.alneto.alneto.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.splashscreen.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.base.utils.encrypt.UtilsRSA;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.databinding.AppBaseActivityLoadingBinding;
import tv.alneto.alneto.db.UtilsEvent;

public class LoadingActivity extends BaseActivity<MainViewModel, AppBaseActivityLoadingBinding>{

    @Override
    public void init() {
        setContentView(R.layout.app_base_activity_loading);
        UtilsLog.d("zhc", "LoadingActivity");
        checkLoginAndEnter();
    }


    public void guestLogin() {
        BaseForm form = new BaseForm();
        // The plain value stays in this final local so the success callback can store it; only its
        // RSA-encrypted Base64 form is sent, under the sk parameter.
        final String temp = UtilsAES.getTempWithInit();
        String tempEnc = UtilsRSA.encryptToBase64(temp, UtilsRSA.temp);
        form.addParam("sk", tempEnc);
        viewModel.loginAsGuest(this, form.toJson(), new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(@NonNull BaseResultBean<UserInfo> info) {
                if (info.isSuccess()) {
                    // The value is saved only once the server has accepted the guest login.
                    UtilsAES.setTemp(temp);
                    UtilsUser.setUserInfo(info.data);
                    // Navigation starts before the analytics calls; finish() only schedules the
                    // close, so the event code below still runs.
                    goToMainAndFinish();
                    // app第一次打开事件,只上报一次 重点!!!
                    String isFirst = MmkvUtils.decodeString("EVENT_IS_FIRST_INSTALL");
                    // The marker key is written the first time it is found empty, so AppInstall
                    // fires once for the stored data, and only from a successful guest login;
                    // logged-in launches never reach this check.
                    if (UtilsApp.isNullString(isFirst)) {
                        MmkvUtils.encode("EVENT_IS_FIRST_INSTALL", "EVENT_IS_FIRST_INSTALL");
                        Map<String, Object> params = new HashMap<>();
                        UtilsEvent.event(UtilsEvent.AppInstall, UtilsEvent.AppInstall_CN, params);
                    }
                    // 登录成功
                    Map<String, Object> params = new HashMap<>();
                    params.put("page_name", "启动页");
                    params.put("login_method", "Guest");
                    UtilsEvent.event(UtilsEvent.login_success, UtilsEvent.login_success_cn, params);
                }else{
                    // 登录失败
                    Map<String, Object> params = new HashMap<>();
                    params.put("login_method", "Guest");
                    // On failure the failure event is recorded and the app still enters
                    // MainActivity without a guest session.
                    params.put("message", className+"Guest guestLogin : code "+info.code+" msg : "+info.msg);
                    UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, params);
                    goToMainAndFinish();
                }
            }
        });
    }
    private void goToMainAndFinish() {
        MainActivity.startNewTask(this);
        finish();
    }
    /**
     * On the logged-in path the profile request is not awaited: MainActivity starts at once, and
     * push extras are routed after it so any target screen opens on top of it. Guest launches
     * never read the push extras.
     */
    public void checkLoginAndEnter() {
        if (UtilsLogin.isLogin()) {
            fetchUserInfo();
            MainActivity.startNewTask(this);
            handlePushIntent();
            finish();
        } else {
            guestLogin();
        }
    }
    /**
     * Refreshes the stored profile asynchronously; a failed response is ignored and leaves
     * whatever UtilsUser already holds.
     */
    private void fetchUserInfo() {
        viewModel.loadUserInfo(this, new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }
            @Override
            public synchronized void onNext(@NonNull BaseResultBean<UserInfo> info) {
                if (info.isSuccess()) {
                    UtilsUser.setUserInfo(info.data);
                }
            }
        });
    }
    /**
     * Routes on the case-insensitive type extra. sign opens rewards; player opens the series at
     * the index parsed from episodes; reader passes bookId to MainActivity; novelHome opens
     * MainActivity on tab 1; novelDetail opens the book detail with bookId parsed to a long. A
     * missing or unknown type starts nothing, and any exception is logged rather than thrown.
     */
    private void handlePushIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String type = intent.getStringExtra("type");
                UtilsLog.d("zhc", className + " initIntent type : "+type);
                if ("sign".equalsIgnoreCase(type)) {
                    RewardsActivity.start(this);
                }else if ("player".equalsIgnoreCase(type)) {
                    String seriesId = intent.getStringExtra("seriesId");
                    String episodes = intent.getStringExtra("episodes");
                    int videoIndex = UtilsApp.getIntByString(episodes);
                    VideoListActivity.launchWithEpisodes(this, seriesId,videoIndex, "FROM_PUSH", "MessagePush");
                }else if ("reader".equalsIgnoreCase(type)) {
                    String bookId = intent.getStringExtra("bookId");
                    MainActivity.start(this, bookId);
                }else if ("novelHome".equalsIgnoreCase(type)) {
                    MainActivity.startWithTab(this, 1);
                }else if ("novelDetail".equalsIgnoreCase(type)) {
                    String bookId = intent.getStringExtra("bookId");
                    ReadDetailActivity.startByBookIdAndFrom(this, UtilsApp.getLongByString(bookId), "FROM_PUSH");
                }
            }
        }catch (Exception e) {
            UtilsLog.e(e.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed only on SDK levels above 35, and before super.onCreate,
        // which is where it has to be called.
        if (Build.VERSION.SDK_INT > 35) {
            SplashScreen.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);
    }


}
