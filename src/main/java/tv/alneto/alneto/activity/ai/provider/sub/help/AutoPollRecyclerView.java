/*
 * Scrolls a RecyclerView sideways by itself, two pixels every 10 ms, while polling is on. A
 * PollRunnable re-posts itself on the view for as long as polling and scrollEnabled stay true.
 * Touch pauses and resumes the scrolling, and so do EventAIHelp events from EventBus. The view
 * registers on the bus when created or attached and unregisters when detached.
 */
package tv.alneto.alneto.activity.ai.provider.sub.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.bean.event.EventAIHelp;

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Tells the runnable to keep going. It is cleared by stopPolling and set by both start
     * methods.
     */
    private boolean polling;
    /**
     * Must be true for the runnable to scroll or re-post. If it is false, a run ends the chain
     * without clearing polling.
     */
    public boolean scrollEnabled;
    /**
     * The same task is also stored in the view's tag by startPollingFromTag. startPolling reuses
     * whatever task this field holds.
     */
    PollRunnable pollTask;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    }

    //开启自动轮播任务轮播
    public void startPolling() {
        try {
            if (polling) {
                return;
            }
            // Removes any pending post before posting again, so only one chain of runs exists.
            stopPolling();
            polling = true;
            postDelayed(pollTask, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //复用tag中保存的任务开启轮播
    public void startPollingFromTag() {
        try {
            if (polling) {
                return;
            }
            polling = true;
            // A task saved in the tag is reused, so a recycled view keeps a single runnable
            // instead of making a new one each time.
            if (getTag() instanceof PollRunnable) {
                pollTask = (PollRunnable) getTag();

            } else {
                pollTask = new PollRunnable(this);
                setTag(pollTask);
            }
            postDelayed(pollTask, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭轮播
    public void stopPolling() {
        try {
            polling = false;
            removeCallbacks(pollTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAIHelp eventAIHelp) {
        // A stop event pauses the scrolling, and any other EventAIHelp resumes it.
        if (eventAIHelp.stop) {
            stopPolling();
        } else {
            startPolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down pauses scrolling. Up, cancel or outside resumes it. The event still goes
        // to super, so manual dragging works.
        if (action == MotionEvent.ACTION_DOWN) {
            stopPolling();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            startPolling();
        }
        return super.onTouchEvent(ev);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded because the constructor may already have registered this view. Detaching
        // unregisters it, so reattaching registers it again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    //一个Runnable, 一直向右边滚动
    static class PollRunnable implements Runnable {
        //使用弱引用，防止内存泄漏
        private final WeakReference viewRef;

        public PollRunnable(AutoPollRecyclerView autoPollRecyclerView) {
            viewRef = new WeakReference(autoPollRecyclerView);
        }

        @Override
        public void run() {
            try {
                AutoPollRecyclerView view = (AutoPollRecyclerView) viewRef.get();
                if (!view.scrollEnabled) return;
                // At 2 px per 10 ms, this gives about 200 px per second, less whatever the message
                // queue delays.
                if (view.polling) {
                    view.scrollBy(2, 0);
                    //如果是正在轮播的状态就delay指定时间后再次执行Runnable，实现不断滑动效果
                    view.postDelayed(view.pollTask, 10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
