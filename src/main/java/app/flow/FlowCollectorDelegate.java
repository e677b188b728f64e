package app.flow;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCollectorDelegate
        implements FlowCollector {
    private final SendChannel upstream;

    // Returns the suspension marker unchanged, otherwise Unit.
    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any other upstream result is replaced by Unit, so callers see only Unit or the COROUTINE_SUSPENDED
        // value.
        Object result = this.upstream.send(value, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public FlowCollectorDelegate(SendChannel upstream) {

        this.upstream = upstream;
    }
}
