/*
 * Continuation with an empty context that discards whatever it is resumed with.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation that ignores its result and has an empty context.
 */
final class EmptyContinuation
        implements Continuation {
    /**
     * Shared single instance; the private constructor prevents any others.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    private static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    /**
     * Both values and failures are dropped, so nothing is rethrown or logged.
     */
    @Override
    public void resumeWith(Object res) {
    }

    private EmptyContinuation() {
    }
}
