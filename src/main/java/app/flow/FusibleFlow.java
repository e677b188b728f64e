package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Flow that can be fused with another context, buffer capacity and overflow strategy.
 */
public interface FusibleFlow
        extends Flow {
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public abstract static class DefaultImpls {
        // Each set bit of $mask selects the default value of one argument.
        public static Flow fuse(FusibleFlow thiz, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int $mask, Object mask0) {
            if (mask0 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            } else {
                // Bit 1 defaults the context, bit 2 the capacity and bit 4 the overflow strategy;
                // for example, $mask 6 keeps the given context and defaults the other two.
                if (($mask & 1) != 0) {
                    context = EmptyCoroutineContext.INSTANCE;
                }

                if (($mask & 2) != 0) {
                    capacity = -3;
                }

                if (($mask & 4) != 0) {
                    onBufferOverflow = BufferOverflow.SUSPEND;
                }

                // Explicit arguments with a clear bit pass through unchanged.
                return thiz.fuse(context, capacity, onBufferOverflow);
            }
        }
    }
}
