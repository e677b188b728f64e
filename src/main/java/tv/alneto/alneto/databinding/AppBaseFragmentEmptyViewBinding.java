/*
 * Binding base with no view fields; it passes the component, root and local field count straight
 * to ViewDataBinding.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBaseFragmentEmptyViewBinding extends ViewDataBinding {
  protected AppBaseFragmentEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
