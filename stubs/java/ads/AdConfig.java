// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package ads;

/**
 * Stand-in (ads service not in this build): how long the lucky-draw screen waits for a rewarded
 * ad before its timeout handling runs, in ms.
 */
public class AdConfig {
    public static long adLoadTimeout = 10000L;
}
