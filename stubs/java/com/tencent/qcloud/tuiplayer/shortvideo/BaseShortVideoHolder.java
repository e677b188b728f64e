// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.shortvideo.BaseShortVideoHolder (TUIPlayerKit not served): the list's view holder.
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseShortVideoHolder extends RecyclerView.ViewHolder {
    public BaseShortVideoHolder(View itemView) {
        super(itemView);
    }
}
