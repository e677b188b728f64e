/*
 * Binds the player to the video view at one position of a TUIShortVideoView and starts it.
 * TUIShortVideoView.startPlayForSelect posts this task. If no view exists yet for that position,
 * the task registers a pending action on the adapter that calls startPlayForSelect again for the
 * same position. Once bound, it keeps a user pause in force, reports the page change, records the
 * position, and posts pre-rendering of the neighbouring pages.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

class PlayForSelectTask implements Runnable {
    final TUIShortVideoView shortVideoView;
    final int position;

    PlayForSelectTask(TUIShortVideoView view, int position) {
        this.shortVideoView = view;
        this.position = position;
    }

    @Override
    public void run() {
        TUIBaseVideoView itemView = shortVideoView.findVideoViewByPos(position);
        if (itemView != null) {
            // mLastPosition still holds the previously played page here, so moving from 5 to 3
            // gives true. The flag is only written to the log.
            boolean isUpDirection = shortVideoView.mLastPosition > position;
            TUIPlayerLog.v("TUIShortVideoView", "start bind and play view " + position + ", isUpDirection:" + isUpDirection);
            int ret = shortVideoView.mPlayerManager.bindVideoView(itemView);
            // This return code only produces an error log; looping, starting and the page callback
            // still run afterwards.
            if(ret == 100200){
                TUIPlayerLog.e("TUIShortVideoView",
                        "Data desynchronization may be caused by updating TUIKit in the background. It is recommended that you check whether data update operations are performed on TUIKit when it is invisible.!!!");
            }
            shortVideoView.handlePlayerLoopMode(itemView);
            shortVideoView.mPlayerManager.startCurrent();
            // A status of 1 is set by pause(true). Pausing right after the start makes a user
            // pause carry over to the newly selected page.
            if (shortVideoView.mVideoViewStatus == 1) {
                shortVideoView.mPlayerManager.pauseCurrent();
            }
            if (shortVideoView.mListener != null) {
                shortVideoView.mListener.onPageChanged(position, itemView.getVideoModel());
            }
            // This is updated only after the direction has been computed, so the next run compares
            // against this page.
            shortVideoView.mLastPosition = position;
            // 播放开始后预渲染相邻的视图
            shortVideoView.post(new Runnable() {
                @Override
                public void run() {
                    shortVideoView.handleRenderView(position);
                }
            });
        } else {
            TUIPlayerLog.w("TUIShortVideoView", "itemView is null, position " + position + ",add view task to retry");
            // 视图就绪后重新尝试播放
            shortVideoView.mAdapter.addPendingAction(position, new Runnable() {
                @Override
                public void run() {
                    shortVideoView.startPlayForSelect(position);
                }
            });
        }
        TUIPlayerLog.v("TUIShortVideoView", "startPlayForSelect end, position" + position);
    }
}
