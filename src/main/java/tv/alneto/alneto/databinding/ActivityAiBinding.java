/*
 * The base binding for the AI screen. It holds four non-null views, a customer service view, a
 * container, a back image and a title, which a subclass supplies through the protected
 * constructor.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.view.CustomerServiceView;

public abstract class ActivityAiBinding extends ViewDataBinding {
  @NonNull
  public final CustomerServiceView customerServiceView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  protected ActivityAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerServiceView customerServiceView, FrameLayout container, ImageView backImage,
      TextView titleText) {
    // The superclass setup with the root and the observed-field count must come before the field
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerServiceView = customerServiceView;
    this.container = container;
    this.backImage = backImage;
    this.titleText = titleText;
  }
}
