/*
 * Base activity that wraps each page's data-bound layout inside a shared base layout. It also sets
 * up the status bar, a loading dialog and an optional ViewModel, and on API 35 and later pads the
 * wrapper for system bar insets. onCreate registers with EventBus, switches the language and calls
 * the subclass's init, which is expected to call setContentView. Only after that call do
 * bindingView, the dialog and viewModel exist. onDestroy unregisters, disposes collected RxJava
 * subscriptions, unbinds the layout and clears Glide's memory cache.
 */
package tv.alneto.alneto.base;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilClass;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.event.EventDefault;
import tv.alneto.alneto.databinding.AppBaseActivityBaseBinding;

import app.dialog2.LoadingDialog;

/**
 * Activity 基类
 */
public abstract class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Binding of the subclass layout, set by setContentView; null until init calls it.
     */
    public SV bindingView;
    public String className = this.getClass().getName();

    /**
     * Bottom system bar inset in pixels, updated by the inset listener on API 35 and later; stays
     * 0 on older versions.
     */
    public int baseBottom = 0;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
            // The page layout is inflated without a parent and then added to the base layout's
            // relativeLayout, so the base wrapper becomes the window's content view.
            bindingView = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, null, false);
            bindingView.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                    , RelativeLayout.LayoutParams.MATCH_PARENT));

            mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.app_base_activity_base, null, false);
            mBaseBinding.relativeLayout.addView(bindingView.getRoot());

            getWindow().setContentView(mBaseBinding.getRoot());

            loadingDialog = new LoadingDialog(this);
            UtilsApp.initStatusBar(this);    //状态栏融合到布局
            if (isDarkStatusBarFullScreen()){
                UtilsApp.initStatusBarFullScreen(this,true);
            }else {
                UtilsApp.initStatusBarFullScreen(this,false);
            }
            initViewModel();
            // Left, right and bottom get the system bar insets as padding while top stays 0;
            // insets are returned unconsumed so children still receive them.
            if (Build.VERSION.SDK_INT >= 35) {
                ViewCompat.setOnApplyWindowInsetsListener(mBaseBinding.relativeLayout, new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                        try {
                            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                            baseBottom = navigationBars.bottom;
                            v.setPadding(navigationBars.left, 0, navigationBars.right, navigationBars.bottom);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return insets;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全面屏黑色

    public boolean isDarkStatusBarFullScreen() {
        return false;
    }

    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public Uri mBaseImageUri;
    public ValueCallback<Uri[]> mBaseFilePathCallbacks;
    public ValueCallback<Uri> mBaseUploadCallbackBelow;
    private LoadingDialog loadingDialog;
    private AppBaseActivityBaseBinding mBaseBinding;

    public abstract void init();

    /**
     * ViewModel
     */
    protected VM viewModel;


    private void initViewModel() {
        // When no class is returned, viewModel stays null. ViewModelProvider scopes the instance
        // to this activity, so the same one comes back after a configuration change.
        Class viewMode = UtilClass.getViewModel(this);
        if (viewMode != null) {
            viewModel = (VM)new ViewModelProvider(this).get(viewMode);
        }
    }


    protected void onRefresh() {

    }

    public void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    /**
     * Disposes and drops the container, so the next addSubscription starts a fresh one; anything
     * added to a disposed CompositeDisposable is disposed at once.
     */
    public void removeDisposable(){
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //注册event事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            UtilsCommon.switchLanguage(this);
            // Exceptions from init are caught here and logged with the class name, leaving the
            // activity with whatever init had set up.
            init();
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e("TAG_READ", className+" onCreate : "+e.getMessage());
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()){
                mCompositeDisposable.dispose();
            }
            // If setContentView never ran, bindingView is null; the exception thrown here is
            // printed and the Glide step is skipped.
            bindingView.unbind();
            Glide.get(this).clearMemory();//在主线程执行
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearFragmentsBeforeCreate() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // With no fragments there is nothing to commit; otherwise commitNow removes them all
            // synchronously, before the caller continues.
            if (fragments.size() == 0) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示加载对话框
     */
    public void showloadDialog() {
        try {
            if (null != loadingDialog) {
                loadingDialog.showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadDialogTips(String msg) {
        try {
            if (null != loadingDialog) {
                loadingDialog.showLoading(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭加载对话框
     */
    public void closeLoadDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hideLoading();
                // Also clears any message set by showLoadDialogTips; nothing happens when the
                // dialog is not showing.
                loadingDialog.clearTips();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDefault event) {
    }

}
