package tv.alneto.alneto.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import e4.q_2;

import h4.a_2;
import h4.b_2;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BaseViewModel extends AndroidViewModel {


    /**
     * Created lazily on the first addDisposable call and disposed in onCleared.
     */
    private a_2 mCompositeDisposable;
    protected void addDisposable(b_2 disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new a_2();
        }
        mCompositeDisposable.c(disposable);
    }
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    protected <T> void execute(Observable<T> observable, q_2 observer){

        // throttleFirst drops repeat emissions within 500 ms of one that passed; the work runs off
        // the main thread and results arrive on the UI scheduler.
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(b5.a_2.b())
                .observeOn(g4.a_2.a())
                .subscribe(observer);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != mCompositeDisposable && !mCompositeDisposable.f()){
            mCompositeDisposable.d();
        }
    }
}
