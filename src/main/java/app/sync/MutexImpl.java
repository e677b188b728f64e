package app.sync;

import kotlin.coroutines.Continuation;

/**
 * Mutex backed by the kotlinx.coroutines one.
 */
public final class MutexImpl implements Mutex {
    private final kotlinx.coroutines.sync.Mutex delegate;

    public MutexImpl(boolean locked) {
        // With locked true, the mutex starts out held and the first lock call waits until it is
        // unlocked.
        this.delegate = kotlinx.coroutines.sync.MutexKt.Mutex(locked);
    }

    @Override
    public Object lock(Object owner, Continuation cont) {
        // This is a suspending call seen from Java. It returns COROUTINE_SUSPENDED when it has to
        // wait, and resumes cont once the lock is held.
        return delegate.lock(owner, cont);
    }

    @Override
    public boolean tryLock(Object owner) {
        // True only when the lock was taken without waiting.
        return delegate.tryLock(owner);
    }

    @Override
    public void unlock(Object owner) {
        // The owner must be the one the lock was taken with. Otherwise kotlinx throws
        // IllegalStateException.
        delegate.unlock(owner);
    }

    // Result of a lock select clause: the mutex itself.
    public static Object processLock(MutexImpl mutex, Object target, Object owner, Object result) {
        return mutex;
    }
}
