/*
 * Indexed queue that can also be disposed through the Disposable contract.
 */
package queue;

import app.disposable.Disposable;

public interface BoundedIndexedQueue<T> extends IndexedQueue<T>, Disposable {}
