/*
 * Runnable posted to the UI thread that applies the sync task's updated short-list bean to its
 * fragment.
 */
package tv.alneto.alneto.activity.video;

class UiRefreshTask implements Runnable {
    private final DownloadUrlSyncTask syncTask;

    UiRefreshTask(DownloadUrlSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        VideoListFragment.applyShortList(syncTask.fragment, syncTask.shortListBean);
    }
}
