package tv.alneto.alneto.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.base.web.H5NativeCallBackBean;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends AppTestBase {

    /** The profile tab's gear icon. */
    private SettingActivity openSettings(MainActivity main) {
        main.switchTab(3);
        waitFor(() -> main.getCurrentFragment() instanceof MineFragment && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.setting_image).performClick();
        return follow(main, SettingActivity.class);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Update tip from getAppVersion and the store link, the auto-unlock switch, push settings, about, a policy page whose `native` bridge goes back and finishes. */
    @Test
    public void settingsScreen() {
        SettingActivity s = openSettings(start());
        waitFor(() -> s.bindingView.updateTips.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.bindingView.logoutButton.getVisibility()); // guests have no log out
        click(s, R.id.lockButton);
        assertEquals("KEY_AUTO_UN_LOCK_NO", UtilsSP.getString("KEY_AUTO_UN_LOCK", ""));
        View image = s.bindingView.switchButton; // a tap on the switch image itself goes to its row
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            s.findViewById(R.id.lockButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, image.getX() + 1, image.getY() + 1, 0));
        }
        idle(100);
        assertTrue(image.isSelected());
        assertEquals("KEY_AUTO_UN_LOCK", UtilsSP.getString("KEY_AUTO_UN_LOCK", ""));
        click(s, R.id.notificationButton);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        click(s, R.id.softwareUpdateButton);
        assertEquals("market://details?id=tv.alneto.alneto", shadowOf(s).getNextStartedActivity().getDataString());
        click(s, R.id.userAboutButton);
        AboutActivity about = follow(s, AboutActivity.class);
        click(about, R.id.copyrightButton); // the copyright row opens the site it names
        assertEquals("https://www.videoapp.example", follow(about, CustomWebActivity.class).getIntent().getStringExtra("KEY_H5_URL"));
        click(s, R.id.privacyPolicyButton);
        CustomWebActivity web = follow(s, CustomWebActivity.class);
        android.webkit.WebView view = web.findViewById(R.id.web_View);
        assertEquals("https://www.videoapp.example/privacypolicy", shadowOf(view).getLastLoadedUrl());
        // a page loaded from a file (the pdf viewer) may neither read other files nor reach other sites
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs() || view.getSettings().getAllowUniversalAccessFromFileURLs());
        H5NativeCallBackBean bridge = (H5NativeCallBackBean) shadowOf(view).getJavascriptInterface("native");
        // the page's script calls the bridge off the main thread: back through its history, then finish
        shadowOf(view).pushEntryToHistory("https://www.videoapp.example/privacypolicy");
        shadowOf(view).pushEntryToHistory("https://www.videoapp.example/next"); // the page went on to a second one
        new Thread(() -> bridge.callNative("{\"function\":\"goBack\"}")).start();
        waitFor(() -> "https://www.videoapp.example/privacypolicy".equals(view.getOriginalUrl()));
        assertFalse(web.isFinishing());
        new Thread(() -> bridge.callNative("{\"function\":\"finish\",\"params\":{}}")).start();
        waitFor(web::isFinishing);
    }

    /** Rule: the chosen language is stored and the home screen is started again in it. */
    @Test
    public void languageSwitchPersistsAndRecreatesHome() {
        SettingActivity s = openSettings(start());
        click(s, R.id.languageButton);
        LngActivity lng = follow(s, LngActivity.class);
        RecyclerView rows = lng.bindingView.languageList;
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick(); // ภาษาไทย
        click(lng, R.id.submitButton);
        assertEquals("th", MmkvUtils.decodeString("KEY_LANGUAGE"));
        assertTrue(lng.isFinishing());
        MainActivity home = follow(lng, MainActivity.class);
        assertEquals("th", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(0, home.currentTab);
    }

    /** Rule: the delete button works only after its 10 s countdown; then the account is gone and a new guest logs in. */
    @Test
    public void deleteAccountOnlyAfterCountdown() {
        MainActivity main = start();
        String uid = UtilsUser.getUserInfo().uid;
        SettingActivity s = openSettings(main);
        click(s, R.id.deleteAccountButton);
        ZhuXiaoActivity z = follow(s, ZhuXiaoActivity.class);
        click(z, R.id.checkBox);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(z.bindingView.btnSubmit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(z.bindingView.btnSubmit.isEnabled());
        click(z, R.id.btnSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        waitFor(z::isFinishing);
        follow(z, ZhuXiaoSuccessActivity.class);
        assertTrue(s.isFinishing());
        waitFor(() -> UtilsUser.getUserInfo().uid != null && !uid.equals(UtilsUser.getUserInfo().uid));
    }
}
