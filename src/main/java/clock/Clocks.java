/*
 * Static factories that hand out an ElapsedClock, backed either by StaticClock or by SystemClock2.
 */
package clock;

public abstract class Clocks {

  static ElapsedClock newStaticClock() {
    return new StaticClock();
  }

  static ElapsedClock newSystemClock() {
    return new SystemClock2();
  }
}
