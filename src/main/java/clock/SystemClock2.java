/*
 * Reports elapsed realtime by delegating each call to Android's SystemClock.elapsedRealtime.
 */
package clock;

public class SystemClock2 implements ElapsedClock {

  @Override
  public long elapsedRealtime() {
    return android.os.SystemClock.elapsedRealtime();
  }
}
