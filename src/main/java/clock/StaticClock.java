package clock;

/**
 * A clock that stays at the elapsed time it was created at.
 */
public class StaticClock implements ElapsedClock {

  /**
   * Read once, when the instance is built. Every call returns that same value, so two readings
   * from one instance never differ.
   */
  private final long time = android.os.SystemClock.elapsedRealtime();

  @Override
  public long elapsedRealtime() {
    return time;
  }
}
