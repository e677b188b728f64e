/*
 * Minimal generic queue contract: offer, poll, clear and an emptiness check.
 */
package queue;

public interface Queue<T> {

    boolean offer(T object);

    T poll();

    void clear();

    boolean isEmpty();
}
