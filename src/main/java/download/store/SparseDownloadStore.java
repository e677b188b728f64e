/*
 * Keeps models and listener lists in memory, in two SparseArrays keyed by download id, and locks
 * each array on itself. Listener lists are created on the first addTaskListener for an id and are
 * dropped only by removeListeners. onFinished removes the model. openCursor returns a cursor that
 * holds nothing. The remaining lifecycle callbacks are empty.
 */
package download.store;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.DownloadTaskListener;
import com.liulishuo.filedownloader.util.FileDownloadLog;

public class SparseDownloadStore implements DownloadStore {

    /**
     * Maps download id to FileDownloadModel; every read and write locks this array.
     */
    final SparseArray modelsById = new SparseArray<>();

    /**
     * Maps download id to an ArrayList of DownloadTaskListener; lookups and mutations lock this
     * array.
     */
    final SparseArray listenersById = new SparseArray<>();

    @Override
    public void onTaskStart(int downloadId) {

    }

    @Override
    public ModelCursor openCursor() {
        // 空数据源
        return new EmptyCursor();
    }

    @Override
    public void onError(int downloadId, Throwable t) {

    }

    @Override
    public void clear() {
        // Only models are cleared; listener lists registered through addTaskListener survive.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    // 文件下载完成
    @Override
    public void onFinished(int downloadId, long totalBytes) {
        // 移除数据
        remove(downloadId);
    }

    @Override
    public void onPaused(int downloadId) {

    }

    @Override
    public void onErrorWithProgress(int downloadId, Throwable t, long sofarBytes) {

    }

    @Override
    public void onProgress(int downloadId, long sofarBytes) {

    }

    @Override
    public void onConnected(int downloadId, long totalBytes, String etag, String fileName) {

    }

    // 返回包含ID所有监听
    @Override
    public List findListeners(int id) {

        // A copy is returned, so callers can iterate without the lock; an id with no listeners
        // yields an empty list, never null.
        List cachedListeners = new ArrayList<>();
        List oneListeners;
        synchronized (listenersById) {
            oneListeners = (List) listenersById.get(id);
        }

        // 添加当前ID的监听列表到缓存中
        if (oneListeners != null) {
            cachedListeners.addAll(oneListeners);
        }
        return cachedListeners;
    }


    // 通过ID获取模型
    @Override
    public FileDownloadModel find(final int id) {
        synchronized (modelsById) {

            // Null when no model has been stored for this id.
            FileDownloadModel cachedModel = (FileDownloadModel) modelsById.get(id);
            return cachedModel;

        }
    }

    @Override
    public void onRetry(int downloadId, int times) {

    }

    @Override
    public void onSofarUpdate(int downloadId, long sofarBytes) {

    }

    @Override
    public void addTaskListener(DownloadTaskListener taskListener) {
        // 每个下载的文件唯一的ID
        int downloadId = taskListener.getDownloadId();
        // Find-or-create happens under one lock, so two listeners added concurrently for a new id
        // end up in the same list.
        synchronized (listenersById) {
            List list = (List) listenersById.get(downloadId);
            // 没有监听
            if (list == null) {
                list = new ArrayList();
                listenersById.put(downloadId, list);
            }
            // 添加监听
            list.add(taskListener);
        }
    }

    @Override
    public void onResponseHeader(int downloadId, String etag, long totalBytes, long sofarBytes, int connectionCount) {

    }


    // 通知下载进度监听
    @Override
    public void notifyListenerProgress(int id, int listenerHashCodeGenerate, long sofar) {
        synchronized (listenersById) {
            List listeners = (List) listenersById.get(id);
            // 不存在对应id的监听器
            if (listeners == null) {
                return;
            }

            // 否则找到对应的监听器的回调
            Iterator listenerIterator = listeners.iterator();

            DownloadTaskListener taskListener;
            // Scans in insertion order and stops at the first listener with a matching hash; if
            // none matches, nobody is notified. Example: listeners with hashes 7 and 9, and a call
            // with (id, 9, 500), skip 7 and call updateProgress(500) on 9.
            while (true) {
                if (!listenerIterator.hasNext()) {
                    return;
                }
                taskListener = (DownloadTaskListener) listenerIterator.next();
                // 找到对应的HashCodeGen的监听
                if (taskListener.getListenerHashCode() == listenerHashCodeGenerate) {
                    break;
                }
            }

            // 通知监听更新进度
            taskListener.updateProgress(sofar);
        }
    }

    @Override
    public void removeListeners(int id) {
        synchronized (listenersById) {
            // Drops the whole listener list for the id; a later addTaskListener starts a new list.
            listenersById.remove(id);
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        // A null model is logged as a warning and otherwise ignored.
        if (model == null) {
            FileDownloadLog.w(this, "update but model == null!");
            return;
        }
        // 已经存储该模型
        if (find(model.getId()) != null) {
            synchronized (modelsById) {
                // 替换模型
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
            // 还没有存储该模型
        } else {
            insert(model);
        }
    }

    /**
     * SparseArray.put overwrites any model already stored under the same id.
     */
    public void insert(FileDownloadModel model) {
        synchronized (modelsById) {
            modelsById.put(model.getId(), model);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelsById) {
            modelsById.remove(id);
            // Reports true whether or not a model existed for the id.
            return true;
        }
    }

    /**
     * Iterator over nothing: hasNext is always false, next returns null instead of throwing, and
     * remove does nothing.
     */
    class EmptyIterator implements Iterator {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }

    /**
     * Cursor whose add, insertAt and remove2 are no-ops, so its iterator never yields a model.
     */
    class EmptyCursor implements ModelCursor {

        @Override
        public void add(FileDownloadModel model) {

        }

        @Override
        public void reset() {

        }

        @Override
        public Iterator iterator() {
            // 空的迭代器
            return new EmptyIterator();
        }

        @Override
        public void remove2(FileDownloadModel model) {

        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {

        }
    }
}
