/*
 * ViewModel base that runs observables on the IO scheduler and delivers results on the main
 * thread. When the model is cleared, it disposes the subscriptions registered through
 * addDisposable.
 */
package tv.alneto.alneto.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BaseViewModel extends AndroidViewModel {


    private CompositeDisposable mCompositeDisposable;
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    protected <T> void execute(Observable<T> observable, Observer observer){

        // throttleFirst passes the first item and drops others in the next 500 ms, so emissions at
        // 0, 200 and 600 ms deliver only those at 0 and 600.
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.dispose();
        }
    }
}
