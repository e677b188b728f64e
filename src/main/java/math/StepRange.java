/*
 * lastElement returns the last value reached when stepping from start toward end by step, as in an
 * arithmetic progression.
 */
package math;

public abstract class StepRange {

    private static final int stepDistance(int v, int bound, int step) {
        v = floorMod(v, step);
        bound = floorMod(bound, step);
        int ret = floorMod(v - bound, step);
        return ret;
    }

    public static final int lastElement(int start, int end, int step) {
        int rnType = step > 0 ? 1 : (step < 0 ? -1 : 0);
        if (rnType > 0) {
            if (start < end) {
                // Trims end back to the last reachable value. Example: start 1, end 9, step 3
                // gives stepDistance 2, so the result is 7 (1, 4, 7).
                end -= stepDistance(end, start, step);
            }
        } else if (rnType >= 0) {
            // A step of zero has no progression and is rejected.
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            end += stepDistance(start, end, -step);
        }
        return end;
    }

    /**
     * Gives a remainder in [0, y) for positive y; for example, floorMod(-1, 3) is 2.
     */
    private static final int floorMod(int x, int y) {
        int r = x % y;
        return r < 0 ? r + y : r;
    }

}
