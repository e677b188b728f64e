package app.flow;

import java.util.concurrent.CancellationException;

/**
 * Thrown to abort flow collection once no more elements are needed.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Pass the exact object that will later call checkOwnership, since owners are compared by
     * identity.
     */
    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;

    }

    // Identifies who aborted the flow, see AbortFlowExceptionKt.checkOwnership.
    public final transient Object owner;

    // No stack trace is recorded for this control-flow exception.
    @Override
    public Throwable fillInStackTrace() {
        // Throwable's constructor calls this, so every instance carries an empty trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
