package app.disposable;

public abstract class Disposables {

    public static Disposable empty() {
        return disposablesupport.EmptyDisposable.INSTANCE;
    }

    public static Disposable create(Runnable run) {
        checks.ObjectChecks.requireNonNull(run, "run is null");
        // The runnable runs at most once, on the first dispose.
        return new RunnableDisposable(run);
    }
}
