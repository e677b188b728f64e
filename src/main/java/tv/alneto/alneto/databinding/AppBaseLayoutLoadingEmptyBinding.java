/*
 * Holds a ConstraintLayout in rootView and returns it from getRoot as the single root view of this
 * binding.
 */
package tv.alneto.alneto.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppBaseLayoutLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
