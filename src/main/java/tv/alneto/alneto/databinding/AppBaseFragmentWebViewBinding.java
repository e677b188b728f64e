/*
 * Declares the views of a web page fragment: a layout, back and close images, a WebViewProgress, a
 * title text and a WebView. Each view sits in a public final field assigned once by the
 * constructor. The rest of the arguments go on to ViewDataBinding.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.base.web.WebViewProgress;

public abstract class AppBaseFragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WebViewProgress webProgress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive by position, so the parameter order must match the order the subclass uses when
   * it casts its slots. Both images share a type, so swapping them would still compile.
   */
  protected AppBaseFragmentWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView backImage, ImageView closeImage,
      WebViewProgress webProgress, AppCompatTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.webProgress = webProgress;
    this.titleText = titleText;
    this.webView = webView;
  }
}
