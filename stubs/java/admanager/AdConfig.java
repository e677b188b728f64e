// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package admanager;

/**
 * Stand-in (ads service not in this build): how long the player and the rewards screen wait for
 * a rewarded ad before their timeout handling runs, in ms.
 */
public class AdConfig {
    public static long loadTimeout = 10000L;
    public static long timeout = 10000L;
}
