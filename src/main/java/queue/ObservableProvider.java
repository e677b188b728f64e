package queue;

import io.reactivex.Observable;

/**
 * Gives access to an observable.
 */
public interface ObservableProvider {

    /**
     * Gives the observable.
     *
     * @return The observable.
     */
    Observable observable();
}
