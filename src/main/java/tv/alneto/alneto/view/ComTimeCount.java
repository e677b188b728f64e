/*
 * CountDownTimer that forwards each tick and the final finish to an optional listener. It catches
 * and prints any exception the listener throws so the timer callback does not crash. Nothing runs
 * until the caller invokes start().
 */
package tv.alneto.alneto.view;

import android.os.CountDownTimer;

public class ComTimeCount extends CountDownTimer {

    private OnListener onListener;

    // times:Long 总时长，毫秒 ;  countDownInterval:Long 间隔时间，毫秒
    public ComTimeCount(long times, long countDownInterval, OnListener onListener) {
        super(times, countDownInterval);
        this.onListener = onListener;
    }

    @Override
    public void onFinish() {
        try {
            if (null != onListener) {
                onListener.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            if (null != onListener) {
                // millisUntilFinished is the time left, in milliseconds, when this tick fires.
                onListener.onTick(millisUntilFinished);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
