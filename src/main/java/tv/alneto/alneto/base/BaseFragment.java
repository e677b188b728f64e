/*
 * Base fragment that inflates the subclass layout from setContent into a shared base container.
 * Once the view exists, it creates an optional ViewModel and then calls init. It keeps the host
 * activity from onAttach and a loading dialog tied to that activity. It also holds a lazily
 * created container of RxJava subscriptions, which onDestroy disposes while also unbinding the
 * layout and clearing Glide's memory cache.
 */
package tv.alneto.alneto.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import tv.alneto.alneto.R;

import io.reactivex.disposables.Disposable;

import tv.alneto.alneto.base.utils.UtilClass;

import app.dialog2.LoadingDialog;

public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {

    /**
     * 上下文
     */
    public Activity mActivity;
    /**
     * 当前类的名字
     */
    public String className = this.getClass().getSimpleName();
    public SV bindingView;

    public VM viewModel;
    private LoadingDialog loadingDialog;
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the inflater in onCreateView and the loading
        // dialog both use mActivity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(mActivity.getLayoutInflater(), setContent(), null, false);
        bindingView.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        View root = inflater.inflate(tv.alneto.alneto.R.layout.app_base_fragment_base, null);
        RelativeLayout container_view = root.findViewById(R.id.container);
        container_view.addView(bindingView.getRoot());

        loadingDialog=new LoadingDialog(mActivity);
        return root;
    }

    /**
     * Empty override: nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // viewModel is created before init so subclasses can use it there; exceptions from
            // either are only printed.
            initViewModel();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
                mCompositeDisposable.dispose();
            // After dispose() has run above, the isDisposed() check inside removeDisposable makes this a no-op.
            removeDisposable();
            bindingView.unbind();
            Glide.get(getContext()).clearMemory();//在主线程执行
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void removeDisposable(){
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = null;
    }


    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        Class viewMode = UtilClass.getViewModel(this);
        if (viewMode != null) {
            // Scoped to this fragment, not its activity; stays null when no class is returned.
            viewModel = (VM) new ViewModelProvider(this).get(viewMode);
        }
    }


    /**
     * 显示加载对话框
     */
    protected void showloadDialog() {
        try {
            if (null != loadingDialog) {
                loadingDialog.showLoading();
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected <T extends View> T getView(int viewId) {
        // Searches the root returned by onCreateView. getView() is null before that view exists or
        // after it is destroyed, and a wrong T fails with ClassCastException at the call site.
        return (T) getView().findViewById(viewId);
    }

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * Layout resource id that onCreateView inflates into the base container.
     */
    public abstract int setContent();
}
