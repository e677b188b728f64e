/*
 * One node in a linked chain of kotlinx.coroutines segments, holding a fixed array of atomic slots
 * sized by SemaphoreConstants.getSegmentSize. When a waiter is cancelled, the cancelled symbol is
 * written into its slot and the Segment base class is told the slot was cleaned.
 */
package app.sync;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

final class SemaphoreSegment extends Segment {
    /**
     * Holds the per-slot state, which other code reaches through getSlots.
     */
    private final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // Array length and getNumberOfSlots both come from getSegmentSize, so valid indexes run from 0
        // to that size minus one.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.getSegmentSize());
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreConstants.getSegmentSize();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        Symbol spec = SemaphoreConstants.getCancelledSymbol();
        // Overwrites whatever the slot held, then onSlotCleaned lets the base class count this
        // slot as cleaned.
        this.getSlots().set(index, spec);
        this.onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + this.hashCode() + ']';
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }
}
