package random;

/**
 * Argument checks and bit arithmetic shared by the BaseRandom implementations.
 */
public final class RandomUtils {
    private RandomUtils() {
    }

    /**
     * Rejects an empty half-open range, including until equal to from, before any value is drawn.
     */
    public static void checkRangeBounds(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException(
                    "Random range is empty: [" + from + ", " + until + ").");
        }
    }

    /** floor(log2(value)) for a positive value. */
    public static int fastLog2(int value) {
        // Example: 40 has 26 leading zeros, so the result is 31 - 26 = 5.
        return 31 - Integer.numberOfLeadingZeros(value);
    }
}
