/*
 * Keeps a set of RxJava Disposables so they can be disposed together. add stores an item in a
 * lazily created OpenHashSet, or disposes it at once if the container is already disposed. delete
 * removes an item without disposing it, and remove removes it and then disposes it. clear disposes
 * the current members but leaves the container open, while dispose closes it for good. Each of
 * these methods first reads the volatile flag without a lock, then checks it again inside
 * synchronized(this). Members are disposed only after the set has been detached and the lock
 * released.
 */
package app.disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, io.reactivex.internal.disposables.DisposableContainer {

    /**
     * Created by the first add and set back to null by clear and dispose, so null means there are
     * no members.
     */
    OpenHashSet disposables;

    /**
     * Once true it is never reset, so an unlocked read of true can return early without taking the
     * lock.
     */
    volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            // This second check is needed because dispose may run between the unlocked read and
            // getting the monitor.
            if (disposed) {
                return false;
            }
            OpenHashSet set = disposables;
            // Returns false both when there is no set and when the item was not a member; the item
            // is not disposed here.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "disposable is null");

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed: the item is disposed rather than
        // kept, and false reports that it was not stored.
        disposable.dispose();
        return false;
    }

    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            // clear leaves disposed false, so a later add creates a fresh set.
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        // instanceof also skips any null entries in the returned array.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal throwables are rethrown at once; others are collected so every
                    // remaining member is still disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // One failure is rethrown alone, while two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new io.reactivex.exceptions.CompositeException(errors);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet set = disposables;
            return set != null ? set.size() : 0;
        }
    }
}
