/*
 * A three-argument Kotlin function that ignores target and passes first and second to
 * MutexImpl.processLock on the held mutex, with null as the extra argument.
 */
package app.sync;

import kotlin.jvm.functions.Function3;

public final class LockFunction implements Function3 {
   public final MutexImpl mutex;

   public LockFunction(MutexImpl mutex) {
      this.mutex = mutex;
   }

   @Override
   public final Object invoke(Object target, Object first, Object second) {
      return MutexImpl.processLock(this.mutex, (Object)null, first, second);
   }
}
