/*
 * Holds a LinearLayout in rootView and returns it from getRoot as the only view this binding
 * exposes.
 */
package tv.alneto.alneto.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppBaseLayoutUpgradeProgressbarBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
