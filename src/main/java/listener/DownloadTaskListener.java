package listener;

/**
 * Progress listener of one download, filed by download id in a DownloadStore.
 */
public interface DownloadTaskListener {

    int getDownloadId();

    /**
     * Tells apart the listeners of one download.
     */
    int getListenerHashCode();

    /**
     * Receives the number of bytes downloaded so far.
     */
    void updateProgress(long sofarBytes);
}
