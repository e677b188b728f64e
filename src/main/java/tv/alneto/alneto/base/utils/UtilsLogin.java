package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.facebook.login.LoginManager;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.login.LoginActivity;

/**
 * 登录状态与第三方登录（Google 凭据、Facebook、Firebase）
 */
public class UtilsLogin {

    public static FaceBookSdkManager faceBookSdkManager;

    /**
     * True when a user (guest included) holds a token.
     */
    public static boolean isLogin() {
        return !UtilsApp.isNullString(UtilsUser.getToken());
    }

    public static void toLogin(Activity activity) {
        LoginActivity.start(activity);
    }

    /**
     * Signs out of Firebase, Facebook and the saved Google credential.
     */
    public static void logOut(Activity activity) {
        // Firebase and Facebook sign out at once. The Google credential is cleared later on the
        // main executor, and a failure there is only logged.
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        CredentialManager.create(activity).clearCredentialStateAsync(new ClearCredentialStateRequest(), new CancellationSignal(),
                ContextCompat.getMainExecutor(activity), new CredentialManagerCallback<Void, ClearCredentialException>() {
                    @Override
                    public void onResult(Void result) {
                    }

                    @Override
                    public void onError(ClearCredentialException e) {
                        UtilsLog.e("UtilsLogin", "logOut google : " + e.getMessage());
                    }
                });
    }

    /**
     * Asks the credential manager for a Google ID token for the app's web client id.
     */
    public static void loginGoogle(Activity activity, IResultListener listener) {
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // ones used before. The ID token is issued for the web client id so the server can check
        // it.
        GetGoogleIdOption option = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(activity.getString(R.string.default_web_client_id))
                .build();
        GetCredentialRequest request = new GetCredentialRequest.Builder().addCredentialOption(option).build();
        CredentialManager.create(activity).getCredentialAsync(activity, request, new CancellationSignal(),
                ContextCompat.getMainExecutor(activity), new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse response) {
                        Credential credential = response.getCredential();
                        // Any other credential type reaches the listener as onError, the same as a
                        // failed request.
                        if (credential instanceof CustomCredential
                                && GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                            listener.onResult(GoogleIdTokenCredential.createFrom(credential.getData()));
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        // A user cancelling the picker also arrives here.
                        UtilsLog.e("UtilsLogin", "loginGoogle : " + e.getMessage());
                        listener.onError();
                    }
                });
    }

    public static String getEmail(FirebaseUser user) {
        // A null user gives ""; a user without an email can still give null.
        return user == null ? "" : user.getEmail();
    }

    /**
     * Called on the main thread, once per loginGoogle call, through exactly one of the two
     * methods.
     */
    public interface IResultListener {
        void onResult(GoogleIdTokenCredential idTokenCredential);

        void onError();
    }
}
