/*
 * Wraps a coroutine context together with a Throwable. All four CoroutineContext operations
 * forward to the delegate, so the cause is reachable only through the public field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final Throwable cause;
    private final CoroutineContext delegate;
    public ExceptionContext(Throwable cause, CoroutineContext delegate) {
        this.delegate = delegate;
        this.cause = cause;
    }
    /**
     * Folding and lookup see only the delegate's elements; this wrapper adds no element of its
     * own.
     */
    @Override
    public Object fold(Object o, Function2 function2) {
        return delegate.fold(o, function2);
    }

    @Override
    public Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    /**
     * Like minusKey, this returns the delegate's result, so the combined context no longer carries
     * the wrapper or its cause.
     */
    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return delegate.plus(coroutineContext);
    }
}
