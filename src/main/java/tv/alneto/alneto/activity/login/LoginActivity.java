/*
 * Runs the sign-in screen. A tap on Google or Facebook gets a token from that provider and turns
 * it into a Firebase credential. After signing in to Firebase, it fetches a fresh Firebase ID
 * token and sends it, with the user's email, to the app server through MainViewModel. A loading
 * dialog opens when a provider login starts and closes on each failure branch or when the server
 * call completes. A successful server reply stores the user via UtilsUser, posts
 * EventLoginInSuccess on the default EventBus and finishes the screen. Page views, taps, back
 * presses, successes and failures are each reported through UtilsEvent.
 */
package tv.alneto.alneto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.FaceBookSdkManager;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.base.utils.encrypt.UtilsRSA;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.ActivityLoginBinding;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * The view model and binding types come from BaseActivity's type parameters. onClick dispatches by
 * view id among back_click, google_login and facebook_login.
 */
public class LoginActivity extends BaseActivity<MainViewModel, ActivityLoginBinding>
        implements View.OnClickListener {

    /**
     * Assigned in init and read by signInWithCredential for both the sign-in call and
     * getCurrentUser, so init must run before any login starts.
     */
    FirebaseAuth auth;

    /**
     * Opens this screen from the given context with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_login);
        auth = FirebaseAuth.getInstance();
        initTermsText();
        // Defers UtilsLogin.logOut until the main message queue is idle, so it runs after init
        // returns rather than inside it; logOutOnIdle returns false, so this happens once per
        // activity.
        Looper.myQueue().addIdleHandler(() -> logOutOnIdle());
        // Reports a screen view under the page name LoginPage, then a separate page-view event
        // carrying the same name in its map.
        UtilsEvent.addEventAppViewScreen("LoginPage", "登录页");
        // The brace block after the map is a plain scope block; here and in every later event it
        // only groups the put calls.
        Map<String, Object> map = new HashMap<>();
        {
            map.put("page_name", "LoginPage");
        }
        UtilsEvent.event(UtilsEvent.loginpage_pv, UtilsEvent.loginpage_pv_cn, map);
    }

    /**
     * Thin wrapper; all of the work is in setupTermsText.
     */
    void initTermsText() {
        setupTermsText();
    }

    private void setupTermsText() {
        // Without LinkMovementMethod the TextView does not deliver taps to the click spans set
        // below.
        bindingView.registerText.setMovementMethod(LinkMovementMethod.getInstance());

        String string1 = getString(R.string.login_service1);
        String string2 = getString(R.string.login_service2);
        String string3 = getString(R.string.login_service3);
        String string4 = getString(R.string.login_service4);
        // Joins four string resources; the first and third pieces are gray, and the second and
        // fourth are white with a click span opening a page in CustomWebActivity.
        SpannableStringBuilder spanned = SpannableStringUtils.getBuilder(string1)
                .setForegroundColor(Color.parseColor("#999999"))
                .append(string2)
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        CustomWebActivity.start(LoginActivity.this, "https://www.app.example/termsofservice", true);
                    }
                })
                .append(string3)
                .setForegroundColor(Color.parseColor("#999999"))
                .append(string4)
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        CustomWebActivity.start(LoginActivity.this, "https://www.app.example/privacypolicy", true);
                    }
                })
                .create();
        bindingView.registerText.setText(spanned);
    }

    /**
     * Shows the loading dialog, registers the result callback on the shared FaceBookSdkManager,
     * then starts the Facebook login flow.
     */
    public void loginWithFacebook() {
        showloadDialog();
        // Registered before logInWithReadPermissions so the result, which arrives through
        // onActivityResult and the callback manager, finds a listener; a new callback is
        // registered on every call.
        UtilsLogin.faceBookSdkManager.registerCallback(new FaceBookSdkManager.FacebookLoginCallBack() {
            @Override
            public void onError(String errorMessage) {
                closeLoadDialog();
                Map<String, Object> map = new HashMap<>();
                {
                    map.put("login_method", "Facebook");
                    // The message carries the class name and the SDK error text so the failure
                    // event can be traced back to this step.
                    map.put("message", className + " loginFaceBook onError: " + errorMessage);
                }
                UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                UtilsLog.e("dbg", "loginFaceBook onError : " + errorMessage);
            }

            @Override
            public void onCancel() {
                closeLoadDialog();
                UtilsLog.e("dbg", "loginFaceBook : onCancel()");
            }

            @Override
            public void onSuccess(String authorizedToken) {
                try {
                    UtilsLog.e("dbg", "loginFaceBook onSuccess");
                    // Turns the Facebook access token into a Firebase credential; an exception
                    // while building it or starting sign-in closes the dialog and reports a
                    // failure.
                    AuthCredential credential = FacebookAuthProvider.getCredential(authorizedToken);
                    // Firebase登录（异步任务）
                    signInWithCredential(credential, "Facebook");
                } catch (Exception e) {
                    UtilsLog.e("dbg", "loginFaceBook onSuccess : " + e.getMessage());
                    closeLoadDialog();
                    Map<String, Object> map = new HashMap<>();
                    {
                        map.put("login_method", "Facebook");
                        map.put("message", className + " loginFaceBook onSuccess: " + e.getMessage());
                    }
                    UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                }
            }
        });
        // Asks for the public_profile and email read permissions; the outcome comes back through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email"));
    }

    /**
     * Shows the loading dialog and asks UtilsLogin for a Google ID token credential, which is then
     * used to sign in to Firebase.
     */
    public void loginWithGoogle() {
        showloadDialog();
        UtilsLogin.loginGoogle(this, new UtilsLogin.IResultListener() {
            @Override
            public void onResult(GoogleIdTokenCredential idTokenCredential) {
                try {
                    String idToken = idTokenCredential.getIdToken();
                    UtilsLog.d("dbg", "idToken obtained");
                    // Only the ID token is passed; the access-token argument is null.
                    AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                    // Firebase登录（异步任务）
                    signInWithCredential(firebaseCredential, "Google");
                } catch (Exception e) {
                    closeLoadDialog();
                    UtilsLog.e("dbg", "loginGoogle : " + e.getMessage());
                    Map<String, Object> map = new HashMap<>();
                    {
                        map.put("message", className + "loginGoogle errorMessage : " + e.getMessage());
                        map.put("login_method", "Google");
                    }
                    UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                }
            }

            @Override
            public void onError() {
                closeLoadDialog();
            }
        });
    }

    /**
     * Signs in to Firebase, then forces a fresh ID token for the signed-in user and hands it to
     * loginToServer. Every failure step closes the dialog and reports login_failure with the login
     * method, while success keeps the dialog open for the server call.
     */
    private void signInWithCredential(AuthCredential credential, String loginMethod) {
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    try {
                        if (task.isSuccessful()) {
                            // 获取用户信息
                            UtilsLog.d("dbg", loginMethod + "signInWithCredential:success");
                            FirebaseUser user = auth.getCurrentUser();
                            if (user != null) {
                                // Passing true forces Firebase to refresh the token instead of
                                // returning a cached one.
                                user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    @Override
                                    public void onComplete(Task<GetTokenResult> ser) {
                                        try {
                                            if (ser.isSuccessful()) {
                                                String idToken = ser.getResult().getToken();
                                                UtilsLog.d("dbg", "idToken obtained");
                                                // The dialog stays open here; loginToServer closes
                                                // it when the server call completes.
                                                loginToServer(loginMethod, idToken, UtilsLogin.getEmail(user));
                                            } else {
                                                closeLoadDialog();
                                                Map<String, Object> map = new HashMap<>();
                                                {
                                                    map.put("message", className + loginMethod + " ser.getIdToken addOnCompleteListener getException().getMessage() : " + ser.getException().getMessage());
                                                    map.put("login_method", loginMethod);
                                                }
                                                UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                                                UtilsLog.e("dbg", ser.getException().getMessage());
                                            }
                                            // Runs after both the success and failure branches,
                                            // logging the Firebase user's email.
                                            UtilsLog.d("dbg", "FirebaseUser getEmail: " + user.getEmail());
                                        } catch (Exception e) {
                                            closeLoadDialog();
                                            UtilsLog.e("dbg", e.getMessage());
                                            Map<String, Object> map = new HashMap<>();
                                            {
                                                map.put("message", className + loginMethod + " ser.getIdToken addOnCompleteListener task Exception : " + e.getMessage());
                                                map.put("login_method", loginMethod);
                                            }
                                            UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                                        }
                                    }
                                });
                            } else {
                                // Sign-in reported success but there is no current user; the flow
                                // stops here.
                                closeLoadDialog();
                                Map<String, Object> map = new HashMap<>();
                                {
                                    map.put("message", className + loginMethod + " addOnCompleteListener user == null");
                                    map.put("login_method", loginMethod);
                                }
                                UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                            }
                        } else {
                            closeLoadDialog();
                            Map<String, Object> map = new HashMap<>();
                            {
                                map.put("message", className + loginMethod + " addOnCompleteListener task Exception : " + task.getException());
                                map.put("login_method", loginMethod);
                            }
                            UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                            // The exception is joined with an empty string, so the toast shows its
                            // toString, or "null" when the task has no exception.
                            ToastUtils.showCenter(task.getException() + "");
                            UtilsLog.e("dbg", loginMethod + "signInWithCredential:failure " + task.getException());
                        }
                    } catch (Exception e) {
                        closeLoadDialog();
                        e.printStackTrace();
                        Map<String, Object> map = new HashMap<>();
                        {
                            map.put("message", className + loginMethod + " addOnCompleteListener Exception : " + e.getMessage());
                            map.put("login_method", loginMethod);
                        }
                        UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                    }
                });
    }

    // Runs once when the main thread is idle; returning false removes the idle handler
    private boolean logOutOnIdle() {
        try {
            UtilsLogin.logOut(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the login type, Firebase ID token and email as a JSON BaseForm to
     * MainViewModel.submitLoginCallback, together with an extra sk field, and handles the server
     * reply.
     */
    private void loginToServer(String loginType, String idToken, String email) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("loginType", loginType);
        baseForm.addParam("idToken", idToken);
        baseForm.addParam("email", email);
        // The value from UtilsAES.getTempWithInit is RSA-encrypted with UtilsRSA.temp,
        // Base64-encoded and sent as sk.
        String key = UtilsAES.getTempWithInit();
        baseForm.addParam("sk", UtilsRSA.encryptToBase64(key, UtilsRSA.temp));
        viewModel.submitLoginCallback(this, baseForm.toJson(), new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onNext(BaseResultBean<UserInfo> userInfo) {
                if (userInfo.isSuccess()) {
                    // The same value goes to UtilsAES.setTemp only after the server reports
                    // success; a failed reply never reaches this call.
                    UtilsAES.setTemp(key);
                    UtilsUser.setUserInfo(userInfo.data);
                    EventBus.getDefault().post(new EventLoginInSuccess());
                    // finish only schedules closing the activity, so the success event below is
                    // still reported.
                    finish();
                    Map<String, Object> map = new HashMap<>();
                    {
                        map.put("page_name", "LoginPage");
                        map.put("login_method", loginType);
                    }
                    UtilsEvent.event(UtilsEvent.login_success, UtilsEvent.login_success_cn, map);
                } else {
                    // On a server-side failure the screen stays open and the code and msg from the
                    // reply go into the failure event.
                    Map<String, Object> map = new HashMap<>();
                    {
                        map.put("message", className + loginType + " loginSuccess : code " + userInfo.code + " msg : " + userInfo.msg);
                        map.put("login_method", loginType);
                    }
                    UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the failure event is reported.
                super.onError(e);
                Map<String, Object> map = new HashMap<>();
                {
                    map.put("message", className + loginType + " loginSuccess : Throwable " + e.getMessage());
                    map.put("login_method", loginType);
                }
                UtilsEvent.event(UtilsEvent.login_failure, UtilsEvent.login_failure_cn, map);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is closed here rather than in onNext, after the base observer's
                // completion handling.
                closeLoadDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Facebook results reach its callback manager only when resultCode is -1, the value of
        // Activity.RESULT_OK; every other result goes only to the superclass.
        super.onActivityResult(requestCode, resultCode, intent);
        // Facebook回调
        if (resultCode == -1)
            UtilsLogin.faceBookSdkManager.getCallbackManager().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // If UtilsAntiShake.checkWithTime flags a repeat tap on the same view id within the 3000
        // window, the tap is ignored, so a double tap cannot start two logins.
        if (UtilsAntiShake.checkWithTime(view.getId(), 3000))
            return;
        if (view.getId() == R.id.back_click) {
            // The back tap closes the screen, then reports login_back with the page name.
            finish();
            Map<String, Object> map = new HashMap<>();
            {
                map.put("page_name", "LoginPage");
            }
            UtilsEvent.event(UtilsEvent.login_back, UtilsEvent.login_back_cn, map);
        } else if (view.getId() == R.id.google_login) {
            // The login starts before the click event is reported, so the event carries only the
            // page name and the chosen method.
            loginWithGoogle();
            Map<String, Object> map = new HashMap<>();
            {
                map.put("page_name", "LoginPage");
                map.put("login_method", "Google");
            }
            UtilsEvent.event(UtilsEvent.login_method_click, UtilsEvent.login_method_click_cn, map);
        } else if (view.getId() == R.id.facebook_login) {
            loginWithFacebook();
            Map<String, Object> map = new HashMap<>();
            {
                map.put("page_name", "LoginPage");
                map.put("login_method", "Facebook");
            }
            UtilsEvent.event(UtilsEvent.login_method_click, UtilsEvent.login_method_click_cn, map);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only a back-key press reports login_back. The call always falls through to the
            // superclass, so the default back handling still runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                Map<String, Object> map = new HashMap<>();
                {
                    map.put("page_name", "LoginPage");
                }
                UtilsEvent.event(UtilsEvent.login_back, UtilsEvent.login_back_cn, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
