/*
 * Contract for a store of per-download state, keyed by the int download id. It holds
 * FileDownloadModel records and lists of DownloadTaskListener. Lifecycle callbacks (start,
 * connect, progress, retry, pause, error, finish) report each download's progress to the store.
 * ModelCursor walks the stored models.
 */
package download.store;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

import listener.DownloadTaskListener;

/**
 * 下载相关的信息存储，类似数据库
 */
public interface DownloadStore {

    void onTaskStart(int downloadId);

    ModelCursor openCursor();

    void onError(int downloadId, Throwable t);

    void clear();

    void onFinished(int downloadId, long totalBytes);

    void onPaused(int downloadId);


    void onErrorWithProgress(int downloadId, Throwable t, long sofarBytes);

    void onProgress(int downloadId, long sofarBytes);

    void onConnected(int downloadId,
                     long totalBytes,
                     String etag,
                     String fileName);

    void onRetry(int downloadId, int times);

    void onSofarUpdate(int downloadId, long sofarBytes);

    void addTaskListener(DownloadTaskListener taskListener);

    void onResponseHeader(int downloadId, String etag, long totalBytes, long sofarBytes, int configuredDownloadTaskId);

    /**
     * Returns a raw List; SparseDownloadStore fills it with the DownloadTaskListener objects added
     * for that id.
     */
    List findListeners(int id);

    void update(FileDownloadModel model);

    /**
     * In SparseDownloadStore, id selects the listener list and listenerHashCodeGenerate selects
     * the one listener in it that receives sofar.
     */
    void notifyListenerProgress(int id, int listenerHashCodeGenerate, long sofar);

    boolean remove(int id);

    void removeListeners(int id);

    FileDownloadModel find(final int id);

    /**
     * 光标
     */
    interface ModelCursor extends Iterable {

        void add(final FileDownloadModel model);

        void reset();

        void remove2(FileDownloadModel model);

        void insertAt(int index, FileDownloadModel model);
    }

}
