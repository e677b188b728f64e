/*
 * Holds a FrameLayout in rootView and returns it from getRoot as the binding's root.
 */
package tv.alneto.alneto.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppBaseItemCustomCommentFallsBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
