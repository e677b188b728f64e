/*
 * Abstract pair of checks on an index object: whether it is accepted, and which continuations it
 * selects.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSelector {
    public abstract boolean accepts(Object index);
    public abstract Continuation[] select(Object index);

}
