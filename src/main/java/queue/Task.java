/*
 * Callable whose call is redeclared without a throws clause, so it cannot throw checked
 * exceptions.
 */
package queue;

import java.util.concurrent.Callable;

public interface Task<T> extends Callable<T> {

    @Override
    T call();

}
