package app.sync;

import kotlinx.coroutines.internal.Symbol;

// The segment size and cancelled-slot marker of kotlinx.coroutines' semaphore.
final class SemaphoreConstants {
    /**
     * Read once at class load. It is 16 when the property is unset or not an integer.
     */
    private static final int SEGMENT_SIZE = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
    /**
     * One shared instance for every caller.
     */
    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    private SemaphoreConstants() {
    }

    static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    static Symbol getCancelledSymbol() {
        return CANCELLED;
    }
}
