package tv.alneto.alneto.base.utils;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Facebook 登录：持有 CallbackManager，把 LoginManager 的结果转给当前注册的回调
 */
public class FaceBookSdkManager {

    /**
     * A single instance keeps one CallbackManager registered with LoginManager.
     */
    private static FaceBookSdkManager instance;

    private final CallbackManager callbackManager;
    private FacebookLoginCallBack loginCallBack;

    private FaceBookSdkManager() {
        callbackManager = CallbackManager.Factory.create();
        // This is registered once; each result goes to whichever callback is set at that moment,
        // and is dropped when none is set.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginCallBack != null) {
                    loginCallBack.onSuccess(loginResult.getAccessToken().getToken());
                }
            }

            @Override
            public void onCancel() {
                if (loginCallBack != null) {
                    loginCallBack.onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (loginCallBack != null) {
                    loginCallBack.onError(error.getMessage());
                }
            }
        });
    }

    /**
     * context is not used.
     */
    public static synchronized FaceBookSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceBookSdkManager();
        }
        return instance;
    }

    /**
     * Replaces the callback that receives the next login result.
     */
    public void registerCallback(FacebookLoginCallBack callBack) {
        this.loginCallBack = callBack;
    }

    /**
     * The login activity's onActivityResult must be passed to this manager, or no result reaches
     * the callback.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public interface FacebookLoginCallBack {
        void onSuccess(String authorizedToken);

        void onCancel();

        void onError(String errorMessage);
    }
}
