/*
 * Runs the settings screen: it shows current preferences, routes each row tap to its action and
 * closes or rebuilds itself in response to EventBus events. init sets the layout, fills the UI
 * from stored settings, logs a screen-view event and starts an update check whose callback can
 * reveal the update tip. Logout goes through a confirm dialog and then the view model's logOut
 * call, and only a successful result clears local user data and broadcasts EventLoginOutSuccess. A
 * set of extra buttons switches the stored server address or writes a debug upload time or token,
 * then closes the page.
 */
package tv.alneto.alneto.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialog2.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsNotifications;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.event.EventCloseSettingPage;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventLoginOutSuccess;
import tv.alneto.alneto.bean.event.EventSwitchLanguage;
import tv.alneto.alneto.databinding.ActivitySettingBinding;
import tv.alneto.alneto.db.UtilsEvent;

import update.UpdateHelper;

public class SettingActivity extends BaseActivity<MainViewModel, ActivitySettingBinding>
        implements View.OnClickListener {

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }


    private void handleIntent(Intent newIntent) {
        if (newIntent == null){
            return;
        }

    }

    void updateSettingsUi() {
        // 视频锁
        boolean isAutoUnlock = "KEY_AUTO_UN_LOCK".equals(
                UtilsSP.getString(
                        "KEY_AUTO_UN_LOCK",
                        "KEY_AUTO_UN_LOCK"));
        bindingView.switchButton.setSelected(isAutoUnlock);

        // 退出账户（游客无该项）
        bindingView.logoutButton.setVisibility(
                UtilsUser.isGuest() ? View.GONE : View.VISIBLE);

        // 版本显示
        bindingView.versionTextView.setText("Version 2.3.6");

        // 隐藏版本升级按钮
        bindingView.updateButton.setVisibility(View.GONE);
    }



    @Override
    public void init() {
        setContentView(R.layout.activity_setting);

        // 分析 intent
        handleIntent(getIntent());

        // 设置页面内容区域
        updateSettingsUi();

        // Logs a screen-view event with an internal page name and a display name.
        UtilsEvent.addEventAppViewScreen("SettingsPage", "设置页");

        // 检查升级
        bindingView.updateTips.setVisibility(View.GONE);
        UpdateHelper.getInstance().checkVersion(this, new UpdateHelper.Callback() {
            @Override
            public void onResult(int code) {
                // 1 表示有新版本
                if (code == 1){
                    bindingView.updateTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.languageButton) {
            LngActivity.open(this);
        } else if (id == R.id.lockButton) {
            // The switch flips first and the saved value is derived from its new state, so storage
            // and UI stay in step; for example, going from selected to unselected writes
            // KEY_AUTO_UN_LOCK_NO.
            bindingView.switchButton.setSelected(!bindingView.switchButton.isSelected());

            // 选中状态（默认选中，并且 SP 保存）
            String unlockType = bindingView.switchButton.isSelected() ? "KEY_AUTO_UN_LOCK" :
                    "KEY_AUTO_UN_LOCK_NO";
            UtilsSP.putString("KEY_AUTO_UN_LOCK", unlockType);
        } else if (id == R.id.notificationButton) {
            // to sys setting
            UtilsNotifications.openPush(this);
        } else if (id == R.id.deleteAccountButton) {
            // delete account
            ZhuXiaoActivity.start(this);
        } else if (id == R.id.heart_button) {
            // heart evaluation
            ToastUtils.showCenter(getString(R.string.coming_soon));
        } else if (id == R.id.logoutAtButton) {
            // login
            showLoginDialog();
        } else if (id == R.id.userServiceButton) {
            // user service policy
            CustomWebActivity.start(this, "https://www.videoapp.example/termsofservice", true);
        } else if (id == R.id.softwareUpdateButton) {
            // software update
            UpdateHelper.getInstance().startUpdate(this, new UpdateHelper.Callback() {
                // The callback does nothing with the result code.
                @Override
                public void onResult(int code) {

                }
            });
        } else if (id == R.id.privacyPolicyButton) {
            // user privacy
            CustomWebActivity.start(this, "https://www.videoapp.example/privacypolicy", true);
        } else if (id == R.id.userAboutButton) {
            // about us
            AboutActivity.open(this);
        } else if (id == R.id.logoutButton) {
            // login out clear
            showLogoutDialog();
        } else if (id == R.id.url_release) {
            // Each server button follows the same order: store the new base address, clear user
            // data, set appReady, broadcast EventLoginOutSuccess, then close. The three buttons
            // differ only in the address written.
            UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "https://www.videoapp.example/");
            UtilsUser.clearUserData(this);
            RootAPP.appReady = true;
            EventBus.getDefault().post(new EventLoginOutSuccess());
            this.finish();
        } else if (id == R.id.url_test) {
            UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "https://testing.videoapp.example");
            UtilsUser.clearUserData(this);
            RootAPP.appReady = true;
            EventBus.getDefault().post(new EventLoginOutSuccess());
            this.finish();
        } else if (id == R.id.url_dev) {
            UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "http://192.168.30.41:8080/");
            UtilsUser.clearUserData(this);
            RootAPP.appReady = true;
            EventBus.getDefault().post(new EventLoginOutSuccess());
            this.finish();
        } else if (id == R.id.upload_time_btn) {
            // The typed text is converted to a long and stored in MMKV under the debug upload-time
            // key before the page closes.
            long time = UtilsApp.getLongByString(bindingView.editTime.getText().toString());
            MmkvUtils.encode(UtilsEvent.KEY_APP_UPLOAD_TIME_DEBUG, time);
            this.finish();
        } else if (id == R.id.token_btn) {
            // The typed text is stored as the user token as it is, then the page closes.
            UtilsUser.setToken(bindingView.token.getText().toString());
            this.finish();
        }
    }


    // 切换语言后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSwitchLanguage event) {
        // recreate rebuilds the activity so its layout and strings load again for the new
        // language.
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from LngActivity,
        // AboutActivity or the system notification screen.
        UtilsApp.updateUserSetting();
    }

    // 收到关闭设置页事件，关闭当前页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCloseSettingPage event) {
        finish();
    }

    // 登录成功后，关闭当前页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        finish();
    }

    ConfirmDialog logoutDialog;
    private void showLogoutDialog() {
        // The dialog is created once and reused, so later calls only refresh its text and
        // callback; cancel does nothing.
        if (logoutDialog == null) {
            logoutDialog = new ConfirmDialog(this);
        }

        String title = getResources().getString(R.string.dialog_confirm_logout);
        String content = getResources().getString(R.string.dialog_confirm_tip);
        String okButton = getResources().getString(R.string.button_confirm);
        String concelButton = getResources().getString(R.string.button_cancel);
        logoutDialog.setContent(title, content, false, okButton, concelButton, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                requestLogout();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    ConfirmDialog loginDialog;

    private void showLoginDialog() {
        // Same lazy reuse as logoutDialog; confirming opens login and reports a login-click event
        // tagged with this page's name.
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this);
        }

        String title = getResources().getString(R.string.login_confirm_logout);
        String content = getResources().getString(R.string.login_confirm_tip);
        String okButton = getResources().getString(R.string.button_confirm);
        String concelButton = getResources().getString(R.string.button_cancel);
        loginDialog.setContent(title, content, false, okButton, concelButton, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                // 跳转登录
                UtilsLogin.toLogin(SettingActivity.this);

                // report login click event
                Map<String, Object> map = new HashMap<>();
                map.put("page_name", "SettingsPage");
                UtilsEvent.event(UtilsEvent.profile_login_click, UtilsEvent.profile_login_click_cn, map);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void requestLogout() {
        // The loading dialog shown here is closed in onComplete.
        showloadDialog();
        viewModel.logOut(this, new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean baseBean) {
                // Local state is cleared only when the server reports success; otherwise the page
                // stays open and local user data is kept.
                if (baseBean.isSuccess()) {
                    UtilsUser.clearUserData(SettingActivity.this);
                    // The logout event is posted after local data is cleared, then the sign-in
                    // provider is logged out and the page closes.
                    EventBus.getDefault().post(new EventLoginOutSuccess());
                    // logout google
                    UtilsLogin.logOut(SettingActivity.this);
                    // quit finish
                    finish();
                }
            }
        });
    }

}
