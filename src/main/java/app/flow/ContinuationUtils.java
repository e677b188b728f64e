package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Shared empty array of continuations.
 */
public abstract class ContinuationUtils {
    /**
     * Zero length means sharing one instance exposes no writable slots.
     */
    public static final Continuation EMPTY_CONTINUATIONS[] = {};
}
