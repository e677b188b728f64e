package startup;

import android.app.Activity;

/**
 * Start-up hook of the main screen. MainActivity calls onMainCreate at the end of each onCreate;
 * the first call in this process runs the given start-up task, if any.
 */
public class LaunchManager {
    private static final LaunchManager instance = new LaunchManager();
    private boolean mainCreated;

    public static LaunchManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two calls cannot both see mainCreated as false. The flag is set before
     * the task runs, so a task that throws is not run again.
     */
    public synchronized void onMainCreate(Activity activity, Runnable firstLaunchTask) {
        if (mainCreated) {
            return;
        }
        mainCreated = true;
        if (firstLaunchTask != null) {
            firstLaunchTask.run();
        }
    }
}
