/*
 * Mutex contract keyed by an owner object: lock suspends through a Continuation, while tryLock and
 * unlock return without suspending; MutexImpls provides static forms that can default the owner.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface Mutex {

    Object lock(Object owner, Continuation cont);

    boolean tryLock(Object  owner);

    void unlock(Object owner);

    abstract class MutexImpls {
        /**
         * Bit 0 of index marks the owner as defaulted and replaces it with null, and any non-null
         * ignore is rejected; so index 1 calls tryLock(null) whatever owner was passed.
         */
        public static boolean tryLock(Mutex mutex, Object owner, int index, Object ignore) {
            if (ignore != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            if ((index & 1) != 0) {
                owner = null;
            }
            return mutex.tryLock(owner);
        }

        /**
         * Same rule as tryLock: with index 3, bit 0 is set, so unlock(null) is called.
         */
        public static void unlock(Mutex mutex, Object owner, int index, Object ignore) {
            if (ignore != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((index & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }
}
