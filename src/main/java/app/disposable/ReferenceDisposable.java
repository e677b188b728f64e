/*
 * Tracks disposal as whether an atomic reference, which must start non-null, has become null;
 * subclasses receive the held value through onDispose.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable extends AtomicReference implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(Object value) {
        super(io.reactivex.internal.functions.ObjectHelper.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // Only the caller whose getAndSet returns non-null runs onDispose, so racing dispose
            // calls invoke it at most once.
            Object o = getAndSet(null);
            if (o != null) {
                onDispose(o);
            }
        }
    }

    protected abstract void onDispose(Object value);
}
