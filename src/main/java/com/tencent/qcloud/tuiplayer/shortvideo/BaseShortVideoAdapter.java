/*
 * Keeps the list of play sources behind a RecyclerView and turns each list edit into the matching
 * change notification. Every edit method takes the private lock, changes models, clears the
 * position-keyed views cache and then notifies, so a cached view never stays under a position that
 * has shifted. Subclasses build holders and bind models through the two abstract methods.
 * onBindViewHolder hands each position's model to bindModel, and onCreateViewHolder records the
 * parent's context before a holder is built.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseShortVideoAdapter<T extends TUIPlaySource, K extends BaseShortVideoHolder> extends RecyclerView.Adapter<K> {
    /**
     * getModels returns this same list, so a caller that changes it directly goes around the lock
     * and sends no notification.
     */
    List<T> models = new ArrayList<>();
    /**
     * Video views keyed by adapter position; this class only clears it, after each edit, because
     * an edit moves positions.
     */
    protected final SparseArray<TUIBaseVideoView> views = new SparseArray<>();
    protected Context context;
    protected TUIShortVideoListener listener;
    private final Object lock = new Object();

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        bindModel(holder, models.get(position), position);
    }

    @NonNull
    @Override
    public final K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is set only here, so it stays null until the first holder is created.
        context = parent.getContext();
        return createItemHolder(parent, viewType);
    }

    abstract K createItemHolder(@NonNull ViewGroup parent, int viewType);

    abstract void bindModel(@NonNull K holder, T model, int adapterPosition);

    @SuppressLint("NotifyDataSetChanged")
    public void setModels(List<T> data) {
        synchronized (lock) {
            models.clear();
            models.addAll(data);
            views.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addModels(List<T> data) {
        synchronized (lock) {
            if (data != null) {
                int itemCount = getItemCount();
                int addedCount = data.size();
                models.addAll(data);
                // Example: with 3 items, adding 2 gives notifyItemRangeInserted(3, 2); from an
                // empty list a full refresh is sent instead.
                if (itemCount > 0) {
                    notifyItemRangeInserted(itemCount, addedCount);
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removePositions(List<Integer> positions) {
        synchronized (lock) {
            int itemCount = getItemCount();
            List<T> removeModels = new ArrayList<>();
            Collections.sort(positions);
            int startIndex = positions.get(0);
            int endIndex = positions.get(positions.size() - 1);
            for (int i = 0; i < positions.size(); i++) {
                Integer position = positions.get(i);
                if (position != null && position >= 0 && position < itemCount) {
                    T model = models.get(position);
                    // Each distinct model is collected once, so naming the same position twice
                    // removes it only once.
                    if (model != null && !removeModels.contains(model)) {
                        removeModels.add(model);
                    }
                }
            }
            models.removeAll(removeModels);
            views.clear();
            // The removed positions need not be adjacent, and equal models elsewhere may also be
            // removed, so a full refresh is notified.
            notifyDataSetChanged();
        }
    }

    public void insertModels(List<T> data, int startIndex) {
        synchronized (lock) {
            // startIndex may equal the item count, which appends at the end; a larger one is
            // logged and ignored.
            if (data == null || startIndex > getItemCount()) {
                TUIPlayerLog.e("TUIBaseAdapter", "insertModels startIndex out of range or models is null");
                return;
            }
            int insertCount = data.size();
            models.addAll(startIndex, data);
            views.clear();
            notifyItemRangeInserted(startIndex, insertCount);
        }
    }

    public void removeModels(int startIndex, int removeCount) {
        synchronized (lock) {
            // The end is clamped to the list size, so removeModels(3, 10) on 5 items removes
            // positions 3 and 4 and notifies a range of 2.
            int endIndex = startIndex + removeCount;
            int itemCount = getItemCount();
            if (endIndex > itemCount) {
                endIndex = itemCount;
            }
            if (startIndex >= itemCount) {
                TUIPlayerLog.e("TUIBaseAdapter", "removeModels startIndex out of range");
                return;
            }
            models.subList(startIndex, endIndex).clear();
            views.clear();
            notifyItemRangeRemoved(startIndex, endIndex - startIndex);
        }
    }

    /**
     * Overwrites from startIndex on, and rows past the old end count as inserted. Example: 5
     * items, startIndex 3 and 4 new models give endIndex 7, clamped to 5, so 2 rows are cleared
     * and 4 added, then notifyItemRangeChanged(3, 2) and notifyItemRangeInserted(5, 2).
     */
    public void replaceModels(List<T> models, int startIndex) {
        synchronized (lock) {
            int itemCount = getItemCount();
            int replaceCount = models.size();
            int endIndex = startIndex + replaceCount;

            if (startIndex >= itemCount) {
                TUIPlayerLog.e("TUIBaseAdapter", "replaceRangeData startIndex out of range");
                return;
            }
            if (endIndex > itemCount) {
                endIndex = itemCount;
            }

            this.models.subList(startIndex, endIndex).clear();
            this.models.addAll(startIndex, models);
            views.clear();
            int changedCount = endIndex - startIndex;
            notifyItemRangeChanged(startIndex, changedCount);
            if (replaceCount > changedCount) {
                notifyItemRangeInserted(endIndex, replaceCount - changedCount);
            }
        }
    }

    public void replaceModel(final T model, int index) {
        synchronized (lock) {
            if (index >= getItemCount()) {
                TUIPlayerLog.e("TUIBaseAdapter", "replaceData index out of range");
                return;
            }
            // Removing and then adding at the same index keeps the size, so one changed
            // notification is enough.
            models.remove(index);
            models.add(index, model);
            views.clear();
            notifyItemChanged(index);
        }
    }

    public void setListener(TUIShortVideoListener listener) {
        this.listener = listener;
    }

    public List<T> getModels() {
        return models;
    }
}
