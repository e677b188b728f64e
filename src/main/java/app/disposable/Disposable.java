package app.disposable;

/**
 * Contract for anything whose cleanup is triggered through dispose.
 */
public interface Disposable {
    /**
     * Disposes the resource.
     */
    void dispose();
}
