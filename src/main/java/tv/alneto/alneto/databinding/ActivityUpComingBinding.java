package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_up_coming.xml that its screen reads; ActivityUpComingBindingImpl fills them.
 */
public abstract class ActivityUpComingBinding extends ViewDataBinding {

    public final com.tencent.rtmp.ui.TXCloudVideoView l;

    public final android.widget.ImageView h;

    public final android.widget.ImageView k;

    public final android.widget.LinearLayout j;

    public final android.widget.LinearLayout i;

    public final android.widget.TextView s;

    public final android.widget.TextView t;

    public final android.widget.TextView q;

    public final android.widget.TextView r;

    public final android.widget.TextView o;

    public final android.widget.TextView e;

    public final android.widget.TextView n;

    protected ActivityUpComingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.rtmp.ui.TXCloudVideoView l
        , android.widget.ImageView h
        , android.widget.ImageView k
        , android.widget.LinearLayout j
        , android.widget.LinearLayout i
        , android.widget.TextView s
        , android.widget.TextView t
        , android.widget.TextView q
        , android.widget.TextView r
        , android.widget.TextView o
        , android.widget.TextView e
        , android.widget.TextView n
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.l = l;
        this.h = h;
        this.k = k;
        this.j = j;
        this.i = i;
        this.s = s;
        this.t = t;
        this.q = q;
        this.r = r;
        this.o = o;
        this.e = e;
        this.n = n;
    }

}
