package tv.alneto.alneto.base.http;

import subscription.SubscriptionHandle;

/**
 * 功能描述 http监听业务逻辑接口
 */
public abstract class CusObserver<T> {


    /**
     * Default hooks do nothing; only onNext must be implemented.
     */
    public void onSubscribe(SubscriptionHandle d) {

    }

    public void onComplete() {

    }


    public abstract void onNext(T t);

    public void onError(Throwable e) {


    }



}
