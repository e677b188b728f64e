/*
 * Builds Disposables: empty returns the shared EmptyDisposable instance, and create wraps a
 * non-null Runnable so that it runs when disposed.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

public abstract class Disposables {

    public static Disposable empty() {
        return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
    }

    public static Disposable create(Runnable run) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
