package app.flow;

public abstract class AbortFlowExceptionKt {
    // Rethrows the exception unless it was thrown for the given owner.
    public static final void checkOwnership(AbortFlowException e, Object owner) {
        // Identity comparison: an equal but distinct owner still rethrows.
        if (e.owner != owner) {
            throw e;
        }
    }
}
