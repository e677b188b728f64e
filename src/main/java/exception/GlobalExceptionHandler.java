/*
 * Routes uncaught coroutine exceptions to the thread's uncaught-exception pre-handler, but only on
 * API levels 26 and 27. On every other level `handleException` does nothing, so the exception goes
 * nowhere. The pre-handler getter is looked up on `Thread` by reflection the first time it is
 * needed. The result, found or not, is cached in a volatile field.
 */
package exception;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {

  /**
   * Starts as `this` to mean "not looked up yet". After the first lookup it holds the reflected
   * `Method`, or null if none was found.
   */
  private volatile Object preHandler = this;

  @Override
  public void handleException(CoroutineContext context,
      Throwable exception) {
    // Outside API 26–27 this method is a no-op.
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Method getUncaughtExceptionPreHandler = getPreHandler();
      Object handler;
      try {
        handler =
            getUncaughtExceptionPreHandler == null ? null : getUncaughtExceptionPreHandler
                .invoke(null);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      if (handler instanceof Thread.UncaughtExceptionHandler) {
        ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(),
            exception);
      }
    }
  }


  private Method getPreHandler() {
    Object method = preHandler;
    if (method != this) {
      return (Method) method;
    }
    Method m = null;
    try {
      Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
      if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier
          .isStatic(declaredMethod.getModifiers())) {
        m = declaredMethod;
      }
    } catch (Throwable ignored) {
    }
    // A null result is cached too, so a failed lookup is not retried. Threads racing here all
    // write the same outcome.
    preHandler = m;
    return m;
  }

  public GlobalExceptionHandler() {
    super(CoroutineExceptionHandler.Key);
  }
}
