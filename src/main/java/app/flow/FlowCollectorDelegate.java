package app.flow;

import a6.x;
import b6.FlowCollector;
import g5.Unit;
import j5.Continuation;
import k5.b_2;

public final class FlowCollectorDelegate
        implements FlowCollector {
    private final x upstream;

    // Returns the suspension marker unchanged, otherwise Unit.
    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any other upstream result is replaced by Unit, so callers see only Unit or the b_2.e()
        // value.
        Object result = this.upstream.d(value, continuation);
        return result == b_2.e() ? result : Unit.INSTANCE;
    }

    public FlowCollectorDelegate(x upstream) {

        this.upstream = upstream;
    }
}
