package platform;

import random.BaseRandom;
import random.PerThreadRandom;

/**
 * Supplies BaseRandom.Default with the platform implementation: one java.util.Random per thread.
 */
public final class PlatformRandomProvider {
    private PlatformRandomProvider() {
    }

    public static BaseRandom defaultRandom() {
        // Returns a new instance on every call.
        return new PerThreadRandom();
    }
}
