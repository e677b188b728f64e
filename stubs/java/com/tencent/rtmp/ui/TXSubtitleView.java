// Stand-in for the LiteAV SDK's com.tencent.rtmp.ui.TXSubtitleView: a plain view (the stand-in renders no subtitles).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TXSubtitleView extends View {
    public TXSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
