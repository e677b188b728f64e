package clock;

/**
 * A source of elapsed time in milliseconds.
 */
public interface ElapsedClock {
  /**
   * Milliseconds. StaticClock takes its value from SystemClock.elapsedRealtime, which counts from
   * boot.
   */
  long elapsedRealtime();
}
