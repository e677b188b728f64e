package update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.UpdateBean;

/**
 * App version check (getAppVersion) and the way to update: the store page of this app.
 */
public class UpdateHelper {
    private static final UpdateHelper instance = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return instance;
    }

    /** Reports the server's update type: 1 when a newer version exists, 0 when none or on error. */
    public void checkVersion(Activity activity, Callback callback) {
        HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().checkUpdate(), new CusObserver<BaseResultBean<UpdateBean>>() {
            @Override
            public void onNext(BaseResultBean<UpdateBean> result) {
                // A failed result or missing data counts as no update. The type string becomes an
                // int through UtilsApp.getIntByString.
                int code = result.isSuccess() && result.data != null ? UtilsApp.getIntByString(result.data.type) : 0;
                if (callback != null) callback.onResult(code);
            }

            @Override
            public void onError(Throwable e) {
                // After CusObserver's own error handling, an error is reported as 0, the same as
                // having no update.
                super.onError(e);
                if (callback != null) callback.onResult(0);
            }
        });
    }

    /** Opens the store page of this app; reports 1 when it opened, 0 when no store could. */
    public void startUpdate(Activity activity, Callback callback) {
        // The package name is the app's id on the store.
        String id = activity.getPackageName();
        int code = 1;
        try {
            // The market: scheme needs a store app; if none handles it, the web store page is
            // tried.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            } catch (ActivityNotFoundException e2) {
                // Neither a store app nor a browser took the intent.
                code = 0;
            }
        }
        if (callback != null) callback.onResult(code);
    }

    public interface Callback {
        void onResult(int code);
    }
}
