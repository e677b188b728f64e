/*
 * Callbacks a Publisher drives: a Subscription handle, untyped items, an error and completion.
 */
package reactive;

public interface Subscriber {
    void onSubscribe(Subscription s);
    void onNext(Object obj);
    void onError(Throwable t);
    void onComplete();
}
