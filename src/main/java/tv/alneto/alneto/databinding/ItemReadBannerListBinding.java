/*
 * Gives typed access to the ExposureRelativeLayout container and the cover image of a banner list
 * item as public final fields. Both are set once by the protected constructor after the
 * ViewDataBinding super call.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemReadBannerListBinding extends ViewDataBinding {

    protected ItemReadBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout, com.google.android.material.imageview.ShapeableImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
}
