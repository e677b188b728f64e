/*
 * Builds the app's Retrofit stack and runs its Rx requests for screens. getBuilder wires an OkHttp
 * client with three interceptors in order: TokenInterceptor checks each final response body,
 * HttpHeadInterceptor adds device, user and cache headers before the request leaves, and a logging
 * interceptor set to NONE. Responses decode through NullOnEmptyConverterFactory, then a lenient
 * Gson whose field names a ParamNames annotation can override. toSubscribe runs an Observable on
 * the io scheduler and delivers on the main thread. It ties the subscription and the loading
 * dialog to a BaseActivity and shows a toast on failure. Both interceptors can return a synthetic
 * empty 200 JSON response in some failure cases.
 */
package tv.alneto.alneto.base.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.event.EventLoginOutSuccess;

public class HttpUtils {
    /**
     * Lazily created singleton, assigned only inside getInstance.
     */
    private static HttpUtils instance;

    /**
     * The outer test skips the lock once the instance exists. The inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null)
            synchronized (HttpUtils.class) {
                if (instance == null)
                    instance = new HttpUtils();
            }
        return instance;
    }

    /**
     * Empty, so calling it changes nothing about the client or Gson.
     */
    public void init() {
    }

    /**
     * Same as the four-argument form with a null config, which shows both the loading dialog and
     * the network-error toast.
     */
    public static <T> void toSubscribe(Activity activity, Observable<T> ts, CusObserver<T> mCusObserver) {
        toSubscribe(activity, null, ts, mCusObserver);
    }

    /**
     * Subscribes at once; subscribe and dispose happen on the io scheduler and every callback runs
     * on the main thread, so mCusObserver may touch views. Each callback wraps its work in
     * try/catch, so an exception from mCusObserver is logged or printed and never re-enters
     * RxJava.
     */
    public static <T> void toSubscribe(Activity activity, HttpHelpConfig httpHelpConfig, Observable<T> ts, CusObserver<T> mCusObserver) {
        ts.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        try {
                            if (mCusObserver != null)
                                mCusObserver.onSubscribe(d);
                            // Registering the Disposable with the BaseActivity lets the activity
                            // dispose the request. The dialog is shown only when there is an
                            // observer and the config does not turn loading off.
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).addSubscription(d);
                                if (mCusObserver != null && (httpHelpConfig == null || httpHelpConfig.isShowLoading()))
                                    ((BaseActivity) activity).showloadDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        try {
                            if (mCusObserver != null)
                                mCusObserver.onNext(t);
                        } catch (Exception e) {
                            // A failure in the caller's onNext is logged and swallowed, so it does
                            // not lead to onError or close the dialog.
                            UtilsLog.e("OKHTTP", "数据处理错误: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            UtilsLog.e("OKHTTP", "httpUtils onError: " + e.getMessage());
                            if (mCusObserver != null)
                                mCusObserver.onError(e);
                            if (httpHelpConfig == null || httpHelpConfig.isShowNetError()) {
                                // Errors whose message mentions both TokenInterceptor and returned
                                // null are only logged, so the user sees no toast for them.
                                if (UtilsApp.getStrShowText(e.getMessage()).contains("TokenInterceptor") && UtilsApp.getStrShowText(e.getMessage()).contains("returned null")) {
                                    UtilsLog.e("OKHTTP", "httpUtils onError: " + e.getMessage());
                                } else {
                                    // Uses the activity's resources when one is given, otherwise a
                                    // shared lookup of the same string.
                                    if (activity != null) {
                                        ToastUtils.showCenter(activity.getResources().getString(R.string.net_error));
                                    } else {
                                        ToastUtils.showCenter(UtilsCommon.getString(R.string.net_error));
                                    }

                                }

                            }
                            // RxJava never calls onComplete after onError, so it is called here to
                            // close the dialog. As a result the caller sees onError followed by
                            // onComplete.
                            onComplete();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Same condition that showed the dialog in onSubscribe, so every show
                            // is paired with a close.
                            if (activity instanceof BaseActivity)
                                if (mCusObserver != null && (httpHelpConfig == null || httpHelpConfig.isShowLoading()))
                                    ((BaseActivity) activity).closeLoadDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Kept in a separate try so that a failure while closing the dialog still
                        // lets the caller's onComplete run.
                        try {
                            if (mCusObserver != null)
                                mCusObserver.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns a builder rather than a Retrofit so callers can add more before build(), and each
     * call creates a new OkHttpClient. Retrofit asks converter factories in the order they were
     * added, so NullOnEmptyConverterFactory is consulted before Gson.
     */
    public Retrofit.Builder getBuilder(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getOkClient());

        builder.baseUrl(baseUrl);
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder;
    }

    private OkHttpClient getOkClient() {
        return getUnsafeOkHttpClient();
    }

    /**
     * Connect, read and write timeouts are each 30 seconds. Application interceptors run in the
     * order added, so TokenInterceptor wraps the header interceptor, which wraps the logger. If
     * configuration throws, the partly configured builder is still built.
     */
    private OkHttpClient getUnsafeOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            //超时配置
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            //添加拦截器
            builder.addInterceptor(new TokenInterceptor(RootAPP.getInstance()));
            builder.addInterceptor(new HttpHeadInterceptor());

            // Level NONE records nothing, so raising the level here is what turns on request and
            // response logging.
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * Built on the first getGson call and reused by every later getBuilder call.
     */
    private Gson gson;

    private Gson getGson() {
        if (gson == null) {
            GsonBuilder gBuilder = new GsonBuilder();
            // Lenient parsing accepts malformed JSON such as unquoted names. serializeNulls writes
            // null fields as explicit nulls instead of dropping them.
            gBuilder.setLenient();
            gBuilder.setFieldNamingStrategy(new AnnotateNaming());
            gBuilder.serializeNulls();
            gson = gBuilder.create();
        }
        return gson;
    }

    /**
     * Uses the ParamNames value as the JSON key when a field has one, and the Java field name
     * unchanged otherwise. For example, a field userId annotated ParamNames("user_id") maps to the
     * key user_id.
     */
    private static class AnnotateNaming implements FieldNamingStrategy {
        @Override
        public String translateName(Field f) {
            ParamNames a = f.getAnnotation(ParamNames.class);
            return a != null ? a.value() : FieldNamingPolicy.IDENTITY.translateName(f);
        }
    }

    /**
     * Inspects every response body for a failed BaseResultBean and reacts globally. On any
     * exception it still returns the response it got; when none was obtained the error propagates.
     */
    private static class TokenInterceptor implements Interceptor {
        private Context context;

        TokenInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) {
            Response response = null;
            Request request = null;
            try {
                request = chain.request();
                response = chain.proceed(request);
                BufferedSource source = response.body().source();
                // Buffering the whole body first lets the code read a clone below while leaving
                // the original bytes for Retrofit. Long.MAX_VALUE simply asks for everything up to
                // end of stream.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.getBuffer();

                Charset UTF8 = Charset.forName("UTF-8");
                // Requests whose URL contains any of these strings skip the result check, so their
                // failures never toast or post a logout. This is a substring test on the full URL,
                // so the unlockSeries entry alone already excludes unlockSeriesV2.
                if (!request.url().toString().contains("/api/user/series/uploadSeeOut")
                        && !request.url().toString().contains("/api/user/series/uploadProgress")
                        && !request.url().toString().contains("/api/user/series/uploadWatchRecord")
                        && !request.url().toString().contains("/api/user/series/unlockSeries")
                        && !request.url().toString().contains("/api/user/series/unlockSeriesV2")
                        && !request.url().toString().contains("/api/payment/product/getProductList")     //获取商品列表
                        && !request.url().toString().contains("/api/payment/order/googleCompleteOrder")     //获取商品成功订单
                        && !request.url().toString().contains("/api/v1/amp/openApp")     //打开app amp
                        && !request.url().toString().contains("/api/v1/resource/bp/bpUpload")     //BP上传
                        && !request.url().toString().contains("/api/v1/resource/getAppVersion")   //获取版本号
                        && !request.url().toString().contains("/api/user/updateUserSetting")   //更新用户设置
                        && !request.url().toString().contains("/api/user/updateFirebaseToken")   //更新firebase token
                        && !request.url().toString().contains("/api/chat/chat")   //ai聊天
                        && !request.url().toString().contains("/api/user/book/uploadBookProgress")   //上传书籍进度
                        && !request.url().toString().contains("/api/payment/product/uploadRetainPopup")
                        && !request.url().toString().contains("/api/payment/product/getRetainInfo")
                        && !request.url().toString().contains("/api/v1/playlet/getNextSeries")   //获取下一集
                        && !request.url().toString().contains("https://pro.ip-api.com/json?key=YOUR_IP_API_KEY&fields=query")) {

                    // Parses a clone so that reading it does not consume the buffer handed
                    // downstream.
                    BaseResultBean baseResultBean = UtilsGson.fromJson(buffer.clone().readString(UTF8), BaseResultBean.class);
                    // Successful results and code 30001 are ignored. Code -200 posts
                    // EventLoginOutSuccess on the UI thread, but only when UtilsAntiShake.check
                    // returns false for the fixed key. Any other failure shows the server's msg as
                    // a toast.
                    if (baseResultBean != null && !baseResultBean.isSuccess() && !"30001".equals(baseResultBean.code)) {
                        if ("-200".equals(baseResultBean.code)) {
                            if (!UtilsAntiShake.check("登录过期")) {
                                UtilsThread.runOnUiThread(() -> {
                                    try {
                                        EventBus.getDefault().post(new EventLoginOutSuccess());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showCenter(baseResultBean.msg);
                        }
                    }
                }
            } catch (Exception e) {
                // If proceed succeeded but parsing failed, the real response is still returned.
                // Only a failure before any response is rethrown, wrapped as a RuntimeException
                // because intercept declares no checked exceptions.
                e.printStackTrace();
                if (response == null)
                    throw new RuntimeException(e);
            }

            // If proceed threw, the error has been propagated above; a synthetic response is only
            // a last resort when response is still null.
            try {
                if (response == null) {
                    response = fallbackResponse(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }
    }

    /**
     * 配置头
     */
    private class HttpHeadInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(Chain chain) {
            Response response = null;
            Request request = null;
            try {
                request = chain.request();
                Request.Builder hb = request.newBuilder();
                hb.addHeader("Accept", "application/json;versions=1")
                        .addHeader("g-os", "Android")
                        .addHeader("g-login-type", UtilsUser.getUserInfo().loginType + "")
                        .addHeader("g-os-version", "" + Build.VERSION.RELEASE)
                        .addHeader("g-timezone", UtilsCommon.getTimeZone())
                        .addHeader("g-build-version", "300")
                        .addHeader("g-app-version", "2.3.6")
                        .addHeader("g-device-id", UtilsCommon.getDeviceId())
                        .addHeader("g-firebase-token", "" + RootAPP.getInstance().fcmToken)
                        .addHeader("g-token", UtilsUser.getToken() + "")
                        .addHeader("g-mobile-brand", URLEncoder.encode(Build.BRAND, "UTF-8"))
                        .addHeader("g-mobile-model", URLEncoder.encode(Build.MODEL, "UTF-8"))
                        .addHeader("g-language", UtilsCommon.getAppLanguage())
                        .addHeader("g-user-agent", "" + RootAPP.getInstance().userAgent)
                        .addHeader("g-android-id", "" + UtilsCommon.getDeviceId());

                // When online, cached copies up to 60 seconds old are accepted. When offline,
                // only-if-cached asks for a cached copy up to 60*60*24*28 = 2,419,200 seconds (28
                // days) stale.
                if (CheckNetwork.isNetworkConnected(RootAPP.getInstance())) {
                    int noCacheTime = 60;
                    hb.addHeader("Cache-Control", "public, max-age=" + noCacheTime);
                } else {
                    long noNetCacheTime = 60 * 60 * 24 * 28;
                    hb.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + noNetCacheTime);
                }
                return chain.proceed(hb.build());
            } catch (Exception e) {
                e.printStackTrace();
                // IOException from proceed or from encoding is rethrown wrapped, so network
                // failures still reach onError. TokenInterceptor then holds no response and
                // rethrows it again.
                if (e instanceof IOException)
                    throw new RuntimeException(e);
                // Any other failure, such as while building headers, becomes the
                // synthetic empty response. Callers then see a 200 with "{}" rather than an error.
                try {
                    response = fallbackResponse(request);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return response;
            }
        }
    }

    /**
     * Shared by both interceptors as the substitute response.
     */
    static Response fallbackResponse(Request request) {
        return createEmptyResponse(request);
    }

    /**
     * A 200 with body {} counts as success in Retrofit, so Gson decodes an object with no fields
     * set from JSON instead of raising an error.
     */
    private static Response createEmptyResponse(Request request) {
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("empty response")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=UTF-8"), "{}"))
                .build();
    }

    /**
     * Builds one form-data part per file, all under the same field name, each with its URL-encoded
     * file name. The media type comes from the text after the last dot and is case-sensitive: jpg
     * gives image/jpg, mp4 gives video/mpeg, and anything else, including JPG, gives null. A name
     * without a dot uses the whole name as the type, because lastIndexOf returns -1 and
     * substring(0) follows. Any exception stops the loop and returns the parts built so far, or
     * null if files is null.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String fieldName) {
        List<MultipartBody.Part> parts = null;

        try {
            parts = new ArrayList<>(files.size());
            for (int i = 0; i < files.size(); i++) {
                String fName = files.get(i).getName();
                String fType = fName.substring(fName.lastIndexOf(".") + 1);

                RequestBody requestBody = RequestBody.create(
                        TextUtils.equals(fType, "jpg") ? MediaType.parse("image/jpg") :
                                (TextUtils.equals(fType, "mp4") ? MediaType.parse("video/mpeg") : null),
                        files.get(i));
                MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, URLEncoder.encode(files.get(i).getName(), "UTF-8"), requestBody);
                parts.add(part);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parts;
    }

}
