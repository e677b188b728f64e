/*
 * Queue that adds get(index), which returns an int rather than T.
 */
package queue;

public interface IndexedQueue<T> extends Queue<T> {

    int get(int index);
}
