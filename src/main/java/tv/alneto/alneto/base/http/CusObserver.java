/*
 * Base for HTTP result listeners: only onNext must be implemented, and the other callbacks do
 * nothing.
 */
package tv.alneto.alneto.base.http;

import io.reactivex.disposables.Disposable;

/**
 * 功能描述 http监听业务逻辑接口
 */
public abstract class CusObserver<T> {


    public void onSubscribe(Disposable d) {

    }

    public void onComplete() {

    }


    public abstract void onNext(T t);

    public void onError(Throwable e) {


    }



}
