/*
 * Creates Mutex instances backed by MutexImpl and holds the shared marker symbols.
 */
package app.sync;

import kotlinx.coroutines.internal.Symbol;

public abstract class MutexKt {
   private static final Symbol noOwner = new Symbol("NO_OWNER");

   private static final Symbol alreadyLockedByOwner = new Symbol("ALREADY_LOCKED_BY_OWNER");

   public static final Mutex Mutex(boolean locked) {
      return new MutexImpl(locked);
   }

   /**
    * Bit 0 of index means locked was defaulted, so the mutex starts unlocked; index 1 ignores a
    * true argument.
    */
   public static Mutex mutexDefault(boolean locked, int index, Object m) {
      if ((index & 1) != 0) {
         locked = false;
      }

      return Mutex(locked);
   }

   public static final Symbol getNoOwner() {
      return noOwner;
   }
}
