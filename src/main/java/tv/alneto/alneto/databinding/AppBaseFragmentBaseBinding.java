/*
 * Binding base that exposes a single RelativeLayout, rootLayout, set once by the constructor. The
 * binding component, root and local field count go on to ViewDataBinding.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppBaseFragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected AppBaseFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
