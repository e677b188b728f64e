package tv.alneto.alneto.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.base.utils.UtilsUser;

/**
 * The user stays a guest throughout: neither provider can complete a login on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends AppTestBase {

    /** Guest taps the name on the profile tab, picks Google in the popup; on the login screen Google and Facebook fail as this host answers. */
    @Test
    public void profilePopupOpensLoginWhereProvidersFail() {
        MainActivity main = start();
        main.switchTab(3);
        waitFor(() -> main.getCurrentFragment() instanceof MineFragment && main.getCurrentFragment().getView() != null);
        main.getCurrentFragment().getView().findViewById(R.id.user_layout).performClick();
        // The popup's Google choice opens the login screen rather than signing in directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_google).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        login.findViewById(R.id.google_login).performClick(); // no Google account on this host
        // The loading dialog shown for Google is kept, so the same dialog can be checked again
        // during the Facebook attempt.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        login.findViewById(R.id.facebook_login).performClick();
        // Facebook's login is started for a result, and the loading stays shown until that result
        // returns.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        assertTrue(loading.isShowing());
        // Facebook's screen ends without a login result, which its SDK reports as an error
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, null);
        assertFalse(loading.isShowing());
        assertTrue(UtilsUser.isGuest());
        // A failed login leaves the login screen open.
        assertFalse(login.isFinishing());
    }
}
