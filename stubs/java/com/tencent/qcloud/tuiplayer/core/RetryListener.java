// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.RetryListener (TUIPlayerKit not served): told when a player retries its connection.
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

public interface RetryListener {
    void onRetryConnect(int failTime, Bundle errorBundle);
}
