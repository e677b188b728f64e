/*
 * Queue subtype that redeclares poll with the element type T.
 */
package queue;

public interface PollableQueue<T> extends Queue<T> {

    @Override
    T poll();
}
