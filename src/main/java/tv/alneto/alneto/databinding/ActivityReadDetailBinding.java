package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_read_detail.xml that its screen reads; ActivityReadDetailBindingImpl fills them.
 */
public abstract class ActivityReadDetailBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout g;

    public final androidx.core.widget.NestedScrollView m;

    public final android.widget.RelativeLayout n;

    public final android.widget.ImageView s;

    public final android.widget.TextView F;

    public final android.widget.TextView z;

    public final android.widget.TextView y;

    public final android.widget.TextView J;

    public final android.widget.TextView I;

    public final android.widget.TextView G;

    public final androidx.recyclerview.widget.RecyclerView v;

    public final android.widget.TextView C;

    public final android.widget.LinearLayout a;

    public final android.widget.ImageView p;

    public final android.widget.LinearLayout b;

    public final com.google.android.material.imageview.ShapeableImageView t;

    public final android.widget.TextView A;

    public final androidx.recyclerview.widget.RecyclerView u;

    public final android.widget.RelativeLayout h;

    public final android.widget.ImageView q;

    public final android.widget.TextView H;

    public final android.widget.ImageView r;

    protected ActivityReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout g
        , androidx.core.widget.NestedScrollView m
        , android.widget.RelativeLayout n
        , android.widget.ImageView s
        , android.widget.TextView F
        , android.widget.TextView z
        , android.widget.TextView y
        , android.widget.TextView J
        , android.widget.TextView I
        , android.widget.TextView G
        , androidx.recyclerview.widget.RecyclerView v
        , android.widget.TextView C
        , android.widget.LinearLayout a
        , android.widget.ImageView p
        , android.widget.LinearLayout b
        , com.google.android.material.imageview.ShapeableImageView t
        , android.widget.TextView A
        , androidx.recyclerview.widget.RecyclerView u
        , android.widget.RelativeLayout h
        , android.widget.ImageView q
        , android.widget.TextView H
        , android.widget.ImageView r
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.g = g;
        this.m = m;
        this.n = n;
        this.s = s;
        this.F = F;
        this.z = z;
        this.y = y;
        this.J = J;
        this.I = I;
        this.G = G;
        this.v = v;
        this.C = C;
        this.a = a;
        this.p = p;
        this.b = b;
        this.t = t;
        this.A = A;
        this.u = u;
        this.h = h;
        this.q = q;
        this.H = H;
        this.r = r;
    }

}
