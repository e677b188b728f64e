/*
 * Runs the wrapped Runnable on the first dispose call only, through the base class's single
 * getAndSet handoff.
 */
package app.disposable;

final class RunnableDisposable extends ReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    protected void onDispose(Object value) {
        runAction((Runnable) value);
    }

    protected void runAction(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        // After disposal get() returns null, so the text reads disposed=true, null.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
